package com.pridenor.rc2module.tasks.responseparser;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.database.model.AnswerTranslation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FieldAnswerTranslationResponseParser {

    private static final String JSON_ID = "id";
    private static final String JSON_TRANSLATIONS = "translations";
    private static final String JSON_LABEL = "label";
    private static final String DEFAULT_LANGUAGE_CODE = "en";

    private final JSONArray fieldAnswersJSONArray;

    public FieldAnswerTranslationResponseParser(JSONArray fieldAnswersJSONArray) { this.fieldAnswersJSONArray = fieldAnswersJSONArray; }

    @Trace(category = MetricCategory.JSON)
    public List<AnswerTranslation> parseFieldAnswerTranslationJson() throws JSONException {

        JSONObject fieldAnswerJSONObject;
        List<AnswerTranslation> translations = new ArrayList<>();

        int fieldAnswersSize = fieldAnswersJSONArray.length();

        for (int i = 0; i < fieldAnswersSize; i ++) {

            fieldAnswerJSONObject = fieldAnswersJSONArray.getJSONObject(i);

            // id is read first, so an entry without an integer id throws before its translations
            // are checked.
            Integer id = fieldAnswerJSONObject.getInt(JSON_ID);

            // translations takes precedence over label when both are present.
            if (fieldAnswerJSONObject.has(JSON_TRANSLATIONS)) {
                JSONObject translationsObject = fieldAnswerJSONObject.getJSONObject(JSON_TRANSLATIONS);
                JSONArray languageCodeArray = translationsObject.names();

                // org.json names() returns null for an empty object. An empty translations map
                // therefore skips the answer without falling back to label.
                if (languageCodeArray == null) {
                    continue;
                }

                int languageCodeSize = languageCodeArray.length();

                // Example: id 7 with {"en":"Yes","es":"Si"} adds (7, en, Yes) and (7, es, Si).
                for (int j = 0; j < languageCodeSize; j++) {
                    String languageCode = languageCodeArray.getString(j);
                    String fieldName = translationsObject.getString(languageCode);
                    translations.add(new AnswerTranslation(id, languageCode, fieldName));
                }
            } else if (fieldAnswerJSONObject.has(JSON_LABEL)) {
                String fieldName = fieldAnswerJSONObject.getString(JSON_LABEL);
                translations.add(new AnswerTranslation(id, DEFAULT_LANGUAGE_CODE, fieldName));
            }
        }
        return translations;
    }
}
