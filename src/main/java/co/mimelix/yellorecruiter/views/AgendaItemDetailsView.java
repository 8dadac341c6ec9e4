/*
 * Shows the details of one agenda item inside a frame, or an empty-state layout when there is no
 * item. setContent picks a detail fragment by the item's runtime type, places it in the agenda
 * item container through the host's fragment manager, and cross-fades between the two child
 * layouts. The fragment manager comes from the host context, which init captures only if it
 * implements EventDetailsFragmentInterface; without it setContent does nothing.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsFragmentInterface;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails.ScheduleDetailsFragment;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.SessionDetailsFragment;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.ScheduleItem;

public class AgendaItemDetailsView extends FrameLayout {
    /**
     * Tag under which the detail fragment is placed in the fragment manager.
     */
    final static String TAG_AGENDA_ITEM_FRAGMENT = "agenda_item_fragment";

    /**
     * Last fragment built by setContent.
     */
    Fragment agendaItemFragment;
    /**
     * Set in init only when the context implements the interface; otherwise it stays null and
     * setContent returns at once.
     */
    EventDetailsFragmentInterface listener;

    @BindView(R.id.layout_agenda_item)
    View agendaItemLayout;

    @BindView(R.id.layout_agenda_item_empty)
    View agendaItemEmptyLayout;

    public AgendaItemDetailsView(Context context) {
        this(context, null);
    }

    public AgendaItemDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgendaItemDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /** Updates this view with the specified event and agenda item. This may cause the agenda item to be reloaded. */
    public void setContent(RC2Event event, ScheduleItem scheduleItem) {
        // With no host there is no fragment manager, so even the empty-state fade is skipped.
        if (listener == null) {
            return;
        }

        // A null item fades the details out and the empty layout in, leaving any earlier fragment
        // in place.
        if (scheduleItem == null) {
            FadeTransition.from(this)
                    .fadeOut(agendaItemLayout)
                    .fadeIn(agendaItemEmptyLayout)
                    .start();

            return;
        }

        agendaItemFragment = createAgendaItemFragment(event, scheduleItem);

        // The replace and the fade run only for a fragment that is not yet added.
        if (!agendaItemFragment.isAdded()) {
            listener
                    .getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.layout_agenda_item, agendaItemFragment, TAG_AGENDA_ITEM_FRAGMENT)
                    .commit();

            // The container starts invisible before it fades in.
            agendaItemLayout.setVisibility(INVISIBLE);

            FadeTransition.from(this)
                    .fadeOut(agendaItemEmptyLayout)
                    .fadeIn(agendaItemLayout)
                    .start();
        }

    }

    /** Makes this view visible. */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Makes this view gone. */
    public void hide() {
        setVisibility(GONE);
    }

    /** Creates a fragment with the appropriate item details for the specified agenda item. */
    Fragment createAgendaItemFragment(RC2Event event, ScheduleItem scheduleItem) {
        final Fragment fragment;

        // The item's runtime type picks the detail fragment; the third argument is true for both
        // kinds.
        if (scheduleItem instanceof RC2Session) {
            fragment = SessionDetailsFragment.getInstance(event, (RC2Session) scheduleItem, true);
        } else if (scheduleItem instanceof RC2Interview) {
            fragment = ScheduleDetailsFragment.getInstance(event, (RC2Interview) scheduleItem, true);
        } else {
            // Any other ScheduleItem type is rejected, so setContent fails for it before touching
            // the layouts.
            throw new UnsupportedOperationException("agendaItem must be either an RC2Session or RC2Interview.");
        }

        return fragment;
    }

    /** Performs setup operations. */
    private void init(Context context) {
        // Inflates straight into this frame, attaching the children, before ButterKnife looks up
        // the two bound layouts.
        LayoutInflater.from(context).inflate(R.layout.view_agenda_item_details, this, true);
        ButterKnife.bind(this);

        if (context instanceof EventDetailsFragmentInterface) {
            listener = (EventDetailsFragmentInterface) context;
        }
    }
}
