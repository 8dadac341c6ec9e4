/*
 * Downloads the list of time zones and replaces the locally stored time zones with it. It follows
 * the same layout as GetEventTypesTask: the handler is assigned in the constructor,
 * createCompletable is called with an empty list, and getNetworkTask makes a request with no
 * parameters.
 */
package com.pridenor.rc2module.tasks.events.create;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2TimeZone;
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

public class GetTimeZonesTask extends BaseCompletableTask {
    /**
     * Despite its name, this handler stores time zones from the "time_zones" array, writing them
     * with RC2TimeZone's mapping and an unfiltered dropExisting.
     */
    private final ResponseHandler eventTypeHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String response) throws JSONException {
            JSONArray timeZones = new JSONObject(response).getJSONArray("time_zones");
            WonderfulWriterRule writer = new WonderfulWriterRule(RC2TimeZone.objectMapping()).dropExisting();
            writer.apply(timeZones);
        }
    };

    public static Completable getInstance() {
        return new GetTimeZonesTask().getCompletable();
    }

    private GetTimeZonesTask() {
        // Passes false as the first flag, matching GetEventTypesTask and differing from the
        // posting tasks.
        super(false, false, false);
        this.handler = eventTypeHandler;
        createCompletable(Collections.emptyList());
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer unusedArg0, Integer unusedArg1, String unusedArg2) {
        // The inherited arguments are ignored; the request carries no task state.
        return client.getTimeZones();
    }

    @Override
    protected String getLabel() {
        return "GetTimeZones";
    }
}
