/*
 * Holds the module's process-wide state in static fields, and `init` must run before anything else
 * is used. `init` stores the context and the app's settings in a shared key-to-value map, starts
 * Joda time and picks up the message bus. It then passes a freshly built encrypted preferences
 * instance to the login utilities. `getConfiguration` reads settings back by key, and
 * `initFilePicker` can add more keys later. `getModelsModule` builds the models module once from
 * the encrypted preferences. `createTaskComponent` combines that models module with a network
 * module for a given base URL, and keeps the result until `releaseTaskComponent` clears it.
 */
package com.pridenor.rc2module;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;

import androidx.annotation.StringDef;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import co.mimelix.wonderfulwriter.WonderfulBus;
import co.mimelix.wonderfulwriter.WonderfulManager;

import com.pridenor.rc2module.models.ModelsModule;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.tasks.DaggerTasksComponent;
import com.pridenor.rc2module.tasks.TasksComponent;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;

import io.filepicker.Filepicker;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import net.danlew.android.joda.JodaTimeAndroid;

import timber.log.Timber;

public class RC2Module {

    public static final String APP_NAME = "appName";
    public static final String VERSION_NAME = "versionName";
    public static final String VERSION_CODE = "versionCode";
    public static final String BASE_URL = "baseUrl";
    public static final String RECPASS_BASE_URL = "recpassBase";
    public static final String API_VERSION = "apiVersion";
    public static final String OAUTH_URL = "oauthURL";
    public static final String RECPASS_OAUTH_URL = "recpassOAuthURL";
    public static final String STAGING_CLIENT_ID = "stagingClientId";
    public static final String STAGING_CLIENT_SECRET = "stagingClientSecret";
    public static final String PROD_CLIENT_ID = "prodClientId";
    public static final String PROD_CLIENT_SECRET = "prodClientSecret";
    public static final String FILEPICKER_SECRET = "filepickerSecret";
    public static final String FILEPICKER_CONTAINER = "filepickerContainer";

    public static final String DEBUG = "debug";
    public static final String PRODUCTION = "production";

    /**
     * Filled by `init` and `initFilePicker`, and read by `getConfiguration`. Values stay in their
     * boxed form: `VERSION_CODE` is an Integer, `DEBUG` and `PRODUCTION` are Booleans, and the
     * rest are Strings. A key that was never put reads back as null.
     */
    private static final Map<String, Object> configurations = new HashMap<>();

    private static Context sContext;
    private static WonderfulBus wonderfulBus;
    private static ModelsModule modelsModule;
    private static TasksComponent taskComponent;

    /**
     * Throwing here means the class is only reached through its static members.
     */
    private RC2Module() {
        throw new IllegalAccessError("Only use RC2Module.init()");
    }

    public static void init(Context context,
                            String appName,
                            String versionName,
                            int versionCode,
                            String baseURL,
                            String apiVersion,
                            String oauthUrl,
                            String debugId,
                            String debugSecret,
                            String releaseId,
                            String releaseSecret,
                            boolean debug,
                            boolean production) {
        // Stored first, because `getSharedPreferences` and `isConnectedToInternet` both go through
        // `getContext`, and this method calls `getSharedPreferences` below.
        sContext = context;

        configurations.put(APP_NAME, appName);
        configurations.put(VERSION_NAME, versionName);
        configurations.put(VERSION_CODE, versionCode);
        configurations.put(BASE_URL, baseURL);
        configurations.put(API_VERSION, apiVersion);
        configurations.put(OAUTH_URL, oauthUrl);
        configurations.put(STAGING_CLIENT_ID, debugId);
        configurations.put(STAGING_CLIENT_SECRET, debugSecret);
        configurations.put(PROD_CLIENT_ID, releaseId);
        configurations.put(PROD_CLIENT_SECRET, releaseSecret);
        configurations.put(DEBUG, debug);
        configurations.put(PRODUCTION, production);

        JodaTimeAndroid.init(sContext);
        wonderfulBus = WonderfulManager.getInstance().getWonderfulBus();

        // `getSharedPreferences` returns null if key or file setup fails, so
        // `DomainLoginUtils.init` can receive null. An IllegalStateException from it is only
        // logged, and `init` still completes.
        try {
            //TODO move this to specific calls.
            DomainLoginUtils.init(getSharedPreferences());
        } catch (IllegalStateException ise) {
            Timber.e(ise);
            //allow issue to pass for now
        }
    }

