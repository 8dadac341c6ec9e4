/*
 * Lists the views the kiosk transitions animate or toggle: three content views, three floating
 * action buttons, two labels, and the scene root against which every slide edge is resolved.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.view.transition;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public interface KioskActors {
    View getBottomBar();
    View getEmailCard();
    View getCollectFormView();

    FloatingActionButton getContinueFab();
    FloatingActionButton getResetFab();
    FloatingActionButton getSubmitFab();

    TextView getResetText();
    TextView getContinueSubmitText();

    ViewGroup getSceneRoot();
}
