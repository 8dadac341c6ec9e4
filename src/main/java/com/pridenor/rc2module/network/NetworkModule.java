/*
 * Dagger module that builds the networking stack: an OkHttpClient, a Gson instance, two Retrofit
 * interfaces and an Apollo GraphQL client, with the HTTP clients running over the OkHttpClient
 * that Dagger passes in. The base URL is fixed once in the constructor, either the URL given or
 * the domain-login base URL. The REST clients use that stored value, while the GraphQL client
 * reads the domain URL again at build time unless a custom URL was given. Every request through
 * the client passes four network interceptors in order: user agent, app info, session headers,
 * then logging.
 */
package com.pridenor.rc2module.network;

import android.os.Build;
import android.text.TextUtils;

import com.apollographql.apollo3.ApolloClient;
import com.apollographql.apollo3.api.http.HttpHeader;
import com.apollographql.apollo3.api.http.HttpRequest;
import com.apollographql.apollo3.api.http.HttpResponse;
import com.apollographql.apollo3.network.http.HttpEngine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.graphqlmodels.UuidCustomTypeAdapter;
import com.pridenor.rc2module.type.UUID;
import com.pridenor.rc2module.utils.RetrofitUtils;
import com.pridenor.rc2module.utils.Utils;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import kotlin.coroutines.Continuation;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@Module
public class NetworkModule {
    /**
     * Fixed at construction; both REST clients build on it, and the GraphQL client uses it only
     * when customUrl is set.
     */
    private final String baseUrl;
    /**
     * True only when the constructor got a non-empty URL; getApolloRestClient checks it to choose
     * between baseUrl and a fresh domain-login base URL.
     */
    private final boolean customUrl;

