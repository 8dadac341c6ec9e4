/*
 * Fetches the video interview session id and token for one event, schedule, occurrence and slot,
 * and returns them as a VideoInterview through an RxJava Observable. getInstance builds the task
 * and returns its observable. The constructor stores the four ids, installs videoHandler and
 * passes the ids to createObservable. When the request built by getNetworkTask gets a response,
 * videoHandler parses it into the videoInterview field. getDatabaseObservable later emits that
 * field, so the handler must have run before the database observable is built.
 */
package com.pridenor.rc2module.tasks.scheduling;

import android.content.Context;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetVideoInterviewTask extends BaseTask<GetVideoInterviewTask.VideoInterview> {
    /**
     * Written only by videoHandler, and null until a response has been parsed.
     */
    private VideoInterview videoInterview;
    /**
     * Each VideoInterview built by videoHandler gets this same weak reference.
     */
    private final WeakReference<Context> context;

    private final Integer eventId;
    private final Integer scheduleId;
    private final Integer occurrenceId;
    private final Integer slotId;

    public static Observable<VideoInterview> getInstance(Context applicationContext,
                                                         Integer eventId,
                                                         Integer scheduleId,
                                                         Integer occurrenceId,
                                                         Integer slotId) {
        return new GetVideoInterviewTask(
                applicationContext,
                eventId,
                scheduleId,
                occurrenceId,
                slotId).observable;
    }

    private GetVideoInterviewTask(Context applicationContext,
                                  Integer eventId,
                                  Integer scheduleId,
                                  Integer occurrenceId,
                                  Integer slotId) {

        super(true, false, false, false);
        context = new WeakReference<>(applicationContext);
        this.eventId = eventId;
        this.scheduleId = scheduleId;
        this.occurrenceId = occurrenceId;
        this.slotId = slotId;
        // Field initializers such as videoHandler run right after super() returns and before the
        // constructor body, so videoHandler is already built when it is assigned here.
        handler = videoHandler;
        createObservable(new ArrayList<>(Arrays.asList(eventId, scheduleId, occurrenceId, slotId)));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask, Integer eventId, Integer userId, String userType) {
        // The method's parameters are ignored and the ids stored at construction are used.
        // this.eventId is needed because the parameter of the same name shadows the field.
        return networkTask.getVideoInterview(this.eventId, scheduleId, occurrenceId,slotId);
    }

    @Override
    protected Observable<VideoInterview> getDatabaseObservable(DaoManager daoManager) {
        // In RxJava 2, Observable.just throws on null, so this relies on videoHandler having set
        // videoInterview first.
        return Observable.just(videoInterview);
    }

    private final ResponseHandler videoHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase databaseClient, String responseString) throws JSONException {
            // Only the first entry of video_interviews is read. A missing key, or an empty array,
            // makes getJSONArray or getJSONObject(0) throw JSONException.
            JSONObject object = new JSONObject(responseString).getJSONArray("video_interviews").getJSONObject(0);
            String sessionId = object.getString("session_id");
            String token = object.getString("token");
            videoInterview = new VideoInterview(context, sessionId, token);
        }
    };

    @Override
    protected String getLabel() {
        return "GetVideoInterview";
    }


    /**
     * Holds the session id and token from the response, plus the task's weak Context reference.
     */
    public static class VideoInterview {
        private final WeakReference<Context> context;
        private final String sessionId;
        private final String token;

        public VideoInterview(WeakReference<Context> context, String sessionId, String token) {
            this.context = context;
            this.sessionId = sessionId;
            this.token = token;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getToken() {
            return token;
        }

        public Context getContext() {
            // Returns null once the referenced Context has been garbage collected.
            return context.get();
        }

        @Override
        public String toString() {
            return "VideoInterview{" +
                    "sessionId='" + sessionId + '\'' +
                    ", token='" + token + '\'' +
                    '}';
        }
    }
}
