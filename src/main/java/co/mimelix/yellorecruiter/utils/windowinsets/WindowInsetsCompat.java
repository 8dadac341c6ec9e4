/*
 * Makes a view fit system windows while dropping the top system window inset. fitSystemWindows
 * turns fitting on, requests a layout and installs a listener that zeroes the top inset before the
 * view's own inset handling runs.
 */
package co.mimelix.yellorecruiter.utils.windowinsets;

import android.view.View;
import android.view.WindowInsets;

/** Helps with compatibility of window insets. */
@SuppressWarnings("unused")
public class WindowInsetsCompat {

    /** Fits the specified view using insets compat behavior. */
    public static void fitSystemWindows(View view) {
        view.setFitsSystemWindows(true);

        view.requestLayout();
        view.setOnApplyWindowInsetsListener(new WindowInsetsCompatListener());
    }

    private WindowInsetsCompat() {
        // Only the static method is meant to be used, so construction always fails.
        throw new UnsupportedOperationException("This class should not be instantiated.");
    }

    private static class WindowInsetsCompatListener implements View.OnApplyWindowInsetsListener {
        @Override
        public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
            // Left, right and bottom insets are kept and top becomes 0; for example, insets (0,
            // 63, 0, 126) reach the view as (0, 0, 0, 126).
            return view.onApplyWindowInsets(insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        }
    }
}
