/*
 * Shows a list of users as attendee rows and turns row taps, long presses and popup menu choices
 * into callbacks. Each holder gets a popup menu trimmed to the current email and remove flags when
 * it is created, and then has a user bound to it per position. Taps and long presses go to the
 * listener set with setListener. Menu choices go to the callback passed to the constructor. The
 * flags must be set before holders are created, because a holder trims its menu only once.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;
import co.mimelix.yellorecruiter.views.SushiMenu;

import com.pridenor.rc2module.models.RC2User;

public class AttendeeListAdapter extends BaseRecyclerAdapter<RC2User, AttendeeListAdapter.AttendeeViewHolder>
{
    /**
     * Optional; row taps and long presses are ignored while it is null.
     */
    AttendeeListAdapterInterface listener;
    private AttendeeSushiClick attendeeSushiClick;
    /**
     * These decide which menu items new holders keep, and they are read only when a holder is
     * created.
     */
    boolean canEmail;
    boolean canBeRemoved;

    public AttendeeListAdapter(Context context,
                               AttendeeSushiClick attendeeSushiClick)
    {
        super(context);
        this.attendeeSushiClick = attendeeSushiClick;
    }

    public static AttendeeListAdapter getAdapter(Context context, AttendeeSushiClick attendeeSushiClick)
    {
        return new AttendeeListAdapter(context, attendeeSushiClick);
    }

    public void setListener(AttendeeListAdapterInterface listener)
    {
        this.listener = listener;
    }


    @Override
    public AttendeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = layoutInflater.inflate(R.layout.item_attendee_selection, parent, false);
        final AttendeeViewHolder holder = AttendeeViewHolder.getInstance(view);
        // The menu is built here and not on bind, so a recycled holder keeps the flags it had when
        // it was created.
        holder.initSushiMenu(canEmail, canBeRemoved);
        holder.setAttendeeSushiClick(attendeeSushiClick);
        holder.userItemView.showLeftRadioButton(false);
        holder.userItemView.setOnClickListener(v ->
        {
            // The position is read at click time rather than captured, since the row may have
            // moved. NO_POSITION means the row is being removed or is not laid out yet.
            int position = holder.getAdapterPosition();
            if(position != RecyclerView.NO_POSITION && listener != null)
            {
                listener.onUserClicked(get(position));
            }
        });
        holder.userItemView.setOnLongClickListener(v ->
        {
            int position = holder.getAdapterPosition();
            if(position != RecyclerView.NO_POSITION && listener != null)
            {
                listener.onLongPressed(get(position));
                // Returning true consumes the long press so no click follows. With no listener or
                // no position, false lets the event pass on.
                return true;
            }
            return false;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AttendeeViewHolder holder, int position)
    {
        holder.setUser(get(position), position);
    }

    @SuppressLint("RestrictedApi")
    static class AttendeeViewHolder extends RecyclerView.ViewHolder implements MenuBuilder.Callback
    {
        @BindView(R.id.view_user_item) UserItemView userItemView;
        RC2User user;
        SushiMenu sushiMenu;
        AttendeeSushiClick attendeeSushiClick;

        static AttendeeViewHolder getInstance(View view)
        {
            return new AttendeeViewHolder(view);
        }

        AttendeeViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setAttendeeSushiClick(AttendeeSushiClick attendeeSushiClick)
        {
            this.attendeeSushiClick = attendeeSushiClick;
        }

        void initSushiMenu(boolean canEmail, boolean canBeRemoved)
        {
            // With neither action allowed, no menu is made and the contact view is hidden.
            // Otherwise the full menu is inflated and the disallowed items are removed. For
            // example, canEmail false with canBeRemoved true keeps every item except email.
            if(canEmail || canBeRemoved)
            {
                sushiMenu = SushiMenu.getInstance(itemView.getContext(), R.menu.menu_session_attendee);
                sushiMenu.setMenuCallback(this);
                if(!canEmail)
                {
                    sushiMenu.removeItem(R.id.action_email);
                }
                if(!canBeRemoved)
                {
                    sushiMenu.removeItem(R.id.action_remove);
                }
                userItemView.setSushiMenu(sushiMenu);
                userItemView.showContactView(true);
            }
            else
            {
                userItemView.showContactView(false);
            }
        }

        /**
         * The user is kept so that menu choices act on whoever this holder currently shows, and
         * the menu is relabelled with that user's first name.
         */
        void setUser(RC2User user, int position)
        {
            this.user = user;
            userItemView.attachUser(user, position);
            // sushiMenu is null when the holder was created with both actions off.
            if(sushiMenu != null)
            {
                sushiMenu.menuFormat(user.getFirstName());
            }
        }

        @Override
        public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem)
        {
            // Without a callback the selection is reported as unhandled; unknown item ids also
            // return false.
            if(attendeeSushiClick == null) return false;

            switch(menuItem.getItemId())
            {
                case R.id.action_select:
                    attendeeSushiClick.selectContact(user);
                    break;
                case R.id.action_remove:
                    attendeeSushiClick.removeContact(user);
                    break;
                case R.id.action_email:
                    attendeeSushiClick.emailContact(user);
                    break;
                default:
                    return false;
            }

            return true;
        }

        @Override
        public void onMenuModeChange(MenuBuilder menuBuilder)
        {

        }
    }

    interface AttendeeListAdapterInterface
    {
        void onUserClicked(RC2User user);

        void onLongPressed(RC2User user);
    }

    interface AttendeeSushiClick
    {
        void selectContact(RC2User user);

        void removeContact(RC2User user);

        void emailContact(RC2User user);
    }

    /**
     * Takes effect only for holders created after the call.
     */
    public void setCanEmail(boolean canEmail)
    {
        this.canEmail = canEmail;
    }

    public void setCanBeRemoved(boolean canBeRemoved)
    {
        this.canBeRemoved = canBeRemoved;
    }
}
