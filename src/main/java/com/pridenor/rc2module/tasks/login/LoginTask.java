/*
 * Signs a user in and loads their session data as one RxJava chain that emits a single Boolean.
 * The static getInstance methods build a LoginTask, whose constructor resolves the API URL and
 * domain, injects clients through a task component built for that URL, and assembles the chain. On
 * subscription the chain either parses a supplied login response JSON or requests one, stores the
 * tokens, then fetches and stores the client configuration, the user's profile and the access
 * level, in that order, each request waiting for the previous one. The emitted value is true only
 * when the access level response parses.
 */
package com.pridenor.rc2module.tasks.login;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.text.TextUtils;

import co.mimelix.wonderfulwriter.WonderfulWriterRule;

import com.google.gson.Gson;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.database.DaoManager;
import com.pridenor.rc2module.models.ClientConfiguration;
import com.pridenor.rc2module.models.LoginResponse;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.network.NetworkModule;
import com.pridenor.rc2module.network.RC2LoginClient;
import com.pridenor.rc2module.network.RC2RestClient;
import com.pridenor.rc2module.network.YelloResponse;
import com.pridenor.rc2module.utils.login.Domain;
import com.pridenor.rc2module.utils.login.DomainLoginUtils;
import com.pridenor.rc2module.utils.preferences.UserPreferences;

import dagger.Lazy;

