/*
 * Slide-up panel that starts translated below its resting position by its own height, then slides
 * in on show and out on hide over 250 ms. A downward drag or fling longer than 200 px hides it.
 * The isVisible flag gates both directions, so repeated show or hide calls return false and do
 * nothing. An optional BottomSheetListener is told when the slide-up ends and when a slide-down
 * starts, along with whether a swipe caused it.
 */
package co.mimelix.yellorecruiter.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;

import co.mimelix.yellorecruiter.R;

/**
 * Generic bottom sheet with relevant animations
 */
public class BottomSheet extends LinearLayout {

    /**
     * Duration in milliseconds of both the slide-up and slide-down animations.
     */
    private static final int ANIMATION_DURATION = 250;
    /**
     * Minimum downward travel in pixels. A move from y=100 to y=350 gives 250, which hides the
     * sheet, while 100 to 250 gives 150, which does not.
     */
    private static final int SWIPE_DETECTION_THRESHOLD = 200;
    /**
     * Set as soon as an animation is requested, not when it finishes, so each state change
     * animates only once even mid-animation.
     */
    private boolean isVisible;
    private BottomSheetListener listener;

    public BottomSheet(Context context) {
        this(context, null);
    }

    public BottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    private void setup() {
        setOrientation(LinearLayout.VERTICAL);
        // Posted so it runs after layout; during construction getHeight is still 0 and the sheet
        // would not move offscreen.
        post(() -> setTranslationY(getHeight()));
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bottom_sheet));
        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(getContext(), new SwipeDownGestureListener());
        // Negating the detector's result consumes events it reports as unhandled, such as the
        // initial down, so later moves of the gesture keep reaching the detector.
        setOnTouchListener((v, event) -> !gestureDetector.onTouchEvent(event));
    }

    public void setListener(BottomSheetListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Prevents an animation still in flight from calling a listener after the sheet leaves the
        // window.
        listener = null;
    }

    public boolean show() {
        if (!isVisible) {
            isVisible = true;
            // The view's animator keeps only one listener, so this replaces any dismiss listener
            // from an earlier hide.
            animate().setDuration(ANIMATION_DURATION).translationY(0).setListener(new BottomSheetShownListener());
            return true;
        }
        return false;
    }

    public boolean hide() {
        return hide(false);
    }

    private boolean hide(boolean drag) {
        if (isVisible) {
            isVisible = false;
            // Translating by its own height returns the sheet to its starting offscreen position.
            animate().setDuration(ANIMATION_DURATION).translationY(getHeight()).setListener(new BottomSheetDismissedListener(drag));
            return true;
        }
        return false;
    }

    class SwipeDownGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // onScroll fires repeatedly while dragging, so the sheet can hide before the finger
            // lifts; later calls fall through hide's isVisible check.
            hideViewOnFling(e1, e2);
            return false;
        }

        @Override
        public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
            hideViewOnFling(event1, event2);
            return false;
        }

        private void hideViewOnFling(MotionEvent event1, MotionEvent event2) {
            // Screen y grows downward, so only downward swipes give a positive diff; upward swipes
            // never hide.
            float diff = event2.getY() - event1.getY();
            if (diff > SWIPE_DETECTION_THRESHOLD) {
                hide(true);
            }
        }
    }

    /**
     * bottomSheetShown follows a finished slide-up; bottomSheetDismissed receives true for swipes
     * and false for hide().
     */
    public interface BottomSheetListener {
        void bottomSheetShown();
        void bottomSheetDismissed(boolean drag);
    }

    public class BottomSheetShownListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (listener != null) {
                listener.bottomSheetShown();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    public class BottomSheetDismissedListener implements Animator.AnimatorListener {
        private final boolean drag;

        BottomSheetDismissedListener(boolean drag) {
            this.drag = drag;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Fires when the slide-down begins, before the sheet is fully offscreen.
            if (listener != null) {
                listener.bottomSheetDismissed(drag);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }
}
