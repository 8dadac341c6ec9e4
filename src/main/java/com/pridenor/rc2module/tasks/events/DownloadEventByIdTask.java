/*
 * Fetches one event from the REST client and stores it through a writer rule, with its
 * occurrences, metadata and attendee groups nested under it. When fullDetails is set, execute also
 * rebuilds the event's session and interview-schedule link rows, then adds rules for sessions,
 * documents and interview data. The constructor installs eventHandler as the handler and registers
 * eventId and fullDetails as dependencies before createCompletable runs. A separate path,
 * getEndDateEvent, calls a different endpoint and reduces the event's occurrences to their latest
 * end time without writing to the database. Both paths read the payload through the shared static
 * key fields.
 */
package com.pridenor.rc2module.tasks.events;

import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.EventSchedulesDao;
import com.pridenor.rc2module.database.EventSessionsDao;
import com.pridenor.rc2module.database.RC2SessionOccurrenceDao;
import com.pridenor.rc2module.models.RC2AttendeeGroup;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2EventOccurrence;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2InterviewOccurrence;
import com.pridenor.rc2module.models.RC2InterviewScheduleGroup;
import com.pridenor.rc2module.models.RC2InterviewSlot;
import com.pridenor.rc2module.models.RC2Metadata;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2SessionOccurrence;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

/**
 * Pulls the details for a Event from the server
 */
public class DownloadEventByIdTask extends BaseCompletableTask {
    /**
     * Used both in the request and to scope the occurrence rule and the link-table rewrites to
     * this one event.
     */
    private Integer eventId;
    /**
     * When true, the request asks for full details and execute rebuilds session and schedule data;
     * when false only the event, occurrences, metadata and attendee groups are configured.
     */
    private Boolean fullDetails;
    private static String DATE_KEY = "date";
    private static String END_TIME_KEY = "end_time";
    private static String EVENT_KEY = "events";
    private static String OCURRENCE_KEY = "occurrences";

    /**
     * useCache is forwarded as the first base-class flag, and the caller receives the task's
     * completable.
     */
    public static Completable getInstance(Integer eventId, Boolean fullDetails, boolean useCache) {
        return new DownloadEventByIdTask(eventId, fullDetails, useCache).getCompletable();
    }

    /**
     * Get end date event using eventId
     *
     * @param eventId id of Event
     * @return Observable<DateTime>
     */
    public static Observable<DateTime> getInstanceEndedDate(Integer eventId) {
        // The task is built here only to reach its REST client: fullDetails is false, no cache is
        // used, and nothing in this method subscribes to the completable the constructor creates.
        return new DownloadEventByIdTask(eventId, false, false).getEndDateEvent(eventId);
    }

    private DownloadEventByIdTask(Integer eventId, Boolean fullDetails, Boolean useCache) {
        super(useCache, false, true);
        this.eventId = eventId;
        this.fullDetails = fullDetails;
        // Instance field initializers run after super() returns and before the rest of this body,
        // so eventHandler is already built here even though it is declared further down.
        this.handler = eventHandler;

        List<Object> deps = new ArrayList<>();
        deps.add(eventId);
        deps.add(fullDetails);
        // The dependency list holds exactly the two values that shape the request, and
        // createCompletable runs only after eventId, fullDetails and handler are assigned.
        createCompletable(deps);
    }

    /**
     * Bound to the DAO manager's shared database; execute writes through the db it is handed.
     */
    private final ResponseHandler eventHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void prePage(String responseBody) {
            // No pre page needed
        }

        @Override
        protected void execute(SQLiteDatabase db, String responseBody) throws JSONException {
            JSONObject payload = new JSONObject(responseBody);
            JSONArray events = payload.getJSONArray(EVENT_KEY);

            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Event.objectMapping())
                    .unionExisting();

            // Limits the occurrence rule to this event's rows, for example eventid = 42 for
            // eventId 42, while metadata and attendee groups call dropExisting with no clause.
            String where = String.format("%s = %s", "eventid", eventId);
            writer.writeNested(OCURRENCE_KEY, RC2EventOccurrence.objectMapping()).dropExisting(where);
            writer.writeNested("metadata", RC2Metadata.objectMapping()).dropExisting();
            writer.writeNested("attendee_groups", RC2AttendeeGroup.objectMapping()).dropExisting();

