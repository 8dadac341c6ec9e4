/*
 * Renders one session row in the invite selection list. A static factory inflates the row layout,
 * the view binding fills sessionSchedulingView, and bindBody writes the session's details and seat
 * counts into that view before enabling or disabling the row. setEnabled dims the row's check box
 * and toggles the scheduling view together, and each branch of bindBody ends with one call to it.
 */
package co.mimelix.yellorecruiter.users.scheduling.invite.selection.lists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.views.SchedulingView;

import com.pridenor.rc2module.models.RC2Session;

public class InviteSessionViewHolder extends SelectionListAdapterViewHolder
{
    @BindView(R.id.view_invite)
    SchedulingView sessionSchedulingView;

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout parameters and the
     * RecyclerView attaches the row itself.
     */
    public static InviteSessionViewHolder getInstance(LayoutInflater inflater, ViewGroup parent)
    {
        View view = inflater.inflate(R.layout.item_scheduling_invite, parent, false);
        return new InviteSessionViewHolder(view);
    }

    private InviteSessionViewHolder(View view)
    {
        super(view);
    }

    /**
     * Branches are checked in order: past, then invited or attached, then unlimited, then limited.
     * So a past session reads as ended even if the user is already invited. For example, a limited
     * session with 10 seats, 7 filled and 3 open shows the plural text for 3 and "7"/"10" and
     * stays enabled, while 0 open seats disables it.
     */
    public void bindBody(RC2Session item)
    {
        sessionSchedulingView.setDetails(item);
        Context context = itemView.getContext();
        if (item.isPast())
        {
            sessionSchedulingView.setSlotCountPast(context.getString(R.string.schedule_session_ended));
            setEnabled(false);
        }
        else if (item.isSelectedUserInvited() || item.isSelectedUserAttached())
        {
            sessionSchedulingView.setOpenSlots(itemView.getContext().getString(R.string.schedule_candidate_already_attached_label));
            sessionSchedulingView.setTotalSlots(null);
            setEnabled(false);
        }
        else if (item.getCanHaveUnlimitedCandidates())
        {
            sessionSchedulingView.setOpenSlots(context.getString(R.string.invite_session_seats_unlimited));
            sessionSchedulingView.setTotalSlots(context.getString(R.string.invite_session_seats_total,
                item.getFilledCandidateSlots().toString(), "\u221e"));

            setEnabled(true);
        }
        else
        {
            sessionSchedulingView.setOpenSlots(
                    context.getResources().getQuantityString(R.plurals.invite_session_seats_open, item.getSlotsOpen(), item.getSlotsOpen()));

            sessionSchedulingView.setTotalSlots(context.getString(R.string.invite_session_seats_total,
                item.getFilledSlots().toString(), Integer.toString(item.getTotalSlots())));

            setEnabled(item.getSlotsOpen() > 0);
        }
    }

    public void setEnabled(boolean enabled)
    {
        getCheckBox().setAlpha(enabled ? 1f : .5f);
        sessionSchedulingView.setEnabled(enabled);
    }
}
