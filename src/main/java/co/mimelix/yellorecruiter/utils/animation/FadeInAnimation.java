/*
 * Fades a view in: it sets the view's alpha to zero, makes it visible, then animates alpha to one
 * over a shared duration with a decelerating curve.
 */
package co.mimelix.yellorecruiter.utils.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Shows a view and fades it in from transparent.
 */
public class FadeInAnimation {

    public static void start(View view) {
        // Alpha is set before the view becomes visible, so the view never shows fully opaque for a
        // frame before the animation begins.
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, AnimationConstants.ANIMATION_PROPERTY_ALPHA, 0, 1);
        animator.setDuration(AnimationConstants.DURATION_FADE_IN);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    private FadeInAnimation() {
        // Throws so that the class cannot be instantiated even through reflection; only the static
        // start method is meant to be used.
        throw new UnsupportedOperationException("Please use FadeInAnimation.start static");
    }
}
