/*
 * Adds a list of users to one session occurrence of an event by POSTing a request body, then
 * stores the invites the server returns. The constructor builds the body once with getRequestBody
 * and installs responseHandler. getNetworkTask sends the body with the event, session and
 * occurrence ids held in fields. responseHandler writes each returned invite together with its
 * nested session attendances. getDatabaseObservable reads nothing back and just emits true, so
 * callers learn only that the task finished, not what was written.
 */
package com.pridenor.rc2module.tasks.scheduling;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.models.RC2SessionAttendance;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PostUsersToSessionTask extends BaseTask<Boolean> {

    /**
     * These are the keys of the POST body. user_ids maps to the whole id list, not to a single id.
     */
    private static final String KEY_USER_ID = "user_ids";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_CANDIDATE_CONFIRMATION_EMAIL = "candidate_confirmation_email";
    private static final String KEY_CANDIDATE_CONFIRMATION_TEXT = "candidate_confirmation_text";


    private final Integer eventId;
    private final Integer sessionId;
    private final Integer occurrenceId;

    /**
     * Built once in the constructor and sent unchanged each time getNetworkTask is called.
     */
    private Map<String, Object> requestBody;

    public static Observable<Boolean> getInstance(Integer eventId,
                                                  Integer sessionId,
                                                  Integer occurrenceId,
                                                  List<Integer> userIds,
                                                  String userType,
                                                  boolean candidateConfirmationEmail,
                                                  boolean candidateConfirmationText) {
        return new PostUsersToSessionTask(eventId, sessionId, occurrenceId, userIds, userType, candidateConfirmationEmail, candidateConfirmationText).observable;
    }

    private PostUsersToSessionTask(Integer eventId,
                                   Integer sessionId,
                                   Integer occurrenceId,
                                   List<Integer> userIds,
                                   String userType,
                                   boolean candidateConfirmationEmail,
                                   boolean candidateConfirmationText) {

        super(true, false, false, false);

        this.eventId = eventId;
        this.sessionId = sessionId;
        this.occurrenceId = occurrenceId;

        requestBody = getRequestBody(userIds, userType, candidateConfirmationEmail, candidateConfirmationText);

        handler = responseHandler;
        // An empty list is passed to createObservable here, whereas GetVideoInterviewTask passes
        // its ids.
        createObservable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask,
                                                 Integer eventId,
                                                 Integer userId,
                                                 String userType) {

        // The method's parameters are ignored. this.eventId refers to the field, because the
        // parameter of the same name shadows it.
        return networkTask.postUsersToSession(this.eventId, sessionId, occurrenceId, requestBody);
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
        // Emits true whatever the handler wrote.
        return Observable.just(true);
    }


    private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()){
        @Override
        protected void execute(SQLiteDatabase databaseClient, String responseString) throws JSONException {
            // getJSONArray throws JSONException if the response has no invites key.
            JSONArray invites = new JSONObject(responseString).getJSONArray("invites");

            WonderfulWriterRule inviteRule = new WonderfulWriterRule(RC2Invite.objectMapping())
                    .unionExisting();

            // The nested rule is declared on inviteRule and not kept. The session_attendances
            // inside each invite are written by the single inviteRule.apply call below.
            inviteRule.writeNested("session_attendances", RC2SessionAttendance.objectMapping());

            inviteRule.apply(invites);
        }
    };

    private HashMap<String, Object> getRequestBody(List<Integer> userIds,
                                                   String userType,
                                                   boolean candidateConfirmationEmail,
                                                   boolean candidateConfirmationText) {
        // The list goes into the map as it is, so it is serialized as an array under user_ids. The
        // two flags are boxed to Boolean.
        HashMap<String, Object> body = new HashMap<>();

        body.put(KEY_USER_ID, userIds);
        body.put(KEY_USER_TYPE, userType);

        body.put(KEY_CANDIDATE_CONFIRMATION_EMAIL, candidateConfirmationEmail);
        body.put(KEY_CANDIDATE_CONFIRMATION_TEXT, candidateConfirmationText);

        return body;
    }

    @Override
    protected String getLabel() {
        return "PostUsersToSessionTask";
    }
}
