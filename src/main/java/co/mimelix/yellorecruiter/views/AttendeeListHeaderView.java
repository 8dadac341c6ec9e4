/*
 * Header for an attendee list that holds search text, a sort label, a filter button and a filter
 * count badge. Clicks on the three controls go to an optional AttendeeListHeaderListener. The sort
 * choice is made in a popup built from a reused AttendeeListSortViewHolder. When a sort type is
 * clicked, the popup is dismissed, the label is updated and the type is forwarded to an optional
 * SortTypeClickListener. The host calls showPopup, setSortType and updateFilterCount to drive the
 * view.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.events.attendees.AttendeeListSortViewHolder;

import com.pridenor.rc2module.utils.UserSortType;

/** A static header that displays search, sort and filter controls in an attendee list view. */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AttendeeListHeaderView extends LinearLayout implements AttendeeListSortViewHolder.SortTypeClickListener {

   @BindView(R.id.frame_text_search)
   View searchTextFrame;

    @BindView(R.id.text_search)
    TextView searchText;

    @BindView(R.id.text_sort)
    TextView sortText;

    @BindView(R.id.image_filter)
    View filterButton;

    @BindView(R.id.text_filter_badge)
    TextView filterBadgeText;

    // Optional; each click handler checks it for null and otherwise ignores the click.
    AttendeeListHeaderListener attendeeListHeaderListener;
    // Optional receiver of sort choices, called after this view has already updated its own label.
    AttendeeListSortViewHolder.SortTypeClickListener sortTypeClickListener;

    // Popup shown by showPopup; null when none is shown.
    PopupWindow popupWindow;
    // Created on the first showPopup call and reused by later ones.
    AttendeeListSortViewHolder attendeeListSortViewHolder;


    public AttendeeListHeaderView(Context context) {
        this(context, null);
    }

    public AttendeeListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AttendeeListHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.view_attendee_list_header, this, true);
        ButterKnife.bind(this);
    }

    public void setAttendeeListHeaderListener(AttendeeListHeaderListener attendeeListHeaderListener) {
        this.attendeeListHeaderListener = attendeeListHeaderListener;
    }


    public void setSortTypeClickListener(AttendeeListSortViewHolder.SortTypeClickListener sortTypeClickListener) {
        this.sortTypeClickListener = sortTypeClickListener;
    }

    /** Shows or hides the filter button. */
    public void setFilterVisible(boolean visible) {
        filterButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Gets the view that contains the searchText. */
    public View getSearchTextFrame() {
        return searchTextFrame;
    }

    /** Gets the view that should trigger search functionality. */
    public View getSearchText() {
        return searchText;
    }

    public TextView getSortText() {
        return sortText;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Orientation is forced to vertical whenever the view is attached.
        setOrientation(VERTICAL);
    }


    @Override
    public void onSortTypeClicked(UserSortType type) {
        // The popup is closed before the label changes and before the choice is passed on.
        dismissPopup();
        setSortType(type);

        if (sortTypeClickListener != null) {
            sortTypeClickListener.onSortTypeClicked(type);
        }
    }


    public void setSortType(UserSortType type) {
        final int sortResId;

        // FIRST, LAST and EMAIL each have their own label; any other type shows the most-recent
        // label.
        switch (type) {
            case FIRST:
                sortResId = R.string.attendee_list_sort_first;
                break;
            case LAST:
                sortResId = R.string.attendee_list_sort_last;
                break;
            case EMAIL:
                sortResId = R.string.email_address_label;
                break;
            default:
                sortResId = R.string.candidate_list_sort_most_recent;
                break;
        }

        sortText.setText(sortResId);
        // The content description carries the chosen resource id, so each sort type gets a
        // distinct description.
        sortText.setContentDescription("text_sort-"+sortResId);
    }


    /** Raised when the user clicks the search text field. */
    @OnClick(R.id.text_search)
    public void searchTextClicked() {

        if (attendeeListHeaderListener != null) {
            attendeeListHeaderListener.onSearchClicked();
        }
    }


    @OnClick(R.id.text_sort)
    public void textSortClicked() {

        if (attendeeListHeaderListener != null) {
            attendeeListHeaderListener.onSortClicked();
        }
    }

    /** Raised when the user clicks the filter button. */
    @OnClick(R.id.image_filter)
    public void filterClicked() {

        if (attendeeListHeaderListener != null) {
            attendeeListHeaderListener.onFilterClicked();
        }
    }

    /** Dismisses any popup menu that is shown for sorting in this view. */
    public void dismissPopup() {

        // After dismissing, the field is nulled so a repeated call does nothing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        popupWindow = null;
    }

    /** Updates the active filter count and displays it in this view. */
    public void updateFilterCount(int activeFilterCount) {

        // Zero or negative counts hide the badge; 1 to 9 show the digit, such as 3 shown as "3";
        // above 9, such as 12, the fixed attendee_number_filter string is shown instead.
        if (activeFilterCount <= 0) {
            filterBadgeText.setVisibility(View.GONE);
        } else {
            String countText;

            if (activeFilterCount > 9) {
                countText = getContext().getString(R.string.attendee_number_filter);
            } else {
                countText = String.valueOf(activeFilterCount);
            }

            filterBadgeText.setText(countText);
            filterBadgeText.setVisibility(View.VISIBLE);
        }
    }

    /** Displays a popup menu from the sort button in this view. */
    @SuppressWarnings("deprecation")
    public void showPopup(UserSortType sortType) {

        // The holder is inflated lazily with this view as the inflation parent.
        if (attendeeListSortViewHolder == null) {
            final LayoutInflater inflater = LayoutInflater.from(getContext());
            attendeeListSortViewHolder = AttendeeListSortViewHolder.getInstance(inflater, this);
        }

        attendeeListSortViewHolder.setSortType(sortType);

        // The reused view may still sit in the content of an earlier popup; a view can have only
        // one parent, so it is detached first.
        final ViewGroup parent = (ViewGroup) attendeeListSortViewHolder.getView().getParent();

        if (parent != null) {
            parent.removeView(attendeeListSortViewHolder.getView());
        }

        popupWindow = new PopupWindow(attendeeListSortViewHolder.getView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Color 0 gives a fully transparent background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        // The elevation resource is read as a pixel size.
        popupWindow.setElevation(getResources().getDimensionPixelSize(R.dimen.popup_window_elevation));

        // A drop-down sits below its anchor, so shifting it up by the anchor's height plus a
        // margin moves it over the label; for example, height 48 and margin 16 give an offset of
        // -64, putting the popup top 16 px above the label's top.
        popupWindow.showAsDropDown(sortText, 0, -sortText.getHeight() - getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
    }

    /** Receives clicks on the header's search, sort and filter controls. */
    public interface AttendeeListHeaderListener {
        /** Raised when the user clicks the filter button. */
        void onFilterClicked();
        /** Raised when the user clicks the sort button. */
        void onSortClicked();
        /** Raised when the user clicks the search button. */
        void onSearchClicked();
    }

}
