/*
 * Static helpers around the SharedPreferences from RC2Module, which hold the auth tokens, client
 * id and last-login time, plus helpers that turn network errors into codes and JSON error fields.
 * Every method treats missing preferences as empty: readers return "" or false, and writers do
 * nothing. Login state is not stored as a flag; it is derived from which keys are present. For
 * example, userTokenExpired removes only the access token, leaving the client, which is exactly
 * the state isUserTokenExpired reports.
 */
package com.pridenor.rc2module.utils;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.models.LoginResponse;

import java.io.IOException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class RetrofitUtils {

    public static final String ACCESS_TOKEN = "access_token";
    public static final String YODA_ACCESS_TOKEN = "yoda_access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String CLIENT = "client";
    public static final String OLD_CLIENT = "old_client";
    public static final String INVALID_CREDENTIALS_CLIENT_ERROR_DESCRIPTION = "Client not recognized";
    static final String RECPASS_AUTH_TOKEN = "recpass_auth_token";
    static final String LAST_LOGIN = "last_login";

    /**
     * Time in milliseconds (8 hours) that the session token stays valid after the last login.
     */
    private static final int SESSION_VALID_TIME = 28800000;

    private RetrofitUtils() {
    }

    public static String getYodaAccessToken() {
        final SharedPreferences preferences = RC2Module.getSharedPreferences();
        // Returns "" both when preferences are unavailable and when the key is absent, so callers
        // cannot tell these cases apart.
        return preferences == null ? "" : preferences.getString(YODA_ACCESS_TOKEN, "");
    }

    public static String getAccessToken() {
        final SharedPreferences preferences = RC2Module.getSharedPreferences();
        return preferences == null ? "" : preferences.getString(ACCESS_TOKEN, "");
    }

    public static String getClient() {
        final SharedPreferences preferences = RC2Module.getSharedPreferences();
        return preferences == null ? "" : preferences.getString(CLIENT, "");
    }

    public static String getRefreshToken() {
        final SharedPreferences preferences = RC2Module.getSharedPreferences();
        return preferences == null ? "" : preferences.getString(REFRESH_TOKEN, "");
    }

    public static boolean isYodaUserLoggedIn() {
        return !TextUtils.isEmpty(getYodaAccessToken());
    }

    public static boolean isUserLoggedIn() {
        // Requires both an access token and a client id; a client with no token counts as expired
        // instead.
        return !TextUtils.isEmpty(getAccessToken()) && !TextUtils.isEmpty(getClient());
    }

    public static boolean isUserTokenExpired() {
        return TextUtils.isEmpty(getAccessToken()) && !TextUtils.isEmpty(getClient());
    }

    public static String getRecpassAuthToken() {
        final SharedPreferences preferences = RC2Module.getSharedPreferences();
        return preferences == null ? "" : preferences.getString(RECPASS_AUTH_TOKEN, "");
    }

    /**
     * Replaces both tokens but leaves the client id untouched. apply updates the in-memory values
     * at once and writes to disk asynchronously, so a read right after sees the new tokens.
     */
    public static void tokenRefreshed(LoginResponse loginResponse) {
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(RetrofitUtils.ACCESS_TOKEN, loginResponse.getAccessToken());
            editor.putString(RetrofitUtils.REFRESH_TOKEN, loginResponse.getRefreshToken());
            editor.apply();
        }
    }

    public static void userTokenExpired() {
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(RetrofitUtils.ACCESS_TOKEN);
            editor.apply();
        }
    }

    /**
     * Removes the client, access, refresh and recpass tokens, but not the yoda token or the
     * last-login time.
     */
    public static void clearUserAuthTokens() {
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(RetrofitUtils.CLIENT);
            editor.remove(RetrofitUtils.ACCESS_TOKEN);
            editor.remove(RetrofitUtils.REFRESH_TOKEN);
            editor.remove(RetrofitUtils.RECPASS_AUTH_TOKEN);
            editor.apply();
        }
    }

    public static void clearYodaUserAuthTokens() {
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.remove(RetrofitUtils.YODA_ACCESS_TOKEN);
            editor.apply();
        }
    }

    public static void saveYodaAccessToken(String token) {
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(RetrofitUtils.YODA_ACCESS_TOKEN, token);
            editor.apply();
        }
    }

    public static void storeLastLogin() {
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(LAST_LOGIN, System.currentTimeMillis());
            editor.apply();
        }
    }

    /**
     * Valid only when a login time is stored and lies less than 8 hours in the past: a login at
     * 1,000,000 ms stays valid while the current time is below 29,800,000. Otherwise the stored
     * time is removed, so a stale value is cleared as a side effect of checking.
     */
    public static boolean hasValidSessionToken() {
        boolean isValid = false;
        SharedPreferences preferences = RC2Module.getSharedPreferences();
        if (preferences != null) {
            final long lastLogin = preferences.getLong(LAST_LOGIN, 0);
            if (lastLogin != 0 && lastLogin + SESSION_VALID_TIME > System.currentTimeMillis()) {
                isValid = true;
            }
            if (!isValid) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove(LAST_LOGIN);
                editor.apply();
            }
        }
        return isValid;
    }

    /**
     * Starts at -1 for unknown errors. An HTTP error yields its status code, an unknown host
     * yields -2, and an SSL failure yields 400. These exception types are disjoint, so at most one
     * branch applies.
     */
    public static int getErrorCode(Throwable throwable) {
        int errorCode = -1;
        if (throwable instanceof HttpException) {

            errorCode = ((HttpException) throwable).code();

        } else if (throwable instanceof UnknownHostException) {
            errorCode = -2;
        }
        if (throwable instanceof SSLException) {
            errorCode = 400;
        }
        return errorCode;
    }

    public static String getResponseBody(Throwable throwable) {
        String response = null;
        if (throwable instanceof HttpException) {
            try {
                // An OkHttp response body can be read only once, so call either this method or
                // getErrorType(Throwable) on a given exception, then reuse the returned string.
                response = ((HttpException) throwable).response().errorBody().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return response;
    }

    /**
     * Reads the "error" field of a JSON error body. optString gives "" when the field is absent,
     * and malformed JSON is logged and also gives "".
     */
    public static String getErrorType(String responseBody) {
        String errorType = "";
        try {
            JSONObject errorBodyObject = new JSONObject(responseBody);
            errorType = errorBodyObject.optString("error");
        } catch (JSONException e) {
            Timber.e(e, "Unable to parse error type");
        }
        return errorType;
    }

    /**
     * Same as getErrorType(String) but for the "error_description" field.
     */
    public static String getErrorDescription(String responseBody) {
        String errorDescription = "";
        try {
            JSONObject errorBodyObject = new JSONObject(responseBody);
            errorDescription = errorBodyObject.optString("error_description");
        } catch (JSONException e) {
            Timber.e(e, "Unable to parse error type");
        }
        return errorDescription;
    }

    /**
     * Reads the body and extracts "error" in one step; catching NullPointerException also covers a
     * missing response or error body. Errors that are not HTTP errors give "".
     */
    public static String getErrorType(Throwable throwable) {
        String errorType = "";
        if (throwable instanceof HttpException) {
            try {
                String error = ((HttpException) throwable).response().errorBody().string();
                JSONObject errorBodyObject = new JSONObject(error);
                errorType = errorBodyObject.optString("error");
            } catch (IOException | JSONException | NullPointerException e) {
                Timber.e(e, "Unable to parse error type");
            }
        }
        return errorType;
    }
}
