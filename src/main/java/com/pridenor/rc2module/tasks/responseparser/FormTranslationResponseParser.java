package com.pridenor.rc2module.tasks.responseparser;

import androidx.core.util.Pair;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.database.model.FormDocumentTranslation;
import com.pridenor.rc2module.database.model.FormFieldHeaderTranslation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormTranslationResponseParser {

    private static final String JSON_FORM_FIELDS = "form_fields";
    private static final String JSON_DOCUMENTS = "documents";
    private static final String JSON_ID = "id";
    private static final String JSON_NAME = "name";
    private static final String JSON_HEADER_TEXT = "header_text";
    private static final String JSON_IS_HEADER = "is_header";
    private static final String DEFAULT_LANGUAGE_CODE = "en";

    private final JSONArray formsJSONArray;

    public FormTranslationResponseParser(JSONArray formsJSONArray) { this.formsJSONArray = formsJSONArray; }

    @Trace(category = MetricCategory.JSON)
    public Pair<List<FormFieldHeaderTranslation>, List<FormDocumentTranslation>> parseFormTranslationJson() throws JSONException {

        JSONObject formJSONObject;

        List<FormFieldHeaderTranslation> headerTranslations = new ArrayList<>();
        List<FormDocumentTranslation> documentTranslations = new ArrayList<>();

        int formsSize = formsJSONArray.length();

        for (int i = 0; i < formsSize; i ++) {

            formJSONObject = formsJSONArray.getJSONObject(i);

            // has only checks that the key is present. A form_fields value that is not an array
            // makes getJSONArray throw, which aborts the parse.
            if (formJSONObject.has(JSON_FORM_FIELDS)) {
                JSONArray formFieldsArray = formJSONObject.getJSONArray(JSON_FORM_FIELDS);

                int size = formFieldsArray.length();

                for (int j = 0; j < size; j++) {
                    JSONObject formFieldsObject = formFieldsArray.getJSONObject(j);
                    headerTranslations.addAll(parseFormFieldHeaderTranslations(formFieldsObject));
                }
            }

            if (formJSONObject.has(JSON_DOCUMENTS)) {
                JSONArray documentsArray = formJSONObject.getJSONArray(JSON_DOCUMENTS);

                int size = documentsArray.length();

                for (int j = 0; j < size; j++) {
                    JSONObject documentObject = documentsArray.getJSONObject(j);
                    documentTranslations.addAll(parseFormDocumentTranslations(documentObject));
                }
            }
        }
        // Rows are appended form by form, so each list keeps the forms' input order.
        return new Pair<>(headerTranslations, documentTranslations);
    }

    /**
     * id and name are both required, and get throws JSONException if name is missing. A name that
     * is neither an object nor a string yields an empty list.
     */
    private List<FormDocumentTranslation> parseFormDocumentTranslations(final JSONObject formDocumentObject) throws JSONException {

        final List<FormDocumentTranslation> documentTranslations = new ArrayList<>();

        Integer id = formDocumentObject.getInt(JSON_ID);
        Object name = formDocumentObject.get(JSON_NAME);

        if (name instanceof JSONObject) {
            final JSONObject nameObject = (JSONObject) name;
            JSONArray nameJSONArray = nameObject.names();

            // An empty name object returns null from names(), so that document gets no rows.
            if (nameJSONArray == null) {
                return documentTranslations;
            }

            int nameSize = nameJSONArray.length();

            for (int j = 0; j < nameSize; j++) {
                String languageCode = nameJSONArray.getString(j);
                String documentName = nameObject.getString(languageCode);
                // Example: id 3 with name {"en":"Waiver","de":"Verzicht"} yields (3, en, Waiver)
                // and (3, de, Verzicht).
                documentTranslations.add(new FormDocumentTranslation(id, languageCode, documentName));
            }
        } else if (name instanceof String){
            documentTranslations.add(new FormDocumentTranslation(id, DEFAULT_LANGUAGE_CODE, (String) name));
        }

        return documentTranslations;
    }

    private List<FormFieldHeaderTranslation> parseFormFieldHeaderTranslations(final JSONObject formFieldsObject) throws JSONException {

        final List<FormFieldHeaderTranslation> headerTranslations = new ArrayList<>();

        // Every field must carry is_header, even non-headers, because getBoolean throws when it is
        // missing. Non-header fields return early, before id or header_text is read.
        boolean isHeader = formFieldsObject.getBoolean(JSON_IS_HEADER);

        if (!isHeader) {
            return headerTranslations;
        }

        Integer id = formFieldsObject.getInt(JSON_ID);
        Object headerText = formFieldsObject.get(JSON_HEADER_TEXT);

        if (headerText instanceof JSONObject) {
            JSONObject headerTextObject = (JSONObject) headerText;
            JSONArray languageJSONArray = headerTextObject.names();

            // This is the same null check as for document names: an empty header_text object
            // produces no rows.
            if (languageJSONArray == null) {
                return headerTranslations;
            }

            int languageSize = languageJSONArray.length();

            for (int j = 0; j < languageSize; j++) {
                String languageCode = languageJSONArray.getString(j);
                String textEn = headerTextObject.getString(languageCode);
                headerTranslations.add(new FormFieldHeaderTranslation(id, languageCode, textEn));
            }
        } else if (headerText instanceof String) {
            // Example: id 12 with header_text "Contact" yields one row, (12, en, Contact).
            headerTranslations.add(new FormFieldHeaderTranslation(id, DEFAULT_LANGUAGE_CODE, (String) headerText));
        }
        return headerTranslations;
    }
}
