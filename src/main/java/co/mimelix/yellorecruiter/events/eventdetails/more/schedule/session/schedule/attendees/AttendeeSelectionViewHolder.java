/*
 * Holds one attendee row for a selection list: it inflates the attendee row layout and hands out
 * the row view together with its left check box and radio button.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

public class AttendeeSelectionViewHolder extends SelectionListAdapterViewHolder
{
    @BindView(R.id.view_user_item)
    UserItemView userItemView;

    public static AttendeeSelectionViewHolder getInstance(LayoutInflater layoutInflater, ViewGroup parent)
    {
        // attachToRoot is false because the RecyclerView attaches row views itself; the parent
        // only supplies layout params.
        return new AttendeeSelectionViewHolder(layoutInflater.inflate(R.layout.item_attendee_selection, parent, false));
    }

    protected AttendeeSelectionViewHolder(View itemView)
    {
        super(itemView);
    }

    public UserItemView getUserItemView()
    {
        return userItemView;
    }

    public CheckBox getCheckBox()
    {
        // Both controls come from the row view, so they are valid only after userItemView has been
        // bound.
        return userItemView.getCheckboxLeft();
    }

    public RadioButton getRadioButton()
    {
        return userItemView.getRadioLeft();
    }
}
