/*
 * Links a ScrollView's scroll position to the kiosk toolbar and logo animations. Both animators
 * share one trigger offset computed from dimension resources. Each scroll change reported by the
 * attached view's tree observer reads scrollY and passes it to both animators. Callers attach a
 * ScrollView, detach it to remove the observer listener, and call reset() to show the logo again
 * and hide the toolbar.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.scroll;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import co.mimelix.yellorecruiter.R;

public class KioskScrollListener {

    private final ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    private final KioskToolbarAnimator kioskToolbarAnimator;
    private final KioskLogoAnimator kioskLogoAnimator;

    private ScrollView scrollView;

    public KioskScrollListener(View toolbar, View logo) {
        int scrollTriggerY = initScrollTriggerY(toolbar.getContext().getResources());

        kioskToolbarAnimator = new KioskToolbarAnimator(toolbar, scrollTriggerY);
        kioskLogoAnimator = new KioskLogoAnimator(logo, scrollTriggerY);

        // A single listener instance is kept so that detachFromScrollView can remove the same
        // object it added.
        onScrollChangedListener = () -> {
            if (scrollView != null) {
                int scrollY = scrollView.getScrollY();
                kioskToolbarAnimator.onScroll(scrollY);
                kioskLogoAnimator.onScroll(scrollY);
            }
        };
    }

    private int initScrollTriggerY(Resources resources) {
        int headerHeight = resources.getDimensionPixelSize(R.dimen.kiosk_header_height);
        int paddingY = resources.getDimensionPixelSize(R.dimen.component_keyline_x8);
        int toolbarHeight = resources.getDimensionPixelSize(R.dimen.kiosk_toolbar_height);

        // For example, 300 - 64 - 56 = 180 px: past this offset the logo is fully transparent and
        // the toolbar slides in.
        return headerHeight - paddingY - toolbarHeight;
    }

    public void attachToScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    public void detachFromScrollView() {
        if (scrollView != null) {
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
        }
    }

    public void reset() {
        kioskLogoAnimator.reset();
        kioskToolbarAnimator.reset();
    }
}