            // Only events[0] supplies the session and schedule ids below, while writer.apply at
            // the end receives the whole events array.
            if (fullDetails) {
                EventSessionsDao eventSessionsDao = (EventSessionsDao) getDaoManager().getDao("eventsessions");
                // Link rows are cleared first and then re-added from the response, so session ids
                // that the server no longer returns drop out of the table.
                eventSessionsDao.deleteEventSessions(eventId);
                JSONArray eventSessions = events.getJSONObject(0).getJSONArray("event_sessions");

                // The inserts share one transaction. endTransaction in finally closes it even when
                // getInt throws, and the rows are committed only if setTransactionSuccessful was
                // reached.
                try {
                    db.beginTransaction();
                    for (int i = 0, n = eventSessions.length(); i < n; i++) {
                        int eventSessionId = eventSessions.getJSONObject(i).getInt("id");
                        eventSessionsDao.addEventSession(eventId, eventSessionId);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }

                // Each chained call acts on the rule returned by the previous one. These calls
                // pass only keys and mappings, so no payload data is written until apply.
                writer.writeNested("event_sessions", RC2Session.objectMapping())
                        .unionExisting()
                        .writeNested("event_session_occurrences", RC2SessionOccurrence.objectMapping())
                        .unionExisting()
                        .writeNested("documents", RC2Document.Companion.objectMapping())
                        .unionExisting();


                EventSchedulesDao eventSchedulesDao = (EventSchedulesDao) getDaoManager().getDao("eventschedules");
                // Schedule links and this event's session occurrences are cleared before the
                // schedule ids are re-added, which mirrors the session link rebuild above.
                eventSchedulesDao.deleteEventSchedules(eventId);
                RC2SessionOccurrenceDao sessionOccurrenceDao = (RC2SessionOccurrenceDao) getDaoManager().getDao("sessionoccurrences");
                sessionOccurrenceDao.deleteSessionOccurences(eventId);
                JSONArray eventSchedules = events.getJSONObject(0).getJSONArray("interview_schedules");

                try {
                    db.beginTransaction();
                    for (int i = 0, n = eventSchedules.length(); i < n; i++) {
                        int eventScheduleId = eventSchedules.getJSONObject(i).getInt("id");
                        eventSchedulesDao.addEventSchedule(eventId, eventScheduleId);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // The three interview child rules hang off this same interview-schedule rule
                // rather than being chained one below another.
                WonderfulWriterRule interviewScheduleWriter = writer.writeNested("interview_schedules", RC2Interview.objectMapping()).unionExisting();
                interviewScheduleWriter.writeNested("interview_schedule_occurrences", RC2InterviewOccurrence.objectMapping()).unionExisting();
                interviewScheduleWriter.writeNested("interview_slots", RC2InterviewSlot.objectMapping()).unionExisting();
                interviewScheduleWriter.writeNested("interview_schedule_group", RC2InterviewScheduleGroup.objectMapping()).unionExisting();
            }
            // Everything the configured rules describe is written in one transaction over the full
            // events array.
            try {
                db.beginTransaction();
                writer.apply(events);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void postPage(String result) {
            // No post page needed
        }
    };

    @Override
    protected String getLabel() {
        return "GetEventById";
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer page, Integer pageSize, String since) {
        return client.getEvent(eventId, fullDetails);
    }

    /**
     * Only events[0] is read. An empty occurrence list yields a time one year from now; otherwise
     * the result is the latest end across all of its occurrences.
     */
    public Observable<DateTime> getEndDateEvent(Integer eventId) {
        return getRestClient().getEndedDateEvent(eventId, fullDetails).map(yelloResponse -> {
            JSONObject payload = new JSONObject(yelloResponse.getBody());
            JSONArray events = payload.getJSONArray(EVENT_KEY);
            JSONArray endedOccurrences = events.getJSONObject(0).getJSONArray(OCURRENCE_KEY);
            if (endedOccurrences.length() == 0) {
                return new DateTime().plusYears(1);
            } else {
                List<JSONObject> occurrences = new ArrayList<>();
                for (int i = 0; i < endedOccurrences.length(); i++) {
                    occurrences.add((JSONObject) endedOccurrences.get(i));
                }

                // Sorting ascending by end DateTime puts the latest last, so with occurrences
                // ending at times A < B < C, C is read from the last index.
                Collections.sort(occurrences, (o1, o2) -> {
                    try {
                        return getEndDateObject(o1.getString(END_TIME_KEY), o1.getString(DATE_KEY))
                                .compareTo(getEndDateObject(o2.getString(END_TIME_KEY), o2.getString(DATE_KEY)));
                    } catch (JSONException e) {
                        Timber.d(e);
                        return 1;
                    }
                });
                JSONObject endedOccurrencesJson = occurrences.get(occurrences.size() - 1);
                return getEndDateObject(endedOccurrencesJson.getString(END_TIME_KEY), endedOccurrencesJson.getString(DATE_KEY));
            }
        }).toObservable();
    }

    /**
     * Combines a date with an optional end time. A null or empty endTime makes TextUtils.isEmpty
     * fail the check, and date alone is then parsed by Joda's DateTime string constructor.
     */
    public DateTime getEndDateObject(String endTime, String date) {
        if (!TextUtils.isEmpty(endTime)) {
            // The date and time are joined with one space before DateUtils parses them, so date D
            // and time T become "D T".
            return DateUtils.getDateTimeFromDateTimeString(date + " " + endTime);
        }
        return new DateTime(date);
    }
}
