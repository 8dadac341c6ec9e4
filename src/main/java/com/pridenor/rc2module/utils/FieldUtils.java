/*
 * Checks user-entered field values: phones are stripped to digits and a plus, then range-checked;
 * emails and web URLs are matched against patterns; answer lists are scanned for negative ids.
 */
package com.pridenor.rc2module.utils;

import android.text.TextUtils;

import androidx.core.util.PatternsCompat;

import com.pridenor.rc2module.models.RC2FieldAnswer;

import java.util.List;
import java.util.Locale;

public class FieldUtils {

    private FieldUtils() {

    }

    /**
     * Result codes returned by the phone checks instead of a boolean.
     */
    public static int PHONE_VALID = 0;
    public static int PHONE_INVALID = 1;

    public static String stripNonPhoneCharacters(String number) {
        if (number == null) {
            return null;
        }
        // remove everything that is not a digit, and not a plus sign
        return number.replaceAll("[^+0-9]", "");
    }

    /**
     * The plus is prepended only to non-empty input, so an empty string reaches isValidPhone
     * unchanged and counts as valid; a null phone throws here.
     */
    public static int addPlusSignAndCheckPhoneForValidity(String phone) {
        if (!phone.isEmpty()) {
            phone = "+" + phone;
        }
        return isValidPhone(phone);
    }

    public static int isValidPhone(String phone) {
        // Empty or null input counts as valid.
        if (TextUtils.isEmpty(phone)) {
            return PHONE_VALID;
        }
        phone = stripNonPhoneCharacters(phone.toString());

        if (!phone.toString().matches("\\+?[0-9]+")) {
            return PHONE_INVALID;
        }

        if (!phone.toString().startsWith("+")) {
            return PHONE_INVALID;
        }

        // The length includes the plus: "+47 123 45" strips to "+4712345", length 8, inside the
        // allowed 6 to 17.
        int length = phone.length();
        if (phone.length() < 6) {
            return PHONE_INVALID;
        }
        // Validate length of arg with '+'
        if (length > 17) {
            return PHONE_INVALID;
        }
        return PHONE_VALID;
    }


    public static boolean isValidEmail(final String email) {
        // Lowercasing first lets the pattern list only lowercase letters; the final label must be
        // 2 to 6 letters, and a null email throws.
        final String emailLower = email.toLowerCase(Locale.ROOT);
        return emailLower.matches("[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[A-Za-z]{2,6}?");
    }

    private static boolean checkUrlValid(String url) {
        return PatternsCompat.WEB_URL.matcher(url).matches();
    }

    public static boolean checkUrlValidWithProtocol(String url) {
        return url.startsWith("https://") || url.startsWith("http://") ?
                checkUrlValid(url) : false;
    }

    /**
     * A null or empty list passes; otherwise it passes only when offline answers are acceptable
     * and at least one answer has a negative id.
     */
    public static boolean hasValidAnswer(List<RC2FieldAnswer> answers, boolean offlineAcceptable) {
        if (answers == null || answers.isEmpty()) {
            return true;
        } else {
            return offlineAcceptable && hasOfflineAnswer(answers);
        }
    }

    private static boolean hasOfflineAnswer(List<RC2FieldAnswer> answers) {
        for (RC2FieldAnswer answer : answers) {
            final Integer answerId = answer.getFieldAnswerId();
            if (answerId != null && answerId < 0) {
                return true;
            }
        }
        return false;
    }
}
