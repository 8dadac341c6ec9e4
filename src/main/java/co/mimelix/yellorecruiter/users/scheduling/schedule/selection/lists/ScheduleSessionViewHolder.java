/*
 * Fills one row of the session picker from an RC2Session and decides whether its select button can
 * be used. bindBody first writes the session details and seat counts into the SchedulingView,
 * choosing an unlimited or a counted layout. It then lets past sessions, or sessions the selected
 * user is already attached to, override that result by hiding and disabling the button. The bound
 * session is kept so getSession can return it for the row later. setEnabled keeps the button's
 * enabled flag and its opacity in step.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.SchedulingView;

import com.pridenor.rc2module.models.RC2Session;

class ScheduleSessionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.view_schedule_session) SchedulingView sessionSchedulingView;
    @BindView(R.id.button_session_slot) Button          scheduleSlotButton;

    private RC2Session session;

    public static ScheduleSessionViewHolder getInstance(LayoutInflater inflater, ViewGroup viewGroup)
    {
        // Inflates with attachToRoot false because the RecyclerView attaches row views itself.
        View view = inflater.inflate(R.layout.item_scheduling_schedule_session, viewGroup, false);
        return new ScheduleSessionViewHolder(view);
    }

    private ScheduleSessionViewHolder(View itemView)
    {
        super(itemView);
        // Binds the @BindView fields here so both views are set before bindBody runs.
        ButterKnife.bind(this, itemView);
    }


    public void bindBody(RC2Session session)
    {
        this.session = session;
        this.sessionSchedulingView.setDetails(session);
        final Context context = this.itemView.getContext();
        // Unlimited sessions are always selectable at this point, and their total is shown against
        // an infinity sign rather than a seat count.
        if(session.getCanHaveUnlimitedCandidates()) {
            sessionSchedulingView.setOpenSlots(context.getString(R.string.invite_session_seats_unlimited));
            sessionSchedulingView.setTotalSlots(context.getString(R.string.invite_session_seats_total, session.getFilledCandidateSlots().toString(), "\u221E"));
            setEnabled(true);
        } else {
            // The open-seat count is used twice: to pick the plural form and as the format
            // argument. With 1 open seat the singular string is shown; with 3, the plural string
            // with "3".
            sessionSchedulingView.setOpenSlots(context.getResources().getQuantityString(R.plurals.invite_session_seats_open, session.getSlotsOpen(), session.getSlotsOpen()));
            sessionSchedulingView.setTotalSlots(context.getString(R.string.invite_session_seats_total, session.getFilledSlots().toString(), session.getTotalSlots().toString()));
            // A full session, with 0 open seats, gets a dimmed and disabled button.
            setEnabled(session.getSlotsOpen() > 0);
        }

        scheduleSlotButton.setText(context.getResources().getString(R.string.schedule_select_session_button));

        // Runs after the seat setup, so a past or already-attached session ends disabled even when
        // it had open or unlimited seats.
        if(session.isPast()) {
            scheduleSlotButton.setVisibility(View.GONE);
            sessionSchedulingView.setSlotCountPast(context.getString(R.string.schedule_session_ended));
            setEnabled(false);
        } else if(session.isSelectedUserAttached()) {
            scheduleSlotButton.setVisibility(View.GONE);
            // Replaces the open-seat text with the already-attached label and drops the total.
            sessionSchedulingView.setOpenSlots(context.getString(R.string.schedule_candidate_already_attached_label));
            sessionSchedulingView.setTotalSlots(null);
            setEnabled(false);
        } else {
            scheduleSlotButton.setVisibility(View.VISIBLE);
        }

        // Called on every bind, with false for sessions not in the past, so a reused row takes the
        // current session's past state.
        sessionSchedulingView.showInPast(session.isPast());
    }

    public RC2Session getSession()
    {
        return session;
    }

    public void setEnabled(boolean enabled)
    {
        if(scheduleSlotButton != null) {
            scheduleSlotButton.setEnabled(enabled);
            // A disabled button is dimmed to 10% opacity rather than hidden.
            scheduleSlotButton.setAlpha(enabled ? 1.0f : 0.1f);
        }
    }
}
