/*
 * Loads reasons from the backend and the local database. The network call always fetches the full
 * list and merges it into the local reason table. The database read returns either all stored
 * reasons or only those whose ids were passed in. createObservable is called with no parameters.
 */
package com.pridenor.rc2module.tasks.workflows;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2ReasonDao;
import com.pridenor.rc2module.models.RC2Reason;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Gets all the reasons off the backend. This task will also get reasons by supplying a list of reason ids
 */
public class GetReasonsTask extends BaseTask<List<RC2Reason>>{

    /**
     * Field initializers run after the super constructor returns, so getDaoManager() is usable
     * here. The handler also exists before the constructor body assigns it to handler.
     */
    private ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        public void execute(SQLiteDatabase database, String data) throws JSONException {
            JSONArray array = new JSONObject(data).getJSONArray("reasons");
            // Write the reasons to the database
            new WonderfulWriterRule(RC2Reason.objectMapping()).unionExisting().apply(array);
        }
    };

    private List<Integer> reasonIds;

    public static Observable<List<RC2Reason>> getInstance() {
        return new GetReasonsTask().observable;
    }

    public static Observable<List<RC2Reason>> getInstance(List<Integer> reasons) {
        return new GetReasonsTask(reasons).observable;
    }

    private GetReasonsTask(List<Integer> reasons) {
        super(false, false, false, false);
        this.reasonIds = reasons;
        this.handler = responseHandler;
        createObservable(new ArrayList<>());
    }

    private GetReasonsTask() {
        // A null id list means no filtering: the database read falls back to all reasons.
        this(null);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer batchNum, Integer batchSize, String str) {
        return client.getReasons();
    }

    @Override
    protected Observable<List<RC2Reason>> getDatabaseObservable(DaoManager manager) {
        RC2ReasonDao dao = (RC2ReasonDao)manager.getDao("reasons");
        // Both null and an empty list fall through to the unfiltered query; a list such as [3, 7]
        // reads only reasons 3 and 7.
        if (reasonIds != null && !reasonIds.isEmpty()) {
            return dao.getReasons(reasonIds);
        }
        return dao.getReasons();
    }

    @Override
    protected String getLabel() {
        return "GetReasonsTask";
    }

}
