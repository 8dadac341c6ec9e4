/*
 * Removes one user from an interview slot occurrence. getNetworkTask sends the delete request for
 * the event, schedule, occurrence, user and slot. The ResponseHandler drops the matching local
 * attendance row through the "slotattendances" DAO. The stream's value comes from
 * getDatabaseObservable, which emits true. No arguments go to createObservable, because all ids
 * are held in final fields set earlier in the constructor.
 */
package com.pridenor.rc2module.tasks.events.interview;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2InterviewAttendanceDao;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

import retrofit2.Call;

public class DeleteUserFromScheduleTask extends BaseTask<Boolean> {

  private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {

    @Override
    protected void execute(SQLiteDatabase database, String jsonString) {
      DaoManager daoManager = DeleteUserFromScheduleTask.this.getDaoManager();
      // The cast assumes the DAO registered under "slotattendances" is an
      // RC2InterviewAttendanceDao; any other type there would throw ClassCastException. The
      // response body is never parsed, and only the stored ids are used.
      RC2InterviewAttendanceDao interviewDao = (RC2InterviewAttendanceDao) daoManager.getDao("slotattendances");
      interviewDao.deleteUserFromSlot(userId, slotId, occurrenceId);
    }
  };

  private final int eventId;
  private final int interviewScheduleId;
  private final int occurrenceId;
  private final int userId;
  private final int slotId;

  /**
   * Start the task
   */
  public static Observable<Boolean> getInstance(int eventId, int interviewScheduleId, int occurrenceId, int userId, int slotId) {
    return new DeleteUserFromScheduleTask(eventId, interviewScheduleId, occurrenceId, userId, slotId).observable;
  }

  private DeleteUserFromScheduleTask(int eventId, int interviewScheduleId, int occurrenceId, int userId, int slotId) {
    super(true, false, false, false);
    this.eventId = eventId;
    this.interviewScheduleId = interviewScheduleId;
    this.occurrenceId = occurrenceId;
    this.userId = userId;
    this.slotId = slotId;
    this.handler = responseHandler;
    createObservable(new ArrayList<>());
  }

  @Override
  protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer currentTime, Integer staticTime, String staticHash) {
    Map<String, Integer> paramMap = new HashMap<>();
    paramMap.put("user_id", userId);
    paramMap.put("slot_id", slotId);
    return client.deleteUserFromSchedule(eventId, interviewScheduleId, occurrenceId, userId,
        slotId);
  }

  @Override
  protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
    // Emits a single true whatever the local tables hold.
    return Observable.just(true);
  }

  @Override
  protected String getLabel() {
    return "DeleteUserFromScheduleTask";
  }
}
