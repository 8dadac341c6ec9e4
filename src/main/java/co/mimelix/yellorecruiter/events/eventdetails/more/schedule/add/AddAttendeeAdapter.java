/*
 * Binds a list of users to selectable rows. Each row shows a checkbox in multi-select mode or a
 * radio button otherwise. When alert icons are enabled, a candidate missing an email address or
 * phone number gets a tinted warning icon, and tapping it opens a dialog naming what is missing.
 * The setSelected override keeps checkedPosition current so callers can read it through
 * getCheckedPosition.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.AttendeeSelectionViewHolder;
import co.mimelix.yellorecruiter.utils.Util;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2User;

class AddAttendeeAdapter extends SelectionListAdapter<RC2User, AttendeeSelectionViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;
    /**
     * -1 means no position is recorded; setSelected sets it when the selection count becomes one
     * and resets it when the selection empties.
     */
    private int checkedPosition = -1;
    private final Drawable alertIcon;
    private final boolean displayAlertIcon;

    public static AddAttendeeAdapter getAdapter(Context context, boolean multiSelect, boolean displayAlertIcon, FragmentManager fragmentManager) {
        return new AddAttendeeAdapter(context, multiSelect, displayAlertIcon, fragmentManager);
    }

    private AddAttendeeAdapter(Context context, boolean multiSelect, boolean displayAlertIcon, FragmentManager fragmentManager) {
        super(context, multiSelect);
        this.context = context;
        // Tinted once here, and the same drawable is reused for every row that shows the warning.
        alertIcon = Util.getTintedDrawable(context, R.drawable.ic_warning_24dp, R.color.sync_orange);
        this.displayAlertIcon = displayAlertIcon;
        this.fragmentManager = fragmentManager;
    }

    int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    protected AttendeeSelectionViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AttendeeSelectionViewHolder viewHolder = AttendeeSelectionViewHolder.getInstance(layoutInflater, parent);

        // The choice between checkbox and radio button is made when the holder is created, not on
        // each bind.
        if (isMultiSelect()) {
            viewHolder.getRadioButton().setVisibility(View.GONE);
            viewHolder.getCheckBox().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getCheckBox().setVisibility(View.GONE);
            viewHolder.getRadioButton().setVisibility(View.VISIBLE);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AttendeeSelectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        RC2User item = get(position);
        holder.getUserItemView().attachUser(item, position);

        // For example, a candidate with an email but an empty phone number gets the icon, while a
        // non-candidate user never does, whatever details are missing.
        if (displayAlertIcon && item.isCandidateType() && isMissingEitherContactDetails(item)) {
            holder.getUserItemView().setIconViewDrawable(alertIcon);
            holder.getUserItemView().getIconView().setVisibility(View.VISIBLE);
            // The checks run again when the icon is tapped, using the item captured at bind time.
            holder.getUserItemView().getIconView().setOnClickListener(v -> {
                String title = "";
                String msg = "";
                boolean showDialog = false;

                // Both details are checked first; otherwise a user missing both would match the
                // email branch and get only the email message.
                if (isMissingBothContactDetails(item)) {
                    title = context.getResources().getString(R.string.no_phone_number_or_email);
                    msg = context.getResources().getString(R.string.no_email_or_phone_number_dialog_message, item.getFullName());
                    showDialog = true;
                } else if (missingEmail(item)) {
                    title = context.getResources().getString(R.string.no_email_address);
                    msg = context.getResources().getString(R.string.no_email_address_dialog_message, item.getFullName());
                    showDialog = true;
                } else if (missingPhoneNumber(item)) {
                    title = context.getResources().getString(R.string.no_phone_number);
                    msg = context.getResources().getString(R.string.no_phone_number_dialog_message, item.getFullName());
                    showDialog = true;
                }

                // Stays false only if no branch matched, so a dialog with an empty title and
                // message is never shown.
                if (showDialog) {
                    AlertDialogFragment.getInstance(-1, title, msg, null, null).show(fragmentManager, null);
                }
            });
        } else {
            // Recycled holders may still show the icon from an earlier row, so it is hidden
            // explicitly.
            holder.getUserItemView().getIconView().setVisibility(View.GONE);
        }
    }

    private boolean isMissingEitherContactDetails(RC2User user) {
        return missingEmail(user) || missingPhoneNumber(user);
    }

    private boolean isMissingBothContactDetails(RC2User user) {
        return missingEmail(user) && missingPhoneNumber(user);
    }

    private boolean missingEmail(RC2User user) {
        // TextUtils.isEmpty treats null and "" the same, so either counts as missing.
        return TextUtils.isEmpty(user.getEmailAddress());
    }

    private boolean missingPhoneNumber(RC2User user) {
        return TextUtils.isEmpty(user.getPhoneNumber());
    }

    @Override
    protected void setSelected(SelectionListAdapterViewHolder holder, boolean isSelected) {
        super.setSelected(holder, isSelected);

        // getSelected is read after the base class has applied the change. Example: select row 3,
        // so the size is 1 and the value is 3; then select row 5, so the size is 2 and the value
        // stays 3; deselect both and the value becomes -1. Deselecting one row while another stays
        // selected leaves the value unchanged.
        if (isSelected && getSelected().size() == 1) {
            checkedPosition = holder.getAdapterPosition();
        } else if (!isSelected && getSelected().isEmpty()) {
            checkedPosition = -1;
        }
    }
}
