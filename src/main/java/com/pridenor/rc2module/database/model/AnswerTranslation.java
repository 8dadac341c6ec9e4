/*
 * Holds one translated answer label for an entity id and language; Translation keeps the id and
 * language, and the label is fixed at construction.
 */
package com.pridenor.rc2module.database.model;

public class AnswerTranslation extends Translation {
    private final String translatedLabel;

    public AnswerTranslation(Integer entityId, String translatedLanguage, String translatedLabel) {
        super(entityId, translatedLanguage);

        this.translatedLabel = translatedLabel;
    }

    public String getTranslatedLabel() {
        return translatedLabel;
    }
}