import io.reactivex.Observable;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class LoginTask {
    public static final String INVALID_CREDENTIALS = "invalid_credentials";
    public static final String INVALID_CLIENT = "invalid_client";
    public static final String ERROR_LOCKED = "locked_out";

    /**
     * Built once in the constructor; each new subscription reruns the whole chain, including every
     * network request.
     */
    private Observable<Boolean> observable;

    @Inject
    RC2LoginClient loginClient;
    @Inject
    Lazy<RC2RestClient> restClient;
    @Inject
    UserPreferences userPreferences;

    /**
     * Passes a null URL, so a saved domain, if there is one, replaces the given domain. The
     * production flag is read from the module configuration.
     */
    public static Observable<Boolean> getInstance(final String domain, final String username, final String password) {
        return getInstance(null, domain, username, password, ((Boolean) RC2Module.getConfiguration("production")).booleanValue());
    }

    /**
     * A null loginUrl makes the constructor fall back to the saved domain's URL and name.
     */
    public static Observable<Boolean> getInstance(final String loginUrl, final String domain, final String username, final String password,
                                                  final boolean production) {
        return new LoginTask(loginUrl, domain, username, password, production, null).getObservable();
    }

    /**
     * When hello is non-empty it is parsed as the login response and no login request is sent;
     * otherwise login is attempted with a null username and password.
     */
    public static Observable<Boolean> getInstance(final Domain domain, final String hello) {
        return new LoginTask(domain.getApiUrl(), domain.getDomainName(), null, null, (Boolean) RC2Module.getConfiguration("production"), hello).getObservable();
    }

    private LoginTask(String loginUrl, String domain, final String username, final String password, final boolean production, final String hello) {
        // parse out settings if they are there and the domain has been saved
        if ((loginUrl == null) && DomainLoginUtils.hasDomain()) {
            final Domain saved = DomainLoginUtils.getDomain();
            loginUrl = saved.getApiUrl();
            domain = saved.getDomainName();
        }

        // okay now we should have a auth url
        RC2Module.releaseTaskComponent();
        // Any previous task component is released first, and then a new one built from loginUrl
        // injects the three fields. This must happen before the chain runs, because its lambdas
        // read those fields.
        RC2Module.createTaskComponent(loginUrl).inject(this);

        // Example: production true reads prodClientId and prodClientSecret; false reads the
        // staging keys.
        final String usedClientId = (String) RC2Module.getConfiguration(production ? "prodClientId" : "stagingClientId");
        final String usedClientSecret = (String) RC2Module.getConfiguration(production ? "prodClientSecret" : "stagingClientSecret");

        // domain may be reassigned above, so an effectively final copy is needed for the lambda to
        // capture it.
        final String finalDomain = domain;
        // The emptiness of hello is fixed here. TextUtils.isEmpty treats both null and "" as
        // empty, which selects the network login.
        observable = Observable.just(!TextUtils.isEmpty(hello)).flatMap(aBoolean -> {
            if(aBoolean) {
                Timber.d("KGSON: login response provided");
                LoginResponse loginResponse = new Gson().fromJson(hello, LoginResponse.class);
                // The supplied response gets its client set to the domain, so parseLoginResponse
                // compares and stores this domain.
                loginResponse.setClient(finalDomain);
                return Observable.just(loginResponse);
            } else {
                return loginClient.login(NetworkModule.getPragmaHeader(finalDomain), "password", usedClientId, usedClientSecret, username, password);
            }
        }).flatMap(loginResponse -> {
            // Tokens are saved before the rest client is first fetched. An error from any request
            // ends the chain with onError and skips the later steps.
            parseLoginResponse(loginResponse);
            return restClient.get().getClientConfigurations();
        }).flatMap(yelloResponse -> {
            // Configuration JSON problems are only logged, so the profile request still runs.
            parseClientConfiguration(yelloResponse);
            return restClient.get().getMyProfile();
        }).flatMap(yelloResponse -> {
            parseUser(yelloResponse);
            return restClient.get().getMyAccessLevel();
        }).flatMap(yelloResponse -> Observable.just(parseAccessLevels(yelloResponse)));
    }

    public Observable<Boolean> getObservable() {
        return observable;
    }

    /**
     * Parses the login response and stores the access token
     *
     * @param loginResponse The login response to parse
     */
    @SuppressLint("CommitPrefEdits")
    private void parseLoginResponse(final LoginResponse loginResponse) {
        final SharedPreferences sharedPreferences = RC2Module.getSharedPreferences();
        final String oldClient = sharedPreferences.getString("old_client", null);
        // old_client holds the client from the previous login. Example: old_client "a" with a new
        // client "b" resets the shared database and clears every preference. The same "a", or no
        // old_client at the first login, keeps both.
        if(oldClient != null && !oldClient.equals(loginResponse.getClient())) {
            DaoManager.getDaoManager().onReset(DaoManager.getDaoManager().getSharedDatabase());
            final SharedPreferences.Editor prefEditor = sharedPreferences.edit();
            prefEditor.clear();
            // commit writes synchronously, so the clear finishes before the new values below are
            // written.
            prefEditor.commit();
        }
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("client", loginResponse.getClient());
        // The same value is kept as old_client so the next login can detect a change of client.
        editor.putString("old_client", loginResponse.getClient());
        editor.putString("access_token", loginResponse.getAccessToken());
        editor.putString("refresh_token", loginResponse.getRefreshToken());
        // Uses commit so the tokens are written before the next request in the chain starts.
        editor.commit();
    }

    /**
     * Parses the client configurations from the client
     * @param yelloResponse The client configuration
     */
    private void parseClientConfiguration(final YelloResponse yelloResponse) {
        try {
            // The body must be an object with a client_configurations array. Any JSONException,
            // even part way through the list, skips apply, so none of the entries are saved.
            final JSONObject jsonObject = new JSONObject(yelloResponse.getBody());
            Timber.d("FULL CC!!!!!! %s", jsonObject.toString());
            final JSONArray clientConfigurations = jsonObject.getJSONArray("client_configurations");
            final SharedPreferences.Editor editor = RC2Module.getSharedPreferences().edit();
            for (int index = 0; index < clientConfigurations.length(); index += 1) {
                final ClientConfiguration config = new ClientConfiguration(clientConfigurations.getJSONObject(index));
                // Unlisted options fall to default and are ignored. Boolean options are true only
                // for the exact string "1": "0", "true" or null all give false. String options
                // keep the raw value under the option's own name.
                switch (config.getOption()) {
                    case "collect_forms_show_completed":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "hello_theme_file":
                        editor.putString(config.getOption(), config.getValue());
                        break;
                    case "signin_theme_file":
                        editor.putString(config.getOption(), config.getValue());
                        break;
                    case "frankenstein_app_recpass_scanning":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "cloud_service_configuration":
                        // Stored under pref_cloud_services rather than under the option name.
                        editor.putString("pref_cloud_services", config.getValue());
                        break;
                    case "cloud_service_integration":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "client_name":
                        editor.putString(config.getOption(), config.getValue());
                        break;
                    case "resume_parsing":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "translations":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "yello_student_service":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "candidates_can_opt_in_to_student_service":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "govt_settings":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "security_settings_admin_timeout_duration":
                        editor.putString(config.getOption(), config.getValue());
                        break;
                    case "kiosk_passcode_is_mandatory":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "candidate_marketing_consent":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    case "candidate_data_consent":
                        editor.putBoolean(config.getOption(), "1".equals(config.getValue()));
                        break;
                    default:
                        break;
                }
            }
            editor.apply();
        } catch (JSONException e) {
            Timber.e(e);
        }
    }

    /**
     * Parses the user and saves it
     *
     * @param params The result
     */
    @SuppressLint("CommitPrefEdits")
    private void parseUser(final YelloResponse params) {
        try {
            // Only the first entry of users is used. An empty array throws JSONException, which is
            // logged, and the chain still goes on to the access level request.
            final JSONObject jsonObject = new JSONObject(params.getBody());
            final JSONArray users = jsonObject.getJSONArray("users");
            userPreferences.saveUser(users.getJSONObject(0));
            // The same user object is also applied through a WonderfulWriterRule built from
            // RC2User's object mapping with unionExisting.
            new WonderfulWriterRule(RC2User.objectMapping()).unionExisting().apply(users.getJSONObject(0));
        } catch (JSONException e) {
            Timber.e(e, "Unable to save user");
        }
    }

    /**
     * Parses the access levels
     *
     * @param params The result
     */
    private Boolean parseAccessLevels(final YelloResponse params) {
        // Stores access_type and the permissions array and returns true. A missing access_level,
        // access_type or permissions key, or an unparsable body, returns false, which becomes the
        // chain's result.
        try {
            final JSONObject jsonObject = new JSONObject(params.getBody());
            final JSONObject accessLevel = jsonObject.getJSONObject("access_level");
            final String accessType = accessLevel.getString("access_type");
            final JSONArray permissions = accessLevel.getJSONArray("permissions");
            userPreferences.saveUserPermissions(accessType, permissions);
            return true;
        } catch (JSONException e) {
            Timber.e(e, "Unable to get access levels");
            return false;
        }
    }
}
