/*
 * Animates one view between an expanded and a collapsed height with a 300 ms ChangeBounds inside
 * the given container. Expanding saves the view's current height in a view tag and then lets the
 * caller's state reshape the view. Collapsing restores that saved height as an explicit layout
 * height; when the animation ends, the caller's collapsed state is applied and the height returns
 * to wrap content. Expand must therefore run before collapse on the same view. Expand and collapse
 * both replace the scene's enter action, so the last one called before start decides the
 * direction.
 */
package co.mimelix.yellorecruiter.utils.animation.transition;

import android.transition.ChangeBounds;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import co.mimelix.yellorecruiter.R;

/**
 * Custom transition for "expandable" elements
 */
@SuppressWarnings("unused")
public class ToggleTransition<V extends View> implements Transition.TransitionListener {

    static final long DURATION_TOGGLE = 300;

    /**
     * Only collapse sets this, so the end-of-transition step runs only for collapses.
     */
    CollapsedState<? super V> collapsedState;
    OnTransitionStartListener<? super V> transitionStartListener;

    Scene scene;
    ChangeBounds changeBounds;

    V view;

    public static <T extends View> ToggleTransition<T> from(@NonNull ViewGroup container, T view) {
        return new ToggleTransition<>(container, view);
    }

    ToggleTransition(@NonNull ViewGroup container, V view) {
        this.scene = new Scene(container);
        this.changeBounds = new ChangeBounds();
        this.view = view;
    }

    public ToggleTransition<V> before(OnTransitionStartListener<? super V> onTransitionStartListener) {
        this.transitionStartListener = onTransitionStartListener;
        return this;
    }

    public ToggleTransition<V> expand(ExpandedState<? super V> state) {
        this.scene.setEnterAction(() -> {
            view.setTag(R.id.TAG_TOGGLE_TRANSITION_HEIGHT, view.getHeight());
            state.define(view);
        });
        return this;
    }

    public ToggleTransition<V> collapse(CollapsedState<? super V> state) {
        this.collapsedState = state;
        this.scene.setEnterAction(() -> {
            // This unboxes the height saved by expand. If expand never ran on this view, the tag
            // is null and the cast throws.
            view.getLayoutParams().height = (int)view.getTag(R.id.TAG_TOGGLE_TRANSITION_HEIGHT);
            view.requestLayout();
        });
        return this;
    }

    public void start() {
        this.changeBounds.setDuration(DURATION_TOGGLE);
        this.changeBounds.setInterpolator(new FastOutSlowInInterpolator());
        // Registering this object is what makes the start listener and the collapse completion
        // step fire.
        this.changeBounds.addListener(this);
        TransitionManager.go(scene, changeBounds);
    }

    @Override
    public void onTransitionStart(Transition transition) {
        if (transitionStartListener != null) {
            transitionStartListener.onStart(view);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        if (collapsedState != null) {
            collapsedState.define(view);
            // Returns the view to wrap content after the fixed height served as the animation's
            // end bound.
            view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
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

    @SuppressWarnings("WeakerAccess")
    public interface OnTransitionStartListener<O> {
        @UiThread
        void onStart(O view);
    }

    @SuppressWarnings("WeakerAccess")
    public interface ExpandedState<E> {
        @UiThread void define(E view);
    }

    @SuppressWarnings("WeakerAccess")
    public interface CollapsedState<C> {
        @UiThread void define(C view);
    }
}
