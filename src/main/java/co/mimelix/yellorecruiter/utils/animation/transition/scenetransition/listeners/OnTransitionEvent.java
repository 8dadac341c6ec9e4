/*
 * A callback with no arguments, fired when a transition reaches a given event.
 */
package co.mimelix.yellorecruiter.utils.animation.transition.scenetransition.listeners;

public interface OnTransitionEvent {
    void onEvent();
}
