package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import co.mimelix.yellorecruiter.utils.windowinsets.WindowInsetsCompat;

/**
 * Screen root that draws under the status bar while keeping the other system insets.
 */
public class CustomInsetsRelativeLayout extends RelativeLayout {

    public CustomInsetsRelativeLayout(Context context) {
        this(context, null);
    }

    public CustomInsetsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors reach this call, so inflated instances and instances built in code get
        // the same inset handling.
        WindowInsetsCompat.fitSystemWindows(this);
    }
}
