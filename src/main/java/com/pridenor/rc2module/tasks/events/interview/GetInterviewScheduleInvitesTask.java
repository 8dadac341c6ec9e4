/*
 * Reloads the invites of one interview slot occurrence. getNetworkTask requests invites for the
 * event, schedule and occurrence. The inner InterviewScheduleInviteResponseHandler has two steps.
 * Its preWrite deletes local slot attendance rows for the slot and occurrence. Its execute
 * union-writes the "invites" array together with each invite's nested "slot_attendances".
 * getDatabaseObservable emits an Optional that holds null instead of invites read back from the
 * database.
 */
package com.pridenor.rc2module.tasks.events.interview;

import co.mimelix.wonderfulwriter.WonderfulWriter;
import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.RC2InterviewAttendance;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetInterviewScheduleInvitesTask extends BaseTask<Optional<List<RC2Invite>>> {

  /**
   * Event ID
   */
  private Integer eventId;

  /**
   * Schedule ID
   */
  private Integer interviewId;

  /**
   * Slot ID
   */
  private Integer interviewSlotId;

  /**
   * Occurrence ID
   */
  private Integer occurrenceId;

  /**
   * Start the task
   */
  public static Observable<Optional<List<RC2Invite>>> getInstance(Integer eventId,
                                                                  Integer interviewId,
                                                                  Integer interviewSlotId,
                                                                  Integer occurrenceId) {
    return new GetInterviewScheduleInvitesTask(eventId, interviewId, interviewSlotId,
        occurrenceId).observable;
  }

  private GetInterviewScheduleInvitesTask(Integer eventId,
                                          Integer interviewId,
                                          Integer interviewSlotId,
                                          Integer occurrenceId) {
    super(true, false, false, false);
    this.eventId = eventId;
    this.interviewId = interviewId;
    this.interviewSlotId = interviewSlotId;
    this.occurrenceId = occurrenceId;

    // The handler is created in the constructor, after super(), because its constructor reads this
    // task's DAO manager. createObservable receives the event, schedule and occurrence ids, in
    // that order.
    this.handler = new InterviewScheduleInviteResponseHandler();
    List<Object> args = new ArrayList<>();
    args.add(eventId);
    args.add(interviewId);
    args.add(occurrenceId);
    createObservable(args);
  }

  @Override
  protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer currentTime,
                                               Integer staticTime, String staticHash) {
    return client.getInterviewScheduleInvites(eventId, interviewId, occurrenceId);
  }

  @Override
  protected Observable<Optional<List<RC2Invite>>> getDatabaseObservable(DaoManager daoManager) {
    return Observable.just(new Optional(null));
  }

  @Override
  protected String getLabel() {
    return "GetInterviewScheduleInvitesTask";
  }

  /**
   * A non-static inner class, so that it can read the task's interviewSlotId and occurrenceId and
   * reach the task's DAO manager.
   */
  private class InterviewScheduleInviteResponseHandler extends ResponseHandler {

    /**
     * Delegates to the private constructor, passing the outer task's shared database.
     */
    InterviewScheduleInviteResponseHandler() {
      this(GetInterviewScheduleInvitesTask.this.getDaoManager().getSharedDatabase());
    }

    private InterviewScheduleInviteResponseHandler(SQLiteDatabase database) {
      super(database);
    }

    @Override
    public void preWrite(SQLiteDatabase database) {
      super.preWrite(database);

      // The delete runs only when the table exists, so execSQL is never issued against a table
      // that has not been created. It follows the base class's preWrite.
      if (WonderfulWriter.tableExists("slotattendances")) {

        String deleteSlotAttendanceQuery = String.format("DELETE FROM %s ",
            "slotattendances");

        // Locale.US keeps the %d output in ASCII digits whatever the device locale is. Slot 5 and
        // occurrence 3 give "DELETE FROM slotattendances WHERE interviewslotid = 5 AND
        // interviewoccurrenceid = 3".
        deleteSlotAttendanceQuery +=
            String.format(Locale.US, "WHERE %s = %d AND %s = %d", "interviewslotid",
                interviewSlotId, "interviewoccurrenceid",
                occurrenceId);

        database.execSQL(deleteSlotAttendanceQuery);
      }
    }

    @Override
    protected void execute(SQLiteDatabase database, String jsonString) throws JSONException {
      JSONObject jsonObject = new JSONObject(jsonString);
      JSONArray invitesArray = jsonObject.getJSONArray("invites");

      // Invites and their nested attendances use unionExisting and get no dropExisting filter. The
      // attendance rows removed here are only those of this slot and occurrence, cleared in
      // preWrite.
      WonderfulWriterRule generalRule = new WonderfulWriterRule(
          RC2Invite.objectMapping()).unionExisting();
      generalRule.writeNested("slot_attendances", RC2InterviewAttendance.objectMapping())
          .unionExisting();
      generalRule.apply(invitesArray);
    }
  }
}
