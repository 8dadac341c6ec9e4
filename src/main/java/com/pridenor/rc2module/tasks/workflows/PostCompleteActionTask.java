/*
 * Posts a completed action for one task of one activity and signals the outcome through a
 * Completable. The caller's request body is wrapped read-only and sent with the three ids. The
 * response handler takes the first task of the first returned activity and merges it into the task
 * table. The stored task therefore reflects what the server sent back after the action.
 */
package com.pridenor.rc2module.tasks.workflows;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2CompleteAction;
import com.pridenor.rc2module.models.RC2Task;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Completes a task action
 */
public class PostCompleteActionTask extends BaseCompletableTask {

    private ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase database, String data) throws JSONException {
            // Expects at least one activity holding at least one task. An empty or missing array
            // makes org.json throw JSONException before anything is written. Only index 0 is read
            // at each level.
            JSONObject taskJson = new JSONObject(data).getJSONArray("activities").getJSONObject(0).getJSONArray("tasks").getJSONObject(0);
            new WonderfulWriterRule(RC2Task.objectMapping()).unionExisting().apply(taskJson);
        }
    };

    private final Integer actionId;
    private final Integer activityId;
    private final Integer taskId;
    private final Map<String, Object> requestBody;

    public static Completable getInstance(RC2CompleteAction completeAction, Map<String, Object> requestBody) {
        // Unpacks the three ids from the model so both overloads build the task the same way.
        return getInstance(completeAction.getActionId(), completeAction.getActivityId(), completeAction.getTaskId(), requestBody);
    }

    public static Completable getInstance(Integer actionId, Integer activityId, Integer taskId, Map<String, Object> requestBody) {
        return new PostCompleteActionTask(actionId, activityId, taskId, requestBody).getCompletable();
    }

    private PostCompleteActionTask(Integer actionId, Integer activityId, Integer taskId, Map<String, Object> request) {
        super(true, false, false);
        this.actionId = actionId;
        this.activityId = activityId;
        this.taskId = taskId;
        // unmodifiableMap throws NullPointerException on a null body. The result is a read-only
        // view, so later changes to the caller's own map still show through.
        this.requestBody = Collections.unmodifiableMap(request);
        this.handler = responseHandler;
        createObservable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer batchNum, Integer batchSize, String str) {
        // The client takes activityId, taskId, actionId in that order, which differs from the
        // constructor's actionId, activityId, taskId; keep this mapping when adding parameters.
        return client.postCompleteAction(activityId, taskId, actionId, requestBody);
    }

    @Override
    protected String getLabel() {
        return "PostCompleteActionTask";
    }

}
