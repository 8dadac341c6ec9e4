/*
 * Downloads every disclaimer in one request and stores it in the shared database. The factory
 * builds a task whose constructor gives the anonymous handler to the base class and starts the
 * completable, keyed by the translations flag. The base class then calls getNetworkTask and passes
 * the response body to the handler's execute. execute writes the disclaimer rows and then the
 * translation rows, each in its own transaction.
 */
package com.pridenor.rc2module.tasks.forms;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.DisclaimerTranslationDao;
import com.pridenor.rc2module.database.model.DisclaimerTranslation;
import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.tasks.responseparser.DisclaimerTranslationResponseParser;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetAllDisclaimersTask extends BaseCompletableTask {

    /**
     * Built by a field initializer, which runs after the super constructor and before the
     * constructor body. The base class DAO manager is therefore already available here, and the
     * field is set by the time the constructor copies it into handler.
     */
    private ResponseHandler disclaimersHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject json = new JSONObject(body);
            JSONArray disclaimerJson = json.getJSONArray("disclaimers");
            WonderfulWriterRule disclaimerRule = new WonderfulWriterRule(RC2Disclaimer.Companion.objectMapping()).unionExisting();

            // The disclaimer rows commit in their own transaction before the translations are
            // parsed, so a failure in the second block leaves the disclaimers written.
            try {
                db.beginTransaction();
                insertDisclaimers(disclaimerRule, disclaimerJson);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

            DisclaimerTranslationDao disclaimerTranslationDao = getDaoManager().getDao("disclaimertranslations");
            // Translations are parsed from the same disclaimers array whether or not
            // withTranslations was requested.
            List<DisclaimerTranslation> disclaimerTranslationList = new DisclaimerTranslationResponseParser(disclaimerJson).parseDisclaimerTranslationJson();
            try {
                db.beginTransaction();
                disclaimerTranslationDao.insertDisclaimerTranslations(disclaimerTranslationList);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void postPage(@Nullable String body) {
        }

        @Override
        protected void prePage(@Nullable String body) {
        }

        // Kept as its own method so the Trace annotation reports the rule application under the
        // database metric category.
        @Trace(category = MetricCategory.DATABASE)
        private void insertDisclaimers(WonderfulWriterRule disclaimerRule, JSONArray disclaimerJson) {
            disclaimerRule.apply(disclaimerJson);
        }
    };

    private final boolean withTranslations;

    public static Completable getInstance(boolean withTranslations, boolean isDelta) {
        GetAllDisclaimersTask task = new GetAllDisclaimersTask(withTranslations, isDelta);
        return task.getCompletable();
    }

    private GetAllDisclaimersTask(boolean withTranslations, boolean isDelta) {
        super(isDelta, false, false);
        handler = disclaimersHandler;
        this.withTranslations = withTranslations;
        // The tag holds only withTranslations; isDelta reaches the base class through the super
        // call alone.
        List<Object> globalTag = new ArrayList<>();
        globalTag.add(withTranslations);
        createCompletable(globalTag);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(@NonNull RC2RestClient client, @Nullable Integer page, @Nullable Integer pageSize, @Nullable String deltaToken) {
        // Page, page size and delta token are ignored; the request carries only the translations
        // flag.
        return client.getDisclaimers(withTranslations);
    }

    @Override
    protected String getLabel() {
        return "GetAllDisclaimersTask";
    }
}
