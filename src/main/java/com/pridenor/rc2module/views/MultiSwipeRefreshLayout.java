package com.pridenor.rc2module.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout whose refresh gesture watches several children, for example a list and its
 * empty view: the gesture starts only when none of the shown children can scroll up any further.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {
    private View[] swipeableChildren;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * findViewById looks only in this layout's descendants, so call this after they are inflated.
     * An id that is not found leaves a null entry.
     */
    public void setSwipeableChildren(@IdRes int... ids) {
        swipeableChildren = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            swipeableChildren[i] = findViewById(ids[i]);
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // With no children set, the default single-target check applies.
        if (swipeableChildren == null || swipeableChildren.length == 0) {
            return super.canChildScrollUp();
        }
        for (View child : swipeableChildren) {
            // Null entries and children not shown are ignored. canScrollVertically(-1) asks
            // whether the child can still scroll up.
            if (child != null && child.isShown() && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}
