/*
 * Holds typed references to the eight child views of fragment_schedule_details, whose root is a
 * ScrollView. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * looks up each child by id in a fixed order. It either builds the holder with all eight views or
 * throws, naming the first absent id. The constructor is private and only bind calls it, so every
 * public field of a returned instance is non-null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;
import co.mimelix.yellorecruiter.views.ScheduleItemDetailsBannerView;

public final class FragmentScheduleDetailsBinding {
    /**
     * Typed as ScrollView. bind's cast fails with ClassCastException if the layout's root is any
     * other view type.
     */
    private final ScrollView rootView;

    /**
     * findChildViewById is generic and its result is cast to the declared type at the assignment.
     * A view that has this id but is not a ScheduleItemDetailsBannerView therefore fails with
     * ClassCastException, not with the missing-view NullPointerException.
     */
    public final ScheduleItemDetailsBannerView bannerView;

    public final LinearLayout layoutStaff;

    public final TextView scheduleDetailsHeader;

    public final TextView textAddCandidate;

    public final TextView textDate;

    public final TextView textEmpty;

    public final TextView textLocation;

    /**
     * The same type rule as bannerView applies: the view with id useritem_candidate must be a
     * UserItemView or a subclass.
     */
    public final UserItemView useritemCandidate;

    private FragmentScheduleDetailsBinding(ScrollView rootView,
            ScheduleItemDetailsBannerView bannerView, LinearLayout layoutStaff,
            TextView scheduleDetailsHeader, TextView textAddCandidate, TextView textDate,
            TextView textEmpty, TextView textLocation, UserItemView useritemCandidate) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.layoutStaff = layoutStaff;
        this.scheduleDetailsHeader = scheduleDetailsHeader;
        this.textAddCandidate = textAddCandidate;
        this.textDate = textDate;
        this.textEmpty = textEmpty;
        this.textLocation = textLocation;
        this.useritemCandidate = useritemCandidate;
    }

    /**
     * Returns the ScrollView root as a View. Use getRootView when the ScrollView type is needed.
     */
    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * Shortcut for inflating with a null parent and no attaching. The root then gets no
     * LayoutParams from a parent.
     */
    public static FragmentScheduleDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentScheduleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ScrollView itself. If attachToParent
        // is true, it is added to parent afterwards, which throws NullPointerException when parent
        // is null.
        View root = inflater.inflate(R.layout.fragment_schedule_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentScheduleDetailsBinding bind(View rootView) {
        int id;
        // Labeled block. Any null lookup breaks out to the throw below while id still holds the id
        // just searched.
        missingId: {
            id = R.id.banner_view;
            ScheduleItemDetailsBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.layout_staff;
            LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
            if (layoutStaff == null) {
                break missingId;
            }
            id = R.id.schedule_details_header;
            TextView scheduleDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (scheduleDetailsHeader == null) {
                break missingId;
            }
            id = R.id.text_add_candidate;
            TextView textAddCandidate = ViewBindings.findChildViewById(rootView, id);
            if (textAddCandidate == null) {
                break missingId;
            }
            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }
            id = R.id.text_empty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }
            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }
            // This is the last check. Reaching the constructor means all eight lookups returned
            // non-null views.
            id = R.id.useritem_candidate;
            UserItemView useritemCandidate = ViewBindings.findChildViewById(rootView, id);
            if (useritemCandidate == null) {
                break missingId;
            }
            return new FragmentScheduleDetailsBinding((ScrollView) rootView, bannerView, layoutStaff,
                    scheduleDetailsHeader, textAddCandidate, textDate, textEmpty, textLocation,
                    useritemCandidate);
        }
        // Example: if text_date is absent but the four views checked before it exist, id equals
        // R.id.text_date here, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
