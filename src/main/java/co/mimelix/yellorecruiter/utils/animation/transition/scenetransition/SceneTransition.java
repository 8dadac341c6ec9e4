/*
 * Describes a scene for Transitioner: the views it shows, and the transitions that bring it in and
 * take it out.
 */
package co.mimelix.yellorecruiter.utils.animation.transition.scenetransition;

import android.transition.Transition;
import android.view.View;

import java.util.List;

@SuppressWarnings("unused")
public interface SceneTransition {

    List<View> getActorsInScene();

    Transition getEnterTransition();

    Transition getExitTransition();
}
