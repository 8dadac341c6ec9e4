/*
 * Maps a language record between JSON, the "languages" table and an immutable model. objectMapping
 * declares the JSON-to-column rules. Builder creates instances from a cursor, since the
 * constructor is private. equals, hashCode and toString all cover the same five fields.
 */
package com.pridenor.rc2module.models;

import co.mimelix.wonderfulwriter.JsonPropertyMapping;
import co.mimelix.wonderfulwriter.JsonToDatabaseModelMapping;
import co.mimelix.wonderfulwriter.WonderfulCursorWrapper;

/**
 * @class RC2Language
 * @brief Model for the RC2Language
 */
public class RC2Language {
    /**
     * Created lazily by objectMapping and shared across all calls.
     */
    private static JsonToDatabaseModelMapping mapping;

    private final Integer languageId;
    private final String name;
    private final boolean enabled;
    private final String code;
    private final String localizedName;


    /**
     * Private, so rows become models only through Builder.
     */
    private RC2Language(WonderfulCursorWrapper cursor) {
        languageId = cursor.integerForColumnName("languageid");
        name = cursor.stringForColumnName("name");

        // The enabled column is read back as an integer. enabled is true only for exactly 1, so
        // null, 0 or another number such as 2 all give false.
        Integer enabledInt = cursor.integerForColumnName("enabled");
        enabled = (enabledInt != null && enabledInt.equals(1));

        code = cursor.stringForColumnName("code");

        localizedName = cursor.stringForColumnName("localized_name");
    }




    /**
     * JSONObject Mapping callback method
     *
     * @return JSONObject map of the Language
     */
    public static JsonToDatabaseModelMapping objectMapping() {
        // The first call builds and caches the mapping. "id" becomes the primary key column
        // languageid, and the other four JSON keys map to columns of the same names.
        if (mapping == null) {
            mapping = new JsonToDatabaseModelMapping("languages");

            mapping.mapJsonNumberToPrimaryKeyColumn("id", "languageid");
            mapping.mapJsonKeyToColumn("name", "name", JsonPropertyMapping.ExpectedJsonType.String);
            // Declared here as a JSON boolean, while the constructor reads this same column as an
            // integer and treats 1 as true.
            mapping.mapJsonKeyToColumn("enabled", "enabled", JsonPropertyMapping.ExpectedJsonType.Boolean);
            mapping.mapJsonKeyToColumn("code", "code", JsonPropertyMapping.ExpectedJsonType.String);
            mapping.mapJsonKeyToColumn("localized_name", "localized_name", JsonPropertyMapping.ExpectedJsonType.String);
        }

        return mapping;
    }


    /**
     * Unique ID of the Language
     * @return ID of the Language
     */
    public Integer getLanguageId() {
        return languageId;
    }


    /**
     * Name of the Language
     * @return Name of the Language
     */
    public String getName() {
        return name;
    }


    /**
     * Status of the Language and if it is active
     * @return Language enabled status
     */
    public boolean isEnabled() {
        return enabled;
    }


    /**
     * Language code
     * @return Code of the Language
     */
    public String getCode() {
        return code;
    }


    /**
     * Localized name of the Language
     * @return Localized name of the Language
     */
    public String getLocalizedName() {
        return localizedName;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        RC2Language language = (RC2Language) o;

        // The primitive flag is compared first. Each object field then uses a null-safe check in
        // which two nulls count as equal.
        if (enabled != language.enabled)
            return false;
        if (languageId != null ? !languageId.equals(language.languageId) : language.languageId != null)
            return false;
        if (name != null ? !name.equals(language.name) : language.name != null)
            return false;
        if (code != null ? !code.equals(language.code) : language.code != null)
            return false;
        return localizedName != null ? localizedName.equals(language.localizedName) : language.localizedName == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals using the usual 31 multiplier. A null field
        // contributes 0 and enabled contributes 1 or 0, so equal languages always get equal
        // hashes.
        int result = languageId != null ? languageId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (localizedName != null ? localizedName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RC2Language{" +
                "languageId=" + languageId +
                ", name='" + name + '\'' +
                ", enabled=" + enabled +
                ", code='" + code + '\'' +
                ", localizedName='" + localizedName + '\'' +
                '}';
    }


    /**
     * @class Builder
     * @brief Builder for the RC2Language
     */
    public static class Builder implements BaseBuilder<RC2Language> {

        /**
         * Lets generic code that holds a BaseBuilder turn a cursor positioned on a languages row
         * into a model.
         */
        @Override
        public RC2Language build(WonderfulCursorWrapper cursor) {
            return new RC2Language(cursor);
        }
    }

}
