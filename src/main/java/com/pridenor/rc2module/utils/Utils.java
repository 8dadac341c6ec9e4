/*
 * Static helpers for the module: a version label built from module configuration, random ids and
 * strings from fresh UUIDs, soft-keyboard control for an activity, a spinner rotation and byte
 * encoding of booleans. Nothing is cached, so each call reads configuration or system services
 * anew.
 */
package com.pridenor.rc2module.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.pridenor.rc2module.RC2Module;

import java.util.UUID;

public class Utils {

    private Utils(){

    }

    /**
     * Casts the configuration entries directly, so a missing or differently typed entry throws;
     * versionCode needs at least eight digits or the substring calls throw.
     */
    public static String getVersionString() {
        String versionName = (String) RC2Module.getConfiguration("versionName");
        int versionCode = (int) RC2Module.getConfiguration("versionCode");
        String versionCodeString = String.valueOf(versionCode);
        String formattedVersionCode = versionCodeString.substring(0, 4)    // yyyy
                + "." + versionCodeString.substring(4, 6)   // MM
                + "." + versionCodeString.substring(6, 8);  // dd
        String buildDate = "2025.01.31";
        boolean isProduction = (boolean) RC2Module.getConfiguration("production");
        // Non-production builds end with "Staging"; production leaves the last placeholder empty.
        return String.format("Yello Pro Version %s - %s %s", versionName, buildDate,
                isProduction ? "" : "Staging");
    }

    public static int generateRandomPositive() {
        // Negates generateRandomNegative, whose result is never positive.
        return generateRandomNegative() * -1;
    }

    public static int generateRandomNegative() {
        // Positive hashes are negated and others are kept, so the result is never positive.
        int randomNumber = UUID.randomUUID().hashCode();
        return randomNumber > 0 ? randomNumber * -1 : randomNumber;
    }

    public static String generateRandomString() {
        return UUID.randomUUID().toString();
    }

    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // With a focused view the keyboard is shown for it; without one the input method is
        // toggled instead.
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token to hide from, so nothing is done.
        if (focus == null) {
            return;
        }
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static RotateAnimation getRotateAnimation() {
        // Pivots at the view's centre for a full turn every 900 ms, repeating until cancelled.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(900);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        return rotateAnimation;
    }


    public static void hideKeyboardOnActivityStart(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Encodes true as 1 and false as 0; byteToBoolean reads any non-zero byte as true, so the pair
     * round-trips.
     */
    public static byte booleanToByte(boolean bool) {
        return (byte)(bool ? 1 : 0);
    }
    public static boolean byteToBoolean(byte b) {
        return b != 0;
    }
}
