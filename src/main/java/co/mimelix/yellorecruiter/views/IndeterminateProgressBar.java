/*
 * A ProgressBar that runs its own back-and-forth fill animation while attached to a window, moving
 * the progress value up and down and stopping on detach.
 */
package co.mimelix.yellorecruiter.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class IndeterminateProgressBar extends ProgressBar {
    private ObjectAnimator animator;

    public IndeterminateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach starts a new infinite animator that is cancelled on detach.
        animator = ObjectAnimator.ofInt(this, "progress", 0, 101);
        // Each pass lasts 1000 ms, and REVERSE makes every second pass run back down, so a full
        // up-and-down cycle takes 2 s.
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling before super stops the animator from driving setProgress on a detached view;
        // the null check covers a detach with no animator running.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
