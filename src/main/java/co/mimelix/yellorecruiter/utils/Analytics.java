package co.mimelix.yellorecruiter.utils;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.newrelic.agent.android.NewRelic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import sdk.pendo.io.Pendo;

import timber.log.Timber;

/**
 * Sends events to Pendo with user-wide properties merged in, and mirrors the client and event IDs
 * into NewRelic attributes.
 */
public class Analytics {

  public static final String DEVICE_TYPE = "Device Type";
  public static final String DEVICE_TYPE_TABLET = "Tablet";
  public static final String DEVICE_TYPE_PHONE = "Phone";

  public static final String HAD_INTERNET_CONNECTION = "Had Internet Connection";
  public static final String CANDIDATE_LIST_PAGE = "Page Number";
  public static final String FILTERS_RAN = "Filters";

  public static final String CONTACT_TYPE = "Contact Type";
  public static final String EVENT_ID = "Event ID";
  public static final String CLIENT = "Client";
  public static final String EVENT_NAME = "Event Name";
  public static final String CREATE_EVENT_SOURCE = "Source";
  public static final String KIOSK_MODE_DEFAULT_COUNTRY_CODE_NAME = "Default Country Code Name";
  public static final String COUNTRY_CODE_NOT_ENTERED = "Country Code Missing Error";
  public static final String YELLO_RESUME_INCLUDED = "Yello For Students Resume Included";
  public static final String SELECT_RESUME_CURRENT = "Current";
  public static final String ADDED_WITH_PASSCODE = "Added With Passcode";
  public static final String KIOSK_COLLECT_COUNTRY_CODE = "Kiosk Collect Country Code";
  public static final String MATCHING_YE_PROFILE_FOUND = "Matching YE Profile Found";
  public static final String SKIPPED_VALIDATION = "Skipped Validation";
  public static final String TIME_TO_CHECK_IN = "Time To Check In";
  public static final String VERIFIED_CODE = "Verified Code";
  private static final String NEW_RELIC_CLIENT_ID = "ClientID";
  private static final String NEW_RELIC_EVENT_ID = "EventID";

  public static final String JOINED = "Joined";
  public static final String DECLINED = "Declined";

  public static final String SCHEDULING_TYPE = "Scheduling Type";
  public static final String SCHEDULING_TYPE_SCHEDULE = "Schedule";
  public static final String SCHEDULING_TYPE_INVITE = "Invite";

  public static final String WENT_BACK = "Went Back";
  public static final String CONTACT_TYPE_LOCATION = "Page";
  public static final String CONTACT_TYPE_LOCATION_PROFILE = "Profile";
  public static final String CONTACT_TYPE_LOCATION_MY_AGENDA = "My Agenda";
  public static final String CONTACT_TYPE_LOCATION_MES = "Event Schedule";

  public static final String CONTACT_TYPE_ADD_TO_CONTACTS = "Add To Contacts";
  public static final String CONTACT_TYPE_EMAIL = "Email";
  public static final String CONTACT_TYPE_PHONE = "Phone";
  public static final String CREATE_EVENT_SOURCE_INDEX = "Index";
  public static final String CREATE_EVENT_SOURCE_TOOLBAR = "Toolbar";
  public static final String KIOSK_MODE_TIMEOUT_SCREEN = "Timeout Screen";
  public static final String KIOSK_MODE_USE_PASSCODE = "Use Passcode";
  public static final String KIOSK_MODE_USE_PARSING = "Use Resume Parsing";
  public static final String KIOSK_MODE_EMAIL = "Email";
  public static final String KIOSK_MODE_FORM = "Form";
  public static final String KIOSK_MODE_COMPLETED = "Completed";
  public static final String PROMPT_DEFAULT_PROPERTY = "Code Verification Action Taken";
  public static final String NOT_SHOWN = "Not Shown";
  public static final String USER_ROLE = "User Role";



  private boolean hasTrackedAirplaneMode;
  private boolean hasTrackedOfflineEvent;

  private Map<String, Object> userGlobalProperties = new HashMap<>();

  @SuppressWarnings("unused")
  public void trackAction(AnalyticsAction action) {
    // Airplane mode is reported at most once per offline session; endTimedAction on
    // OFFLINE_SESSION resets this.
    if(ACTION.ENABLED_AIRPLANE_MODE.equals(action)) {
      if(hasTrackedAirplaneMode) {
        return;
      }
      hasTrackedAirplaneMode = true;
    }
    trackAction(action, null);
  }

