package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores touch and always changes pages without animation. Both setCurrentItem
 * overloads force smoothScroll to false, and both touch handlers return false. Swipes therefore
 * never move pages; only calls to setCurrentItem do.
 */
public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem (int item, boolean smoothScroll) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem (int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public boolean onInterceptTouchEvent (MotionEvent event) {
        // Returning false here and in onTouchEvent leaves touches to the children and drops any
        // that reach the pager itself.
        return false;
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        return false;
    }
}
