/*
 * Searches events on the server by a query string and stores the returned events and occurrences.
 * prePage first scans locally stored occurrences that match the query and records their distinct
 * event ids in eventNames. execute then uses that list to scope the occurrence rule to those
 * events, or merges occurrences when the list is empty. eventNames is state shared between the two
 * callbacks, so execute relies on prePage having run first for the same response.
 */
package com.pridenor.rc2module.tasks.events;

import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2EventOccurrence;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;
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

/**
 * Retrieves Events from the server matching some query string.
 */
public class GetEventsByQueryTask extends BaseCompletableTask {
    private String queryString;
    private boolean mobileOnly;

    /**
     * Comma-separated event ids from the local search, for example "7,9"; it stays null until
     * prePage sets it.
     */
    private String eventNames;

    public static Completable getInstance(String query, boolean mobileOnly) {
        return new GetEventsByQueryTask(query, mobileOnly).getCompletable();
    }

    private GetEventsByQueryTask(String query, boolean mobileOnly) {
        // No caller flag is forwarded; all three base-class flags are false.
        super(false, false, false);
        this.queryString = query;
        this.mobileOnly = mobileOnly;

        this.handler = eventsHandler;

        List<Object> deps = new ArrayList<>();
        deps.add(query);
        deps.add(mobileOnly);
        createCompletable(deps);
    }

    private ResponseHandler eventsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        public void prePage(String result) {
            db.beginTransaction();
            RC2EventDao eventDao = (RC2EventDao) getDaoManager().getDao("events");
            ArrayList<String> eventIds = new ArrayList<>();
            // blockingFirst waits for the DAO's first emission and falls back to an empty list.
            // fromIterable then emits synchronously on this thread, so eventIds is complete before
            // the join below.
            Observable.fromIterable(eventDao.getEventBySearchWithOccurrences(queryString, false).blockingFirst(new ArrayList<>())).subscribe(rc2EventOccurrences -> {
                // Duplicate ids are skipped, so occurrences belonging to events 7, 7 and 9 give
                // the list 7, 9.
                if (!eventIds.contains(Integer.toString(rc2EventOccurrences.getEventId()))) {
                    eventIds.add(Integer.toString(rc2EventOccurrences.getEventId()));
                }
            });

            eventNames = TextUtils.join(",", eventIds);
        }

        @Override
        public void execute(SQLiteDatabase db, String result) throws JSONException {
            JSONObject payload = new JSONObject(result);
            JSONArray events = payload.getJSONArray("events");

            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Event.objectMapping())
                    .unionExisting();

            // An empty string means no local matches, so there is no id set to scope dropExisting,
            // and occurrences are merged instead.
            if (!eventNames.isEmpty()) {
                // For ids 7 and 9 this gives eventid IN (7,9).
                String where = String.format("%s IN (%s)", "eventid", eventNames);
                writer.writeNested("occurrences", RC2EventOccurrence.objectMapping()).dropExisting(where);
            } else {
                writer.writeNested("occurrences", RC2EventOccurrence.objectMapping()).unionExisting();
            }

            writer.apply(events);
        }
    };

    @Override
    protected String getLabel() {
        return "GetEventsByQuery";
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer page, Integer pageSize, String since) {
        Map<String, String> parameters = new HashMap<>();
        // The raw query string goes out as the q parameter; galileo_app=true is added only for
        // mobileOnly.
        parameters.put("q", queryString);
        if (mobileOnly) {
            parameters.put("galileo_app", "true");
        }

        return client.getEvents(parameters);
    }
}
