/*
 * Factory for Material Snackbars that also sets the message text color through the snackbar_text
 * view inside the Snackbar. Overloads without a color pass -1, which as an ARGB color int is
 * 0xFFFFFFFF, opaque white.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.snackbar.Snackbar;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CustomSnackbar {
    @IntDef({Snackbar.LENGTH_LONG, Snackbar.LENGTH_SHORT, Snackbar.LENGTH_INDEFINITE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
    }

    private CustomSnackbar() {
    }

    public static Snackbar make(@NonNull View view, String text, @Duration int duration) {
        // The String text and int -1 resolve to the CharSequence overload with a textColor
        // argument.
        return make(view, text, duration, -1);
    }

    public static Snackbar make(@NonNull View view, @StringRes int resId, @Duration int duration) {
        // Java picks the fixed-arity int overload before the varargs one, so -1 becomes the text
        // color, not a format argument.
        return make(view, resId, duration, -1);
    }

    /**
     * With exactly one int argument after duration, Java chooses the textColor overload instead,
     * so that int is never used as a format argument here.
     */
    public static Snackbar make(@NonNull View view, @StringRes int resId, @Duration int duration, Object... args) {
        String text = view.getContext().getString(resId, args);
        return make(view, text, duration);
    }

    public static Snackbar make(@NonNull View view, @StringRes int resId, @Duration int duration, @ColorInt int textColor) {
        Snackbar snackbar = Snackbar.make(view, resId, duration);
        setSnackbarTextColor(snackbar, textColor);
        return snackbar;
    }

    public static Snackbar make(@NonNull View view, CharSequence text, @Duration int duration, @ColorInt int textColor) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        setSnackbarTextColor(snackbar, textColor);
        return snackbar;
    }

    private static void setSnackbarTextColor(Snackbar snackbar, @ColorInt int textColor) {
        TextView snackbarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbarTextView.setTextColor(textColor);
    }
}
