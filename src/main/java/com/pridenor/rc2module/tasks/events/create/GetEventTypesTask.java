/*
 * Downloads the list of event types and replaces the locally stored event types with it. The
 * constructor assigns the handler and builds the Completable from an empty list. getNetworkTask
 * takes nothing from the task's state or from its arguments.
 */
package com.pridenor.rc2module.tasks.events.create;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2EventType;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.Collections;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetEventTypesTask extends BaseCompletableTask {
    private final ResponseHandler eventTypeHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String response) throws JSONException {
            JSONArray eventTypes = new JSONObject(response).getJSONArray("event_types");
            // dropExisting is called with no filter here, whereas PutSignInTask passes a filter to
            // narrow its drop.
            WonderfulWriterRule writer = new WonderfulWriterRule(RC2EventType.objectMapping()).dropExisting();
            writer.apply(eventTypes);
        }
    };

    public static Completable getInstance() {
        return new GetEventTypesTask().getCompletable();
    }

    private GetEventTypesTask() {
        // Passes false as the first flag, where the event posting tasks pass true.
        super(false, false, false);
        this.handler = eventTypeHandler;
        // Passes an immutable empty list, where the posting tasks pass a new ArrayList.
        createCompletable(Collections.emptyList());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer unusedArg0, Integer unusedArg1, String unusedArg2) {
        // All three inherited arguments are ignored.
        return client.getEventTypes();
    }

    @Override
    protected String getLabel() {
        return "GetEventTypes";
    }
}
