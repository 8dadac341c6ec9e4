/*
 * Fades a chosen set of views in or out inside one container in a single animated step. Callers
 * collect targets through the builder methods, then call start, which puts only the non-empty
 * fades into one transition set and hands a scene on the container to TransitionManager. The
 * scene's enter action sets the new visibility of the recorded targets, and the framework animates
 * from the old visibility to the new.
 */
package co.mimelix.yellorecruiter.utils.animation.transition;

import android.transition.Fade;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unused")
public class FadeTransition {

    TransitionSet transitionSet;

    Fade fadeIn;
    Fade fadeOut;

    /**
     * When true, faded-out views end INVISIBLE and keep their layout space; otherwise they end
     * GONE.
     */
    boolean invisibleOnly;
    Interpolator interpolator;

    Scene scene;
    /**
     * These sets are kept beside the fades' own targets so that start can test for emptiness and
     * the enter action can walk them.
     */
    Set<View> fadeInTargets;
    Set<View> fadeOutTargets;

    public static FadeTransition from(@NonNull ViewGroup container) {
        return new FadeTransition(container);
    }

    FadeTransition(@NonNull ViewGroup container) {
        this.scene = new Scene(container);
        this.transitionSet = new TransitionSet();
        this.interpolator = new FastOutSlowInInterpolator();

        this.fadeIn = new Fade(Fade.IN);
        this.fadeInTargets = new HashSet<>();
        this.fadeOut = new Fade(Fade.OUT);
        this.fadeOutTargets = new HashSet<>();

        this.invisibleOnly = false;
    }

    public FadeTransition fadeOutToInvisible() {
        this.invisibleOnly = true;
        return this;
    }

    public FadeTransition fadeIn(View target) {
        this.fadeIn.addTarget(target);
        this.fadeInTargets.add(target);
        return this;

    }

    public FadeTransition fadeOut(View target) {
        this.fadeOut.addTarget(target);
        this.fadeOutTargets.add(target);
        return this;
    }

    public FadeTransition fade(View target, boolean fadeIn) {
        return fadeIn ? fadeIn(target) : fadeOut(target);
    }

    public void start() {
        // Fade-in runs for 225 ms and fade-out for 195 ms, and the shared interpolator applies to
        // both.
        this.fadeIn.setDuration(225);
        this.fadeOut.setDuration(195);
        transitionSet.setInterpolator(interpolator);
        // A Fade with no targets applies to every view in the container, so each fade is added
        // only when it has targets.
        if (!fadeInTargets.isEmpty()) {
            transitionSet.addTransition(fadeIn);
        }
        if (!fadeOutTargets.isEmpty()) {
            transitionSet.addTransition(fadeOut);
        }
        scene.setEnterAction(this::enterAction);
        TransitionManager.go(scene, transitionSet);
    }

    private void enterAction() {
        for (View target : fadeInTargets) {
            target.setVisibility(View.VISIBLE);
        }

        for (View target : fadeOutTargets) {
            target.setVisibility(invisibleOnly ? View.INVISIBLE : View.GONE);
        }
    }
}
