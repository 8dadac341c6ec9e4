/*
 * Slides the kiosk toolbar in from above once scrolling passes scrollTriggerY, and back out when
 * scrolling returns to or above it, using one 200 ms animator run forward or reversed.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.scroll;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import co.mimelix.yellorecruiter.R;

class KioskToolbarAnimator implements OnScrollListener {

    private final ObjectAnimator toolbarAnimator;
    private final int scrollTriggerY;

    private boolean toolbarShown;

    KioskToolbarAnimator(View toolbar, int scrollTriggerY) {
        this.scrollTriggerY = scrollTriggerY;

        Context context = toolbar.getContext();
        int toolbarHeight = context.getResources().getDimensionPixelSize(R.dimen.kiosk_toolbar_height);

        // Runs translationY from minus the toolbar height, fully above its slot, to 0, in place.
        toolbarAnimator = ObjectAnimator.ofFloat(toolbar, "translationY", -toolbarHeight * 1.0f, 0f);
        toolbarAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        toolbarAnimator.setDuration(200);
    }

    @Override
    public void onScroll(int scrollY) {
        // A scroll offset exactly equal to scrollTriggerY counts as hidden.
        if (scrollY > scrollTriggerY) {
            show();
        } else {
            hide();
        }
    }

    void reset() {
        hide();
    }

    private void show() {
        // toolbarShown ensures the animator only starts or reverses when the state flips, not on
        // every scroll event.
        if (!toolbarShown) {
            toolbarShown = true;
            toolbarAnimator.start();
        }
    }

    private void hide() {
        if (toolbarShown) {
            toolbarShown = false;
            toolbarAnimator.reverse();
        }
    }
}
