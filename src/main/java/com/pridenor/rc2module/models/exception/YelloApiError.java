/*
 * Wraps a Retrofit HTTP failure by parsing its error body as JSON. The constructor reads "count"
 * and "status" right away. The "errors" entries become YelloApiErrorCode objects only when
 * getErrors is first called.
 */
package com.pridenor.rc2module.models.exception;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

public class YelloApiError {
	public static final String STATUS_FAIL = "fail";
	public static final String STATUS_ERROR = "error";

	private final JSONObject exceptionJSON;
	private final Integer errorCount;
	private final String status;
	private final List<YelloApiErrorCode> errors;

	/**
	 * Reads the whole error body once. Throws IOException or JSONException if the body can't be
	 * read or lacks "count" or "status".
	 */
	public YelloApiError(HttpException httpException) throws IOException, JSONException {
		exceptionJSON = new JSONObject(httpException.response().errorBody()
			                               .string());
		errorCount = exceptionJSON.getInt("count");
		status = exceptionJSON.getString("status");
		errors = new ArrayList<>();
	}

	public String getStatus() {
		return status;
	}

	public Integer getErrorCount() {
		return errorCount;
	}

	public List<YelloApiErrorCode> getErrors() {
		// Errors are parsed lazily on first access
		if (errors.isEmpty()) {
			// If the JSON holds no error entries, the list stays empty and parsing runs again on
			// each call.
			setupErrors();
		}

		return errors;
	}

	/**
	 * A malformed entry or missing key is logged and ends the loop, while entries already added
	 * are kept.
	 */
	private void setupErrors() {
		try {
			JSONArray errorsJSON = exceptionJSON.getJSONArray("errors");
			final int length = errorsJSON.length();

			for (int i = 0; i < length; i++) {
				JSONObject errorJSON = errorsJSON.getJSONObject(i);

				errors.add(new YelloApiErrorCode(errorJSON.getString("code"), errorJSON.getString("message")));
			}
		} catch (JSONException e) {
			Timber.e("Error parsing error JSON: %s", e);
		}
	}
}
