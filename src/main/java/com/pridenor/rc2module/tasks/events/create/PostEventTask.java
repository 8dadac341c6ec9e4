/*
 * Creates an event from a caller-supplied parameter map and emits the stored event as an
 * Observable of Optional<RC2Event>. The handler writes the response into the shared database and
 * records the new event's id in eventId. getDatabaseObservable then queries the event DAO with
 * that id, so it depends on the handler having run first; before that, eventId is 0. Unlike the
 * Completable tasks, this class extends BaseTask and calls createObservable.
 */
package com.pridenor.rc2module.tasks.events.create;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.models.RC2AttendeeGroup;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2EventOccurrence;
import com.pridenor.rc2module.models.RC2Metadata;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PostEventTask extends BaseTask<Optional<RC2Event>>{
    private final ResponseHandler eventHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String response) throws JSONException {
            JSONArray events = new JSONObject(response).getJSONArray("events");
            // Only the first event's id is kept. An empty "events" array makes getJSONObject(0)
            // throw JSONException before anything is written.
            eventId = events.getJSONObject(0).getInt("id");
            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Event.objectMapping()).unionExisting();
            // Occurrences and documents are merged with unionExisting, while metadata and attendee
            // groups below use dropExisting for their nested rows.
            writer.writeNested("occurrences", RC2EventOccurrence.objectMapping()).unionExisting();
            writer.writeNested("documents", RC2Document.Companion.objectMapping()).unionExisting();
            writer.writeNested("metadata", RC2Metadata.objectMapping()).dropExisting();
            writer.writeNested("attendee_groups", RC2AttendeeGroup.objectMapping()).dropExisting();
            writer.apply(events);
        }
    };
    /**
     * Holds the caller's map itself, which is passed unchanged to postEvent as the request body.
     */
    private final Map<String, Object> eventMap;
    /**
     * Written by the handler and read by getDatabaseObservable; it stays 0 until a response has
     * been handled.
     */
    private int eventId;

    public static Observable<Optional<RC2Event>> getInstance(Map<String, Object> requestParams) {
        // observable is the field that createObservable fills in the constructor.
        return new PostEventTask(requestParams).observable;
    }

    private PostEventTask(Map<String, Object> eventMap) {
        super(true, false, false, false);
        this.eventMap = eventMap;
        this.handler = eventHandler;
        createObservable(Collections.emptyList());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer unusedArg0, Integer unusedArg1, String unusedArg2) {
        return client.postEvent(eventMap);
    }

    @Override
    protected Observable<Optional<RC2Event>> getDatabaseObservable(DaoManager daoManager) {
        // Looks up the DAO under the key "events" and casts it; a DAO of another type under that
        // key would cause a ClassCastException.
        RC2EventDao eventDao = (RC2EventDao) daoManager.getDao("events");
        return eventDao.getEventWithOccurrencesQuery(eventId);
    }

    @Override
    protected String getLabel() {
        return "PostEvent";
    }
}