    public NetworkModule(final String url) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the domain-login
        // base URL as it stands at this moment.
        customUrl = !TextUtils.isEmpty(url);
        if (TextUtils.isEmpty(url))
            this.baseUrl = DomainLoginUtils.getBaseUrl();
        else {
            baseUrl = url;
        }
    }
    /**
     * Behaves like passing an empty URL: the domain-login base URL is read now and customUrl stays
     * false.
     */
    public NetworkModule() {
        customUrl = false;
        this.baseUrl = DomainLoginUtils.getBaseUrl();
    }

    @Provides
    public Gson getGson() {
        GsonBuilder builder = new GsonBuilder();

        // Only fields marked @Expose are serialized or parsed, and null fields are written as JSON
        // null instead of being dropped.
        builder.excludeFieldsWithoutExposeAnnotation();
        builder.serializeNulls();

        // Gson uses this YelloResponse instance for the YelloResponse type in place of its default
        // reflective handling.
        builder.registerTypeAdapter(YelloResponse.class, new YelloResponse());

        return builder.create();
    }

    @Provides
    public OkHttpClient getClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The debug setting is cast and unboxed, so it must be a non-null Boolean; true logs full
        // request and response bodies, false logs nothing.
        logging.setLevel((boolean) RC2Module.getConfiguration("debug") ?
                HttpLoggingInterceptor.Level.BODY :
                HttpLoggingInterceptor.Level.NONE);

        // Network interceptors run in the order added, so the logger, added last, sees the headers
        // set by the three before it. Each call builds a new client with 60-second connect, read
        // and write timeouts.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(new UserAgentInterceptor())
                .addNetworkInterceptor(new YelloAppInfoInterceptor())
                .addNetworkInterceptor(new SessionRequestInterceptor())
                .addNetworkInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public RC2RestClient getRC2Client(OkHttpClient client, Gson gson) {
        final String url = String.format("%s%s", baseUrl, RC2Module.getConfiguration("apiVersion"));
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RC2RestClient.class);
    }

    @Provides
    public RC2LoginClient getLoginRestClient(OkHttpClient client, Gson gson) {
        // The login interface gets the bare base URL without the API version, so its relative
        // paths such as oauth2/token/ resolve directly against baseUrl.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RC2LoginClient.class);
    }

    @Provides
    public ApolloClient getApolloRestClient(OkHttpClient client) {
        // A custom url applies to GraphQL as well; otherwise the base URL is read now, so the
        // app-wide module built before domain login follows the domain chosen later.
        final String url = String.format("%s/api/graphql", customUrl ? baseUrl : DomainLoginUtils.getBaseUrl());
        return new ApolloClient.Builder()
                .serverUrl(url)
                .httpEngine(new HttpEngine() {
                    // Nothing is released here; the OkHttpClient comes from outside this engine.
                    @Override
                    public void dispose() {}

                    // Runs Apollo's requests through the shared OkHttpClient
                    @Override
                    public HttpResponse execute(HttpRequest httpRequest, Continuation<? super HttpResponse> continuation) {
                        // Apollo's headers are copied one by one, then a JSON Content-Type is
                        // appended.
                        Headers.Builder headerBuilder = new Headers.Builder();
                        httpRequest.getHeaders().forEach((t) -> headerBuilder.add(t.component1(), t.component2()));
                        headerBuilder.add("Content-Type", "application/json");
                        final Buffer bodyBuffer = new Buffer();
                        // The whole request body is written into memory so it can be handed to
                        // OkHttp as a byte array.
                        httpRequest.getBody().writeTo(bodyBuffer);
                        // The method enum's name is upper-cased into the HTTP verb, e.g. Post
                        // becomes POST, and the request carries an empty tag map.
                        Call call = client.newCall(new Request(
                            HttpUrl.parse(httpRequest.getUrl()), httpRequest.getMethod().toString().toUpperCase(),
                            headerBuilder.build(), RequestBody.create(bodyBuffer.readByteArray()), new HashMap<>(0)
                        ));
                        try {
                            // execute blocks the calling thread until the response headers arrive;
                            // the continuation argument is not used.
                            final Response execute = call.execute();
                            List<HttpHeader> headers = new ArrayList<>();
                            // Response headers are copied into Apollo's HttpHeader list in their
                            // original order, duplicates included.
                            execute.headers().iterator().forEachRemaining(header -> headers.add(new HttpHeader(header.component1(), header.component2())));
                            HttpResponse.Builder builder = new HttpResponse.Builder(execute.code())
                                    .addHeaders(headers);
                            // The body source is passed on unread and left open for Apollo to
                            // consume; a null body gives a response with no body.
                            if (execute.body() != null) {
                                builder = builder.body(execute.body().source());
                            }
                            return builder.build();
                        } catch (IOException | IllegalStateException e) {
                            return new HttpResponse.Builder(HttpURLConnection.HTTP_CLIENT_TIMEOUT).build();
                        }
                    }
                })
                .addCustomTypeAdapter(UUID.Companion.getType(), UuidCustomTypeAdapter.INSTANCE)
                .build();
    }

    public static class SessionRequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();

            if (RetrofitUtils.isUserLoggedIn()) {
                // If the user's session is active, send an auth token with the request
                requestBuilder.addHeader("Pragma", getPragmaHeader(RetrofitUtils.getClient()));
                requestBuilder.addHeader("Authorization", getAuthorizationHeader(RetrofitUtils.getAccessToken()));
            } else if (RetrofitUtils.isUserTokenExpired()) {
                // If the user's token has expired, send the client id
                requestBuilder.addHeader("Pragma", "Client " + RetrofitUtils.getClient());
            }

            Request.Builder newRequest = requestBuilder
                    .method(originalRequest.method(), originalRequest.body());

            return chain.proceed(newRequest.build());
        }
    }

    /**
     * Returns "Client <id>", e.g. "abc" gives "Client abc", or null when the id is null or empty.
     */
    public static String getPragmaHeader(final String client) {
        if (TextUtils.isEmpty(client))
            return null;

        return String.format("Client %s", client);
    }

    /**
     * Prefixes the token with "Bearer "; a null token is formatted as the text "null".
     */
    public static String getAuthorizationHeader(final String authCode) {
        return String.format("Bearer %s", authCode);
    }

    /**
     * Builds a User-Agent of the form appName/version (manufacturer; model; SDK level) on every
     * request, e.g. "App/1.0 (Maker; Phone1; SDK 33)".
     */
    public static class UserAgentInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            StringBuilder ua = new StringBuilder();
            ua.append((String) RC2Module.getConfiguration("appName"));
            ua.append("/");
            ua.append(Utils.getVersionString());
            ua.append(" (");
            ua.append(Build.MANUFACTURER);
            ua.append("; ");
            ua.append(Build.MODEL);
            ua.append("; ");
            ua.append("SDK ");
            ua.append(Build.VERSION.SDK_INT);
            ua.append(")");

            Timber.d("UA: %s", ua.toString());

            Request.Builder requestBuilder = chain.request().newBuilder();
            // addHeader appends, so removing first leaves a single User-Agent in place of the
            // default one OkHttp sets before network interceptors run.
            requestBuilder.removeHeader("User-Agent");
            requestBuilder.addHeader("User-Agent", ua.toString());
            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Adds a Yello-App-Info header describing app and device, e.g. "v 1.2; b 12; os/sdk Android
     * SDK 33; d Maker -- Phone1".
     */
    public static class YelloAppInfoInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            StringBuilder msg = new StringBuilder();

            msg.append("v ");
            msg.append((String) RC2Module.getConfiguration("versionName"));
            msg.append("; b ");
            // versionCode must be stored as a non-null Integer; the cast unboxes it and throws for
            // any other value.
            msg.append((int) RC2Module.getConfiguration("versionCode"));
            msg.append("; os/sdk Android SDK ");
            msg.append(Build.VERSION.SDK_INT);
            msg.append("; d ");
            msg.append(Build.MANUFACTURER);
            msg.append(" -- ");
            msg.append(Build.MODEL);

            Request newRequest = chain
                    .request()
                    .newBuilder()
                    .addHeader("Yello-App-Info", msg.toString())
                    .build();

            Timber.d("APP-INFO: %s", msg.toString());
            return chain.proceed(newRequest);
        }
    }
}
