package com.pridenor.rc2module.tasks.scheduling;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.EventSchedulesDao;
import com.pridenor.rc2module.database.RC2InterviewSlotDao;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2InterviewOccurrence;
import com.pridenor.rc2module.models.RC2InterviewScheduleGroup;
import com.pridenor.rc2module.models.RC2InterviewSlot;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetSchedulesByEventTask extends BaseCompletableTask {

    public static Completable getInstance(Integer eventId, boolean isDelta) {
        return new GetSchedulesByEventTask(eventId, isDelta).getCompletable();
    }

    private final ResponseHandler schedulesHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        // execute fills this list in delta mode and postPage reads it, which ties those two calls
        // on this handler together.
        private List<Integer> deletedSlots = new ArrayList<>();

        @Override
        protected void execute(SQLiteDatabase db, String body) throws JSONException {
            JSONObject schedulesResponse = new JSONObject(body);
            JSONArray schedules = schedulesResponse.getJSONArray("interview_schedules");

            EventSchedulesDao eventSchedulesDao = (EventSchedulesDao) getDaoManager().getDao("eventschedules");
            RC2InterviewSlotDao slotDao = (RC2InterviewSlotDao) getDaoManager().getDao("interviewslots");

            // Clearing runs before the loop below re-adds the links. A full load therefore
            // replaces the event's slots and schedule links instead of merging with them.
            if (!isDelta()) {
                slotDao.deleteSlotsByEvent(eventId);
                eventSchedulesDao.deleteEventSchedules(eventId);
            }

            int size = schedules.length();

            for (int i = 0; i < size; i++) {
                JSONObject scheduleObject = schedules.getJSONObject(i);
                int id = scheduleObject.getInt("id");
                eventSchedulesDao.addEventSchedule(eventId, id);

                // Example: a delta schedule whose interview_slots hold {id 5, deleted true} and
                // {id 6, deleted false} adds only 5.
                if (isDelta()) {
                    deletedSlots.addAll(findDeletedSlots(scheduleObject));
                }
            }

            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Interview
                    .objectMapping()).unionExisting();

            writer.writeNested("interview_schedule_occurrences", RC2InterviewOccurrence
                    .objectMapping()).unionExisting();
            writer.writeNested("interview_slots", RC2InterviewSlot.objectMapping())
                    .unionExisting();
            writer.writeNested("interview_schedule_group", RC2InterviewScheduleGroup
                    .objectMapping()).unionExisting();

            // The writer is applied only after every schedule id has been linked. A JSONException
            // from a missing id therefore stops execute before any nested rows are written.
            insertEventSchedules(writer, schedules);
        }

        @Trace(category = MetricCategory.DATABASE)
        private void insertEventSchedules(WonderfulWriterRule writer, JSONArray schedules) {
            writer.apply(schedules);
        }

        @Override
        public void postPage(String body) {
            // endTransaction sits in finally, so the transaction is closed even if deleteSlotsById
            // throws. In that case setTransactionSuccessful is skipped and SQLite rolls the
            // transaction back.
            try {

                if (isDelta()) {
                    ((RC2InterviewSlotDao) getDaoManager().getDao("interviewslots")).deleteSlotsById(deletedSlots);
                }

                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        private List<Integer> findDeletedSlots(JSONObject scheduleObject) throws JSONException {
            List<Integer> deletedSlots = new ArrayList<>();

            JSONArray slotsJSONArray = scheduleObject.getJSONArray("interview_slots");

            int size = slotsJSONArray.length();

            for (int i = 0; i < size; i++) {
                JSONObject slotJSONObject = slotsJSONArray.getJSONObject(i);
                // In delta mode every slot must carry deleted, since getBoolean throws
                // JSONException when the flag is missing.
                boolean deleted = slotJSONObject.getBoolean("deleted");

                if (deleted) {
                    deletedSlots.add(slotJSONObject.getInt("id"));
                }
            }
            return deletedSlots;
        }
    };

    private final Integer eventId;

    private GetSchedulesByEventTask(Integer eventId, boolean isDelta) {
        super(isDelta, false, false);
        this.handler = schedulesHandler;
        this.eventId = eventId;
        // handler and eventId are both assigned before createCompletable is called. The handler
        // object itself is built earlier, during field initialization, but it reads eventId only
        // when execute runs.
        createCompletable(Collections.singletonList(eventId));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient webClient, Integer participantId, Integer lastPolled, String deltaKey) {
        return webClient.getEventInterviewSchedules(eventId, deltaKey);
    }

    @Override
    protected String getLabel() {
        return "GetSchedulesByEvent";
    }
}
