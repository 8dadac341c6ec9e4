/*
 * Asks the server to remove a set of users from one session occurrence and, once the response is
 * handled, deletes the matching attendance rows locally. The single-user factory wraps its id in a
 * one-element set and delegates to the set-based factory. The database observable just emits true,
 * since the local change is made in the response handler.
 */
package com.pridenor.rc2module.tasks.events.session;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.database.RC2SessionAttendanceDao;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import retrofit2.Call;

/**
 * Deletes a collection of users from a particular session.
 */
public class DeleteUsersFromSessionTask extends BaseTask<Boolean> {

    private final Set<Integer> userIds;
    private final int eventId;
    private final int sessionId;
    private final int occurrenceId;

    /**
     * Local rows are deleted by user id and occurrence id only; event and session ids are used for
     * the network call alone, and the response body is not read.
     */
    private final ResponseHandler responseHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase database, String body) {
            RC2SessionAttendanceDao dao = (RC2SessionAttendanceDao) getDaoManager().getDao("sessionattendances");
            dao.deleteUsersFromSession(userIds, occurrenceId);
        }
    };

    public static Observable<Boolean> getInstance(int eventId, int sessionId, int occurrenceId, int userId) {
        // Collections.singleton gives an immutable one-element set, so the same single id reaches
        // both the request and the local delete.
        return getInstance(eventId, sessionId, occurrenceId, Collections.singleton(userId));
    }

    public static Observable<Boolean> getInstance(int eventId, int sessionId, int occurrenceId, Set<Integer> userIds) {
        DeleteUsersFromSessionTask task = new DeleteUsersFromSessionTask(eventId, sessionId, occurrenceId, userIds);
        return task.observable;
    }

    /**
     * The set is stored as given, so the ids sent to the server are the ones removed locally.
     */
    private DeleteUsersFromSessionTask(int eventId, int sessionId, int occurrenceId, Set<Integer> userIds) {
        super(true,false,false,false);
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.occurrenceId = occurrenceId;
        this.userIds = userIds;
        handler = responseHandler;
        createObservable(new ArrayList<>());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer responsePageNumber, Integer responseTotalPages, String since) {
        Map<String, Set<Integer>> body = new HashMap<>();
        body.put("user_id", userIds);
        return restClient.deleteUsersFromSession(eventId, sessionId, occurrenceId, userIds);
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
        // No local lookup is needed here; the stored data was already changed in the response
        // handler.
        return Observable.just(true);
    }

    @Override
    protected String getLabel() {
        return "DeleteUserFromSessionTask";
    }
}
