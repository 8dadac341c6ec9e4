/*
 * Sorts a failed submission into one of three int codes for the presenter. Only HTTP 404 and 403
 * responses have their error body read. Every other status, and any body that cannot be parsed,
 * gives the default code.
 */
package co.mimelix.yellorecruiter.forms.evaluations.form;

import com.pridenor.rc2module.models.exception.YelloApiError;
import com.pridenor.rc2module.utils.RetrofitUtils;
import com.pridenor.rc2module.utils.YelloApiErrorInterrogator;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

class ProcessFormSubmitError {

    /**
     * The value -1 also serves as the presenter's "no pending error" state.
     */
    static final int FORM_DEFAULT_ERROR = -1;

    static final int FORM_REMOVED_ERROR = 1;
    static final int FORM_CANDIDATE_REMOVED_ERROR = 2;

    /**
     * The class holds no state, so each call returns a new instance.
     */
    static ProcessFormSubmitError getInstance() {
        return new ProcessFormSubmitError();
    }

    private ProcessFormSubmitError() {
        // no op
    }

    int getErrorType(Throwable t) {
        int errorCode = RetrofitUtils.getErrorCode(t);
        switch (errorCode) {
            case HttpURLConnection.HTTP_NOT_FOUND:
            case HttpURLConnection.HTTP_FORBIDDEN:
                try {
                    // For 404 and 403, the throwable is cast to HttpException and its body is
                    // parsed into a YelloApiError.
                    YelloApiError yelloApiError = new YelloApiError((HttpException) t);
                    YelloApiErrorInterrogator interrogator = YelloApiErrorInterrogator.getInstance();
                    // "user" is checked first, so a body naming both subjects is reported as the
                    // candidate being removed.
                    if (interrogator.hasErrorWithSubject(yelloApiError, "user")) {
                        return FORM_CANDIDATE_REMOVED_ERROR;
                    } else if (interrogator.hasErrorWithSubject(yelloApiError, "evaluation form")) {
                        return FORM_REMOVED_ERROR;
                    }
                } catch (IOException | JSONException e) {
                    // A parse failure is logged and falls through to FORM_DEFAULT_ERROR.
                    Timber.e("Error instantiating YelloHttpException: %s", e);
                }
                break;

            default:
                break;
        }
        return FORM_DEFAULT_ERROR;
    }
}
