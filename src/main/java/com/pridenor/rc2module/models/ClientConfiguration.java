/*
 * Parses one configuration entry from a JSON object into an option name and a string value that
 * may be null. The ConfigurationName annotation lets tooling check that arguments marked with it
 * are one of the listed constants. At run time the constants are plain strings, and getOption
 * returns whatever text the JSON held, whether or not it is one of them.
 */
package com.pridenor.rc2module.models;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientConfiguration
{

	/**
	 * SOURCE retention means the annotation is dropped after compilation, so nothing checks option
	 * names at run time.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@StringDef(value = { GOVT_SETTINGS, RESUME_PARSING, TRANSLATIONS, CANDIDATES_CAN_OPT_IN_TO_STUDENT_SERVICE,
			CANDIDATE_DATA_CONSENT, CANDIDATE_MARKETING_CONSENT, INACTIVITY_DETECTION_DURATION,
			FORCE_PASSCODE_KIOSK_MODE, HELLO_THEME, CLIENT_NAME, CLOUD_SERVICES, CLOUD_SERVICES_ENABLED, YELLO_STUDENT_SERVICE,
			SIGN_IN_THEME, ENABLE_RECPASS_SCAN, CF_SHOW_COMPLETED})
	public @interface ConfigurationName
	{
	}

	public static final String GOVT_SETTINGS = "govt_settings";
	public static final String RESUME_PARSING = "resume_parsing";
	public static final String CLOUD_SERVICES = "cloud_service_configuration";
	public static final String CLOUD_SERVICES_ENABLED = "cloud_service_integration";
	public static final String TRANSLATIONS = "translations";
	public static final String YELLO_STUDENT_SERVICE = "yello_student_service";
	public static final String CANDIDATE_DATA_CONSENT = "candidate_data_consent";
	public static final String CANDIDATES_CAN_OPT_IN_TO_STUDENT_SERVICE = "candidates_can_opt_in_to_student_service";
	public static final String CANDIDATE_MARKETING_CONSENT = "candidate_marketing_consent";
	public static final String INACTIVITY_DETECTION_DURATION = "security_settings_admin_timeout_duration";
	public static final String FORCE_PASSCODE_KIOSK_MODE = "kiosk_passcode_is_mandatory";
	public static final String HELLO_THEME = "hello_theme_file";
	public static final String SIGN_IN_THEME = "signin_theme_file";
	public static final String CLIENT_NAME = "client_name";
	public static final String ENABLE_RECPASS_SCAN = "frankenstein_app_recpass_scanning";
	public static final String CF_SHOW_COMPLETED = "collect_forms_show_completed";

	private String option;
	private String value;

	/**
	 * getString throws JSONException when the "option" key is absent, so an entry without an
	 * option name cannot be constructed.
	 */
	public ClientConfiguration(final JSONObject jsonObject) throws JSONException
	{
		this.option = jsonObject.getString("option");
		// isNull is true for both a missing key and an explicit JSON null, so either case yields a
		// Java null value instead of an exception.
		this.value = jsonObject.isNull("value") ? null : jsonObject.getString("value");
	}

	public String getOption()
	{
		return option;
	}

	public String getValue()
	{
		return value;
	}

}
