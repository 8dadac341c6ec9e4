/*
 * Fetches the actions available on a task within an activity and caches them, keeping the task's
 * action links in step with the latest server list. The handler writes each action under an id
 * computed by RC2ActionDao.getActionId from its JSON, then purges the task's links and adds one
 * link per action in response order. The cached side reads the actions for taskId back through the
 * actions DAO.
 */
package com.pridenor.rc2module.tasks.workflows;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2ActionDao;
import com.pridenor.rc2module.database.TaskActionsDao;
import com.pridenor.rc2module.models.RC2Action;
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

public class GetAvailableActionsTask extends BaseTask<List<RC2Action>>
{
    private Integer activityId;
    private Integer taskId;
    private ResponseHandler responseHandler;

    public static Observable<List<RC2Action>> getInstance(Integer activityId, Integer taskId)
    {
        return new GetAvailableActionsTask(activityId, taskId).observable;
    }

    private GetAvailableActionsTask(Integer activityId, Integer taskId)
    {
        super(true, false, false, false);
        // The handler reads taskId when execute runs, not when it is created, so the assignment
        // below this statement still reaches it.
        handler = responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase())
        {
            @Override
            public void execute(SQLiteDatabase db, String jsonString) throws JSONException
            {
                JSONObject json = new JSONObject(jsonString);
                JSONArray actions = json.getJSONArray("actions");

                int fieldCount = actions.length();
                for (int i = 0; i < fieldCount; i++)
                {
                    JSONObject field =  actions.getJSONObject(i);
                    // The id is computed from the action's own JSON and stored into it, so the
                    // action row and its link below use the same key.
                    field.put("id", RC2ActionDao.getActionId(field));
                    // A new rule is built for each action, and each action is written on its own
                    // with unionExisting.
                    WonderfulWriterRule formActionRule = new WonderfulWriterRule(RC2Action.objectMapping()).unionExisting();
                    formActionRule.apply(field);
                }

                TaskActionsDao taskActionsDao = (TaskActionsDao) getDaoManager().getDao("taskactions");
                // Purging first leaves exactly this response's actions linked to the task, e.g. a
                // response with two actions leaves two links.
                taskActionsDao.purgeTaskActions(taskId);
                int size = actions.length();
                for(int i = 0; i < size; i++)
                {
                    JSONObject array = actions.getJSONObject(i);
                    // The id is computed the same way as in the first loop.
                    taskActionsDao.addTaskAction(taskId,RC2ActionDao.getActionId(array));
                }
            }
        };
        this.activityId = activityId;
        this.taskId = taskId;
        ArrayList<Object> args = new ArrayList<>();
        args.add(activityId);
        args.add(taskId);
        createObservable(args);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer consumerId, Integer consumerGroupId, String appVersion)
    {
        return client.getAvailableActions(activityId, taskId);
    }

    @Override
    protected Observable<List<RC2Action>> getDatabaseObservable(DaoManager dbManager)
    {
        // Only taskId filters the cached actions; activityId is used only in the network request.
        return ((RC2ActionDao) dbManager.getDao("actions")).getActions(taskId);
    }

    @Override
    protected String getLabel()
    {
        return "GetAvailableActionsTask";
    }
}
