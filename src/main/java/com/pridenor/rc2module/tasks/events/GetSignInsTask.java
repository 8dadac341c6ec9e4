/*
 * Fetches all sign-ins for one signed-into object, identified by its type and id, and writes them
 * through a writer rule. The rule calls dropExisting with a where clause on both columns before
 * the sign_ins array is applied. The same id and type select the request and form the dependency
 * list.
 */
package com.pridenor.rc2module.tasks.events;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.newrelic.agent.android.instrumentation.MetricCategory;
import com.newrelic.agent.android.instrumentation.Trace;
import com.pridenor.rc2module.BaseCompletableTask;
import com.pridenor.rc2module.models.RC2SignIn;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Retrieves SignIns for a signedInto object
 */
public class GetSignInsTask extends BaseCompletableTask {
    private final String signedIntoType;
    private final Integer signedIntoId;

    public static Completable getInstance(Integer signedIntoId, String signedIntoType, boolean isLive) {
        return new GetSignInsTask(signedIntoId, signedIntoType, isLive).getCompletable();
    }

    private GetSignInsTask(Integer signedIntoId, String signedIntoType, boolean isLive) {
        // isLive is forwarded as the first base-class flag.
        super(isLive,false,false);
        this.signedIntoType = signedIntoType;
        this.signedIntoId = signedIntoId;
        handler = signInsHandler;

        List<Object> deps = new ArrayList<>();
        deps.add(signedIntoId);
        deps.add(signedIntoType);
        createCompletable(deps);
    }

    private ResponseHandler signInsHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String responseBody) throws JSONException {
            // Parse payload
            JSONObject payload = new JSONObject(responseBody);
            JSONArray signInsArray = payload.getJSONArray("sign_ins");

            // Configure writer
            WonderfulWriterRule writer = new WonderfulWriterRule(RC2SignIn.objectMapping());

            // SignIns are always pulled in their entirety.
            String where = String.format(Locale.US,"%s = %d AND %s = '%s'",
                    "signedintoid", signedIntoId,
                    "signedintotype", signedIntoType);
            writer.dropExisting(where);

            // The write is wrapped in a traced method for performance measurement via NewRelic.
            insertSignIns(writer, signInsArray);
        }

        @Trace(category= MetricCategory.DATABASE)
        private void insertSignIns(WonderfulWriterRule writer, JSONArray signInsArray) {
            // Writes every element of the sign_ins array through the configured rule; this method
            // opens no transaction of its own.
            writer.apply(signInsArray);
        }
    };

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer page, Integer pageSize, String since) {
        return client.getEventSignIns(signedIntoId, signedIntoType);
    }

    @Override
    protected String getLabel() {
        return "GetSignInsTask";
    }
}
