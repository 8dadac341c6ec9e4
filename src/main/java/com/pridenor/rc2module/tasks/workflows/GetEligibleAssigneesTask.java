/*
 * Fetches a page of users who may be assigned when completing an action, optionally filtered by
 * search text, and records them as assignees of that complete action. The handler writes every
 * returned user with unionExisting, looks up the stored complete action for the three ids and,
 * when one exists, inserts one assignee link per user. The cached side reads the same page back
 * through RC2UserDao with the same ids, page number, page size and search text.
 */
package com.pridenor.rc2module.tasks.workflows;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.CompleteActionAssigneesDao;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2CompleteActionDao;
import com.pridenor.rc2module.database.RC2UserDao;
import com.pridenor.rc2module.models.RC2User;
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

import timber.log.Timber;

public class GetEligibleAssigneesTask extends BaseTask<List<RC2User>>
{
    private Integer actionId;
    private Integer activityId;
    private Integer taskId;
    private Integer pageNumber;
    private Integer pageSize;
    private String searchQuery;
    private ResponseHandler responseHandler;

    public static Observable<List<RC2User>> getInstance(Integer actionId, Integer activityId, Integer taskId, Integer
        pageNumber, Integer pageSize, String searchQuery)
    {
        return new GetEligibleAssigneesTask(actionId, activityId, taskId, pageNumber, pageSize, searchQuery)
            .observable;
    }

    private GetEligibleAssigneesTask(Integer actionId, Integer activityId, Integer taskId, Integer pageNumber,
        Integer pageSize, String searchQuery)
    {
        super(false, false, false, false);
        handler = responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase())
        {
            @Override
            protected void execute(SQLiteDatabase db, String jsonString) throws JSONException
            {
                JSONObject json = new JSONObject(jsonString);
                JSONArray candidates = json.getJSONArray("users");

                // Users are written even when no complete action is stored for these ids.
                WonderfulWriterRule writerRule = new WonderfulWriterRule(RC2User.objectMapping()).unionExisting();
                writerRule.apply(candidates);

                ((RC2CompleteActionDao) getDaoManager().getDao("completeactions")).getCompleteAction
                    (GetEligibleAssigneesTask.this.activityId, GetEligibleAssigneesTask.this.taskId, GetEligibleAssigneesTask.this.actionId,
                        candidates.length() > 0).subscribe(optionalCompleteAction ->
                {
                    // The hasAssignees argument is true exactly when this page returned at least
                    // one user; without a stored complete action there is no local id to link to,
                    // so the users stay written but no links are added.
                    if (optionalCompleteAction.isEmpty())
                    {
                        return;
                    }
                    CompleteActionAssigneesDao assigneeDao = (CompleteActionAssigneesDao) getDaoManager().getDao("completeactionassignees");
                    int candidatesCount = candidates.length();
                    for (int i = 0; i < candidatesCount; i++)
                    {
                        // A malformed entry is logged and skipped, so the rest of the page is
                        // still linked.
                        try
                        {
                            JSONObject candidate = candidates.getJSONObject(i);
                            Integer id = candidate.getInt("id");
                            assigneeDao.insertCompleteActionAssignee(optionalCompleteAction.get().getId(), id);
                        }
                        catch (JSONException e)
                        {
                            Timber.e(e);
                        }
                    }
                });
            }
        };
        this.actionId = actionId;
        this.activityId = activityId;
        this.taskId = taskId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.searchQuery = searchQuery;
        // Every request parameter, including page and search text, goes into the argument list
        // passed to createObservable.
        ArrayList<Object> args = new ArrayList<>();
        args.add(actionId);
        args.add(activityId);
        args.add(taskId);
        args.add(pageNumber);
        args.add(pageSize);
        args.add(searchQuery);
        createObservable(args);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer consumerId, Integer consumerGroupId, String appVersion)
    {
        // The client takes activityId first, while the constructor and the DAO take actionId
        // first.
        return client.getEligibleAssignees(activityId, taskId, actionId, pageNumber, pageSize, searchQuery);
    }

    @Override
    protected Observable<List<RC2User>> getDatabaseObservable(DaoManager dbManager)
    {
        // The DAO takes page size before page number, the reverse of the client call.
        return ((RC2UserDao) dbManager.getDao("users")).getEligibleAssigneesCompleteAction
            (actionId, activityId, taskId, pageSize, pageNumber, searchQuery);
    }

    @Override
    protected String getLabel()
    {
        return "GetEligibleAssigneesTask";
    }
}
