/*
 * Fetches one page of the current user's activities and stores them, with their linked tasks and
 * users, in the shared database. Callers get the matching tasks back as an Observable. The
 * constructor installs a ResponseHandler that maps the "activities" JSON into tables, then passes
 * [pageSize, pageNum] to createObservable. The base class is given a network call and a DAO query,
 * both built from the same page fields. The page number decides whether stored activities are
 * replaced or merged.
 */
package com.pridenor.rc2module.tasks.workflows;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2TaskDao;
import com.pridenor.rc2module.models.RC2Activity;
import com.pridenor.rc2module.models.RC2Task;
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

public class GetMyActivitiesTask extends BaseTask<List<RC2Task>> {

    private ResponseHandler responseHandler;
    private final int pageSize;
    private final int pageNumber;
    private final int userId;

    /**
     * Each call builds a new task and returns only its observable; refresh is passed straight to
     * the base constructor.
     */
    public static Observable<List<RC2Task>> getInstance(int userId, int pageSize, int pageNum, boolean refresh) {
        return new GetMyActivitiesTask(userId, pageSize, pageNum, refresh).observable;
    }

    private GetMyActivitiesTask(int userId, int pageSize, int pageNum, boolean refresh) {
        super(refresh, false, false, false);
        handler = responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            public void execute(SQLiteDatabase database, String data) throws JSONException {
                JSONArray activities = new JSONObject(data).getJSONArray("activities");
                // Write the activities
                WonderfulWriterRule rule = new WonderfulWriterRule(RC2Activity.objectMapping());
                // Page 1 drops the stored activities before writing, so a first load replaces
                // them; any later page, e.g. 2, is merged with what earlier pages left. The field
                // is read when the handler runs, after the constructor has assigned it.
                rule = (pageNumber == 1) ? rule.dropExisting() : rule.unionExisting();
                // Split the many-to many between activities and tasks
                WonderfulWriterRule linkingRule = rule.createLinkingTable("activitytasks", "tasks");
                // Write users that are subjects of activities
                linkingRule.writeNested("subject", RC2User.objectMapping()).unionExisting();
                // Write the tasks
                WonderfulWriterRule taskRule = linkingRule.writeNested("tasks", RC2Task.objectMapping()).unionExisting();
                // Write the assignee and previous assignee for the tasks
                taskRule.writeNested("assignee", RC2User.objectMapping()).unionExisting();
                taskRule.writeNested("previous_assignee", RC2User.objectMapping()).unionExisting();
                // Apply
                linkingRule.apply(activities);
            }
        };
        this.pageSize = pageSize;
        this.pageNumber = pageNum;
        this.userId = userId;
        List<Object> params = new ArrayList<>();
        params.add(pageSize);
        params.add(pageNum);
        createObservable(params);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer batchNum, Integer batchSize, String str) {
        // The request is built from pageNumber and pageSize stored at construction.
        return client.getMyActivites(pageNumber, pageSize);
    }

    @Override
    protected Observable<List<RC2Task>> getDatabaseObservable(DaoManager manager) {
        // Reads tasks for userId from the local "tasks" DAO using the same page number and size as
        // the network request.
        return ((RC2TaskDao) manager.getDao("tasks")).getMyActivityTasks(userId, pageNumber, pageSize);
    }

    @Override
    protected String getLabel() {
        return "GetMyActivities";
    }

}
