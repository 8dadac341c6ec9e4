/*
 * Shows a list of RC2User attendees, each row a UserItemView inflated from item_attendee. The
 * setters for checkbox, contact view and offline mode rebind the list. The clickable flag and the
 * contact listener are read only when a holder is created. Clicks and long presses map the
 * holder's current position back to a user and pass it to the AttendeeListAdapterInterface
 * listener. Each bind picks a status icon from the user's offline-data and signed-in flags and
 * paints the selection background.
 */
package co.mimelix.yellorecruiter.events.attendees;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;
import co.mimelix.yellorecruiter.utils.Util;

import com.pridenor.rc2module.models.RC2User;

public class AttendeeListAdapter extends BaseRecyclerAdapter<RC2User, AttendeeListAdapter.AttendeeViewHolder> {
    private AttendeeListAdapterInterface listener;
    private boolean showCheckbox = true;
    private boolean isOffline = false;
    private boolean selectable = false;
    private boolean clickable = true;
    private boolean showContact = false;
    private UserItemView.ContactListener contactListener;
    /**
     * Both icons are tinted once in the constructor, and the same Drawable instances are shared by
     * every row.
     */
    private Drawable offlineIcon;
    private Drawable syncIcon;

    public static AttendeeListAdapter getAdapter(Context context) {
        return new AttendeeListAdapter(context);
    }

    public AttendeeListAdapter(Context context) {
        super(context);
        // Stable ids come from getItemId, which returns the user id, so two users with the same id
        // in one list would give RecyclerView duplicate ids.
        setHasStableIds(true);
        offlineIcon = Util.getTintedDrawable(context, R.drawable.ic_sync_disabled_24dp, R.color.quarter_black);
        syncIcon = Util.getTintedDrawable(context, R.drawable.ic_autorenew_24dp, R.color.sync_orange);
    }

    public void setShowCheckbox(boolean show) {
        showCheckbox = show;

        // With an empty list the rebind is skipped, and the flag is still read at the next bind.
        if (getItemCount() > 0) {
            notifyDataSetChanged();
        }
    }

    public void showContact(boolean show, UserItemView.ContactListener listener) {
        showContact = show;
        contactListener = listener;
        notifyDataSetChanged();
    }

    public void setListener(AttendeeListAdapterInterface listener) {
        this.listener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setClickable(boolean clickable) {
        // Only holders created after this call see the new value; existing rows keep the click
        // handlers they were built with or without.
        this.clickable = clickable;
    }

    public void setOffline(boolean offline) {
        isOffline = offline;

        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return get(position).getUserId();
    }

    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AttendeeViewHolder holder = AttendeeViewHolder.getInstance(layoutInflater, parent, contactListener);

        if (clickable) {
            holder.itemView.setOnClickListener((View view) -> {
                // getAdapterPosition gives NO_POSITION while the item is being removed or the data
                // was just invalidated, and such clicks are ignored; looking the position up at
                // click time keeps a recycled holder pointing at its current user.
                int pt = holder.getAdapterPosition();

                if(pt != RecyclerView.NO_POSITION && listener != null) {
                    RC2User user = get(pt);
                    listener.onAttendeeClick(user);

                    // The listener is told first. In a selectable list the user is then passed to
                    // setSelected with false; otherwise the click only notifies the listener.
                    if (selectable) {
                        setSelected(user, false);
                    }
                }
            });
            holder.itemView.setOnLongClickListener((View view) -> {
                int pt = holder.getAdapterPosition();

                if(pt != RecyclerView.NO_POSITION && listener != null) {
                    RC2User user = get(pt);
                    listener.onAttendeeLongPress(user);
                    return true;
                }

                // Returning false leaves the long press unconsumed when there is no position or no
                // listener.
                return false;
            });
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(AttendeeViewHolder holder, int position) {
        RC2User user = get(position);
        UserItemView view = holder.userItemView;
        view.attachUser(user, position);
        view.showRightCheckbox(showCheckbox);
        // Offline data takes precedence over signed-in: a signed-in user with offline data shows
        // syncIcon while the adapter is online and offlineIcon while it is offline, never the
        // check-in icon.
        if (user.hasOfflineData()) {
            if (isOffline) {
                view.setIconViewDrawable(offlineIcon);
            } else {
                view.setIconViewDrawable(syncIcon);
            }
            view.getIconView().setVisibility(View.VISIBLE);
        } else if (user.isSignedIn()) {
            view.setIconViewDrawable(view.getContext().getDrawable(R.drawable.ic_checked_in));
            view.getIconView().setVisibility(View.VISIBLE);
        } else {
            view.getIconView().setVisibility(View.GONE);
        }
        // This step only switches the contact view on; with showContact false the view keeps
        // whatever state it already had.
        if (showContact) {
            view.showContactView(true);
        }
        // Both branches set the background because rows are recycled; without the reset, a row
        // reused for an unselected user would keep the highlight.
        if (isSelected(user)) {
            view.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.events_selected));
        } else {
            view.setBackground(null);
        }
    }

    public interface AttendeeListAdapterInterface {
        void onAttendeeClick(RC2User user);
        void onAttendeeLongPress(RC2User user);
    }

    static class AttendeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item_view)
        UserItemView userItemView;
        @BindView(R.id.text_name)
        View nameTextView;
        @BindView(R.id.text_email)
        TextView emailTextView;

        static AttendeeViewHolder getInstance(LayoutInflater inflater, ViewGroup parent, UserItemView.ContactListener listener) {
            View view = inflater.inflate(R.layout.item_attendee, parent, false);
            return new AttendeeViewHolder(view, listener);
        }

        AttendeeViewHolder(View itemView, UserItemView.ContactListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            emailTextView.setMaxLines(1);
            emailTextView.setEllipsize(TextUtils.TruncateAt.END);
            // The parent of text_name must be a RelativeLayout or this cast throws
            // ClassCastException; the params are set back after the start margin is zeroed.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
            params.setMarginStart(0);
            nameTextView.setLayoutParams(params);
            userItemView.setContactListener(listener);
        }
    }
}
