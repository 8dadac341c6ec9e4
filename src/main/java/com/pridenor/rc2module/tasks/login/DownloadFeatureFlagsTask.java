/*
 * Fetches a JSON list of feature flags over HTTP and parses it with Gson into FeatureFlag objects,
 * exposed as a Single. Nothing is sent until the Single is subscribed, and each subscription
 * repeats the request.
 */
package com.pridenor.rc2module.tasks.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pridenor.rc2module.models.FeatureFlag;
import com.pridenor.rc2module.network.NetworkFailureException;

import io.reactivex.Single;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadFeatureFlagsTask {

    private final static String FEATURE_FLAG_URL = "https://assets.example/feature_flags.json";

    private Single<List<FeatureFlag>> single = Single.fromCallable(() -> {
        Request request = new Request.Builder()
                .url(System.getProperty("yello.featureFlagsUrl", FEATURE_FLAG_URL))
                .build();

        Response discoveryResponse = new OkHttpClient()
                .newCall(request)
                .execute();

        // Any status outside 200 to 299 ends the Single with NetworkFailureException; I/O failures
        // from execute also surface as errors.
        if (!discoveryResponse.isSuccessful()) {
            throw new NetworkFailureException();
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // FeatureFlag objects rather than maps.
        Type type = new TypeToken<ArrayList<FeatureFlag>>(){}.getType();
        return new Gson().fromJson(discoveryResponse.body().string(), type);
    });

    public static Single<List<FeatureFlag>> getInstance() {return new DownloadFeatureFlagsTask().getSingle();}

    private DownloadFeatureFlagsTask() {

    }

    public Single<List<FeatureFlag>> getSingle() {
        return single;
    }
}