    /**
     * Filecloud is its own thing and is optional.
     * @param key Filepicker API key
     */
    public static void initFilePicker(String key, String secret, String container) {
        // Until this runs, reading `FILEPICKER_SECRET` or `FILEPICKER_CONTAINER` through
        // `getConfiguration` yields null.
        Filepicker.setKey(key);
        configurations.put(FILEPICKER_SECRET, secret);
        configurations.put(FILEPICKER_CONTAINER, container);
    }

    /**
     * The cast is unchecked, so the caller's T must match the stored type. For example, assigning
     * `getConfiguration(VERSION_CODE)` to a String variable throws ClassCastException at that
     * assignment, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getConfiguration(@ConfigurationName String configName){
        return (T) configurations.get(configName);
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * Every call wipes the default unencrypted preferences and then builds a new encrypted
     * instance. If key or file setup throws, the stack trace is printed and null is returned.
     */
    public static SharedPreferences getSharedPreferences() {
        // Delete any old unencrypted cached data so only the encrypted prefs are used.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor prefEdit = sharedPrefs.edit();
        prefEdit.clear();
        // `apply` writes asynchronously, so the clear may not yet be on disk when the encrypted
        // preferences are created.
        prefEdit.apply();

        try {
            KeyGenParameterSpec spec = MasterKeys.AES256_GCM_SPEC;
            // The first call creates the AES-256-GCM master key in the Android Keystore. Later
            // calls get the alias of the existing key.
            String masterKeyAlias = MasterKeys.getOrCreate(spec);
            return EncryptedSharedPreferences.create(
                    // This filename ends up in /data/data/my_package_name/shared_prefs/my_pref_file_name.xml
                    "DEFAULT_SHARED_PREFS",
                    masterKeyAlias,
                    getContext(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean isConnectedToInternet() {
        ConnectivityManager cm = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when there is no active network, which makes the method return false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * @return Wonderful bus used for app wide messages.
     */
    @Deprecated
    public static WonderfulBus getWonderfulBus() {
        return wonderfulBus;
    }

    //Inject this module!
    public static ModelsModule getModelsModule() {
        // Built on the first call and then reused. Every task component created afterwards shares
        // this one instance and the preferences it captured.
        if(modelsModule == null){
            modelsModule = new ModelsModule(getSharedPreferences());
        }
        return modelsModule;
    }

    public static TasksComponent createTaskComponent(String baseUrl) {
        // Each call builds a new component with a new NetworkModule for `baseUrl`, and it replaces
        // any component held before.
        taskComponent = DaggerTasksComponent.builder()
                .modelsModule(getModelsModule())
                .networkModule(new NetworkModule(baseUrl))
                .build();

        return taskComponent;
    }

    public static void releaseTaskComponent() {
        // After this, `getTaskComponent` returns null until `createTaskComponent` is called again.
        taskComponent = null;
    }

    public static TasksComponent getTaskComponent() {
        return taskComponent;
    }

    /**
     * SOURCE retention means only lint checks the key against this list. At runtime
     * `getConfiguration` accepts any string.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            APP_NAME, VERSION_NAME, VERSION_CODE, BASE_URL, API_VERSION, OAUTH_URL,
            STAGING_CLIENT_ID, STAGING_CLIENT_SECRET, PROD_CLIENT_ID, PROD_CLIENT_SECRET, DEBUG,
            PRODUCTION, FILEPICKER_SECRET, FILEPICKER_CONTAINER
    })
    public @interface ConfigurationName {}
}
