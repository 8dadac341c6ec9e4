/*
 * Single-method contract for anything that can hand out a support FragmentManager; the
 * FunctionalInterface annotation lets a lambda or method reference implement it.
 */
package co.mimelix.yellorecruiter.events.eventdetails;

import androidx.fragment.app.FragmentManager;

@FunctionalInterface
public interface EventDetailsFragmentInterface {
    FragmentManager getSupportFragmentManager();
}
