/*
 * Holds the translated document name for an entity id and language; Translation keeps the id and
 * language, and the name is fixed once built.
 */
package com.pridenor.rc2module.database.model;

public class FormDocumentTranslation extends Translation {
    private final String documentNameTranslation;

    public FormDocumentTranslation(Integer entityId, String translatedLanguage, String documentNameTranslation) {
        super(entityId, translatedLanguage);

        this.documentNameTranslation = documentNameTranslation;
    }

    public String getDocumentNameTranslation() {
        return documentNameTranslation;
    }
}
