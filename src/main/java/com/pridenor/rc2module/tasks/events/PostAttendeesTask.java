/*
 * Adds one or more users of a given type as attendees of an event through a POST, then merges the
 * attendee records the server returns into the shared database. Each getInstance call builds a new
 * task: the constructor installs the response handler and then calls createCompletable, and
 * getNetworkTask supplies the request body. The Completable that callers get back treats an error
 * with code 409 as success. The single-user factory wraps the id in a singleton list and delegates
 * to the list version.
 */
package com.pridenor.rc2module.tasks.events;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2Attendee;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PostAttendeesTask extends BaseCompletableTask {

    private final Integer eventId;
    private final List<Integer> userIds;
    private final String userType;
    private ResponseHandler responseHandler;
    private static final String JSON_USER_IDS = "user_ids";
    private static final String JSON_USER_TYPE = "user_type";

    public static Completable getInstance(Integer eventId, Integer userId, String userType) {
        return getInstance(eventId, Collections.singletonList(userId), userType);
    }

    public static Completable getInstance(Integer eventId, List<Integer> userIds, String userType) {
        // Errors for which RetrofitUtils.getErrorCode returns 409 complete normally; any other
        // error is passed on to the subscriber unchanged.
        return new PostAttendeesTask(eventId, userIds, userType).getCompletable().onErrorResumeNext(e -> {
            if (RetrofitUtils.getErrorCode(e) == 409) {
                return Completable.complete();
            }
            return Completable.error(e);
        });
    }

    private PostAttendeesTask(Integer eventId, List<Integer> userIds, String userType) {
        super(true, false, false);
        // The handler reads the "attendees" array from the response body and writes it with
        // RC2Attendee's mapping, with the writer set to unionExisting rather than dropExisting.
        this.responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase db, String response) throws JSONException {
                JSONArray attendees = new JSONObject(response).getJSONArray("attendees");
                WonderfulWriterRule writer = new WonderfulWriterRule(RC2Attendee.objectMapping()).unionExisting();
                writer.apply(attendees);
            }
        };
        this.eventId = eventId;
        this.userIds = userIds;
        this.userType = userType;
        // The base handler field is assigned before createCompletable is called below, so the
        // handler is in place when the Completable is built.
        this.handler = responseHandler;
        createCompletable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer fromUserId, Integer startDate, String endDate) {
        // The map becomes the request body, e.g. ids [4, 7] with type T give user_ids [4, 7] and
        // user_type T; fromUserId, startDate and endDate are ignored.
        Map<String, Object> attendees = new HashMap<>();
        attendees.put(JSON_USER_IDS, userIds);
        attendees.put(JSON_USER_TYPE, userType);
        return client.postAttendees(eventId, attendees);
    }

    @Override
    protected String getLabel() {
        return "PostAttendeesTask";
    }
}
