package com.pridenor.rc2module.tasks.responseparser;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.database.model.FieldTranslation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldTranslationResponseParser {

    private static final String JSON_ID = "id";
    private static final String JSON_TRANSLATIONS = "translations";
    private static final String JSON_LABEL = "label";
    private static final String DEFAULT_LANGUAGE_CODE = "en";

    private final JSONArray fieldsJSONArray;

    public FieldTranslationResponseParser(JSONArray fieldsJSONArray) { this.fieldsJSONArray = fieldsJSONArray; }

    /**
     * Same shape as the answer parser: per-language rows from "translations", else one "en" row
     * from "label".
     */
    @Trace(category = MetricCategory.JSON)
    public List<FieldTranslation> parseFieldTranslationJson() throws JSONException {

        JSONObject fieldJSONObject;
        List<FieldTranslation> translations = new ArrayList<>();

        int fieldsSize = fieldsJSONArray.length();

        for (int i = 0; i < fieldsSize; i ++) {

            // A cast rather than getJSONObject, so a non-object element throws ClassCastException
            // instead of JSONException.
            fieldJSONObject = (JSONObject) fieldsJSONArray.get(i);

            Integer id = fieldJSONObject.getInt(JSON_ID);

            if (fieldJSONObject.has(JSON_TRANSLATIONS)) {

                JSONObject translationsObject = fieldJSONObject.getJSONObject(JSON_TRANSLATIONS);
                // Unlike the answer parser there is no null check here, so an empty translations
                // object throws a NullPointerException on the next line.
                JSONArray languageCodeArray = translationsObject.names();

                int languageCodeSize = languageCodeArray.length();

                for (int j = 0; j < languageCodeSize; j++) {
                    String languageCode = languageCodeArray.getString(j);
                    String fieldName = translationsObject.getString(languageCode);
                    translations.add(new FieldTranslation(id, languageCode, fieldName));
                }
            } else if (fieldJSONObject.has(JSON_LABEL)) {
                String fieldName = fieldJSONObject.getString(JSON_LABEL);
                translations.add(new FieldTranslation(id, DEFAULT_LANGUAGE_CODE, fieldName));
            }
        }
        return translations;
    }
}
