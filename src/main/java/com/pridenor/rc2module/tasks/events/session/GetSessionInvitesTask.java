/*
 * Fetches the invites for one session occurrence and stores them together with their nested
 * session attendances. Before writing, the handler clears every stored attendance for the
 * occurrence, then unions in the invites and their attendances, so that occurrence's attendances
 * end up matching the response. The task is only exposed as a Completable, and its database
 * observable is empty, so nothing is read back from local storage.
 */
package com.pridenor.rc2module.tasks.events.session;

import co.mimelix.wonderfulwriter.WonderfulWriter;
import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.RC2Invite;
import com.pridenor.rc2module.models.RC2SessionAttendance;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteStatement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetSessionInvitesTask extends BaseTask<Optional<List<RC2Invite>>> {

    private Integer eventId;
    private Integer sessionId;
    private Integer occurrenceId;

    /**
     * Returns only completion; the Optional list in the base task's type is not filled from the
     * database, because getDatabaseObservable emits nothing.
     */
    public static Completable getCompletable(Integer eventId, Integer sessionId, Integer occurrenceId) {
        GetSessionInvitesTask task = new GetSessionInvitesTask(eventId, sessionId, occurrenceId);
        return task.getCompletable();
    }

    private GetSessionInvitesTask(Integer eventId, Integer sessionId, Integer occurrenceId) {
        super(true, false, false, false);
        this.eventId = eventId;
        this.sessionId = sessionId;
        this.occurrenceId = occurrenceId;
        handler = new SessionInviteResponseHandler();
        createObservable(Arrays.asList(new Object[]{eventId, sessionId, occurrenceId}));
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer responsePageNumber, Integer responseTotalPages, String since) {
        return restClient.getSessionInvites(eventId, sessionId, occurrenceId);
    }

    @Override
    protected Observable<Optional<List<RC2Invite>>> getDatabaseObservable(DaoManager daoManager) {
        return Observable.empty();
    }

    @Override
    protected String getLabel() {
        return "GetSessionInvitesTask";
    }

    private class SessionInviteResponseHandler extends ResponseHandler {

        /**
         * This inner-class constructor reaches the enclosing task's DAO manager, so it must be
         * created after the task's base constructor has run, as it is in the task constructor.
         */
        SessionInviteResponseHandler() {
            this(getDaoManager().getSharedDatabase());
        }

        private SessionInviteResponseHandler(SQLiteDatabase database) {
            super(database);
        }

        @Override
        public void preWrite(SQLiteDatabase database) {
            super.preWrite(database);
            // The delete is skipped when the table does not exist yet. occurrenceId is unboxed for
            // bindLong, so it must be non-null here.
            if (WonderfulWriter.tableExists("sessionattendances")) {
                String query = "DELETE FROM " + "sessionattendances" + " " +
                        "WHERE " + "occurrenceid" + " = ?";
                SQLiteStatement deleteStatement = database.compileStatement(query);
                deleteStatement.clearBindings();
                deleteStatement.bindLong(1, occurrenceId);
                deleteStatement.execute();
            }
        }

        @Override
        protected void execute(SQLiteDatabase database, String body) throws JSONException {
            JSONObject responseBody = new JSONObject(body);
            JSONArray invites = responseBody.getJSONArray("invites");
            // writeNested returns the child rule, so the second unionExisting applies to the
            // nested attendance rows, while writerRule stays the parent rule that is applied to
            // the array.
            WonderfulWriterRule writerRule = new WonderfulWriterRule(RC2Invite.objectMapping())
                    .unionExisting();
                    writerRule
                    .writeNested("session_attendances", RC2SessionAttendance.objectMapping())
                    .unionExisting();
            writerRule.apply(invites);
        }
    }
}
