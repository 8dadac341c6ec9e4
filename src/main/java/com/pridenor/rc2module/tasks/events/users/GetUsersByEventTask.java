/*
 * Downloads an event's attendees page by page, with their user records, documents and field
 * answers, and writes them into the shared database. A full sync first clears the event's
 * positive-id attendees and their answers, then unions each page. A delta sync keeps existing
 * rows, replaces only the answers of the users in each page and removes attendees flagged deleted
 * after every page. After all writes, duplicate attendance rows are removed through the attendee
 * DAO. The request can ask for full profile details, changes since a timestamp and a set of
 * question ids.
 */
package com.pridenor.rc2module.tasks.events.users;

import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.database.RC2AttendeeDao;
import com.pridenor.rc2module.models.RC2Attendee;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2FieldAnswer;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * this task will get the RC2 attendees with detail about their documents and field answers.
 */
public class GetUsersByEventTask extends BaseCompletableTask {

    private Set<Integer> questionIds;
    private Integer eventId;
    private boolean fullProfile;


    /**
     * Passes null question ids, so the request receives a null question list.
     */
    public static Completable getInstance(Integer eventId, boolean fullProfile, boolean delta) {
        GetUsersByEventTask task = new GetUsersByEventTask(eventId, fullProfile, null, delta);
        return task.getCompletable();
    }


    public static Completable getInstance(Integer eventId, boolean fullProfile, Set<Integer> questionIds, boolean delta) {
        GetUsersByEventTask task = new GetUsersByEventTask(eventId, fullProfile, questionIds, delta);
        return task.getCompletable();
    }

    private ResponseHandler candidatesHandler;

    private GetUsersByEventTask(Integer eventId, boolean fullProfile, Set<Integer> questionIds, boolean delta) {
        // fullProfile is forwarded to the base class and is also stored for the full_details
        // request parameter.
        super(delta, fullProfile, true);
        // The handler reads eventId through the outer instance when it runs, after the constructor
        // has assigned it below.
        candidatesHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void preWrite(SQLiteDatabase database) {
                super.preWrite(database);
                // Only on a full sync. Rows with ids of zero or below are kept by both deletes.
                // Field answers are deleted first because their subquery finds the owners through
                // the event's attendee rows; deleting attendees first would leave that subquery
                // empty and the answers in place.
                if (!isDelta()) {
                    String fieldAnswerClause = String.format("DELETE FROM %s WHERE %s > 0 AND %s IN (%s)",
                            "fieldanswers",
                            "fieldanswerid",
                            "ownerid",
                            String.format("SELECT %s.%s FROM %s WHERE %s.%s = %s",
                                    "attendees", "userid",
                                    "attendees", "attendees", "eventid", GetUsersByEventTask.this.eventId));
                    String attendeeClause = String.format(Locale.US, "DELETE FROM %s WHERE %s > 0 AND %s = %d",
                            "attendees",
                            "attendeeid",
                            "eventid", GetUsersByEventTask.this.eventId);

                    try {
                        database.beginTransaction();
                        database.execSQL(fieldAnswerClause);
                        database.execSQL(attendeeClause);
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                }

            }

            @Override
            public void execute(SQLiteDatabase database, String body) throws JSONException {
                JSONObject responseBody = new JSONObject(body);
                JSONArray attendees = responseBody.getJSONArray("attendees");
                WonderfulWriterRule writerRule = new WonderfulWriterRule(RC2Attendee.objectMapping())
                        .unionExisting();
                WonderfulWriterRule userRule = writerRule.writeNested("user", RC2User.objectMapping()).unionExisting();
                userRule.writeNested("documents", RC2Document.Companion.objectMapping()).unionExisting();
                WonderfulWriterRule answersRule = userRule.writeNested("answers", RC2FieldAnswer.objectMapping());
                List<Object> userIds = new ArrayList<>();
                // Collects each attendee's nested user id; an attendee without a user object makes
                // getJSONObject throw JSONException.
                for (int i = 0; i < attendees.length(); i++) {
                    JSONObject attendee = attendees.getJSONObject(i);
                    userIds.add(attendee.getJSONObject("user").getInt("id"));
                }
                // On a full sync, old answers were already cleared in preWrite, so answers are
                // merged. On a delta sync, the positive-id answers of this page's users are
                // dropped first. For users 5 and 9 the clause is: ownerid IN (5, 9) AND
                // fieldanswerid > 0.
                if (!isDelta()) {
                    answersRule.unionExisting();
                } else {
                    String answersWhere = String.format("%s IN (%s) AND %s > 0",
                            "ownerid",
                            TextUtils.join(", ", userIds),
                            "fieldanswerid");
                    answersRule.dropExisting(answersWhere);
                }

                try {
                    database.beginTransaction();
                    insertEventAttendees(writerRule, attendees);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }

            // Kept as a separate method so the annotation traces the attendee write under the
            // database metric category.
            @Trace(category = MetricCategory.DATABASE)
            private void insertEventAttendees(WonderfulWriterRule writerRule, JSONArray attendees) {
                writerRule.apply(attendees);
            }

            @Override
            public void postPage(String body) {
                // After each delta page, this event's attendees marked deleted = 1 are removed;
                // eventId 40 gives DELETE FROM attendees WHERE deleted=1 AND eventid=40.
                if (isDelta()) {
                    String deleteQuery = String.format(Locale.US, "DELETE FROM %s WHERE %s=1 AND %s=%d", "attendees", "deleted", "eventid", GetUsersByEventTask.this.eventId);
                    db.execSQL(deleteQuery);
                }
            }

            @Override
            protected void postWrite(SQLiteDatabase database) {
                // Duplicate attendance cleanup runs after the base post-write step.
                super.postWrite(database);
                RC2AttendeeDao dao = (RC2AttendeeDao) getDaoManager().getDao("attendees");
                dao.deleteDuplicateAttendances();
            }

            @Override
            protected void prePage(String body) {

            }
        };
        this.eventId = eventId;
        this.fullProfile = fullProfile;
        this.questionIds = questionIds;
        handler = candidatesHandler;

        List<Object> paramsList = new ArrayList<>();
        paramsList.add(eventId);
        createCompletable(paramsList);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer responsePageNumber, Integer responseTotalPages, String since) {
        Map<String, String> params = new HashMap<>();
        params.put("full_details", Boolean.toString(fullProfile));

        // since is only added when non-null; otherwise the key is absent from the parameters.
        if (since != null) {
            params.put("since", since);
        }

        List<Integer> sortedQuestionIds = null;
        // The question set is copied into a list in the set's iteration order; a null set stays
        // null.
        if (questionIds != null) {
            sortedQuestionIds = new ArrayList<>();
            for (Integer ids : questionIds) sortedQuestionIds.add(ids);
        }
        return restClient.getEventCandidates(eventId, params, responsePageNumber, responseTotalPages, sortedQuestionIds);
    }

    @Override
    protected String getLabel() {
        return "GetUsersByEvent";
    }

}
