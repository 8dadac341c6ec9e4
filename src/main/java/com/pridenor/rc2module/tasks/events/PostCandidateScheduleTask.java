/*
 * Puts one candidate into a slot of a schedule occurrence for an event, with three confirmation
 * flags, and stores the invites the server returns. PostUserScheduleTask holds the event,
 * schedule, occurrence and slot ids and assigns a default handler. This subclass adds the user id
 * and the flags and swaps in its own handler. In the constructor, super runs first, then the
 * fields and handler are set, and createCompletable is called last.
 */
package com.pridenor.rc2module.tasks.events;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.models.RC2InterviewAttendance;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.models.RC2SessionAttendance;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PostCandidateScheduleTask extends PostUserScheduleTask {
    private final int userId;
    private final boolean candidateEmailConfirmation;
    private final boolean candidateTextConfirmation;
    private final boolean staffEmailConfirmation;

    /**
     * Besides invites, this handler writes nested slot_attendances with RC2InterviewAttendance and
     * applies unionExisting to both nested collections, whereas the base handler writes only
     * session_attendances and makes no unionExisting call on them. As a subclass field
     * initializer, it runs after the superclass constructor returns.
     */
    private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String response) throws JSONException {
            JSONArray invites = new JSONObject(response).getJSONArray("invites");
            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Invite.objectMapping()).unionExisting();
            writer.writeNested("slot_attendances", RC2InterviewAttendance.objectMapping()).unionExisting();
            writer.writeNested("session_attendances", RC2SessionAttendance.objectMapping()).unionExisting();
            writer.apply(invites);
        }
    };

    /**
     * Each call builds a fresh task and returns its Completable; no state is shared between calls.
     */
    public static Completable getInstance(int eventId, int scheduleId, int occurrenceId, int userId, int slotId, boolean candidateEmailConfirmation, boolean candidateTextConfirmation, boolean staffEmailConfirmation) {
        return new PostCandidateScheduleTask(eventId, scheduleId, occurrenceId, userId, slotId, candidateEmailConfirmation, candidateTextConfirmation, staffEmailConfirmation).getCompletable();
    }

    private PostCandidateScheduleTask(int eventId, int scheduleId, int occurrenceId, int userId, int slotId, boolean candidateEmailConfirmation, boolean candidateTextConfirmation, boolean staffEmailConfirmation) {
        super(eventId, scheduleId, occurrenceId, slotId);
        this.userId = userId;
        this.candidateEmailConfirmation = candidateEmailConfirmation;
        this.candidateTextConfirmation = candidateTextConfirmation;
        this.staffEmailConfirmation = staffEmailConfirmation;
        // This replaces the handler that the superclass constructor assigned, and
        // createCompletable is called only after the replacement.
        this.handler = responseHandler;
        createCompletable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer unusedArg0, Integer unusedArg1, String unusedArg2) {
        return client.postCandidateSchedule(eventId, scheduleId, occurrenceId, userId, slotId, candidateEmailConfirmation, candidateTextConfirmation, staffEmailConfirmation);
    }

    @Override
    protected String getLabel() {
        return "PostCandidateScheduleTask";
    }
}
