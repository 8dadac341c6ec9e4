/*
 * Fetches several users by id and writes them to the database inside one transaction, emitting
 * only true when done. The constructor takes explicit flags, but getInstance fixes them.
 * createObservable gets null rather than an id list. getDatabaseObservable reads nothing, so
 * callers have to query the stored users themselves after the observable completes.
 */
package com.pridenor.rc2module.tasks.users;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetUsersByIdsTask extends BaseTask<Boolean> {
    private List<Integer> userIds;

    public static Observable<Boolean> getInstance(List<Integer> userIds) {
        // The three flags are always passed as true, false and false.
        return new GetUsersByIdsTask(true, false, false, userIds).observable;
    }

    private GetUsersByIdsTask(boolean shouldCache, boolean retryOnFailure, boolean showProgressBar, List<Integer> userIds) {
        super(shouldCache, retryOnFailure, showProgressBar, false);
        this.userIds = userIds;
        handler = usersHandler;
        createObservable(null);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask, Integer eventId, Integer userId, String userType) {
        // The method's parameters are ignored; the whole stored id list goes into one request.
        return networkTask.getUsersByIds(this.userIds);
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
        return Observable.just(true);
    }

    private final ResponseHandler usersHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        // Overridden with an empty body, so this handler does nothing before a page.
        @Override
        protected void prePage(String responseString) {
        }

        @Override
        protected void execute(SQLiteDatabase databaseClient, String responseString) throws JSONException {
            JSONObject baseJSONObject = new JSONObject(responseString);
            JSONArray usersArray = baseJSONObject.getJSONArray("users");
            WonderfulWriterRule userRule = new WonderfulWriterRule(RC2User.objectMapping())
                    .unionExisting();
            // If apply throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the transaction back. The exception still propagates out of
            // execute.
            try {
                databaseClient.beginTransaction();
                userRule.apply(usersArray);
                databaseClient.setTransactionSuccessful();
            } finally {
                databaseClient.endTransaction();
            }
        }

        @Override
        public void postPage(String responseString) {
        }
    };

    @Override
    protected String getLabel() {
        return "GetUsersByIdsTask";
    }
}
