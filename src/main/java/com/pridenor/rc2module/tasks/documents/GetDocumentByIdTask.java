/*
 * Fetches the link of one document from the server for a user, an event, or an event session, and
 * emits that link as a String. Each static factory builds the task with a different mix of null
 * IDs. getNetworkTask picks the endpoint from the IDs that are set. The response handler parses
 * the "documents" array into fileLink, and getDatabaseObservable emits fileLink as it stands when
 * called, which is "" if no response has been handled.
 */
package com.pridenor.rc2module.tasks.documents;

import com.pridenor.rc2module.database.DaoManager;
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

public class GetDocumentByIdTask extends BaseTask<String> {

    private ResponseHandler responseHandler;

    /**
     * Starts as "" so that the emitted value is empty rather than null when nothing has been
     * parsed.
     */
    private String fileLink = "";
    private final Integer userId;
    private final Integer eventId;
    private final Integer sessionId;
    private final Integer sessionOccurrenceId;
    private final Integer documentId;

    private GetDocumentByIdTask(Integer userId, Integer eventId, Integer sessionId, Integer sessionOccurrenceId,
                                Integer documentId) {
        super(true, false, false, false);
        this.userId = userId;
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.sessionOccurrenceId = sessionOccurrenceId;
        this.documentId = documentId;
        responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            public void execute(SQLiteDatabase database, String json) throws JSONException {
                JSONObject response = new JSONObject(json);
                JSONArray jsonArray = response.getJSONArray("documents");

                for (int i = 0, s = jsonArray.length(); i < s; i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each element overwrites fileLink, so with several documents only the last
                    // element's link remains. An element without "link" sets it to "", and an
                    // empty array leaves the previous value.
                    fileLink = jsonObject.optString("link", "");
                }
            }
        };
        this.handler = responseHandler;
        // Only userId, eventId and documentId go into the parameter list; sessionId and
        // sessionOccurrenceId are not included.
        List<Object> parameters = new ArrayList<>();
        parameters.add(userId);
        parameters.add(eventId);
        parameters.add(documentId);
        createObservable(parameters);
    }


    public static Observable<String> getUserDocument(Integer userId, Integer documentId) {
        return new GetDocumentByIdTask(userId, null, null, null, documentId).observable;
    }

    public static Observable<String> getSessionDocument(Integer eventId, Integer sessionId, Integer sessionOccurrenceId,
                                                        Integer documentId) {
        return new GetDocumentByIdTask(null, eventId, sessionId, sessionOccurrenceId, documentId).observable;
    }

    public static Observable<String> getEventDocument(Integer eventId, Integer documentId) {
        return new GetDocumentByIdTask(null, eventId, null, null, documentId).observable;
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient service, Integer requestQueue,
                                                 Integer opTasksSize, String cursor) {
        // The session branch must come first because a session request also has eventId set. For
        // example, getSessionDocument(5, 7, 9, 3) matches here, while getEventDocument(5, 3) has a
        // null sessionId and falls to the next branch.
        if (eventId != null && sessionId != null) {
            return service.getSessionDocument(eventId, sessionId, sessionOccurrenceId, documentId);
        } else if (eventId != null) {
            return service.getEventDocument(eventId, documentId);
        } else if (userId != null && documentId != null) {
            return service.getUserDocument(userId, documentId);
        } else {
            // Reached when eventId and userId are both null, or when a userId is given without a
            // documentId.
            throw new UnsupportedOperationException("One or more parameters missing from the request to get documents.");
        }
    }

    @Override
    protected Observable<String> getDatabaseObservable(DaoManager daoManager) {
        // Observable.just captures fileLink's value at this moment; later changes to the field are
        // not seen by this observable.
        return Observable.just(fileLink);
    }

    @Override
    protected String getLabel() {
        return "GetDocumentByIdTask";
    }
}
