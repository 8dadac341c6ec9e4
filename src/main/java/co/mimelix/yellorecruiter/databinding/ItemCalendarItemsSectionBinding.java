/*
 * Binds the section-header item layout, whose only required view is the section title TextView.
 * Both inflate overloads produce a root and pass it to bind, which either wraps it together with
 * that TextView or throws a NullPointerException naming the missing id.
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

public final class ItemCalendarItemsSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textMyAgendaSectionTitle;

    private ItemCalendarItemsSectionBinding(@NonNull LinearLayout rootView,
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
    public static ItemCalendarItemsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarItemsSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand when asked; attachToParent set
        // to true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_calendar_items_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarItemsSectionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            id = R.id.text_my_agenda_section_title;
            TextView textMyAgendaSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (textMyAgendaSectionTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of any other type fails with a
            // ClassCastException even when the title view exists.
            return new ItemCalendarItemsSectionBinding((LinearLayout) rootView,
                    textMyAgendaSectionTitle);
        }
        // With a single checked view, id here is always R.id.text_my_agenda_section_title.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
