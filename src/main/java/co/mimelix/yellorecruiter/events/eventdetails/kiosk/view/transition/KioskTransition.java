/*
 * Moves the kiosk screen between two scenes, an email card and a collect form, by handing the
 * matching SceneTransition to one shared Transitioner. The two scene objects and the Transitioner
 * are built from the same KioskActors, so each switch works on the same views. Only the email-card
 * switch passes on a caller's OnTransitionEvent.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition;

import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition.scenetransitions.CollectFormSceneTransition;
import co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition.scenetransitions.EmailCardSceneTransition;
import co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.Transitioner;
import co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.listeners.OnTransitionEvent;

public class KioskTransition {
    private final Transitioner transitioner;
    private final EmailCardSceneTransition emailCardScene;
    private final CollectFormSceneTransition collectFormScene;

    public KioskTransition(KioskActors kioskActors) {
        // The method reference waits to call getSceneRoot until the Transitioner invokes it, so
        // the root is not read during construction.
        transitioner = new Transitioner(kioskActors::getSceneRoot);

        emailCardScene = new EmailCardSceneTransition(kioskActors);
        collectFormScene = new CollectFormSceneTransition(kioskActors);
    }

    public void showEmailCard(OnTransitionEvent onTransitionEvent) {
        transitioner.showScene(emailCardScene, onTransitionEvent);
    }

    public void showCollectForm() {
        transitioner.showScene(collectFormScene);
    }
}