  public void trackAction(AnalyticsAction action, Map<String, Object> map) {
    Map<String, Object> analyticsMap = new HashMap<>();

    if(map != null) {
      analyticsMap.putAll(map);
    }

    // Global user properties are added after the caller's map, so they overwrite any caller key
    // with the same name.
    analyticsMap.putAll(userGlobalProperties);

    // The JSON string is built only for the debug log; Pendo receives the map itself.
    String mParamString = new JSONObject(analyticsMap).toString();
    Timber.d("Event: %s --- Properties: %s", action.toString(), mParamString);

    Pendo.track(action.toString(), analyticsMap);
  }


  /**
   * Source-only lint hint. It lists the NewRelic key names, but setUserProperty compares against
   * CLIENT and EVENT_ID.
   */
  @Retention(RetentionPolicy.SOURCE)
  @StringDef({
      NEW_RELIC_CLIENT_ID,
      NEW_RELIC_EVENT_ID,
      SCHEDULING_TYPE
  })
  public @interface UserProperties {}


  public void setUserProperty(@UserProperties String prop, Object o) {
    Timber.d("Set User Property: %s -> %s", prop, o);
    // The value is stored even when it is null, so it is sent as null with every later event.
    userGlobalProperties.put(prop, o);
    if(CLIENT.equals(prop)) {
      // Here o must be non-null, because toString is called on it directly.
      NewRelic.setAttribute(NEW_RELIC_CLIENT_ID, o.toString());
    } else if(EVENT_ID.equals(prop)) {
      // A null event ID removes the NewRelic attribute instead of setting the text "null".
      if(o == null) {
        NewRelic.removeAttribute(NEW_RELIC_EVENT_ID);
      } else {
        NewRelic.setAttribute(NEW_RELIC_EVENT_ID, o.toString());
      }
    }
  }

  /**
   * No timing is recorded here; this only arms the offline-session flag used by endTimedAction.
   */
  public void startTimedAction(AnalyticsAction action) {
    if(ACTION.OFFLINE_SESSION.equals(action)) {
      hasTrackedOfflineEvent = true;
    }

    Timber.d("Starting timed action %s", action);
  }

  public void endTimedAction(AnalyticsAction action) {
    if(ACTION.OFFLINE_SESSION.equals(action)) {
      // An OFFLINE_SESSION end with no matching start is dropped, so each session is reported
      // once.
      if(!hasTrackedOfflineEvent) {
        return;
      }
      hasTrackedOfflineEvent = false;
      // Clearing this lets airplane mode be reported again in the next offline session.
      hasTrackedAirplaneMode = false;
    }

    Timber.d("Ending timed action %s", action);

    trackAction(action);
  }

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({
      CONTACT_TYPE_ADD_TO_CONTACTS,
      CONTACT_TYPE_EMAIL,
      CONTACT_TYPE_PHONE
  })
  public @interface ContactTypes {}

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({
      CONTACT_TYPE_LOCATION_MY_AGENDA,
      CONTACT_TYPE_LOCATION_MES,
      CONTACT_TYPE_LOCATION_PROFILE
  })
  public @interface CreateEventLocation {}

  public void trackContactEvent(@ContactTypes String contactType, @CreateEventLocation String location) {
    Map<String, Object> map = new HashMap<>();
    map.put(CONTACT_TYPE, contactType);
    map.put(CONTACT_TYPE_LOCATION, location);
    trackAction(ACTION.CONTACT_CANDIDATE, map);
  }

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({
      KIOSK_MODE_COMPLETED,
      KIOSK_MODE_EMAIL,
      KIOSK_MODE_FORM
  })
  public @interface KioskModeTimeoutScreen {}

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({
      SCHEDULING_TYPE_INVITE,
      SCHEDULING_TYPE_SCHEDULE
  })
  public @interface OptInType {}

  @Retention(RetentionPolicy.SOURCE)
  @StringDef({
      KIOSK_MODE_FORM,
      KIOSK_MODE_USE_PARSING,
      KIOSK_MODE_USE_PASSCODE,
      NOT_SHOWN,
      JOINED,
      DECLINED
  })
  public @interface PromptPasscodeTypes {}

  public void trackPromptPasscode(@PromptPasscodeTypes String property) {
    Map<String, Object> map = new HashMap<>();
    map.put(PROMPT_DEFAULT_PROPERTY, property);
    trackAction(ACTION.KIOSK_VERIFY_PASSPORT_CODE, map);
  }

