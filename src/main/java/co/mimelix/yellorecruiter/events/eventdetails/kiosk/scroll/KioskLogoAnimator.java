/*
 * Fades a logo view out as the page scrolls down, reaching full transparency at maxScrollY.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.scroll;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

class KioskLogoAnimator implements OnScrollListener {

    private final View logo;
    private final int maxScrollY;

    private final Interpolator interpolator = new FastOutLinearInInterpolator();

    KioskLogoAnimator(View logo, int maxScrollY) {
        this.logo = logo;
        this.maxScrollY = maxScrollY;
    }

    @Override
    public void onScroll(int scrollY) {
        float alpha;

        if (scrollY < maxScrollY) {
            // The float operands avoid integer division; e.g. maxScrollY 400 and scrollY 200 give
            // 0.5, and alpha is 1 minus the eased value, so the fade starts slowly and ends fast.
            alpha = 1 - interpolator.getInterpolation(scrollY * 1f / (maxScrollY * 1f));
        } else {
            alpha = 0f;
        }

        logo.setAlpha(alpha);
    }

    void reset() {
        logo.setAlpha(1f);
    }
}
