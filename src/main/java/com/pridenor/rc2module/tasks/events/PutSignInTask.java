/*
 * Records sign-in times for a set of users at an event through a PUT, then replaces the stored
 * sign-ins for those users with the server's copy. The three factories reduce their input to a
 * Set: a list is copied into a HashSet, which drops duplicate ids, and a single id becomes a
 * singleton set. getNetworkTask builds one entry per user, all with the same datetime. The handler
 * uses the same set to limit which stored rows are dropped.
 */
package com.pridenor.rc2module.tasks.events;

import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2SignIn;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class PutSignInTask extends BaseCompletableTask {
    private static final String JSON_USER_ID = "user_id";
    private static final String JSON_DATETIME = "datetime";
    private static final String JSON_SIGN_INS = "sign_ins";

    private final Integer eventId;
    private final Set<Integer> userIds;
    private final String dateTime;
    private ResponseHandler signInsHandler;

    private PutSignInTask(Integer eventId, Set<Integer> userIds, String dateTime) {
        super(true, false, false);
        // The handler reads the userIds field when execute runs, not when the handler object is
        // created.
        this.signInsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
            @Override
            protected void execute(SQLiteDatabase db, String response) throws JSONException {
                JSONArray signIns = new JSONObject(response).getJSONArray(JSON_SIGN_INS);
                WonderfulWriterRule writer = new WonderfulWriterRule(RC2SignIn.objectMapping());
                // Builds a filter such as "userid IN (3,5) " from the ids, so dropExisting is
                // narrowed to rows for these users before the response is applied. The filter
                // names user ids only, not the event. An empty set gives "userid IN () ".
                writer.dropExisting(String.format("%s IN (%s) ", "userid", TextUtils.join(",", userIds)));
                writer.apply(signIns);
            }
        };
        this.eventId = eventId;
        this.dateTime = dateTime;
        this.userIds = userIds;
        this.handler = signInsHandler;
        createCompletable(new ArrayList<>());
    }

    public static Completable getInstance(int eventId, Set<Integer> userIds, String dateTime) {
        return new PutSignInTask(eventId, userIds, dateTime).getCompletable();
    }

    public static Completable getInstance(int eventId, List<Integer> userIds, String dateTime) {
        // The copy drops duplicates and list order, e.g. [5, 5, 3] becomes {3, 5}, so the order of
        // the sign_ins array follows the set's iteration order.
        return new PutSignInTask(eventId, new HashSet<>(userIds), dateTime).getCompletable();
    }

    public static Completable getInstance(int eventId, int userId, String dateTime) {
        return getInstance(eventId, Collections.singleton(userId), dateTime);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer unusedArg0, Integer unusedArg1, String unusedArg2) {
        // Produces a body such as sign_ins [{user_id 3, datetime D}, {user_id 5, datetime D}],
        // where D is the same dateTime for every entry.
        Map<String, Object> root = new HashMap<>();
        List<Map<String, Object>> signIns = new ArrayList<>();
        for (Integer userId : userIds) {
            signIns.add(getUserSignInMap(userId));
        }
        root.put(JSON_SIGN_INS, signIns);
        return client.putEventSignIn(eventId, root);
    }

    private Map<String, Object> getUserSignInMap(Integer userId) {
        Map<String, Object> map = new HashMap<>();
        map.put(JSON_USER_ID, userId);
        map.put(JSON_DATETIME, dateTime);
        return map;
    }

    @Override
    protected String getLabel() {
        return "PutSignInTask";
    }
}