  public void trackCreateEventEvent(String source) {
    // The map is immutable, which is fine here because trackAction copies it into its own map
    // before adding entries.
    Map<String, Object> map = Collections.singletonMap(CREATE_EVENT_SOURCE, source);
    trackAction(ACTION.CREATE_EVENT, map);
  }



  /*
  Explicitly define the enums to be converted to title case for more clean and expected naming conventions
   */

  public enum ACTION implements AnalyticsAction {
    ROOT_DEVICE_FORCE_CRASH,
    FORCE_UPGRADE_ALERT,
    UNABLE_TO_UPGRADE,
    SELECT_EVENT,
    EVENT_LOAD,

    START_COLLECT_FORM,
    CHANGE_COLLECT_FORM,
    FINISH_COLLECT_FORM,
    REFRESH_CANDIDATE_LIST, REFRESH_CANDIDATE_PROFILE, CONTACT_CANDIDATE, CANDIDATE_LIST_PAGE,

    /**
     * Occurs when the user completes to create an event
     */
    CREATE_EVENT,
    /**
     * Occurs when the user changes the date or changes the date from the datepicker
     */
    CREATE_EVENT_DATE_CHANGE,
    /**
     * Occurs when the user creates an event
     */
    EVENT_CREATED,

    //Evaluation Attributes
    /**
     * The user has viewed another users evaluation data using the eye icon
     */
    VIEW_OTHER_EVALUATION,
    /**
     * The user has viewed a resume from within the evaluation form
     */
    VIEW_EVALUATION_RESUME,
    /**
     * The user has viewed a candidate profile from within the evaluation form
     */
    VIEW_EVALUATION_USER_DETAILS,
    /**
     * Evaluation Attribute - Time passed in the Completed Evaluation Screen
     */
    COMPLETE_EVALUATION_FORM,

    //Drafts
    /**
     * Evaluation Draft - User explicitly marks that he is saving a draft
     */
    SAVE_EVALUATION_DRAFT,
    /**
     * Evaluation Draft - User deletes a draft
     */
    DELETE_EVALUATION_DRAFT,

    //Candidate Actions
    /**
     * User Actions - The user updates a candidate in the candidate list
     */
    FINISH_CANDIDATE_SCHEDULING,
    /**
     * The user opens the resume from the list
     */
    OPEN_RESUME,
    /**
     * User Actions - The user selects the resume from the add candidate list
     */
    SELECT_RESUME,
    /**
     * User Actions - The user opens the candidate details edit screen
     */
    CANDIDATE_DETAILS_EDIT,
    /**
     * User Actions - The user ran the filters
     */
    FILTERS_RAN,
    /**
     * User Actions - A user adds a candidate
     */
    ADD_CANDIDATE_SUBMISSION,
    /**
     * User Actions - A user batch emails from event details
     */
    BATCH_USERS_EMAIL,
    /**
     * User Actions - A user exports contacts
     */
    BATCH_USERS_EXPORT,
    /**
     * User Actions - A user clicks refresh from My Agenda screen
     */
    MY_AGENDA_REFRESH,
    MY_AGENDA_INTERVIEW_ADD_CANDIDATE,
    MY_AGENDA_INTERVIEW_CANDIDATE_ADDED,
    /**
     * User Actions - A user clicks refresh from My Event Schedule screen
     */
    EVENT_SCHEDULE_REFRESH,
    EVENT_SCHEDULE_SLOT_CANDIDATE,
    EVENT_SCHEDULE_SLOT_INTERVIEWER,
    EVENT_SCHEDULE_REMOVE_CANDIDATE,
    EVENT_SCHEDULE_REMOVE_INTERVIEWER,
    PASSCODE_ERROR,
    RESUME_PARSED,
    PRIVACY_POLICY_OPENED,
    KIOSK_LANGUAGE_CHANGED,
    DOCUMENT_UPLOAD,
    EXIT_KIOSK_FORM,
    KIOSK_SESSION,
    KIOSK_COLLECT_FORM_CHANGED, KIOSK_PANEL_LANGUAGE_CHANGED, KIOSK_TIMEOUT, KIOSK_COLLECT_SUBMISSION, KIOSK_CANDIDATE_ADDED, KIOSK_VERIFY_PASSPORT_CODE,

