/*
 * Fetches every invite of one user together with the events, sessions and interviews attached to
 * it, stores the whole tree, then emits the user's events from the events DAO. The constructor
 * stores the id, installs sessionHandler and passes the id to createObservable. The base task gets
 * false as its first flag, unlike the single-user lookups. sessionHandler mirrors the response's
 * nesting with one WonderfulWriterRule per level, all rooted at inviteRule. A single apply call on
 * the invites array writes every level.
 */
package com.pridenor.rc2module.tasks.users;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2EventDao;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2EventOccurrence;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2InterviewAttendance;
import com.pridenor.rc2module.models.RC2InterviewOccurrence;
import com.pridenor.rc2module.models.RC2InterviewSlot;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2SessionAttendance;
import com.pridenor.rc2module.models.RC2SessionOccurrence;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetUserInvitesWithDetailsTask extends BaseTask<List<RC2Event>> {
    private int userId;

    public static Observable<List<RC2Event>> getInstance(int userId) {
        return new GetUserInvitesWithDetailsTask(userId).observable;
    }

    private GetUserInvitesWithDetailsTask(int userId) {
        super(false, false, false, false);
        this.userId = userId;
        this.handler = sessionHandler;
        createObservable(new ArrayList<>(Collections.singleton(userId)));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient networkTask,
                                                 Integer eventId,
                                                 Integer userId,
                                                 String userType) {
        // The method's parameters are ignored; the stored userId is sent.
        return networkTask.getUserInvitesWithDetails(this.userId);
    }

    @Override
    protected Observable<List<RC2Event>> getDatabaseObservable(DaoManager daoManager) {
        // Emits events read by user id. Invites are written by the handler but are not what this
        // observable returns.
        return daoManager.<RC2EventDao>getDao("events")
                .getCalendarByUserId(userId);
    }

    private final ResponseHandler sessionHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase databaseClient, String responseString) throws JSONException {
                JSONObject baseJSONObject = new JSONObject(responseString);
                JSONArray invitesArray = baseJSONObject.getJSONArray("invites");

                WonderfulWriterRule inviteRule = new WonderfulWriterRule(RC2Invite.objectMapping())
                    .unionExisting();

                // Session branch: invite, then session_attendances, then event_session_occurrence,
                // then event_session. Each level is nested under the rule above it.
                WonderfulWriterRule attendanceRule = inviteRule.writeNested("session_attendances", RC2SessionAttendance.objectMapping())
                    .unionExisting();
                WonderfulWriterRule occurrenceRule = attendanceRule.writeNested("event_session_occurrence", RC2SessionOccurrence.objectMapping())
                    .unionExisting();
                WonderfulWriterRule sessionRule = occurrenceRule.writeNested("event_session", RC2Session.objectMapping())
                    .unionExisting();

                // Interview branch: slot_attendances hold both interview_slot and
                // interview_schedule_occurrence, and the occurrence in turn holds
                // interview_schedule.
                WonderfulWriterRule interviewAttendanceRule = inviteRule.writeNested("slot_attendances", RC2InterviewAttendance.objectMapping())
                        .unionExisting();
                WonderfulWriterRule interviewSlotRule = interviewAttendanceRule.writeNested("interview_slot", RC2InterviewSlot.objectMapping())
                        .unionExisting();

                WonderfulWriterRule interviewOccurrenceRule = interviewAttendanceRule.writeNested("interview_schedule_occurrence", RC2InterviewOccurrence.objectMapping())
                        .unionExisting();

                WonderfulWriterRule interviewRule = interviewOccurrenceRule.writeNested("interview_schedule", RC2Interview.objectMapping())
                        .unionExisting();

                // Event branch: each invite's event, and that event's occurrences.
                WonderfulWriterRule eventRule = inviteRule.writeNested("event", RC2Event.objectMapping())
                    .unionExisting();
                WonderfulWriterRule eventOccurrenceRule = eventRule.writeNested("occurrences", RC2EventOccurrence.objectMapping())
                    .unionExisting();

                // Only the root rule is applied. Each nested level is reached through the
                // writeNested call made on its parent before this line.
                inviteRule.apply(invitesArray);
            }
        };

    @Override
    protected String getLabel() {
        return "GetScheduledWithInvitesByUserIdTask";
    }
}
