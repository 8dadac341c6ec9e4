package com.pridenor.rc2module.tasks.responseparser;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.database.model.DisclaimerTranslation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisclaimerTranslationResponseParser {

    private static final String JSON_ID = "id";
    private static final String JSON_TITLE = "title";
    private static final String JSON_BODY = "body";
    private static final String JSON_CHECKBOX_VERBIAGE = "checkbox_verbiage";
    private static final String DEFAULT_LANGUAGE_CODE = "en";

    /**
     * The array is given at construction and is only read, once per parse call.
     */
    private final JSONArray disclaimersJSONArray;

    public DisclaimerTranslationResponseParser(JSONArray disclaimersJSONArray){
        this.disclaimersJSONArray = disclaimersJSONArray;
    }

    @Trace(category = MetricCategory.JSON)
    public List<DisclaimerTranslation> parseDisclaimerTranslationJson() throws JSONException {

        JSONObject disclaimerJSONObject;
        List<DisclaimerTranslation> translations = new ArrayList<>();

        int disclaimerSize = disclaimersJSONArray.length();
        final Set<String> languageCodes = new HashSet<>();

        for (int i = 0; i < disclaimerSize; i ++) {

            disclaimerJSONObject = disclaimersJSONArray.getJSONObject(i);

            // get throws JSONException when any of the three keys is missing, and getInt does the
            // same for id. Either case aborts the whole parse rather than skipping that
            // disclaimer.
            Object title = disclaimerJSONObject.get(JSON_TITLE);
            Object body = disclaimerJSONObject.get(JSON_BODY);
            Object checkBoxVerbiage = disclaimerJSONObject.get(JSON_CHECKBOX_VERBIAGE);
            Integer id = disclaimerJSONObject.getInt(JSON_ID);

            if (title instanceof JSONObject && body instanceof JSONObject && checkBoxVerbiage instanceof JSONObject) {
                JSONObject titlesObject = (JSONObject) title;
                JSONObject bodiesObject = (JSONObject) body;
                JSONObject verbiageObject = (JSONObject) checkBoxVerbiage;

                // Gather the language codes from only the first disclaimer's titles,
                // so that each disclaimer has an entry for all languages.
                if (i == 0) {
                    languageCodes.addAll(getLanguageCodes(titlesObject.names()));
                }

                // Example: if the first titles are {"en":..,"fr":..}, the set holds en and fr, so
                // every object-form disclaimer yields two rows. Row order follows the HashSet, not
                // the JSON.
                for (String languageCode : languageCodes) {
                    translations.add(getDisclaimerTranslation(titlesObject, bodiesObject, verbiageObject, languageCode, id));
                }
            } else if (title instanceof String && body instanceof String && checkBoxVerbiage instanceof String) {
                translations.add(getDisclaimerTranslation((String) title, (String) body, (String) checkBoxVerbiage, DEFAULT_LANGUAGE_CODE, id));
            }
        }

        return translations;
    }

    private Set<String> getLanguageCodes(JSONArray names) throws JSONException {
        Set<String> languages = new HashSet<>();

        int namesSize = names.length();
        for (int i = 0; i < namesSize; i++) {
            languages.add(names.getString(i));
        }
        return languages;
    }

    /**
     * getString throws JSONException if any of the three objects lacks languageCode. So a later
     * disclaimer that is missing a code found in the first one fails the whole parse.
     */
    private DisclaimerTranslation getDisclaimerTranslation(JSONObject titles, JSONObject bodies, JSONObject verbiages, String languageCode, Integer id) throws JSONException {
        return getDisclaimerTranslation(titles.getString(languageCode), bodies.getString(languageCode), verbiages.getString(languageCode), languageCode, id);
    }

    private DisclaimerTranslation getDisclaimerTranslation(String title, String body, String checkBoxVerbiage, String languageCode, Integer id) {
        return new DisclaimerTranslation(id, languageCode, title, body, checkBoxVerbiage);
    }
}
