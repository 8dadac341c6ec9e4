/*
 * Reads form question definitions for forms, events, candidate filters and evaluation filters.
 * Each method builds an SQL string over the formfields, fields, forms and eventevals tables and
 * passes it with a FormQuestion.Builder to the inherited getList, which returns an Observable
 * list. Every query joins field translations through FieldTranslationDao and narrows them to one
 * language code, which is English unless getAllFormQuestions is given another. The DAO creates no
 * table of its own, so those tables must exist before any query runs.
 */
package com.pridenor.rc2module.database;

import android.text.TextUtils;

import com.pridenor.rc2module.models.FormQuestion;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * DAO class for the FormQuestions
 */
public class FormQuestionDao extends Dao<FormQuestion> {
    public static final String LABEL = "FormQuestion";

    /**
     * Lower-cased enum names of the answer types that filters can use, for example
     * 'single_select'. They are compared as text against fields.answertype, so the column must
     * hold the same lower-case spelling.
     */
    private static final List<String> filterableFieldTypes =
            Arrays.asList(FormQuestion.AnswerType.SINGLE_SELECT.name().toLowerCase(),
                          FormQuestion.AnswerType.MULTIPLE_SELECT.name().toLowerCase(),
                          FormQuestion.AnswerType.PREFERENCE_SELECT.name().toLowerCase(),
                          FormQuestion.AnswerType.NUMBER.name().toLowerCase(),
                          FormQuestion.AnswerType.DATE.name().toLowerCase());

    /**
     * Passes a null table name because this DAO only reads tables created elsewhere, and
     * createTable below does nothing to match.
     */
    public FormQuestionDao() {
        super(null);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
    }

    public Observable<List<FormQuestion>> getAllFormQuestions(Integer formId, Integer eventId,
                                                              Set<Integer> formIds,
                                                              String languageCode) {
        // Selects fourteen columns from the joined tables. The format arguments fill the
        // placeholders in order, so adding a column means adding a placeholder and an argument at
        // the same position.
        String query = "SELECT" + String.format(" formfields.%s," +
                                                        " formfields.%s," +
                                                        " formfields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fields.%s," +
                                                        " fieldtranslation.%s," +
                                                        " formfieldheadertranslations.%s," +
                                                        " formfields.%s",
                "formid",
                "required",
                "isheader",
                "fieldid",
                "fieldtype",
                "mainfield",
                "answertype",
                "ownertype",
                "preferenceselectnumber",
                "preferenceselectnumberrequired",
                "private",
                "label",
                "headertext",
                "displaybydefault") + " ";
        query += String.format("FROM %s AS formfields ", "formfields");
        // LEFT JOIN keeps form field rows that have no matching fields row; their field columns
        // come back NULL, and the GROUP BY below relies on that.
        query += String.format("LEFT JOIN %s AS fields ON " +
                                       "formfields.%s = fields.%s ",
                "fields",
                "fieldid",
                "fieldid");
        // Plain JOIN, so form field rows whose formid has no forms row are dropped; it also
        // supplies forms.sorting for the multi-form ordering.
        query += String.format("JOIN %s forms ON formfields.%s = forms.%s ",
                "forms", "formid", "formid");

        query += joinFieldTranslationOnFields();
        query += FormFieldHeaderTranslationsDao.joinOnFormFieldTranslation("formfields");

        // A single formId takes priority, and formIds is used only when formId is null.
        if (formId != null) {
            query += String.format("WHERE (formfields.%s = %s ", "formid", formId);
            // The OR sits inside parentheses, so the translation filter that follows applies to
            // both the formid match and the eventevals branch.
            if (eventId != null) {
                query += String.format("OR formfields.%s IN " +
                                               "(SELECT eventevals.%s " +
                                               "FROM %s WHERE eventevals.%s = %s) ",
                        "formid",
                        "evalid",
                        "eventevals",
                        "eventid",
                        eventId);
            }
            query += ") ";
        } else if (formIds != null) {
            // The set becomes a comma list, so formIds {3, 8} gives "formfields.formid IN (3,8)".
            query += String.format("WHERE formfields.%s IN (%s) ",
                    "formid",
                    TextUtils.join(",", formIds));
        }

        // A row passes when either its field translation or its header translation matches the
        // language. A row whose only text in that language is a header is therefore still
        // returned.
        query += String.format("AND (%s OR %s) ", FieldTranslationDao.whereOnFieldTranslation(languageCode),
                FormFieldHeaderTranslationsDao.whereOnFormFieldTranslation(languageCode));

        if (formId == null) {
            // Without a single form, the same field can come through several forms, and grouping
            // by fieldid keeps one row per field. The CASE adds formfields.rowid only when fieldid
            // is NULL, so rows without a field are not merged. For example, field 12 in forms 1
            // and 2 gives one row, while two field-less rows give two.
            query += String.format("GROUP BY fields.%s, CASE WHEN fields.%s IS NULL " +
                    "THEN formfields.rowid END ", "fieldid", "fieldid");
            // Orders by form sorting first, then by position within the form, then by fieldid to
            // break ties.
            query += String.format("ORDER BY forms.%s, formfields.%s, fields.%s", "sorting",
                    "sorting", "fieldid");
        } else
            query += String.format("ORDER BY formfields.%s ASC", "sorting");

        return getList(query, new FormQuestion.Builder());
    }

