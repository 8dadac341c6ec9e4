package com.pridenor.rc2module.tasks.scheduling;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.EventSessionsDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2SessionOccurrence;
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

public class GetSessionsByEventTask extends BaseCompletableTask {

    public static Completable getInstance(Integer eventId, boolean isDelta) {
        return new GetSessionsByEventTask(eventId, isDelta).getCompletable();
    }

    private final ResponseHandler sessionsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject sessionsResponse = new JSONObject(body);
            JSONArray sessions = sessionsResponse.getJSONArray("event_sessions");

            EventSessionsDao eventSessionsDao = (EventSessionsDao) getDaoManager().getDao("eventsessions");

            // Deleting before the loop makes a full load replace the event's links with exactly
            // the ids in this response. A delta load keeps the earlier links.
            if (!isDelta()) {
                eventSessionsDao.deleteEventSessions(eventId);
            }

            int size = sessions.length();
            for (int i = 0; i < size; i++) {
                JSONObject sessionObject = sessions.getJSONObject(i);
                // Example: sessions with ids 10 and 11 add the links (eventId, 10) and (eventId,
                // 11). A missing id throws JSONException before the writer runs.
                int id = sessionObject.getInt("id");
                eventSessionsDao.addEventSession(eventId, id);
            }

            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Session
                    .objectMapping()).unionExisting();

            // All three levels use unionExisting here. GetSessionByIdTask differs: it applies
            // dropExisting with a session filter to occurrences.
            writer.writeNested("event_session_occurrences", RC2SessionOccurrence
                    .objectMapping()).unionExisting().writeNested("documents",
                    RC2Document.Companion.objectMapping()).unionExisting();

            insertEventSessions(writer, sessions);
        }

        @Trace(category = MetricCategory.DATABASE)
        private void insertEventSessions(WonderfulWriterRule writer, JSONArray sessions) {
            writer.apply(sessions);
        }
    };

    private final Integer eventId;

    private GetSessionsByEventTask(Integer eventId, boolean isDelta) {
        super(isDelta, false, true);
        this.handler = sessionsHandler;
        this.eventId = eventId;
        // handler and eventId are both set before createCompletable receives the event id.
        createCompletable(Collections.singletonList(eventId));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient webClient, Integer participantId, Integer lastUpdated, String deltaKey) {
        return webClient.getEventSessions(eventId, deltaKey);
    }

    @Override
    protected String getLabel() {
        return "GetSessionsByEvent";
    }
}
