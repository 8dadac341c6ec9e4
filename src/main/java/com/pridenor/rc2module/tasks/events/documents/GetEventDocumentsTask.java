/*
 * Refreshes the locally stored documents of one event. getInstance builds a task for an event id
 * and returns its Completable. getNetworkTask asks the REST client for that event's documents, and
 * the anonymous ResponseHandler parses the reply and writes its "documents" array through a
 * WonderfulWriterRule. The constructor sets the handler and passes the event id to
 * createCompletable before the Completable is handed back.
 */
package com.pridenor.rc2module.tasks.events.documents;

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

public class GetEventDocumentsTask extends BaseCompletableTask {

  private final ResponseHandler documentHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {

    @Override
    protected void execute(SQLiteDatabase database, final String jsonString) throws JSONException {
      JSONObject jsonObject = new JSONObject(jsonString);
      JSONArray documentArray = jsonObject.getJSONArray("documents");
      // eventId is read when execute runs, not when the field initializer creates the handler, so
      // it already holds the constructor's value. For event 42 the filter is "documentid > 0 AND
      // ownerid = 42".
      final String deleteQuery = String.format("%s > 0 AND %s = %s", "documentid", "ownerid", eventId);
      WonderfulWriterRule generalRule = new WonderfulWriterRule(RC2Document.Companion.objectMapping())
          .dropExisting(deleteQuery);

      generalRule.apply(documentArray);

    }
  };

  private final Integer eventId;

  private GetEventDocumentsTask(Integer eventId, boolean localOnly) {
    super(localOnly, false, false);
    this.eventId = eventId;
    handler = documentHandler;
    createCompletable(Collections.<Object>singletonList(eventId));
  }

  public static Completable getInstance(Integer eventId, boolean localOnly) {
    return new GetEventDocumentsTask(eventId, localOnly).getCompletable();
  }

  @Override
  protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer currentTime, Integer staticTime, String staticHash) {
    return client.getEventDocuments(eventId);
  }

  @Override
  protected String getLabel() {
    return "GetEventDocuments";
  }
}
