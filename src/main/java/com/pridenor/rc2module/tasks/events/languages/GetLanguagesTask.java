/*
 * Downloads the language list and rewrites the stored languages from the response's "languages"
 * array, exposing the work as a Completable.
 */
package com.pridenor.rc2module.tasks.events.languages;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2Language;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Retrieves the list of languages and replaces the stored ones.
 */
public class GetLanguagesTask extends BaseCompletableTask {

    /**
     * Field initializers run after the base constructor, so getDaoManager() is usable here, and
     * before the constructor body, so the handler already exists when it is assigned. dropExisting
     * clears the stored language rows before the array is written, so languages missing from the
     * response are gone afterwards.
     */
    private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase database, String body) throws JSONException {
            JSONObject responseBody = new JSONObject(body);
            JSONArray languages = responseBody.getJSONArray("languages");
            new WonderfulWriterRule(RC2Language.objectMapping())
                    .dropExisting()
                    .apply(languages);

        }
    };

    public static Completable getInstance(boolean delta) {
        GetLanguagesTask task = new GetLanguagesTask(delta);
        return task.getCompletable();
    }

    /**
     * The delta flag is only forwarded to the base class; the handler itself always replaces the
     * whole language set.
     */
    private GetLanguagesTask(boolean delta) {
        super(delta, false, false);
        handler = responseHandler;
        createCompletable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer responsePageNumber, Integer responseTotalPages, String since) {
        return restClient.getLanguages();
    }

    @Override
    protected String getLabel() {
        return "GetLanguages";
    }
}
