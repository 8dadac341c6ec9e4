/*
 * Downloads the invites of one event and writes them, with their nested slot and session
 * attendance records, into the shared SQLCipher database. The constructor builds a
 * ResponseHandler, stores it in the inherited handler field, and then calls createObservable with
 * the event id as the only argument. getNetworkTask supplies the paged REST call for that event.
 * When the task is not a delta, the handler's preWrite clears the event's attendance and invite
 * rows, and execute parses the body and applies one WonderfulWriterRule to the invites array.
 */
package com.pridenor.rc2module.tasks.invites;

import co.mimelix.wonderfulwriter.WonderfulWriter;
import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.RC2InterviewAttendanceDao;
import com.pridenor.rc2module.database.RC2SessionAttendanceDao;
import com.pridenor.rc2module.models.RC2InterviewAttendance;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.models.RC2SessionAttendance;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetInvitesByEventIdTask extends BaseCompletableTask {

    private final ResponseHandler inviteHandler;
    /**
     * Not final, and assigned only after the handler is built; the anonymous handler reads it
     * through the outer instance when it runs, not when it is created.
     */
    private Integer eventId;

    public static Completable getInstance(Integer eventId, boolean delta) {
        return new GetInvitesByEventIdTask(eventId, delta).getCompletable();
    }

    public GetInvitesByEventIdTask(Integer eventId, boolean delta) {
        super(delta, true, true);
        inviteHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void preWrite(SQLiteDatabase database) {
                super.preWrite(database);
                // A delta run keeps existing rows and only merges the response, while a full run
                // first removes every row this code ties to the event.
                if (!GetInvitesByEventIdTask.this.isDelta()) {
                    // delete all interview and session attendance
                    if (WonderfulWriter.tableExists("slotattendances")) {
                        ((RC2InterviewAttendanceDao) GetInvitesByEventIdTask.this.getDaoManager().getDao("slotattendances"))
                                .deleteFromEvent(GetInvitesByEventIdTask.this.eventId);
                    }
                    // The two attendance deletes run only when their tables exist; the invites
                    // delete below runs whether or not that table exists.
                    if (WonderfulWriter.tableExists("sessionattendances")) {
                        ((RC2SessionAttendanceDao) GetInvitesByEventIdTask.this.getDaoManager().getDao("sessionattendances"))
                                .deleteFromEvent(GetInvitesByEventIdTask.this.eventId);
                    }
                    // delete all invites
                    String deleteSql = String.format("DELETE FROM %s WHERE %s = %s", "invites", "eventid", GetInvitesByEventIdTask.this.eventId);
                    // This delete runs on the database passed to preWrite, while the attendance
                    // deletes go through DAOs from the DAO manager.
                    database.execSQL(deleteSql);
                }
            }

            @Override
            public void execute(SQLiteDatabase database, String body) throws JSONException {
                // The body must be a JSON object with an "invites" array; a malformed body or a
                // missing key throws JSONException out of execute.
                JSONObject jsonObject = new JSONObject(body);
                JSONArray inviteArray = jsonObject.getJSONArray("invites");

                // Each invite may carry nested "slot_attendances" and "session_attendances"
                // arrays, each written with its own model mapping, and all three levels are marked
                // unionExisting.
                WonderfulWriterRule rule = new WonderfulWriterRule(RC2Invite.objectMapping()).unionExisting();
                rule.writeNested("slot_attendances", RC2InterviewAttendance.objectMapping()).unionExisting();
                rule.writeNested("session_attendances", RC2SessionAttendance.objectMapping()).unionExisting();

                insertEventInvites(rule, inviteArray);
            }

            // Applies the rule to the whole invites array in one call; the @Trace annotation files
            // this write under the database metric category.
            @Trace(category = MetricCategory.DATABASE)
            private void insertEventInvites(WonderfulWriterRule rule, JSONArray inviteArray) {
                rule.apply(inviteArray);
            }
        };
        this.eventId = eventId;
        this.handler = inviteHandler;

        // The argument list holds only the event id and is passed to createObservable once the
        // handler and eventId are both set.
        final List<Object> arguments = new ArrayList<>();
        arguments.add(eventId);
        createObservable(arguments);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer page, Integer perPage, String lastUpdatedAt) {
        // page, perPage and lastUpdatedAt come from the caller in the base class; only the event
        // id is supplied here.
        return restClient.getEventInvites(eventId, page, perPage, lastUpdatedAt);
    }

    @Override
    protected String getLabel() {
        return "GetInvitesByEventId";
    }
}
