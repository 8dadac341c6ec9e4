/*
 * Requests the event days between two dates and returns them as a list of LocalDate values held in
 * memory rather than read from the database. The handler's execute converts each entry of the
 * event_days array through DateUtils and appends it to eventDays, and getDatabaseObservable then
 * emits that same list. startDate and endDate are formatted for the API in getNetworkTask and also
 * form the dependency list.
 */
package com.pridenor.rc2module.tasks.events;

import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.ResponseHandler;
import com.pridenor.rc2module.utils.DateUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

import org.joda.time.LocalDate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class GetEventDaysTask extends BaseTask<List<LocalDate>> {

    private final LocalDate startDate;
    private final LocalDate endDate;
    /**
     * Starts empty in the constructor, and execute only appends to it, so every page this task
     * handles adds to the same list.
     */
    private List<LocalDate> eventDays;

    public static Observable<List<LocalDate>> getInstance(LocalDate startDate, LocalDate endDate) {
        return new GetEventDaysTask(startDate, endDate).observable;
    }

    private GetEventDaysTask(LocalDate startDate, LocalDate endDate) {
        super(true, false, false, false);
        this.startDate = startDate;
        this.endDate = endDate;
        this.handler = eventHandler;
        this.eventDays = new ArrayList<>();

        // Arrays.asList gives a fixed-size list holding the two bounds in order.
        List<Object> deps = Arrays.asList(startDate, endDate);
        createObservable(deps);
    }

    private final ResponseHandler eventHandler = new ResponseHandler(getDaoManager().getSharedDatabase()) {
        @Override
        protected void prePage(String responseBody) {
            // Nothing necessary
        }

        @Override
        protected void execute(SQLiteDatabase db, String responseBody) throws JSONException {
            JSONObject payload = new JSONObject(responseBody);
            JSONArray objects = payload.getJSONArray("event_days");

            int len = objects.length();
            // Entries keep the order in which the array lists them.
            for(int i = 0; i < len; i++) {
                String dayString = objects.getString(i);
                LocalDate day = DateUtils.getObjectFromDatabaseDate(dayString);
                eventDays.add(day);
            }
        }

        @Override
        public void postPage(String result) {
            // Nothing necessary.
        }
    };

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient client, Integer page, Integer pageSize, String since) {
        return client.getEventDays(DateUtils.getApiDateFormat(startDate), DateUtils.getApiDateFormat(endDate));
    }

    @Override
    protected Observable<List<LocalDate>> getDatabaseObservable(final DaoManager dao) {
        // Emits the list collected by execute as a single item. Nothing is queried through dao, so
        // the result reflects only what the handler has added for this task.
        return Observable.just(eventDays);
    }

    @Override
    protected String getLabel() {
        return "GetEventDays";
    }
}
