/*
 * Gives typed access to the item_event_schedule_date layout, whose root view is itself the only
 * bound view, a TextView. Both inflate overloads end in bind, which casts the root instead of
 * searching its children.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.mimelix.yellorecruiter.R;

public final class ItemEventScheduleDateBinding implements ViewBinding {
    /**
     * Same object as rootView, because bind passes the one cast root for both arguments.
     */
    public final TextView textDateCalendarItem;

    private final TextView rootView;

    private ItemEventScheduleDateBinding(final TextView rootView, final TextView textDateCalendarItem) {
        this.rootView = rootView;
        this.textDateCalendarItem = textDateCalendarItem;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEventScheduleDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEventScheduleDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent without adding the view; attaching happens below when asked.
        View root = inflater.inflate(R.layout.item_event_schedule_date, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEventScheduleDateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView throws ClassCastException here.
        TextView textDateCalendarItem = (TextView) rootView;

        return new ItemEventScheduleDateBinding((TextView) rootView, textDateCalendarItem);
    }
}
