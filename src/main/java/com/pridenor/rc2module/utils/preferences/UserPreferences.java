/*
 * Stores the signed-in user's profile, login options, app flags and permissions in one
 * SharedPreferences file, and reads them back either directly or as RxSharedPreferences Preference
 * objects. Profile fields are written in one editor batch by either saveUser overload, and the
 * getters fall back to defaults when a key is absent. Permissions are kept twice: as the raw JSON
 * array string in the preferences file and as a parsed in-memory map. hasUserPermission rebuilds
 * that map from the stored string the first time it finds the map empty.
 */
package com.pridenor.rc2module.utils.preferences;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2User;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class UserPreferences {
  private static final String MY_USER_ID = "myuserid";
  private static final String MY_USER_NAME = "myusername";
  private static final String MY_USER_FIRST_NAME = "myuserfirstname";
  private static final String MY_USER_LAST_NAME = "myuserlastname";
  private static final String MY_USER_EMAIL = "myuseremail";
  private static final String MY_USER_PIC = "myuserpic";
  private static final String MY_PHONE_NUMBER = "myphonenumber";
  private static final String MY_USER_TYPE = "myusertype";
  private static final String DEFAULT_LANGUAGE_CODE = "defaultlanguagecode";
  private static final String FIRST_LOGIN = "first_login";
  private static final String FINGERPRINT_ENABLED = "fingerprint_enabled";
  private static final String SHOW_SPLASH = "showsplash";
  private static final String KIOSK_PASSCODE = "kiosk mode passcode";
  private static final String USERNAME = "USERNAME";
  private static final String PASSWORD = "PASSWORD";
  private static final String REMEMBER_ME = "REMEMBER_ME";
  private static final String MY_ACCESS_LEVEL = "myaccesslevel";
  private static final String USER_PERMISSIONS = "userpermissions";
  private static final String HAS_SEEN_OFFLINE = "hasseenoffline";

  private SharedPreferences preferences;
  private RxSharedPreferences rxSharedPreferences;
  /**
   * Shared instance created by getInstance; the constructor is public, so other instances can
   * still exist alongside it.
   */
  private static UserPreferences userPreferences;
  /**
   * Parsed permission cache keyed by "module-sub_module", each value mapping permission type to
   * modifier; null until saveUserPermissions runs or hasUserPermission loads it from storage.
   */
  private Map<String, Map<String, String>> userPermissions;

  public static UserPreferences getInstance(SharedPreferences preferences) {
    // Only the first call's SharedPreferences is used; later arguments are ignored once the
    // instance exists.
    if (userPreferences == null) userPreferences = new UserPreferences(preferences);

    return userPreferences;
  }

  @SuppressLint("CommitPrefEdits")
  public UserPreferences(SharedPreferences preferences) {
    this.preferences = preferences;
    rxSharedPreferences = RxSharedPreferences.create(preferences);
  }

  public boolean showSplashScreen() {
    // Defaults to true, so the splash shows until it is explicitly turned off.
    return preferences.getBoolean(SHOW_SPLASH, true);
  }

  public void setShowSplashScreen(boolean showSplashScreen) {
    preferences.edit().putBoolean(SHOW_SPLASH, showSplashScreen).apply();
  }

  public Preference<String> getUsername() {
    return rxSharedPreferences.getString(USERNAME, "");
  }

  public void setUsername(String username) {
    preferences.edit().putString(USERNAME, username).apply();
  }

  public String getPassword() {
    return preferences.getString(PASSWORD, "");
  }

  public void setPassword(String password) {
    preferences.edit().putString(PASSWORD, password).apply();
  }

  public boolean getRememberMe() {
    return preferences.getBoolean(REMEMBER_ME, false);
  }

  public void setRememberMe(boolean rememberMe) {
    preferences.edit().putBoolean(REMEMBER_ME, rememberMe).apply();
  }

  public void setKioskPasscode(String passcode) {
    preferences.edit().putString(KIOSK_PASSCODE, passcode).apply();
  }

  public void saveUser(JSONObject object) {
    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = preferences.edit();

    try {
      // A missing or null id is stored as -1, the same default getMyUserId returns, so callers see
      // one "no user" value either way.
      editor.putInt(MY_USER_ID, object.has("id") && !object.isNull("id") ? object.getInt("id") : -1);

      String firstName = object.has("first_name") && !object.isNull("first_name") ? object.getString("first_name") : "";
      editor.putString(MY_USER_FIRST_NAME, firstName);

      // Only the last name is trimmed; with first_name "Ann" and last_name " Lee " the stored full
      // name is "Ann Lee", and with no first name it becomes " Lee".
      String lastName = object.has("last_name") && !object.isNull("last_name") ? object.getString("last_name").trim() : "";
      editor.putString(MY_USER_LAST_NAME, lastName);

      editor.putString(MY_USER_NAME, firstName + " " + lastName);

      editor.putString(MY_USER_EMAIL, object.has("email_address") && !object.isNull("email_address") ? object.getString("email_address") : "");

      editor.putString(MY_PHONE_NUMBER, object.has("phone_number") && !object.isNull("phone_number") ? object.getString("phone_number") : "");

      editor.putString(MY_USER_TYPE, object.has("user_type") && !object.isNull("user_type")? object.getString("user_type") : "");

      // Unlike the other fields, a missing picture is stored as null rather than "".
      editor.putString(MY_USER_PIC, object.has("profile_picture") && !object.isNull("profile_picture") ? object.getString("profile_picture") : null);
    } catch (JSONException e) {
      Timber.e(e);
    }

    editor.apply();
  }


  /**
   * Writes the same keys as the JSON overload except the user type, which keeps its previous
   * value.
   */
  public void saveUser(RC2User user) {
    @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = preferences.edit();

    editor.putInt(MY_USER_ID, user.getUserId());
    editor.putString(MY_USER_FIRST_NAME, user.getFirstName());
    editor.putString(MY_USER_LAST_NAME, user.getLastName());
    editor.putString(MY_USER_NAME, user.getFullName());
    editor.putString(MY_USER_EMAIL, user.getEmailAddress());
    editor.putString(MY_USER_PIC, user.getProfilePictureUrl());
    editor.putString(MY_PHONE_NUMBER, user.getPhoneNumber());

    editor.apply();
  }

  public void setDefaultLanguageCode(String languageCode) {
    preferences.edit().putString(DEFAULT_LANGUAGE_CODE, languageCode).apply();
  }

  public int getMyUserId() {
    return preferences.getInt(MY_USER_ID, -1);
  }

  public Preference<String> getMyFullName() {
    return rxSharedPreferences.getString(MY_USER_NAME, "");
  }

  public Preference<String> getMyFirstName() {
    return rxSharedPreferences.getString(MY_USER_FIRST_NAME, "");
  }

  public Preference<String> getMyLastName() {
    return rxSharedPreferences.getString(MY_USER_LAST_NAME, "");
  }

  public Preference<String> getMyUserEmail() {
    return rxSharedPreferences.getString(MY_USER_EMAIL, "");
  }

  public Preference<String> getMyUserPicture() {
    return rxSharedPreferences.getString(MY_USER_PIC, "");
  }

  public Preference<String> getMyPhoneNumber() {
    return rxSharedPreferences.getString(MY_PHONE_NUMBER, "");
  }

  public void setFirstLogin(boolean firstLogin) {
    preferences.edit().putBoolean(FIRST_LOGIN, firstLogin).apply();
  }

  public Preference<Boolean> getFirstLogin() {
    // Defaults to true, so a fresh install counts as a first login.
    return rxSharedPreferences.getBoolean(FIRST_LOGIN, true);
  }

  public void setFingerprintEnabled(boolean fingerprint) {
    preferences.edit().putBoolean(FINGERPRINT_ENABLED, fingerprint).apply();
  }

  public Preference<Boolean> getFingerprintEnabled() {
    return rxSharedPreferences.getBoolean(FINGERPRINT_ENABLED, false);
  }

  public Preference<String> getKioskPasscode() {
    return rxSharedPreferences.getString(KIOSK_PASSCODE);
  }

  public Preference<String> getDefaultLanguageCode() {
    return rxSharedPreferences.getString(DEFAULT_LANGUAGE_CODE, "en");
  }

  public void clearPreferences() {
    preferences.edit().clear().apply();
  }

  @SuppressWarnings("unchecked")
  public <T> T getClientConfiguration(String key) {
    // Reads any key from the whole file, including the ones this class manages; the unchecked cast
    // means a wrong T only fails with ClassCastException where the caller uses the result.
    Object value = preferences.getAll().get(key);

    return value == null ? null : (T) value;
  }

  public void setHasSeenOffline(boolean hasSeenOffline) {
    preferences.edit().putBoolean(HAS_SEEN_OFFLINE, hasSeenOffline).apply();
  }

  public boolean hasSeenOffline() {
    return preferences.getBoolean(HAS_SEEN_OFFLINE, false);
  }

  public void saveUserPermissions(String userRole, JSONArray permissions) throws JSONException {
    // The map is built before anything is written, so a malformed array throws here and leaves
    // both the stored string and the cache unchanged.
    Map<String, Map<String, String>> myPermissionMap = createUserPermissionsMap(permissions);

    preferences
      .edit()
      .putString(MY_ACCESS_LEVEL, userRole)
      .putString(USER_PERMISSIONS, permissions.toString())
      .apply();

    // The cache is replaced after apply(), so later checks use the new map without reparsing the
    // stored string.
    userPermissions = myPermissionMap;
  }

  private Map<String, Map<String, String>> createUserPermissionsMap(JSONArray jsonArray) throws JSONException {
    Map<String, Map<String, String>> myPermissionMap = new HashMap<>();

    for (int x = 0; x < jsonArray.length(); x++) {
      JSONObject permission = jsonArray.getJSONObject(x);

      // Entries are grouped by module and sub_module; module "hr" with sub_module "leave" gives
      // key "hr-leave".
      String key = getPermissionGuid(permission.getString("module"), permission.getString("sub_module"));
      String type = permission.getString("permission_type");
      String modifier = permission.getString("permission_modifier");

      Map<String, String> modifierMap = myPermissionMap.get(key);
      if (modifierMap == null) modifierMap = new HashMap<>();

      // A repeated type under the same key overwrites the earlier modifier, so the last entry in
      // the array wins.
      modifierMap.put(type, modifier);

      myPermissionMap.put(key, modifierMap);
    }

    // Only the outer map is wrapped as unmodifiable; the inner modifier maps stay ordinary
    // HashMaps.
    return Collections.unmodifiableMap(myPermissionMap);
  }

  public boolean hasUserPermission(Object sub_module, PermissionContract.TYPES type, PermissionContract.MODIFIERS modifier) {
    if (userPermissions == null) {
      try {
        // With nothing stored the empty string fails to parse as a JSONArray, so the method
        // returns false and leaves the cache null, and the load is retried on the next call.
        String p = preferences.getString(USER_PERMISSIONS, "");

        userPermissions = createUserPermissionsMap(new JSONArray(p));
      } catch (JSONException e) {
        Timber.e(e);
        return false;
      }
    }

    boolean hasPermission;
    // sub_module's toString() must produce the same "module-sub_module" form used as the key, or
    // no entry matches.
    Map<String, String> modifierMap = userPermissions.get(sub_module.toString());
    // With a modifier the stored value must equal it exactly; for example {"view":"all"} grants
    // type view with modifier all but not with modifier own. Without a modifier, having the type
    // key at all is enough.
    if (modifierMap != null && modifier != null)
      hasPermission = modifier.toString().equals(modifierMap.get(type.toString()));
    else
      hasPermission = modifierMap != null && modifierMap.keySet().contains(type.toString());

    return hasPermission;
  }

  public boolean hasUserPermission(Object sub_module, PermissionContract.TYPES type) {
    // Passes a null modifier, which selects the branch that only checks that the type is present.
    return hasUserPermission(sub_module, type, null);
  }

  private String getPermissionGuid(String module, String sub_module) {
    return module + "-" + sub_module;
  }

  public String getUserRole() {
    return rxSharedPreferences.getString(MY_ACCESS_LEVEL).get();
  }
}
