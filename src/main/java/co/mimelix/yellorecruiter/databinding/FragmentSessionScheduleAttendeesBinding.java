/*
 * Binds the fragment_session_schedule_attendees layout, whose root is a RelativeLayout, to its
 * list view and its text_empty view. inflate builds the tree, attaches it to parent only when
 * asked, and passes it to bind. bind finds both children by id and throws if either is absent.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public final class FragmentSessionScheduleAttendeesBinding {
    private final RelativeLayout rootView;

    public final LCERecyclerView lcerecyclerview;

    public final TextView textEmpty;

    /**
     * Private; bind calls it only after both lookups succeed, so neither field is null.
     */
    private FragmentSessionScheduleAttendeesBinding(RelativeLayout rootView,
            LCERecyclerView lcerecyclerview, TextView textEmpty) {
        this.rootView = rootView;
        this.lcerecyclerview = lcerecyclerview;
        this.textEmpty = textEmpty;
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static FragmentSessionScheduleAttendeesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSessionScheduleAttendeesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the RelativeLayout root. addView attaches
        // it when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_session_schedule_attendees, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSessionScheduleAttendeesBinding bind(View rootView) {
        int id;
        missingId: {
            // lcerecyclerview is checked first. If both views are absent, the exception names only
            // this id.
            id = R.id.lcerecyclerview;
            LCERecyclerView lcerecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (lcerecyclerview == null) {
                break missingId;
            }
            id = R.id.text_empty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a RelativeLayout.
            return new FragmentSessionScheduleAttendeesBinding((RelativeLayout) rootView,
                    lcerecyclerview, textEmpty);
        }
        // Example: with the list present but text_empty absent, id is R.id.text_empty, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