    /**
     * Convenience overload that fixes the language to English.
     */
    public Observable<List<FormQuestion>> getAllFormQuestions(Integer formId, Integer eventId,
                                                              Set<Integer> formIds) {
        return getAllFormQuestions(formId, eventId, formIds, "en");
    }

    /**
     * Method to get field definitions which belong to Events
     */
    public Observable<List<FormQuestion>> getFormQuestionsForEvent() {
        // Reads fields directly rather than through formfields, so these questions are not tied to
        // any form; ownertype 'events' picks them out.
        String query = String.format("SELECT * FROM %s ", "fields")
                + joinFieldTranslationOnFields();
        query += String.format("WHERE %s = '%s' ", "ownertype", "events");
        query += andWhereOnFieldTranslation("en");
        return getList(query, new FormQuestion.Builder());
    }

    /**
     * Non-main and non-private candidate fields with a filterable answer type
     */
    public Observable<List<FormQuestion>> getCandidateFormQuestionsForFilter() {
        // SELECT * returns every column of fields together with the joined translation columns.
        String query = String.format("SELECT * FROM %s fields ",
                "fields")
                + joinFieldTranslationOnFields();

        query += String.format("WHERE fields.%1$s=\'%2$s\' " +
                        "AND fields.%3$s=\'null\' " +
                        "AND fields.%4$s=0 ",
                "ownertype", "candidates",

                "mainfield",
                "private");

        query += andWhereOnFieldTranslation("en");

        // Builds an OR chain from filterableFieldTypes inside parentheses, so it acts as one
        // condition after the preceding ANDs. The i + 1 < len check leaves out a trailing OR, so
        // the five listed types give five comparisons joined by four ORs.
        query += " AND (";

        for (int i = 0, len = filterableFieldTypes.size(); i < len; i++) {
            query += String.format("fields.%1$s=\'%2$s\'",
                    "answertype", filterableFieldTypes.get(i));
            if (i + 1 < len)
                query += " OR ";
        }
        query += ") ";

        query += String.format("ORDER BY fields.%s", "sorting");
        return getList(query, new FormQuestion.Builder());
    }

    /**
     * Non-private evaluation fields with a filterable answer type belonging to this event
     *
     * @param eventId ID of event
     */
    public Observable<List<FormQuestion>> getEvaluationFormQuestionsForFilter(Integer eventId) {
        // Walks from eventevals to formfields (evalid to formid) and on to fields, so only fields
        // on evaluation forms linked to the event are returned. There is no GROUP BY, so a field
        // on two linked forms yields two rows.
        String query = String.format("SELECT * FROM %s eventevals ", "eventevals") +
                String.format("JOIN %s formfields ON eventevals.%s = formfields.%s ",
                        "formfields",
                        "evalid",
                        "formid");
        query += String.format("JOIN %s fields ON formfields.%s = fields.%s ",
                "fields",
                "fieldid",
                "fieldid");
        query += joinFieldTranslationOnFields();
        // Locale.US keeps the %d output in ASCII digits whatever the device locale is.
        query += String.format(Locale.US, "WHERE eventevals.%1$s='%2$d' " +
                        "AND fields.%3$s='%4$s' " +
                        "AND fields.%5$s=0 ",
                "eventid", eventId,
                "ownertype", "evaluations",
                "private");
        query += andWhereOnFieldTranslation("en");

        query += " AND (";

        // Same OR chain over the filterable answer types as in the candidate filter.
        for (int i = 0, len = filterableFieldTypes.size(); i < len; i++) {
            query += String.format("fields.%1$s=\'%2$s\'",
                    "answertype", filterableFieldTypes.get(i));
            if (i + 1 < len)
                query += " OR ";
        }
        query += ") ";

        query += String.format("ORDER BY fields.%s", "sorting");
        return getList(query, new FormQuestion.Builder());
    }

    /**
     * Prefixes the shared field translation condition with AND so it can follow an existing WHERE
     * clause.
     */
    private String andWhereOnFieldTranslation(String languageCode) {
        return "AND" + FieldTranslationDao.whereOnFieldTranslation(languageCode);
    }

    private String andWhereOnFormFieldTranslation(String languageCode) {
        return "AND" + FormFieldHeaderTranslationsDao.whereOnFormFieldTranslation(languageCode);
    }

    /**
     * Joins the field translation table onto the name "fields", which every query here uses for
     * the fields table.
     */
    private String joinFieldTranslationOnFields() {
        return FieldTranslationDao.joinOnFieldTranslation("fields");
    }
}
