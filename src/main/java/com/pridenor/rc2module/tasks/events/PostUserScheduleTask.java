/*
 * Shared base for the tasks that post people into a schedule slot. It holds the event, schedule,
 * occurrence and slot ids and assigns a default handler that stores the returned invites.
 * Subclasses provide getNetworkTask and getLabel and must call createCompletable themselves,
 * because this constructor does not. A subclass may replace the handler after calling super.
 */
package com.pridenor.rc2module.tasks.events;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.models.RC2SessionAttendance;
import com.pridenor.rc2module.tasks.ResponseHandler;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

abstract class PostUserScheduleTask extends BaseCompletableTask {
    protected final int eventId;
    protected final int scheduleId;
    protected final int occurrenceId;
    protected final int slotId;

    /**
     * Writes the "invites" array with unionExisting and nests session_attendances through
     * RC2SessionAttendance, with no unionExisting call on that nested writer. This field
     * initializer runs before the constructor body, so the handler can be assigned from it.
     */
    private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String response) throws JSONException {
            JSONArray invites = new JSONObject(response).getJSONArray("invites");
            WonderfulWriterRule writer = new WonderfulWriterRule(RC2Invite.objectMapping()).unionExisting();
            writer.writeNested("session_attendances", RC2SessionAttendance.objectMapping());
            writer.apply(invites);
        }
    };

    PostUserScheduleTask(int eventId, int sessionId, int occurrenceId, int slotId)
    {
        super(true, false, false);
        this.eventId = eventId;
        // The parameter named sessionId is stored as scheduleId.
        this.scheduleId = sessionId;
        this.occurrenceId = occurrenceId;
        this.slotId = slotId;
        this.handler = responseHandler;
    }
}
