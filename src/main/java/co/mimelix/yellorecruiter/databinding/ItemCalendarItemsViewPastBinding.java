/*
 * Binds the view-past item layout, which carries one required TextView under the id
 * text_my_agenda_section_title, the same id the section-header item uses. Both inflate overloads
 * inflate item_calendar_items_view_past and hand the root to bind, which wraps it or throws a
 * NullPointerException naming the missing id.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemCalendarItemsViewPastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMyAgendaSectionTitle;

    private ItemCalendarItemsViewPastBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textMyAgendaSectionTitle) {
        this.rootView = rootView;
        this.textMyAgendaSectionTitle = textMyAgendaSectionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCalendarItemsViewPastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarItemsViewPastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so attaching requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_calendar_items_view_past, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarItemsViewPastBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.text_my_agenda_section_title;
            TextView textMyAgendaSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMyAgendaSectionTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws a ClassCastException
            // after the lookup has succeeded.
            return new ItemCalendarItemsViewPastBinding((LinearLayout) rootView,
                    textMyAgendaSectionTitle);
        }
        // Only one id is ever checked, so a failure here always names
        // text_my_agenda_section_title.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
