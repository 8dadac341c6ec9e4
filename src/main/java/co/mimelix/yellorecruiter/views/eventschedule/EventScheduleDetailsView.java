/*
 * Hosts an event schedule details area that switches between a details layout and an empty-state
 * layout. The constructor inflates and binds the layout, then hands the bound views, wrapped in
 * two fade transitions, to a coordinator along with the hosting context cast to the details
 * fragment interface. setContent routes a schedule item to the coordinator, or clears it when
 * there is none, while show and hide toggle the whole view.
 */
package co.mimelix.yellorecruiter.views.eventschedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsFragmentInterface;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.ScheduleItem;

public class EventScheduleDetailsView extends FrameLayout {

    @BindView(R.id.layout_event_schedule)
    View detailsLayout;

    @BindView(R.id.layout_event_schedule_empty)
    View emptyLayout;

    private final EventScheduleDetailsFragmentCoordinator coordinator;

    public EventScheduleDetailsView(@NonNull Context context) {
        this(context, null);
    }

    public EventScheduleDetailsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventScheduleDetailsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run before the coordinator is built: the fade transitions read detailsLayout and
        // emptyLayout, which stay null until the layout is inflated and bound.
        init(context);

        // The first transition fades from the empty layout to the details, the second fades from
        // the details back to the empty layout.
        coordinator = new EventScheduleDetailsFragmentCoordinator(
                castContextToInterface(context),
                FadeTransition.from(this).fadeOut(emptyLayout).fadeIn(detailsLayout),
                FadeTransition.from(this).fadeOut(detailsLayout).fadeIn(emptyLayout));
    }

    public void setContent(RC2Event event, ScheduleItem scheduleItem) {
        // A null schedule item means nothing is selected, so the details fragment is removed
        // rather than selected.
        if (scheduleItem != null) {
            coordinator.selectDetailsFragment(event, scheduleItem);
        } else {
            coordinator.removeDetailsFragment();
        }
    }

    public void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void hide() {
        this.setVisibility(View.GONE);
        // Resets the children to the empty state, so the next show starts from the empty layout
        // rather than stale details.
        detailsLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_event_schedule_details, this, true);
        ButterKnife.bind(this);
    }

    private EventDetailsFragmentInterface castContextToInterface(@NonNull Context context) {
        // Fails at construction time when the view is placed in a context that does not implement
        // the interface, instead of failing later inside the coordinator.
        if (!(context instanceof EventDetailsFragmentInterface)) {
            /* Check to make sure that the parent activity implements the interface */
            throw new UnsupportedOperationException(
                    "EventScheduleDetailsView can only be set in a context that implements" +
                            " EventDetailsFragmentInterface. Be sure to implement this" +
                            " interface in the parent activity.");
        }
        return (EventDetailsFragmentInterface) context;
    }
}
