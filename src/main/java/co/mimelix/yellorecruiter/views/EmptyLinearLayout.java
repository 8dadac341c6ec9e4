/*
 * Treats its XML children as an empty-state placeholder: the first addView(View) call removes
 * every existing child before adding, and later calls just append.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class EmptyLinearLayout extends LinearLayout {

    private boolean isEmpty = true;

    public EmptyLinearLayout(Context context) {
        super(context);
    }

    public EmptyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,  defStyle);
    }

    /**
     * Only this one-argument overload is overridden, so the other addView overloads add without
     * clearing and leave isEmpty true.
     */
    @Override
    public void addView(View child) {
        if (isEmpty) {
            removeAllViews();
            isEmpty = false;
        }
        super.addView(child);
    }
}
