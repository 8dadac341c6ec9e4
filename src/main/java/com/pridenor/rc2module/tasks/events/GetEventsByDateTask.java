/*
 * Fetches events with their occurrences for a date range, optionally narrowed by the galileo_app
 * flag, writes them through a writer rule and reads them back from the events DAO. preWrite
 * deletes stored occurrences whose date lies in the requested window, or every occurrence when
 * either bound is null. execute writes the events array, with occurrences nested, inside one
 * transaction. getDatabaseObservable queries with the same startDate and endDate, so the delete,
 * the request and the read all cover one window.
 */
package com.pridenor.rc2module.tasks.events;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2EventOccurrence;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.DateUtils;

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
 * Retrieves Events from the server in a range of start and end date, and stores them in the
 * database.
 */
public class GetEventsByDateTask extends BaseTask<List<RC2Event>> {
    private String startDate;
    private String endDate;
    /**
     * When true, the request carries galileo_app=true; the flag is also part of the dependency
     * list.
     */
    private boolean mobileOnly;

    public static Observable<List<RC2Event>> getInstance(String startDate,
                                                         String endDate,
                                                         boolean mobileOnly,
                                                         boolean isLive) {
        return new GetEventsByDateTask(startDate, endDate, mobileOnly, isLive).observable;
    }

    private GetEventsByDateTask(String startDate,
                                String endDate,
                                boolean mobileOnly,
                                boolean isLive) {
        // isLive is forwarded as the first base-class flag.
        super(isLive, false, false, false);
        this.startDate = startDate;
        this.endDate = endDate;
        this.mobileOnly = mobileOnly;
        this.handler = eventsHandler;

        List<Object> dependencies = new ArrayList<>();
        dependencies.add(startDate);
        dependencies.add(endDate);
        dependencies.add(mobileOnly);

        createObservable(dependencies);
    }

    private ResponseHandler eventsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void prePage(String result) { }

        @Override
        protected void preWrite(SQLiteDatabase db) {
            String whereClause;
            // If either bound is missing, the delete covers the whole table, because the statement
            // then reads WHERE 1.
            if (startDate == null || endDate == null) {
                whereClause = null;
            } else {
                String startDateQuery = DateUtils.fromApiDateToDatabaseDate(startDate);
                String endDateQuery = DateUtils.fromApiDateToDatabaseDate(endDate);
                // Both ends are inclusive and compared as text in the database date format; for
                // start S and end E the clause reads date >= 'S' AND date <= 'E'.
                whereClause = String.format("%s >= '%s' AND %s <= '%s'",
                        "date",
                        startDateQuery,
                        "date",
                        endDateQuery);
            }
            db.execSQL(String.format("DELETE FROM %s WHERE %s", "eventoccurrences", whereClause == null ? "1" : whereClause));
        }

        @Override
        public void execute(SQLiteDatabase db, String result) throws JSONException {
            JSONObject payload = new JSONObject(result);
            JSONArray events = payload.getJSONArray("events");

            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Event.objectMapping())
                    .unionExisting();

            // Occurrences are merged with unionExisting here; clearing the window is left to
            // preWrite.
            writer.writeNested("occurrences", RC2EventOccurrence.objectMapping()).unionExisting();

            // The whole write shares one transaction. endTransaction in finally closes it on
            // failure, and the rows are committed only if setTransactionSuccessful was reached.
            try {
                db.beginTransaction();
                writer.apply(events);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void postPage(String result) { }
    };

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer page, Integer pageSize, String since) {
        // HashMap accepts null values, so null bounds are placed in the map as they are.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("start_date",startDate);
        parameters.put("end_date",endDate);
        if (mobileOnly) {
            parameters.put("galileo_app", "true");
        }

        return client.getEvents(parameters);
    }

    @Override
    protected Observable<List<RC2Event>> getDatabaseObservable(final DaoManager dao) {
        RC2EventDao eventDao = (RC2EventDao) dao.getDao("events");
        // Reads back through the events DAO with the same raw API-format bounds the request used.
        return eventDao.getEventWithOccurrencesQuery(startDate, endDate);
    }

    @Override
    protected String getLabel() {
        return "GetAllEvents";
    }
}
