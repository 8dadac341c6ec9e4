/*
 * Holds the translated label of one field for an entity id and language; Translation keeps the id
 * and language, and the label is fixed at construction.
 */
package com.pridenor.rc2module.database.model;

public class FieldTranslation extends Translation {
    //region Field declarations
    private final String labelTranslation;
    //endregion

    //region Constructors
    public FieldTranslation(Integer entityId, String translatedLanguage, String labelTranslation) {
        super(entityId, translatedLanguage);

        this.labelTranslation = labelTranslation;
    }
    //endregion

    //region Getters
    public String getLabelTranslation() {
        return labelTranslation;
    }
    //endregion
}
