/*
 * On every scroll change, walks the descendants and shifts each child tagged sticky down by
 * however far the scroll has passed its top, which holds it at the top edge. Offsets are summed
 * through the parents because getTop is relative to the direct parent.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view whose descendants tagged "sticky" stay pinned to the top once scrolled past.
 */
public class StickyScrollView extends NestedScrollView {

    static final String STICKY_TAG = "sticky";

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        pinStickyViews(this, t, 0);
    }

    private void pinStickyViews(ViewGroup parent, int scrollY, int parentTop) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int top = parentTop + child.getTop();
            if (STICKY_TAG.equals(child.getTag())) {
                // Example: a sticky view 200px down at scrollY 350 is shifted by 150 and sits at
                // the top; before it is reached, max keeps the shift at 0. Children of a sticky
                // view are not visited.
                child.setTranslationY(Math.max(0, scrollY - top));
            } else if (child instanceof ViewGroup) {
                pinStickyViews((ViewGroup) child, scrollY, top);
            }
        }
    }
}
