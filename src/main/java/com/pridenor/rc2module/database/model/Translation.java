package com.pridenor.rc2module.database.model;

/**
 * One translated text of an entity (field, answer, disclaimer...) in one language; the entity id
 * and the language code together are the key of each translation table.
 */
public abstract class Translation {
    /**
     * The id is boxed Integer and is not checked, so it may be null.
     */
    private final Integer id;
    private final String languageCode;

    /**
     * The constructor is protected, so only subclasses build a translation.
     */
    protected Translation(Integer id, String languageCode) {
        this.id = id;
        this.languageCode = languageCode;
    }

    public Integer getId() {
        return id;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
