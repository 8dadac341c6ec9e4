/*
 * Downloads all fields and writes them, with their nested conditions and condition fields, into
 * the shared database, then stores field translations parsed from the same response. The
 * constructor hands over the handler, which the field initializer has already built, and starts
 * the completable keyed by the headers value. After the write, postWrite asks the condition field
 * DAO to clear out old condition fields.
 */
package com.pridenor.rc2module.tasks.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.FieldTranslationDao;
import com.pridenor.rc2module.database.RC2ConditionFieldDao;
import com.pridenor.rc2module.models.RC2Condition;
import com.pridenor.rc2module.models.RC2ConditionField;
import com.pridenor.rc2module.models.RC2Field;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.tasks.responseparser.FieldTranslationResponseParser;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetAllFieldsTask extends BaseCompletableTask {

    private ResponseHandler formsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        public void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject json = new JSONObject(body);
            JSONArray fieldJson = json.getJSONArray("fields");
            // All three levels use unionExisting. The second writeNested is called on the rule
            // returned for conditions, so condition_fields nest beneath each condition rather than
            // beneath the field.
            WonderfulWriterRule fieldRule = new WonderfulWriterRule(RC2Field.objectMapping()).unionExisting();
            fieldRule.writeNested("conditions", RC2Condition.objectMapping()).unionExisting()
            .writeNested("condition_fields", RC2ConditionField.objectMapping()).unionExisting();
            // No transaction is opened here around the rule or the translation insert, unlike the
            // disclaimer and form handlers.
            fieldRule.apply(fieldJson);
            FieldTranslationResponseParser responseParser = new FieldTranslationResponseParser(fieldJson);
            FieldTranslationDao translationDao = getDaoManager().getDao("fieldtranslations");
            translationDao.insertFieldTranslations(responseParser.parseFieldTranslationJson());
        }

        @Override
        protected void postWrite(SQLiteDatabase db) {
            RC2ConditionFieldDao conditionFieldDao = getDaoManager().getDao("conditionfields");
            conditionFieldDao.clearOutOldConditionFields();
        }
    };

    /**
     * Boxed, so it may be null; it goes straight to the client and is the only entry in the
     * completable tag.
     */
    private final Boolean headers;


    public static Completable getInstance(boolean isDelta, Boolean headers) {
        GetAllFieldsTask task = new GetAllFieldsTask(isDelta, headers);
        return task.getCompletable();
    }

    private GetAllFieldsTask(boolean isDelta, Boolean headers) {
        super(isDelta, false, true);
        handler = formsHandler;
        this.headers = headers;
        List<Object> globalTag = new ArrayList<>();
        globalTag.add(headers);
        createCompletable(globalTag);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        // The first two arguments are null, so the request is narrowed by neither owner type nor
        // field ids. The last argument is false where the owner type task passes its translations
        // flag.
        return client.getFields(null, null, true, headers, false);
    }

    @Override
    protected String getLabel() {
        return "GetAllFields";
    }
}
