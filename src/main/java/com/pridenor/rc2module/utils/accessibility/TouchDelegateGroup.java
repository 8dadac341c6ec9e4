package com.pridenor.rc2module.utils.accessibility;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view takes one TouchDelegate; this one hands each touch to several, so more than one child can
 * have a larger touch area. The first delegate that takes the touch wins.
 */
public class TouchDelegateGroup extends TouchDelegate {
    private final List<TouchDelegate> touchDelegates = new ArrayList<>();

    public TouchDelegateGroup(View delegateView) {
        // The group's own bounds are an empty Rect. This onTouchEvent never uses them, so only the
        // added delegates decide.
        super(new Rect(), delegateView);
    }

    public void addTouchDelegate(TouchDelegate touchDelegate) {
        touchDelegates.add(touchDelegate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Delegates are tried in the order they were added, so where areas overlap the earlier one
        // gets the touch.
        for (TouchDelegate touchDelegate : touchDelegates) {
            // Each delegate reads the coordinates in the parent's frame, so each gets its own copy.
            MotionEvent copy = MotionEvent.obtain(event);
            boolean handled = touchDelegate.onTouchEvent(copy);
            // The copy is taken from a shared pool and is returned as soon as this delegate is
            // done.
            copy.recycle();
            if (handled) {
                return true;
            }
        }
        return false;
    }
}
