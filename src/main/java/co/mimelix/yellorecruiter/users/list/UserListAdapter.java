/*
 * Shows users as UserItemView rows and keeps their selection in the BaseRecyclerAdapter base
 * class. A row tap runs onUserClicked, which updates the selection and then tells the optional
 * listener whether the user was selected or deselected. Each bind draws the selection on the row's
 * left radio button, and that button is shown only when showLeftRadioButton is on.
 */
package co.mimelix.yellorecruiter.users.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.base.BaseRecyclerAdapter;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

import com.pridenor.rc2module.models.RC2User;

/**
 * A selectable list of users, one UserItemView per row. A tap selects the row's user; with
 * multi-select, a tap on a selected user deselects it.
 */
public class UserListAdapter extends BaseRecyclerAdapter<RC2User, UserListAdapter.UserViewHolder> {

    /**
     * Called after the adapter's own selection has changed; the listener is optional and may be
     * null.
     */
    public interface OnUserSelectedListener {
        void onUserSelected(RC2User user);

        void onUserDeselected(RC2User user);
    }

    private OnUserSelectedListener onUserSelectedListener;
    private boolean showLeftRadioButton;

    public UserListAdapter(Context context) {
        super(context);
    }

    public static UserListAdapter getAdapter(Context context) {
        return new UserListAdapter(context);
    }

    public void setOnUserSelectedListener(OnUserSelectedListener onUserSelectedListener) {
        this.onUserSelectedListener = onUserSelectedListener;
    }

    /**
     * Rebinds every row, because each row's radio visibility is set only in onBindViewHolder.
     */
    public void showLeftRadioButton(boolean show) {
        showLeftRadioButton = show;
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserItemView view = new UserItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        UserViewHolder holder = new UserViewHolder(view);
        // The listener is set once per holder, and the position is looked up at tap time because a
        // holder is reused for other rows. NO_POSITION, during removal or layout, is ignored.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onUserClicked(get(position));
            }
        });
        return holder;
    }

    private void onUserClicked(RC2User user) {
        // In single-select mode deselect is always false, so a tap only selects, even on an
        // already selected user.
        boolean deselect = isMultiSelect() && isSelected(user);
        setSelected(user, deselect);
        if (onUserSelectedListener != null) {
            if (deselect) {
                onUserSelectedListener.onUserDeselected(user);
            } else {
                onUserSelectedListener.onUserSelected(user);
            }
        }
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        RC2User user = get(position);
        UserItemView view = holder.userItemView;
        view.attachUser(user, position);
        view.showLeftRadioButton(showLeftRadioButton);
        view.getRadioLeft().setChecked(isSelected(user));
        // The radio only mirrors the selection; it is made non-clickable so a tap on it is not
        // handled by the radio itself and the selection goes through onUserClicked.
        view.getRadioLeft().setClickable(false);
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final UserItemView userItemView;

        UserViewHolder(UserItemView itemView) {
            super(itemView);
            userItemView = itemView;
        }
    }
}
