/*
 * Deletes one sign-in on the server and, when the reply reports success, removes the matching
 * local entry. The static getInstance builds the task and returns its Completable. The constructor
 * installs a ResponseHandler that parses the response body and calls deleteSignInEntry on the
 * "signins" DAO.
 */
package com.pridenor.rc2module.tasks;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.RC2SignInDao;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;

import io.reactivex.Completable;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class DeleteSignInTask extends BaseCompletableTask {
    private final Integer signInId;
    private ResponseHandler deleteSignInsHandler;

    private DeleteSignInTask(Integer signInId) {
        super(true, false, false);
        // The handler captures the constructor parameter signInId rather than the field, so it
        // already has the id even though the field is assigned afterwards.
        this.deleteSignInsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase db, String body) throws JSONException {
                JSONObject parentObject = new JSONObject(body);
                // getString throws JSONException when status is absent, and any status other than
                // "success" leaves the local entry in place.
                String status = parentObject.getString("status");
                if ("success".equals(status)) {
                    RC2SignInDao dao = ((RC2SignInDao) getDaoManager().getDao("signins"));
                    dao.deleteSignInEntry(signInId);
                }
            }
        };
        this.signInId = signInId;
        this.handler = deleteSignInsHandler;
        createCompletable(new ArrayList<>());
    }

    public static Completable getInstance(int signInId) {
        return new DeleteSignInTask(signInId).getCompletable();
    }


    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer page, Integer pageSize, String refreshApiString) {
        return restClient.deleteSignIn(signInId);
    }

    @Override
    protected String getLabel() {
        return "DeleteSignInTask";
    }
}
