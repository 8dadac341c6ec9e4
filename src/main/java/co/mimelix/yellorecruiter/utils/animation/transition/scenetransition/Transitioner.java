/*
 * Switches a root container between scenes, hiding the current scene's views while the next
 * scene's views come in. showScene builds a scene whose enter action shows the next scene's actors
 * and whose exit action hides them. It combines the current scene's exit transition with the next
 * scene's enter transition and runs both through TransitionManager. The scene just shown is
 * remembered so the following call can use its exit transition.
 */
package co.mimelix.yellorecruiter.utils.animation.transition.scenetransition;

import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.listeners.OnTransitionEvent;
import co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.listeners.SmallTransitionListener;

import java.util.List;

public class Transitioner {

    private final SceneRoot sceneRoot;
    /**
     * This is null until the first showScene, so the first switch has only an enter transition.
     */
    private SceneTransition currentScene;

    public Transitioner(SceneRoot sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    public void showScene(SceneTransition sceneTransition) {
        showScene(sceneTransition, null);
    }

    public void showScene(SceneTransition sceneTransition, OnTransitionEvent onTransitionEvent) {
        Scene scene = createScene(sceneTransition);
        Transition transition = combineEnterAndExit(sceneTransition, onTransitionEvent);
        TransitionManager.go(scene, transition);
        // Recorded only after the transition is built, because the exit part must come from the
        // outgoing scene.
        currentScene = sceneTransition;
    }

    private Scene createScene(SceneTransition nextScene) {
        Scene scene = new Scene(sceneRoot.get());
        List<View> actors = nextScene.getActorsInScene();
        scene.setEnterAction(() -> { for (View view : actors) { view.setVisibility(View.VISIBLE); } });
        // The exit action runs when a later scene replaces this one, and hides these actors at
        // that point.
        scene.setExitAction(() -> { for (View view : actors) { view.setVisibility(View.GONE); } });
        return scene;
    }

    private Transition combineEnterAndExit(SceneTransition nextScene, OnTransitionEvent onEnd) {
        TransitionSet transition = new TransitionSet();
        addExitTransition(transition, currentScene);
        addEnterTransition(transition,  nextScene, onEnd);
        return transition;
    }

    private void addExitTransition(TransitionSet transition, SceneTransition currentScene) {
        if (currentScene != null) {
            transition.addTransition(currentScene
                    .getExitTransition()
                    .setDuration(195)
                    .setInterpolator(new FastOutLinearInInterpolator()));
        }
    }

    private void addEnterTransition(TransitionSet transition, SceneTransition nextScene, OnTransitionEvent onEnd) {
        // The enter part waits 90 ms, so it begins while the 195 ms exit is still running. The end
        // callback may be null.
        transition.addTransition(nextScene.getEnterTransition()
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setDuration(225)
                .setStartDelay(90)
                .addListener(new SmallTransitionListener().onEnd(onEnd)));
    }

    public interface SceneRoot {
        ViewGroup get();
    }
}
