/*
 * Refreshes the stored evaluations and field answers for one event. getNetworkTask fetches the
 * event's form requests. The anonymous ResponseHandler parses the "form_requests" array and
 * collects the request ids. It then builds a WonderfulWriterRule for evaluations, with a nested
 * rule for each request's "answers", and applies it to the array. The constructor sets the handler
 * and passes the event id to createCompletable before getInstance returns the Completable.
 */
package com.pridenor.rc2module.tasks.events.evaluations;

import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2Evaluation;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetUserEvaluationsByEventTask extends BaseCompletableTask {

  private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
    @Override
    protected void execute(SQLiteDatabase database, String jsonString) throws JSONException {
      JSONObject jsonObject = new JSONObject(jsonString);
      JSONArray formRequestArray = jsonObject.getJSONArray("form_requests");
      // A HashSet keeps each request id once, so a repeated id appears only once in the IN list
      // below.
      HashSet<Integer> userIdSet = new HashSet<>();
      for (int i = 0; i < formRequestArray.length(); ++i) {
        JSONObject eventObject = formRequestArray.getJSONObject(i);
        userIdSet.add(eventObject.getInt("id"));
      }

      // Filter handed to dropExisting for this event's evaluations; event 42 gives "eventid = 42
      // AND evaluationid > 0".
      String deleteEventEvaluationQuery = String.format("%s = %s AND %s > 0",
          "eventid", eventId, "evaluationid");
      WonderfulWriterRule evaluationRule = new WonderfulWriterRule(RC2Evaluation.objectMapping())
          .dropExisting(deleteEventEvaluationQuery);
      // The answer filter covers every owner id collected above. Ids 7, 9, 7 give "ownerid IN
      // (7,9) AND fieldanswerid > 0", with the ids in the HashSet's iteration order.
      String deleteUserAnswersQuery = String.format("%s IN (%s) AND %s > 0",
          "ownerid", TextUtils.join(",", userIdSet), "fieldanswerid");
      evaluationRule.writeNested("answers",
          RC2FieldAnswer.objectMapping()).dropExisting(deleteUserAnswersQuery);
      insertUserEvaluations(evaluationRule, formRequestArray);
    }

    // Kept as its own method so that the New Relic @Trace annotation records the write under the
    // database metric category.
    @Trace(category = MetricCategory.DATABASE)
    private void insertUserEvaluations(WonderfulWriterRule evaluationRule, JSONArray formRequestArray) {
      evaluationRule.apply(formRequestArray);
    }
  };

  private final Integer eventId;

  private GetUserEvaluationsByEventTask(Integer eventId, boolean localOnly) {
    super(localOnly, false, false);
    this.handler = responseHandler;
    this.eventId = eventId;
    List<Object> args = new ArrayList<>();
    args.add(eventId);
    createCompletable(args);
  }

  public static Completable getInstance(Integer eventId, boolean localOnly) {
    return new GetUserEvaluationsByEventTask(eventId, localOnly).getCompletable();
  }

  @Override
  protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer currentTime, Integer staticTime, String staticHash) {
    return client.getFormRequests(eventId);
  }

  @Override
  protected String getLabel() {
    return "GetUserEvaluationsByEvent";
  }
}
