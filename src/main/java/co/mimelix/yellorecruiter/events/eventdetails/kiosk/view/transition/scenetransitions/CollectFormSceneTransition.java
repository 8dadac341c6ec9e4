/*
 * Describes the collect-form scene for the shared Transitioner: which views belong to it and how
 * they enter and leave. On entry, the reset and continue/submit labels fade in while the form
 * slides in from the end edge. On exit, the same views fade out and slide back toward that edge.
 * The three floating action buttons are kept out of both transition sets. Instead, they are shown
 * once entry finishes and hidden as exit starts, so the submit and reset buttons appear only while
 * the form is fully in place.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition.scenetransitions;

import android.transition.Fade;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import androidx.core.view.GravityCompat;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition.KioskActors;
import co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.SceneTransition;
import co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.listeners.SmallTransitionListener;

import java.util.ArrayList;
import java.util.List;

public class CollectFormSceneTransition implements SceneTransition {
    private final KioskActors kioskActors;

    public CollectFormSceneTransition(KioskActors kioskActors) {
        this.kioskActors = kioskActors;
    }

    @Override
    public List<View> getActorsInScene() {
        // A new list is built on every call. It holds the two labels and the form, but not the
        // bottom bar or any button.
        List<View> actorsInScene = new ArrayList<>();
        actorsInScene.add(kioskActors.getResetText());
        actorsInScene.add(kioskActors.getCollectFormView());
        actorsInScene.add(kioskActors.getContinueSubmitText());

        return actorsInScene;
    }

    @Override
    public Transition getEnterTransition() {
        // Relabels the continue/submit label for the form as soon as the enter transition starts,
        // before it fades in.
        SmallTransitionListener smallTransitionListener_1 = new SmallTransitionListener()
                .onStart(() -> {
                    kioskActors.getContinueSubmitText().setText(R.string.submit_action);
                });

        // The submit and reset buttons are shown only after the enter transition ends, so they
        // do not move while the form slides in.
        SmallTransitionListener smallTransitionListener_2 = new SmallTransitionListener()
                .onEnd(() -> {
                    kioskActors.getSubmitFab().show();
                    kioskActors.getResetFab().show();
                });

        // The end edge is resolved from the scene root's current layout direction.
        // GravityCompat.getAbsoluteGravity(END, LTR) gives Gravity.RIGHT, while a right-to-left
        // layout gives LEFT, so the form always comes from the trailing side. The fade and slide
        // run together, which is the default ordering of a TransitionSet.
        return new TransitionSet()
                .addTransition(new Fade(Fade.IN)
                        .addTarget(kioskActors.getResetText())
                        .addTarget(kioskActors.getContinueSubmitText()))
                .addTransition(new Slide(GravityCompat.getAbsoluteGravity(GravityCompat.END, kioskActors.getSceneRoot().getLayoutDirection()))
                        .addTarget(kioskActors.getCollectFormView()))
                .excludeTarget(kioskActors.getResetFab(), true)
                .excludeTarget(kioskActors.getContinueFab(), true)
                .excludeTarget(kioskActors.getSubmitFab(), true)
                .addListener(smallTransitionListener_1)
                .addListener(smallTransitionListener_2);
    }

    @Override
    public Transition getExitTransition() {
        // Mirrors the enter set with Fade.OUT, so the form leaves toward the same end edge it came
        // from. The continue button is excluded here as well, matching the enter set.
        return new TransitionSet()
                .addTransition(new Fade(Fade.OUT)
                        .addTarget(kioskActors.getResetText())
                        .addTarget(kioskActors.getContinueSubmitText()))
                .addTransition(new Slide(GravityCompat.getAbsoluteGravity(GravityCompat.END, kioskActors.getSceneRoot().getLayoutDirection()))
                        .addTarget(kioskActors.getCollectFormView()))
                .excludeTarget(kioskActors.getResetFab(), true)
                .excludeTarget(kioskActors.getContinueFab(), true)
                .excludeTarget(kioskActors.getSubmitFab(), true)
                .addListener(new SmallTransitionListener()
                        .onStart(() -> {
                            // Hiding the buttons at the start rather than the end means they are
                            // already going away while the form slides out.
                            kioskActors.getSubmitFab().hide();
                            kioskActors.getResetFab().hide();
                        }));
    }
}
