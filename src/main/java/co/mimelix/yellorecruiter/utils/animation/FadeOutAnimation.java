/*
 * Fades a view from fully opaque to transparent with an accelerating curve over ANIMATION_DURATION
 * milliseconds. When the animator ends, the listener makes the view INVISIBLE and only then calls
 * the caller's callback. A cancelled Animator also reaches onAnimationEnd, so both steps run in
 * that case too.
 */
package co.mimelix.yellorecruiter.utils.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class FadeOutAnimation {

    public static void start(View view, FadeOutInterface fadeOutInterface) {
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        animator.setDuration(AnimationConstants.ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new FadeOutAnimatorListener(view, fadeOutInterface));
        animator.start();
    }

    private FadeOutAnimation() {
        throw new UnsupportedOperationException("Please use FadeOutAnimation.start static");
    }

    @FunctionalInterface
    public interface FadeOutInterface {
        void viewFadedOut();
    }

    static class FadeOutAnimatorListener implements Animator.AnimatorListener {
        private final View view;
        private final FadeOutInterface fadeOutInterface;

        FadeOutAnimatorListener(View view, FadeOutInterface fadeOutInterface) {
            this.view = view;
            this.fadeOutInterface = fadeOutInterface;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // INVISIBLE keeps the view's space in the layout, so neighbouring views do not move
            // when it disappears.
            view.setVisibility(View.INVISIBLE);
            fadeOutInterface.viewFadedOut();
        }

        @Override
        public void onAnimationCancel(Animator animation) { /*NOOP*/ }

        @Override
        public void onAnimationStart(Animator animation) { /*NOOP*/ }

        @Override
        public void onAnimationRepeat(Animator animation) { /*NOOP*/ }
    }
}
