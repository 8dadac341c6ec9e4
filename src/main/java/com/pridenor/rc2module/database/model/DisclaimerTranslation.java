/*
 * Carries the translated title, body and checkbox text of one disclaimer for an entity id and
 * language. The three strings are set once in the constructor and only read through getters, while
 * Translation keeps the id and language.
 */
package com.pridenor.rc2module.database.model;

public class DisclaimerTranslation extends Translation {
    //region Field declarations
    private final String titleTranslation,
        bodyTranslation,
        checkboxVerbiageTranslation;
    //endregion

    //region Constructors
    public DisclaimerTranslation(Integer entityId, String translatedLanguage, String titleTranslation, String bodyTranslation, String checkboxVerbiageTranslation) {
        super(entityId, translatedLanguage);

        this.titleTranslation = titleTranslation;
        this.bodyTranslation = bodyTranslation;
        this.checkboxVerbiageTranslation = checkboxVerbiageTranslation;
    }
    //endregion

    //region Getters
    public String getTitleTranslation() {
        return titleTranslation;
    }

    public String getBodyTranslation() {
        return bodyTranslation;
    }

    public String getCheckboxVerbiageTranslation() {
        return checkboxVerbiageTranslation;
    }
    //endregion
}
