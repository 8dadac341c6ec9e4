/*
 * Holds the translated header text of one form field for an entity id and language; Translation
 * keeps the id and language, and the header is fixed at construction.
 */
package com.pridenor.rc2module.database.model;

public class FormFieldHeaderTranslation extends Translation {
    //region Field declarations
    private final String headerTranslation;
    //endregion

    //region Constructors
    public FormFieldHeaderTranslation(Integer entityId, String translatedLanguage, String headerTranslation) {
        super(entityId, translatedLanguage);

        this.headerTranslation = headerTranslation;
    }
    //endregion

    //region Getters
    public String getHeaderTranslation() {
        return headerTranslation;
    }
    //endregion
}
