/*
 * Fetches the client configurations, picks the sign-in theme file URL from them, removes any
 * previously stored theme archive and downloads the new one under the same file name. The whole
 * flow is one Observable built in createObservable, so the network, database and label hooks of
 * the base class return null here. The result is true when no theme is configured or when the
 * download result is not empty, and false when it is empty.
 */
package com.pridenor.rc2module.tasks.events.kiosk;

import android.text.TextUtils;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.tasks.BaseTask;
import com.pridenor.rc2module.tasks.DownloadFileTask;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import timber.log.Timber;

public class GetThemeTask extends BaseTask<Boolean> {

    /**
     * File name used both to find the old archive in the app files directory and as the name given
     * to the download.
     */
    public static final String BRANDING_THEME = "branding_theme.zip";

    public static Observable<Boolean> getInstance() {
        GetThemeTask task = new GetThemeTask();
        return task.observable;
    }

    public GetThemeTask() {
        super(true,false,false,false);
        createObservable(null);
    }

    @Override
    protected Call<YelloResponse> getNetworkTask(RC2RestClient restClient, Integer responsePageNumber, Integer responseTotalPages, String since) {
        return null;
    }

    @Override
    protected void createObservable(List<Object> objects){
        // Option names are matched ignoring case and the first matching entry wins; a JSON parse
        // failure is logged and treated like a missing option, which yields an empty URL.
        observable = getRestClient().getClientConfigurations()
                .map(response -> {
                    try {
                        JSONObject object = new JSONObject(response.getBody());
                        JSONArray items = object.getJSONArray("client_configurations");
                        for (int i = 0, items_length = items.length(); i < items_length; i++) {
                            JSONObject jsonObject = items.getJSONObject(i);
                            if ("signin_theme_file".equalsIgnoreCase(jsonObject.getString("option"))) {
                                return jsonObject.getString("value");
                            }
                        }
                    } catch (JSONException e) {
                        Timber.e(e);
                    }
                    return "";
                })
                .flatMap(url -> {
                    // Runs before the URL check, so an empty URL still removes the old archive and
                    // then emits true.
                    deleteOldTheme();
                    if (TextUtils.isEmpty(url)) return Observable.just(true);
                    else {
                        return DownloadFileTask.getInstance(url, BRANDING_THEME).getFileObservable()
                                .map(file -> !file.isEmpty());
                    }
                });
    }

    private void deleteOldTheme() {
        File oldTheme = new File(RC2Module.getContext().getFilesDir().getPath() + "/" + BRANDING_THEME);
        if (oldTheme.exists()) {
            if (!oldTheme.delete()) Timber.w("Theme file was not deleted when downloading the new one");
        }
    }

    @Override
    protected Observable<Boolean> getDatabaseObservable(DaoManager daoManager) {
        return null;
    }

    @Override
    protected String getLabel() {
        return null;
    }
}