    ENABLED_AIRPLANE_MODE, OFFLINE_SESSION,
    OFFLINE_COLLECT_FORM,
    OFFLINE_EVALUATION,
    OFFLINE_RESUME,
    OFFLINE_SCHEDULE, OFFLINE_INVITE, OFFLINE_EMAIL, OFFLINE_MES, OFFLINE_DOCUMENT_VIEW,
    OFFLINE_SYNC,
    LEAVE_EVENT_WITH_OFFLINE_DATA,


    /**
     * The user refreshes the evaluation activities
     */
    REFRESH_EVALUATION_ACTIVITIES,

    /**
     * The user attempts to complete the evaluation activities
     */
    EVALUATION_ACTIVITY_COMPLETE_ACTION,

    /**
     * The user from the complete evaluation activity action modal views the resume
     */
    EVALUATION_ACTIVITY_COMPLETE_ACTION_VIEW_RESUME,

    /**
     * The user from the complete evaluation activity action modal views the candidate details
     */
    EVALUATION_ACTIVITY_COMPLETE_ACTION_VIEW_DETAILS,

    /**
     * The user from the complete evaluation activity action modal goes to the evaluation activity details screen
     */
    EVALUATION_ACTIVITY_COMPLETE_ACTION_ACTIVITY_DETAILS,

    /**
     * The user saves evaluation activity as a draft for later
     */
    EVALUATION_ACTIVITY_SAVE_AS_DRAFT,

    /**
     * The user reassigns the evaluation activity to a different assignee
     */
    EVALUATION_ACTIVITY_REASSIGN_ACTION,

    /**
     * Adding constants before this semicolon changes event names sent to Pendo, which are derived
     * from the constant names.
     */
    ;

    @Override
    public String toString() {
      // The event name comes from the constant name, for example CONTACT_CANDIDATE becomes
      // "Contact Candidate". Renaming a constant renames the event.
      return toTitleCase(super.toString().replace('_', ' '));
    }
  }

  public enum SCREEN implements AnalyticsAction {
    LOGIN_SUCCESS,
    EVENT_LIST,
    EVENT_SEARCH,
    EVENT_CALENDAR,
    EVENT_SCROLLER,
    EVENT_DETAILS,
    EVENT_CANDIDATE_SEARCH,
    EVALUATION_FORM,
    CANDIDATE_SCHEDULING,
    CANDIDATE_INVITING,
    CANDIDATE_SCHEDULING_EVENT_SEARCH,
    CANDIDATE_SCHEDULING_SCHEDULE_SEARCH,
    ADD_RESUME,
    RESUME_LIST,
    CANDIDATE_DETAILS,
    FILTERS,
    BATCH_USERS,
    MY_AGENDA,
    MY_AGENDA_SEARCH,
    MY_AGENDA_SCHEDULE,
    MY_AGENDA_SESSION,
    EVENT_SCHEDULE,
    EVENT_SCHEDULE_SEARCH,
    EVENT_SCHEDULE_SCHEDULE,
    EVENT_SCHEDULE_SESSION,
    EVENT_DOCUMENTS,
    KIOSK_MODE,
    EVALUATION_ACTIVITY,
    EVALUATION_ACTIVITY_NEXT_ASSIGNEE,
    EVALUATION_ACTIVITY_NEXT_ASSIGNEE_SEARCH,
    EVALUATION_ACTIVITY_EMAIL;

    @Override
    public String toString() {
      return toTitleCase(super.toString().replace('_', ' '));
    }
  }

  /**
   * Lower-cases the whole string, then capitalises each character that follows a space or starts
   * the string. For example, "EVENT LIST" becomes "Event List". Locale.US keeps the case mapping
   * independent of the device locale.
   */
  private static String toTitleCase(String str) {
    str = str.toLowerCase(Locale.US);
    boolean lastWasSpace = true;
    StringBuilder builder = new StringBuilder();

    for(char c : str.toCharArray()) {
      if(Character.isSpaceChar(c)) {
        lastWasSpace = true;
      } else if(lastWasSpace) {
        c = Character.toTitleCase(c);
        lastWasSpace = false;
      }
      builder.append(c);
    }
    return builder.toString();
  }

  public interface AnalyticsAction {

  }


  /*
  PENDO SUPPORT
   */

  @NonNull
  public static String getPendoVisitorID(@NonNull String companyPrefix, @NonNull String id) {
    // For example, prefix "abc" and id "42" give "abc-42".
    return companyPrefix + "-" + id;
  }

  @NonNull
  public static String getPendoAccountID(@NonNull String id) {
    return id;
  }
}
