/*
 * Adapts Transition.TransitionListener so callers supply only start and end callbacks through
 * chained setters. Either callback may be left null and is then skipped; cancel, pause and resume
 * are ignored.
 */
package co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.listeners;

import android.transition.Transition;

public class SmallTransitionListener implements Transition.TransitionListener {

    /**
     * Each setter replaces the previous callback, so only the last one given for each event fires.
     */
    private OnTransitionEvent start;
    private OnTransitionEvent end;

    public SmallTransitionListener onStart(OnTransitionEvent start) {
        this.start = start;
        return this;
    }

    public SmallTransitionListener onEnd(OnTransitionEvent end) {
        this.end = end;
        return this;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (start != null) {
            start.onEvent();
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if (end != null) {
            end.onEvent();
        }
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
