/*
 * Describes the email-card scene for the shared Transitioner, as the counterpart to the collect
 * form. The reset and continue/submit labels and the bottom bar fade while the email card slides
 * from or toward the start edge, opposite the form's end edge. Going from card to form therefore
 * pushes the card out one side as the form arrives from the other. The continue and reset buttons
 * stay outside the transition sets: they are shown after entry ends and hidden as exit begins.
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

public class EmailCardSceneTransition implements SceneTransition {
    private final KioskActors kioskActors;

    public EmailCardSceneTransition(KioskActors kioskActors) {
        this.kioskActors = kioskActors;
    }

    @Override
    public List<View> getActorsInScene() {
        List<View> actorsInScene = new ArrayList<>();
        actorsInScene.add(kioskActors.getResetText());
        actorsInScene.add(kioskActors.getEmailCard());
        actorsInScene.add(kioskActors.getContinueSubmitText());
        // Unlike the collect-form scene, this scene includes the bottom bar, which fades along
        // with it.
        actorsInScene.add(kioskActors.getBottomBar());

        return actorsInScene;
    }

    @Override
    public Transition getEnterTransition() {
        // START resolves to Gravity.LEFT in a left-to-right layout and to RIGHT in a right-to-left
        // one, using the scene root's layout direction when the set is built. The shared label is
        // switched to the continue text when entry starts, so it reads correctly before it fades
        // in.
        return new TransitionSet()
                .addTransition(new Fade(Fade.IN)
                        .addTarget(kioskActors.getResetText())
                        .addTarget(kioskActors.getBottomBar())
                        .addTarget(kioskActors.getContinueSubmitText()))
                .addTransition(new Slide(GravityCompat.getAbsoluteGravity(GravityCompat.START, kioskActors.getSceneRoot().getLayoutDirection()))
                        .addTarget(kioskActors.getEmailCard()))
                .excludeTarget(kioskActors.getResetFab(), true)
                .excludeTarget(kioskActors.getContinueFab(), true)
                .excludeTarget(kioskActors.getSubmitFab(), true)
                .addListener(new SmallTransitionListener()
                        .onStart(() -> kioskActors.getContinueSubmitText().setText(R.string.continue_action)))
                .addListener(new SmallTransitionListener()
                        .onEnd(() -> {
                            // The buttons are shown only after the card has finished sliding, so
                            // they never appear over a moving card. This scene shows the continue
                            // button where the form shows submit.
                            kioskActors.getContinueFab().show();
                            kioskActors.getResetFab().show();
                        }));
    }

    @Override
    public Transition getExitTransition() {
        // Built fresh on each call, like the enter set, so the slide edge follows any change in
        // layout direction since the last transition.
        return new TransitionSet()
                .addTransition(new Fade(Fade.OUT)
                        .addTarget(kioskActors.getResetText())
                        .addTarget(kioskActors.getBottomBar())
                        .addTarget(kioskActors.getContinueSubmitText()))
                .addTransition(new Slide(GravityCompat.getAbsoluteGravity(GravityCompat.START, kioskActors.getSceneRoot().getLayoutDirection()))
                        .addTarget(kioskActors.getEmailCard()))
                .excludeTarget(kioskActors.getResetFab(), true)
                .excludeTarget(kioskActors.getContinueFab(), true)
                .excludeTarget(kioskActors.getSubmitFab(), true)
                .addListener(new SmallTransitionListener()
                        .onStart(() -> {
                            kioskActors.getContinueFab().hide();
                            kioskActors.getResetFab().hide();
                        }));
    }
}
