/*
 * Binds the session calendar-item layout: bind looks up seven required child views in a fixed
 * order, and the root itself doubles as the item background layout. The inflate overloads create a
 * root from item_calendar_items_session and delegate to bind. If any required child is absent,
 * bind throws a NullPointerException naming the first missing id in lookup order, and no partial
 * instance is built.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemCalendarItemsSessionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemCalendarItemsSessionRootChildLl;

    @NonNull
    public final LinearLayout itemTitleLocationRootLl;

    /**
     * The same object as rootView and getRoot(), so any change made to it, such as background or
     * padding, applies to the whole item root.
     */
    @NonNull
    public final LinearLayout layoutItemBackground;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textTimeEnd;

    @NonNull
    public final TextView textTimeStart;

    @NonNull
    public final RelativeLayout textTimeStartEndHolderRl;

    @NonNull
    public final TextView textTitle;

    private ItemCalendarItemsSessionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemCalendarItemsSessionRootChildLl,
            @NonNull LinearLayout itemTitleLocationRootLl,
            @NonNull LinearLayout layoutItemBackground, @NonNull TextView textLocation,
            @NonNull TextView textTimeEnd, @NonNull TextView textTimeStart,
            @NonNull RelativeLayout textTimeStartEndHolderRl, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.itemCalendarItemsSessionRootChildLl = itemCalendarItemsSessionRootChildLl;
        this.itemTitleLocationRootLl = itemTitleLocationRootLl;
        this.layoutItemBackground = layoutItemBackground;
        this.textLocation = textLocation;
        this.textTimeEnd = textTimeEnd;
        this.textTimeStart = textTimeStart;
        this.textTimeStartEndHolderRl = textTimeStartEndHolderRl;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarItemsSessionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarItemsSessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then calls addView itself, so attachToParent set to true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_calendar_items_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an item_calendar_items_session layout; each required child is looked up
     * under it, in order.
     */
    @NonNull
    public static ItemCalendarItemsSessionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.item_calendar_items_session_root_child_ll;
            LinearLayout itemCalendarItemsSessionRootChildLl = ViewBindings.findChildViewById(rootView, id);
            if (itemCalendarItemsSessionRootChildLl == null) {
                break missingId;
            }

            id = R.id.item_title_location_root_ll;
            LinearLayout itemTitleLocationRootLl = ViewBindings.findChildViewById(rootView, id);
            if (itemTitleLocationRootLl == null) {
                break missingId;
            }

            // Not searched for, because the root is this view: it is cast instead, so it can never
            // be reported missing, but a root that is not a LinearLayout fails here with a
            // ClassCastException; id is left unchanged and is reassigned on the next line.
            LinearLayout layoutItemBackground = (LinearLayout) rootView;

            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_time_end;
            TextView textTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (textTimeEnd == null) {
                break missingId;
            }

            id = R.id.text_time_start;
            TextView textTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (textTimeStart == null) {
                break missingId;
            }

            id = R.id.text_time_start_end_holder_rl;
            RelativeLayout textTimeStartEndHolderRl = ViewBindings.findChildViewById(rootView, id);
            if (textTimeStartEndHolderRl == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as layoutItemBackground, so both fields
            // refer to one view.
            return new ItemCalendarItemsSessionBinding((LinearLayout) rootView,
                    itemCalendarItemsSessionRootChildLl, itemTitleLocationRootLl, layoutItemBackground,
                    textLocation, textTimeEnd, textTimeStart, textTimeStartEndHolderRl, textTitle);
        }
        // id holds the first view found missing; for example, if both text_time_end and text_title
        // are absent, text_time_end is named because it is checked earlier.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
