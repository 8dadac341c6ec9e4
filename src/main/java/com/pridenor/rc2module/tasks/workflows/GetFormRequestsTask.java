/*
 * Fetches the form requests for a subject and request pair and stores them as evaluations with
 * their nested field answers. Before the answers are written, stored answer rows owned by either
 * id with a positive field answer id are dropped, while the evaluations themselves are written
 * with unionExisting. The cached value is the single evaluation found by requestId.
 */
package com.pridenor.rc2module.tasks.workflows;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetFormRequestsTask extends BaseTask<Optional<RC2Evaluation>>
{
    private Integer subjectId;
    private Integer requestId;
    private ResponseHandler responseHandler;

    public static Observable<Optional<RC2Evaluation>> getInstance(Integer subjectId, Integer requestId)
    {
        return new GetFormRequestsTask(subjectId, requestId).observable;
    }

    private GetFormRequestsTask(Integer subjectId, Integer requestId)
    {
        super(true, false, false, false);
        handler = responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase())
        {
            @Override
            protected void execute(SQLiteDatabase db, String jsonString) throws JSONException
            {
                JSONObject json = new JSONObject(jsonString);
                JSONArray evaluations = json.getJSONArray("form_requests");

                WonderfulWriterRule evaluationRule = new WonderfulWriterRule(RC2Evaluation.objectMapping()).unionExisting();
                // The clause matches answers owned by either id, e.g. subject 5 and request 9 give
                // ownerid IN (5, 9) AND fieldanswerid > 0.
                String deleteSql = String.format("%s IN (%s) AND %s > 0", "ownerid",
                    GetFormRequestsTask.this.subjectId + ", " + GetFormRequestsTask.this.requestId,
                    "fieldanswerid");
                evaluationRule.writeNested("answers", RC2FieldAnswer.objectMapping()).dropExisting(deleteSql);

                // All returned evaluations are written in one call, each with its nested answers.
                evaluationRule.apply(evaluations);
            }
        };
        this.subjectId = subjectId;
        this.requestId = requestId;
        ArrayList<Object> args = new ArrayList<>();
        args.add(subjectId);
        args.add(requestId);
        createObservable(args);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer consumerId, Integer consumerGroupId, String appVersion)
    {
        return client.getFormRequests(subjectId, requestId);
    }

    @Override
    protected Observable<Optional<RC2Evaluation>> getDatabaseObservable(DaoManager dbManager)
    {
        // Only requestId selects the cached evaluation; subjectId is used in the request and in
        // the delete clause.
        return ((RC2EvaluationDao) dbManager.getDao("evaluations")).getEvaluation(requestId);
    }

    @Override
    protected String getLabel()
    {
        return "GetFormRequestsTask";
    }
}
