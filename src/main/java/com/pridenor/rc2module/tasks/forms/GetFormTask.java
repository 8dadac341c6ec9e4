/*
 * Fetches a single form by id, writes it with its form fields and conditions, and emits the stored
 * form from the database. It extends BaseTask with an Optional form result rather than producing a
 * completable. getNetworkTask fetches the form, the handler's execute writes the response, and
 * getDatabaseObservable reads the form back through the form DAO.
 */
package com.pridenor.rc2module.tasks.forms;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2FormDao;
import com.pridenor.rc2module.models.RC2Condition;
import com.pridenor.rc2module.models.RC2ConditionField;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormField;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.tasks.responseinsertion.FormResponseTranslationInsertion;
import com.pridenor.rc2module.tasks.responseparser.FormTranslationResponseParser;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetFormTask extends BaseTask<Optional<RC2Form>> {

    private ResponseHandler formsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        public void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject json = new JSONObject(body);
            JSONArray formArray = json.getJSONArray("forms");
            // Only the first form in the array is written; getJSONObject(0) throws JSONException
            // if the array is empty.
            JSONObject formJson = formArray.getJSONObject(0);
            WonderfulWriterRule formRule = new WonderfulWriterRule(RC2Form.objectMapping()).unionExisting();
            // formFieldRule is the rule returned for form_fields, so the conditions rule built
            // below nests under each form field and is linked through formfieldcondition.
            WonderfulWriterRule formFieldRule = formRule.writeNested("form_fields", RC2FormField.objectMapping()).unionExisting()
            .createLinkingTable("formfieldcondition", "conditions");
            Set<Integer> formFieldIds = new HashSet<>();
            JSONArray formFieldsArray = formJson.getJSONArray("form_fields");
            for(int i = 0, n = formFieldsArray.length(); i < n; i++) {
                JSONObject formFieldJson = formFieldsArray.getJSONObject(i);
                formFieldIds.add(formFieldJson.getInt("id"));
            }
            // Conditions are owned by form fields under owner type forms. For field ids 12 and 15
            // the criteria read ownertype = 'forms' AND ownerid IN (12,15), with the id order set
            // by the HashSet. A form with no form fields yields ownerid IN ().
            String conditionCriteria = String.format("%s = '%s' AND %s IN (%s)", "ownertype", "forms", "ownerid", TextUtils.join(",", formFieldIds));
            formFieldRule.writeNested("conditions", RC2Condition.objectMapping()).dropExisting(conditionCriteria)
            .writeNested("condition_fields", RC2ConditionField.objectMapping()).unionExisting();
            // The rule is applied to the single form object, while the translation parser below
            // receives the whole array.
            formRule.apply(formJson);
            FormTranslationResponseParser responseParser = new FormTranslationResponseParser(formArray);
            new FormResponseTranslationInsertion().insert(responseParser);
        }
    };

    private final Integer formId;
    private final boolean withTranslations;

    public static Observable<Optional<RC2Form>> getInstance (Integer formId) {
        GetFormTask task = new GetFormTask(formId, false);
        // Returns the task's observable field rather than a completable, and always passes false
        // for withTranslations.
        return task.observable;
    }

    private GetFormTask(Integer formId, boolean withTranslations) {
        super(false, false, false, false);
        handler = formsHandler;
        this.formId = formId;
        this.withTranslations = withTranslations;
        List<Object> globalTag = new ArrayList<>();
        globalTag.add(formId);
        createObservable(globalTag);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        return client.getForm(formId, withTranslations);
    }

    @Override
    protected Observable<Optional<RC2Form>> getDatabaseObservable(DaoManager manager) {
        RC2FormDao formDao = manager.getDao("forms");
        // The emitted value comes from this DAO query, not from the parsed response.
        return formDao.getEvaluationForm(formId);
    }

    @Override
    protected String getLabel() {
        return "GetFormTask";
    }
}
