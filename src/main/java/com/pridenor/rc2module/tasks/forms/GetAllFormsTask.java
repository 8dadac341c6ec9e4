/*
 * Downloads all forms of one form type, replaces the stored forms of that type with them, and then
 * stores their header and document translations. Before the write, preWrite removes the old forms
 * of that type and the conditions reached through their form fields. execute then builds one
 * nested rule for forms, form fields, conditions, condition fields and documents, and applies it
 * inside a transaction. It finally inserts the translations in a second transaction. The handler
 * reads formType and withTranslations from the task only when it runs, so those fields being
 * assigned after the field initializer is harmless.
 */
package com.pridenor.rc2module.tasks.forms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.DatabaseExtensionsKt;
import com.pridenor.rc2module.database.FormDocumentTranslationsDao;
import com.pridenor.rc2module.database.FormFieldHeaderTranslationsDao;
import com.pridenor.rc2module.models.RC2Condition;
import com.pridenor.rc2module.models.RC2ConditionField;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormDocument;
import com.pridenor.rc2module.models.RC2FormField;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.tasks.responseparser.FormTranslationResponseParser;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetAllFormsTask extends BaseCompletableTask {

    private ResponseHandler formsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {

        @Override
        public void preWrite(SQLiteDatabase database) {
            // An empty or null form type skips this cleanup, so the old forms stay in place until
            // the rule in execute runs.
            if (!TextUtils.isEmpty(formType)) {
                DatabaseExtensionsKt.transaction(database, true, txDatabase -> {
                    // Conditions are deleted before forms, because that statement joins through
                    // forms to find them.
                    database.execSQL(String.format("DELETE FROM %s WHERE %s IN (SELECT conditions.%s FROM %s conditions JOIN %s formfields ON conditions.%s = formfields.%s JOIN %s forms ON formfields.%s = forms.%s WHERE forms.%s = ?)",
                                                   "conditions", "conditionid", "conditionid", "conditions", "formfields", "ownerid", "formfieldid", "forms", "formid", "formid", "formtype"), new Object[]{formType});
                    // Only forms rows are removed here; form field rows are left to the
                    // dropExisting filter that execute builds from the new form ids.
                    database.execSQL(String.format("DELETE FROM %s WHERE %s = ?", "forms", "formtype"), new Object[]{formType});
                    return Unit.INSTANCE;
                });
            }
        }

        @Override
        public void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject json = new JSONObject(body);
            JSONArray array = json.getJSONArray("forms");

            // formType is placed inside quotes rather than bound. For "inspection" the filter
            // reads formtype = 'inspection', and a null type gives formtype = 'null'.
            String filterString = String.format("%s = '%s'", "formtype", formType);
            WonderfulWriterRule formRule = new WonderfulWriterRule(RC2Form.objectMapping()).dropExisting(filterString);
            List<Integer> formIds = new ArrayList<>();
            // getInt throws JSONException when a form lacks a numeric id, which ends execute
            // before anything is written.
            for (int i = 0, n = array.length(); i < n; i++) {
                JSONObject object = array.getJSONObject(i);
                formIds.add(object.getInt("id"));
            }
            // For ids 3 and 7 this yields formid IN (3,7); an empty forms array yields formid IN
            // ().
            String formFieldFilter = String.format("%s IN (%s)", "formid", TextUtils.join(",", formIds));
            // Form fields are dropped by the form id filter and linked to conditions through the
            // formfieldcondition table, while conditions and condition fields are unioned. Each
            // writeNested is called on the rule returned by the step before it.
            formRule.writeNested("form_fields", RC2FormField.objectMapping()).dropExisting(formFieldFilter)
            .createLinkingTable("formfieldcondition", "conditions")
            .writeNested("conditions", RC2Condition.objectMapping()).unionExisting()
            .writeNested("condition_fields", RC2ConditionField.objectMapping()).unionExisting();
            // Documents hang directly off the form rule and use dropExisting with no filter.
            formRule.writeNested("documents", RC2FormDocument.Companion.objectMapping()).dropExisting();
            DatabaseExtensionsKt.transaction(db, true, txDatabase -> {
                insertForms(formRule, array);
                return Unit.INSTANCE;
            });

            FormTranslationResponseParser responseParser = new FormTranslationResponseParser(array);
            FormFieldHeaderTranslationsDao headerTranslationsDao = getDaoManager().getDao("formfieldheadertranslations");
            FormDocumentTranslationsDao formDocumentTranslationsDao = getDaoManager().getDao("formdocumenttranslations");
            // first holds the header translations and second the document translations. Both are
            // cast to raw lists and inserted in one transaction, separate from the form write.
            Pair translations = responseParser.parseFormTranslationJson();
            try {
                db.beginTransaction();
                headerTranslationsDao.insert((List) translations.first);
                formDocumentTranslationsDao.insertFormDocumentTranslations((List) translations.second);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Trace(category = MetricCategory.DATABASE)
        private void insertForms(WonderfulWriterRule formRule, JSONArray array) {
            formRule.apply(array);
        }

        @Override
        public void postPage(@Nullable String body) {
        }

        @Override
        protected void prePage(@Nullable String body) {
        }
    };

    private final String formType;
    private final boolean withTranslations;

    public static Completable getInstance(String formType, boolean withTranslations, boolean isDelta) {
        GetAllFormsTask task = new GetAllFormsTask(formType, withTranslations, isDelta);
        return task.getCompletable();
    }

    private GetAllFormsTask(String formType, boolean withTranslations, boolean isDelta) {
        super(isDelta, false, true);
        handler = formsHandler;
        this.formType = formType;
        this.withTranslations = withTranslations;
        // The tag is an immutable one-element list holding formType alone.
        createCompletable(Collections.singletonList(formType));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        // The page, page size and delta token arguments are ignored.
        return client.getForms(formType, true, withTranslations);
    }

    @Override
    protected String getLabel() {
        return "GetAllFormsTask";
    }
}
