/*
 * Wraps the view_sort_dropdown view, which lists four sort options. Tapping an option reports its
 * UserSortType to the listener given at creation. setSortType moves the selected marker beside the
 * matching option, and the caller keeps track of which type is current.
 */
package co.mimelix.yellorecruiter.events.attendees;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.utils.UserSortType;

public class AttendeeListSortViewHolder {
    private View view;
    /**
     * Every click handler calls this without a null check, so it must not be null.
     */
    private SortTypeClickListener sortTypeClickListener;

    @BindView(R.id.image_selected)
    ImageView selected;

    public static AttendeeListSortViewHolder getInstance(LayoutInflater layoutInflater, SortTypeClickListener listener) {
        // Inflated with a null root, so the view is not attached and the layout's root params are
        // ignored; the caller places getView() itself.
        View view = layoutInflater.inflate(R.layout.view_sort_dropdown, null);
        return new AttendeeListSortViewHolder(view, listener);
    }

    protected AttendeeListSortViewHolder(View view, SortTypeClickListener listener) {
        this.view = view;
        this.sortTypeClickListener = listener;

        ButterKnife.bind(this, view);
    }

    public void setSortType(UserSortType sortType) {
        int textViewId;

        switch (sortType) {
            case FIRST:
                textViewId = R.id.text_first_name;
                break;
            case LAST:
                textViewId = R.id.text_last_name;
                break;
            case EMAIL:
                textViewId = R.id.text_email;
                break;
            default:
                textViewId = R.id.text_most_recent;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) selected.getLayoutParams();
        // The old ALIGN_TOP rule is removed first so only the new anchor remains.
        layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, textViewId);

        view.invalidate();
    }

    public View getView() {
        return view;
    }

    @OnClick(R.id.text_most_recent)
    public void mostRecentClicked() {
        sortTypeClickListener.onSortTypeClicked(UserSortType.MOST_RECENT);
    }

    @OnClick(R.id.text_first_name)
    public void firstNameClicked() {
        sortTypeClickListener.onSortTypeClicked(UserSortType.FIRST);
    }

    @OnClick(R.id.text_last_name)
    public void lastNameClicked() {
        sortTypeClickListener.onSortTypeClicked(UserSortType.LAST);
    }

    @OnClick(R.id.text_email)
    public void emailClicked() {
        sortTypeClickListener.onSortTypeClicked(UserSortType.EMAIL);
    }


    @FunctionalInterface
    public interface SortTypeClickListener {
        void onSortTypeClicked(UserSortType sortType);
    }
}
