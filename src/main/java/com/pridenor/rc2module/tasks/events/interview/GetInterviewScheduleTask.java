/*
 * Loads an event's interview schedules. getNetworkTask fetches schedules for the event, interview
 * and occurrence. The ResponseHandler union-writes the "interview_schedules" array with each
 * schedule's nested occurrences, slots and schedule group. getDatabaseObservable reads interviews
 * back from the "interviews" DAO by event and occurrence id, and that Observable supplies the
 * task's List<RC2Interview> result. The constructor sets all ids and the handler before calling
 * createObservable with no arguments.
 */
package com.pridenor.rc2module.tasks.events.interview;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2InterviewDao;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2InterviewOccurrence;
import com.pridenor.rc2module.models.RC2InterviewScheduleGroup;
import com.pridenor.rc2module.models.RC2InterviewSlot;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Get Interview Schedule for Event task
 */

public class GetInterviewScheduleTask extends BaseTask<List<RC2Interview>> {

  /**
   * Response Handler for API call in network task
   */
  private ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
    @Override
    protected void execute(SQLiteDatabase database, String jsonString) throws JSONException {
      JSONObject jsonObject = new JSONObject(jsonString);
      JSONArray interviewArray = jsonObject.getJSONArray("interview_schedules");

      // One parent rule with three nested rules, each keyed by a child object or array inside
      // every schedule element. All four call unionExisting, and none is given a dropExisting
      // filter.
      WonderfulWriterRule generalRule = new WonderfulWriterRule(RC2Interview.objectMapping()).unionExisting();
      generalRule.writeNested(
          "interview_schedule_occurrences", RC2InterviewOccurrence.objectMapping()).unionExisting();
      generalRule.writeNested(
          "interview_slots", RC2InterviewSlot.objectMapping()).unionExisting();
      generalRule.writeNested(
          "interview_schedule_group", RC2InterviewScheduleGroup.objectMapping()).unionExisting();
      generalRule.apply(interviewArray);
    }
  };

  /**
   * Event ID
   */
  private Integer eventId;

  /**
   * Interview ID
   */
  private Integer interviewId;

  /**
   * Occurrence ID
   */
  private Integer occurrenceId;

  /**
   * Start the task
   */
  public static Observable<List<RC2Interview>> getInstance(Integer eventId, Integer interviewId,
                                                           Integer occurrenceId) {
    return new GetInterviewScheduleTask(eventId, interviewId, occurrenceId).observable;
  }

  private GetInterviewScheduleTask(Integer eventId, Integer interviewId, Integer occurrenceId) {
    super(true, false, false, false);
    this.eventId = eventId;
    this.interviewId = interviewId;
    this.occurrenceId = occurrenceId;
    // The field initializer that built responseHandler ran after super() and before this body. Its
    // execute reads no task fields, so it does not depend on the ids set above.
    handler = responseHandler;
    createObservable(new ArrayList<>());
  }

  @Override
  protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer currentTime,
                                               Integer staticTime, String staticHash) {
    return client.getInterviewSchedule(eventId, interviewId, occurrenceId);
  }

  @Override
  protected Observable<List<RC2Interview>> getDatabaseObservable(DaoManager daoManager) {
    // The query uses eventId and occurrenceId. The cast throws ClassCastException if "interviews"
    // maps to any DAO type other than RC2InterviewDao.
    return ((RC2InterviewDao)daoManager.getDao("interviews")).getInterviewSlots(eventId, occurrenceId);
  }

  @Override
  protected String getLabel() {
    return "GetInterviewScheduleTask";
  }
}
