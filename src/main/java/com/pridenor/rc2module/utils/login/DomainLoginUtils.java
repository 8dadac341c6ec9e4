/*
 * Keeps login state in one SharedPreferences instance: the chosen Domain, saved as JSON under a
 * single key, and an admin session made of base URLs, client name, email and a production flag.
 * init must run once before any other method, because every other method reads the static
 * preferences field. getClientId and getClientSecret pick production or staging credentials from
 * module configuration, using the admin session's production flag while admin login is on.
 * getBaseUrl chooses between the stored domain's API URL, the admin URL and the configured
 * default.
 */
package com.pridenor.rc2module.utils.login;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pridenor.rc2module.RC2Module;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class DomainLoginUtils {

    static final String PREF_DOMAIN = "lastdomain";
    private static final String IN_ADMIN_LOGIN = "prefinadminlogin";
    private static final String ADMIN_BASE_URL = "prefadminbaseurl";
    private static final String NEW_ADMIN_BASE_URL = "newprefadminbaseurl";
    private static final String ADMIN_CLIENT_NAME = "prefadminclientname";
    private static final String ADMIN_EMAIL_ADDRESS = "prefadminemail";
    private static final String ADMIN_IS_PROD = "prefisproduction";

    /**
     * Set once by init and shared by all static methods. Until init runs it is null.
     */
    private static SharedPreferences sharedPreferences;

    private DomainLoginUtils() {
    }

    //
    // DOMAIN
    //

    public static void init(SharedPreferences sharedPreferences) {
        // A second init call throws, so the storage can only be chosen once per process.
        if (DomainLoginUtils.sharedPreferences != null) {
            throw new IllegalStateException("Cannot reset storage after initialized");
        }
        DomainLoginUtils.sharedPreferences = sharedPreferences;
    }

    /**
     * If the domain fails to serialize, the error is logged and the editor applies with no change,
     * so any previously stored domain stays.
     */
    public static void storeDomain(Domain domain) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        try {
            edit.putString(PREF_DOMAIN, domain.getJsonString());
        } catch (JSONException e) {
            Timber.e(e);
        }
        edit.apply();
    }

    public static boolean hasDomain() {
        return sharedPreferences.contains(PREF_DOMAIN);
    }

    /**
     * Returns null when no domain is stored, when the stored text is empty, or when it is not
     * valid JSON. hasDomain can therefore be true while this returns null.
     */
    public static Domain getDomain() {
        String jsonString = sharedPreferences.getString(PREF_DOMAIN, "");
        JSONObject object = null;
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                object = new JSONObject(jsonString);
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return object != null ? Domain.getInstance(object) : null;
    }

    public static void clearDomain() {
        sharedPreferences.edit().remove(PREF_DOMAIN).apply();
    }

    //
    // ADMIN
    //

    public static void setInAdminLogin(boolean inAdminLogin) {
        sharedPreferences.edit().putBoolean(IN_ADMIN_LOGIN, inAdminLogin).apply();
    }

    public static boolean inAdminLogin() {
        return sharedPreferences.getBoolean(IN_ADMIN_LOGIN, false);
    }

    /**
     * Writes the same URL to both the original and the new admin base URL. saveNewAdminUrl later
     * changes only the new one, so the URL the session started with is kept.
     */
    public static void createAdminSession(String url, String clientName, String email, boolean isProduction) {
        sharedPreferences.edit()
            .putString(ADMIN_BASE_URL, url)
            .putString(NEW_ADMIN_BASE_URL, url)
            .putString(ADMIN_CLIENT_NAME, clientName)
            .putString(ADMIN_EMAIL_ADDRESS, email)
            .putBoolean(ADMIN_IS_PROD, isProduction)
            .apply();
    }

    public static void saveNewAdminUrl(String url) {
        sharedPreferences.edit().putString(NEW_ADMIN_BASE_URL, url).apply();
    }

    public static String getAdminBaseUrl() {
        return sharedPreferences.getString(ADMIN_BASE_URL, "");
    }

    public static String getNewAdminBaseUrl() {
        return sharedPreferences.getString(NEW_ADMIN_BASE_URL, "");
    }

    public static String getAdminClientName() {
        return sharedPreferences.getString(ADMIN_CLIENT_NAME, "");
    }

    public static String getAdminEmailAddress() {
        return sharedPreferences.getString(ADMIN_EMAIL_ADDRESS, "");
    }

    public static boolean isProduction() {
        // Uses the session's flag when one was stored. Otherwise it falls back to the module's
        // "production" configuration, so outside an admin session it agrees with that
        // configuration.
        return sharedPreferences.getBoolean(ADMIN_IS_PROD, (boolean) RC2Module.getConfiguration("production"));
    }

    /**
     * Always removes the session details. The admin-login flag is kept unless clearLogin is true,
     * so a caller can end a session while staying in admin login mode.
     */
    public static void clearAdminSession(boolean clearLogin) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (clearLogin) {
            edit.remove(IN_ADMIN_LOGIN);
        }
        edit
            .remove(ADMIN_BASE_URL)
            .remove(ADMIN_CLIENT_NAME)
            .remove(ADMIN_EMAIL_ADDRESS)
            .remove(ADMIN_IS_PROD)
            .remove(NEW_ADMIN_BASE_URL);
        edit.apply();
    }

    //
    // MISC
    //

    public static boolean recreateTaskComponent = false;

    /**
     * In admin login the stored production flag chooses the credential set; otherwise the module's
     * production setting does. getClientSecret follows the same rule for the secret.
     */
    public static String getClientId() {
        if (inAdminLogin()) {
            return isProduction()
                ? (String) RC2Module.getConfiguration("prodClientId")
                : (String) RC2Module.getConfiguration("stagingClientId");
        } else {
            return (boolean) RC2Module.getConfiguration("production")
                ? (String) RC2Module.getConfiguration("prodClientId")
                : (String) RC2Module.getConfiguration("stagingClientId");
        }
    }

    public static String getClientSecret() {
        if (inAdminLogin()) {
            return isProduction()
                ? (String) RC2Module.getConfiguration("prodClientSecret")
                : (String) RC2Module.getConfiguration("stagingClientSecret");
        } else {
            return (boolean) RC2Module.getConfiguration("production")
                ? (String) RC2Module.getConfiguration("prodClientSecret")
                : (String) RC2Module.getConfiguration("stagingClientSecret");
        }
    }

    /**
     * A stored domain always wins and gives its API URL. Only in admin login with no domain is the
     * new admin URL used, which is "" if no session was created. With neither, the configured
     * "baseUrl" is returned.
     */
    public static String getBaseUrl() {
        Domain domain = DomainLoginUtils.getDomain();
        if (inAdminLogin() && domain == null)  {
            return getNewAdminBaseUrl();
        } else if (domain != null) {
            return domain.getApiUrl();
        } else {
            return (String) RC2Module.getConfiguration("baseUrl");
        }
    }
}
