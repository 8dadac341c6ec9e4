/*
 * Checks whether any error code in a YelloApiError mentions a given subject. getInstance returns a
 * new stateless instance on every call.
 */
package com.pridenor.rc2module.utils;

import com.pridenor.rc2module.models.exception.YelloApiError;
import com.pridenor.rc2module.models.exception.YelloApiErrorCode;

public class YelloApiErrorInterrogator {

    public static YelloApiErrorInterrogator getInstance() {
        return new YelloApiErrorInterrogator();
    }

    private YelloApiErrorInterrogator() { }

    public boolean hasErrorWithSubject(YelloApiError error, String subject) {
        for (YelloApiErrorCode apiErrorCode : error.getErrors()) {
            // This is a case-sensitive substring match, so "email" matches "email is invalid" but
            // not "Email"; an empty subject matches whenever at least one error is present.
            if (apiErrorCode.getMessage().contains(subject)) {
                return true;
            }
        }
        return false;
    }
}
