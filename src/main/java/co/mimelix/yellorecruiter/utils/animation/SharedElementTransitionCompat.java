/*
 * Starts and finishes activities with a shared-element scene transition, using one fixed
 * transition name on both sides. Each start first sets that name on the given view, then builds
 * options from the activity, or from a fragment's host activity. requestCode chooses between
 * startActivityForResult and startActivity. Finishing sets the name again and waits for the return
 * transition, optionally after fading out another view. scheduleStartPostponedTransition resumes a
 * postponed enter transition once the shared element is about to draw.
 */
package co.mimelix.yellorecruiter.utils.animation;

import android.app.Activity;
import android.content.Intent;
import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class SharedElementTransitionCompat {
    private SharedElementTransitionCompat() {

    }

    /**
     * The view in the launching activity and the view in the launched one must both carry this
     * name for the transition to pair them; every helper here sets it on the view it is given.
     */
    private static final String SHARED_ELEMENT_TRANSITION = "search_transition";

    /**
     * A null request code leads to a plain startActivity with no result.
     */
    public static void startActivity(Fragment fragment, Intent intent, View transitionView) {
        startActivityForResult(fragment, intent, transitionView, null);
    }

    public static void startActivity(Activity activity, Intent intent, View transitionView) {
        startActivityForResult(activity, intent, transitionView, null);
    }

    public static void startActivityForResult(@NonNull Activity activity,
                                              @NonNull Intent intent,
                                              @NonNull View transitionElement,
                                              @Nullable Integer requestCode) {
        // The name has to be set before makeSceneTransitionAnimation, which pairs the view with
        // that name.
        setSharedElement(transitionElement);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, transitionElement, SHARED_ELEMENT_TRANSITION);
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode, options.toBundle());
        } else {
            activity.startActivity(intent, options.toBundle());
        }
    }

    public static void startActivityForResult(@NonNull Fragment fragment,
                                              @NonNull Intent intent,
                                              @NonNull View transitionElement,
                                              @Nullable Integer requestCode) {
        setSharedElement(transitionElement);

        // Precondition: the fragment must be attached, because its host activity builds the
        // options. Launching through the fragment sends any result to the fragment.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.getActivity(), transitionElement, SHARED_ELEMENT_TRANSITION);
        if (requestCode != null) {
            fragment.startActivityForResult(intent, requestCode, options.toBundle());
        } else {
            fragment.startActivity(intent, options.toBundle());
        }
    }

    public static void finishWithFadeOut(@NonNull FragmentActivity activity, @NonNull View transitionView, View fadeOutView) {
        // The activity finishes only after the fade-out callback runs, so fadeOutView is hidden
        // before the return transition starts.
        FadeOutAnimation.start(fadeOutView, () -> SharedElementTransitionCompat.finish(activity, transitionView));
    }

    public static void finish(@NonNull FragmentActivity activity, @NonNull View transitionView) {
        // Sets the name again on this view so that the return transition maps back to the matching
        // view.
        setSharedElement(transitionView);
        // Plays the return transition before the activity closes.
        activity.supportFinishAfterTransition();
    }

    private static void setSharedElement(@NonNull View view) {
        view.setTransitionName(SHARED_ELEMENT_TRANSITION);
    }


    /**
     * Meant for an activity that has postponed its enter transition; the window must have a
     * shared-element enter transition, or the setInterpolator call fails on null.
     */
    public static void scheduleStartPostponedTransition(final FragmentActivity fragmentActivity, final View sharedElement) {
        Transition transition = fragmentActivity.getWindow().getSharedElementEnterTransition();
        transition.setInterpolator(new FastOutSlowInInterpolator());

        sharedElement.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes it run once; returning true lets the
                        // current frame draw.
                        sharedElement.getViewTreeObserver().removeOnPreDrawListener(this);
                        fragmentActivity.supportStartPostponedEnterTransition();
                        return true;
                    }
                });
    }
}
