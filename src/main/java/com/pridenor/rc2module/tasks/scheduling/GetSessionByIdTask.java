package com.pridenor.rc2module.tasks.scheduling;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2SessionDao;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2SessionOccurrence;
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

public class GetSessionByIdTask extends BaseTask<Optional<RC2Session>> {

    public static Observable<Optional<RC2Session>> getInstance(Integer eventId, Integer sessionId) {
        return new GetSessionByIdTask(eventId, sessionId).observable;
    }

    private final ResponseHandler sessionHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject sessionsResponse = new JSONObject(body);
            JSONArray sessions = sessionsResponse.getJSONArray("event_sessions");

            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Session
                    .objectMapping()).unionExisting();
            // Example: sessionId 42 gives the filter text "sessionid = 42". This filter goes to
            // dropExisting on the occurrence level, while sessions and documents use
            // unionExisting.
            String occurrenceFilter = String.format("%s = %s", "sessionid", sessionId);
            writer.writeNested("event_session_occurrences", RC2SessionOccurrence
                    .objectMapping()).dropExisting(occurrenceFilter).writeNested("documents",
                    RC2Document.Companion.objectMapping()).unionExisting();

            writer.apply(sessions);
        }
    };

    /**
     * These fields are stored as int, so passing a null eventId or sessionId to the constructor
     * throws NullPointerException on unboxing.
     */
    private int eventId;
    private int sessionId;

    private GetSessionByIdTask(Integer eventId, Integer sessionId) {
        super(true,false, false, false);
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.handler = sessionHandler;
        // The event id and then the session id are passed to createObservable, after the handler
        // has been assigned.
        ArrayList<Object> labels = new ArrayList<>();
        labels.add(eventId);
        labels.add(sessionId);
        createObservable(labels);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient webClient, Integer participantId, Integer lastUpdated, String deltaKey) {
        // The request uses only the stored ids. participantId, lastUpdated and deltaKey are
        // ignored.
        return webClient.getSession(eventId, sessionId);
    }

    @Override
    protected Observable<Optional<RC2Session>> getDatabaseObservable(DaoManager manager) {
        RC2SessionDao sessionDao = (RC2SessionDao) manager.getDao("sessions");
        return sessionDao.getSession(sessionId, null);
    }

    @Override
    protected String getLabel() {
        return "GetSessionById";
    }
}
