/*
 * setEllipsize(true) starts the text collapsed to COLLAPSED_LINES with an end ellipsis, and
 * installs a tap handler that flips expanded. setEllipsize(false) shows every line and removes the
 * handler. applyExpanded turns the flag into a max-lines value and an ellipsize mode.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that can be shortened to a few lines with an ellipsis; a tap then shows it all or shortens
 * it again.
 */
public class ExpandableTextView extends AppCompatTextView {

    static final int COLLAPSED_LINES = 3;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEllipsize(boolean ellipsize) {
        expanded = !ellipsize;
        applyExpanded();
        if (ellipsize) {
            setOnClickListener(v -> {
                expanded = !expanded;
                applyExpanded();
            });
        } else {
            setOnClickListener(null);
            // setOnClickListener makes the view clickable even when given null, so clickability is
            // switched off afterwards.
            setClickable(false);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void applyExpanded() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        // This is TextView's setEllipsize(TruncateAt), not the boolean overload above, so the call
        // does not recurse.
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
