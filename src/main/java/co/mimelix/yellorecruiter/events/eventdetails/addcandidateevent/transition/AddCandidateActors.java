/*
 * Exposes a scene root and two layout views to the code that runs the add-candidate transition.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.transition;

import android.view.View;
import android.view.ViewGroup;

public interface AddCandidateActors {
    ViewGroup getSceneRoot();

    View getAddCandidateLayout();

    View getExistingProfileLayout();
}
