/*
 * Refreshes the locally cached documents owned by one user from the server. The factory builds the
 * task and returns its Completable. getNetworkTask requests that user's documents, and the handler
 * writes the response's "documents" array through a rule that first drops the rows matched by an
 * owner filter.
 */
package com.pridenor.rc2module.tasks.documents;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.Collections;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetDocumentsByUserIdTask extends BaseCompletableTask {

    private final ResponseHandler documentHandler;
    private final Integer userId;

    /**
     * refreshCache is passed straight to the base constructor.
     */
    public static Completable getInstance(Integer userId, boolean refreshCache) {
        return new GetDocumentsByUserIdTask(userId, refreshCache).getCompletable();
    }

    private GetDocumentsByUserIdTask(Integer userId, boolean refreshCache) {
        super(refreshCache, false, false);
        documentHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase database, String json) throws JSONException {
                JSONObject response = new JSONObject(json);
                JSONArray jsonArray = response.getJSONArray("documents");

                // For userId 42 this builds "documentid > 0 AND ownerid = 42", so only that user's
                // rows with a positive document id are passed to dropExisting.
                String whereClause = String.format("%s > 0 AND %s = %s", "documentid", "ownerid",
                        GetDocumentsByUserIdTask.this.userId);

                new WonderfulWriterRule(RC2Document.Companion.objectMapping())
                        .dropExisting(whereClause)
                        .apply(jsonArray);
            }
        };

        // The handler reads userId through GetDocumentsByUserIdTask.this when it executes, not
        // when it is created, so assigning the field after building the handler still gives it the
        // right value.
        this.userId = userId;
        this.handler = documentHandler;

        // The user id is the only request parameter.
        createCompletable(Collections.singletonList(userId));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opTasksSize, String fields) {
        return service.getUserDocuments(userId);
    }

    @Override
    protected String getLabel() {
        return "GetDocumentsByUserIdTask";
    }
}
