/*
 * Sends a file location to the resume-parsing endpoint and returns the first parsed resume as a
 * Single. execute maps the first element of parsed_resume to a ParsedResume with Gson and keeps it
 * in a field. getDatabaseObservable emits that field instead of querying the database.
 */
package com.pridenor.rc2module.tasks.events;

import com.google.gson.Gson;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.ParsedResume;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Requests the parsed form of a resume from the API
 */
public class ParseResumeTask extends BaseTask<ParsedResume> {
    private final String fileLocation;
    private ParsedResume parsedResume;

    /**
     * firstOrError signals an error if the observable completes without emitting anything.
     */
    public static Single<ParsedResume> getInstance(String fileLocation) {
        return new ParseResumeTask(fileLocation).observable
                .firstOrError();
    }

    private ParseResumeTask(String fileLocation) {
        super(true, false, false, false);
        this.fileLocation = fileLocation;
        this.handler = parseResumeHandler;

        // The dependency list is empty, so fileLocation is not among the dependencies.
        List<Object> deps = new ArrayList<>();
        createObservable(deps);
    }

    private ResponseHandler parseResumeHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void execute(SQLiteDatabase db, String responseBody) throws JSONException {
            JSONObject payload = new JSONObject(responseBody);
            JSONArray resumeArray = payload.getJSONArray("parsed_resume");
            // Only element 0 is read, and an empty array makes getJSONObject throw a
            // JSONException.
            parsedResume = new Gson().fromJson(String.valueOf(resumeArray.getJSONObject(0)), ParsedResume.class);
        }
    };

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer page, Integer pageSize, String since) {
        return client.parseResume(fileLocation);
    }

    @Override
    protected Observable<ParsedResume> getDatabaseObservable(DaoManager dao) {
        // parsedResume must already be set by execute, because RxJava's just rejects a null item
        // with a NullPointerException.
        return Observable.just(parsedResume);
    }

    @Override
    protected String getLabel() {
        return "ParseResumeTask";
    }
}
