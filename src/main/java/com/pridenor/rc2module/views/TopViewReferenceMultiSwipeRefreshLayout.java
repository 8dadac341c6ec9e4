package com.pridenor.rc2module.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pridenor.rc2module.utils.ViewUtils;

/**
 * The refresh gesture starts only when every listed child that is on screen is scrolled to its
 * top.
 */
public class TopViewReferenceMultiSwipeRefreshLayout extends SwipeRefreshLayout {
    private View[] mSwipeableChildren;

    public TopViewReferenceMultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public TopViewReferenceMultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ids are looked up once, so call this after the children are inflated. Ids that are not found
     * leave null entries, and those entries are skipped.
     */
    public void setSwipeableChildren(@IdRes int... ids) {
        mSwipeableChildren = new View[ids.length];

        for(int i = 0; i < ids.length; i++) {
            View v = findViewById(ids[i]);
            mSwipeableChildren[i] = v;
        }
    }

    @Override
    public boolean canChildScrollUp() {
        if(mSwipeableChildren != null && mSwipeableChildren.length > 0) {
            // Iterate thru the available mSwipeableChildren and check if any one of them is visible or invisible
            for(View target : mSwipeableChildren) {
                if (target != null && target.isShown() && ViewUtils.Companion.isVisible(target)) {
                    // A visible child that is already at its top lets the refresh gesture start
                    if (!canViewScrollUp(target))
                        return false;
                }
            }
        }

        // This is reached when no children are set, none is visible, or all visible ones can still
        // scroll up. In each case the refresh gesture stays blocked.
        return true;
    }

    // Whether the view can still scroll further up
    private static boolean canViewScrollUp(View mTarget) {
        // A direction of -1 checks whether the view can still scroll toward its top.
        return ViewCompat.canScrollVertically(mTarget, -1);
    }
}
