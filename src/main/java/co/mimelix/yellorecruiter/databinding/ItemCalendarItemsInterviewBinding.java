/*
 * Holds typed references to the views of the interview calendar-item layout, built either by
 * inflating that layout or by binding a root that is already inflated. Both inflate overloads end
 * in bind, which looks up each view by id, builds the instance once every required view is found,
 * and otherwise throws a NullPointerException naming the first missing id. The add-candidate
 * button and the add-candidate layout are optional: their lookups are never checked, so those two
 * fields may hold null. All fields are final, so one instance describes one inflated view tree for
 * its whole life.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemCalendarItemsInterviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Null when no button_add_candidate view is found; when one is found, this holds the
     * ButtonScheduleSlotBinding made from it rather than the raw view, so callers must null-check
     * before touching its members.
     */
    @Nullable
    public final ButtonScheduleSlotBinding buttonAddCandidate;

    @NonNull
    public final LinearLayout itemCalendarItemsInterviewTitleOutterLl;

    /**
     * May be null, because bind stores whatever the lookup returns for layout_add_candidate
     * without checking it.
     */
    @Nullable
    public final LinearLayout layoutAddCandidate;

    @NonNull
    public final RelativeLayout layoutCalendarVideoInterview;

    @NonNull
    public final LinearLayout layoutItemBackground;

    @NonNull
    public final TextView textLocation;

    @NonNull
    public final TextView textParticipantsInterview;

    @NonNull
    public final TextView textTimeEnd;

    @NonNull
    public final TextView textTimeStart;

    @NonNull
    public final RelativeLayout textTimeStartEndHolderRl;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final ImageView viewCalendarVideoInterviewIcon;

    @NonNull
    public final TextView viewCalendarVideoInterviewText;

    private ItemCalendarItemsInterviewBinding(@NonNull LinearLayout rootView,
            @Nullable ButtonScheduleSlotBinding buttonAddCandidate,
            @NonNull LinearLayout itemCalendarItemsInterviewTitleOutterLl,
            @Nullable LinearLayout layoutAddCandidate,
            @NonNull RelativeLayout layoutCalendarVideoInterview,
            @NonNull LinearLayout layoutItemBackground, @NonNull TextView textLocation,
            @NonNull TextView textParticipantsInterview, @NonNull TextView textTimeEnd,
            @NonNull TextView textTimeStart, @NonNull RelativeLayout textTimeStartEndHolderRl,
            @NonNull TextView textTitle, @NonNull ImageView viewCalendarVideoInterviewIcon,
            @NonNull TextView viewCalendarVideoInterviewText) {
        this.rootView = rootView;
        this.buttonAddCandidate = buttonAddCandidate;
        this.itemCalendarItemsInterviewTitleOutterLl = itemCalendarItemsInterviewTitleOutterLl;
        this.layoutAddCandidate = layoutAddCandidate;
        this.layoutCalendarVideoInterview = layoutCalendarVideoInterview;
        this.layoutItemBackground = layoutItemBackground;
        this.textLocation = textLocation;
        this.textParticipantsInterview = textParticipantsInterview;
        this.textTimeEnd = textTimeEnd;
        this.textTimeStart = textTimeStart;
        this.textTimeStartEndHolderRl = textTimeStartEndHolderRl;
        this.textTitle = textTitle;
        this.viewCalendarVideoInterviewIcon = viewCalendarVideoInterviewIcon;
        this.viewCalendarVideoInterviewText = viewCalendarVideoInterviewText;
    }

    /**
     * Returns the view passed to bind, cast to LinearLayout there, so the layout's top element
     * must be a LinearLayout or bind fails with a ClassCastException.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so no parent is available to build layout params
     * for the root.
     */
    @NonNull
    public static ItemCalendarItemsInterviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarItemsInterviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and then calls addView itself, so the parent
        // only supplies layout params during inflation; when attachToParent is true the parent
        // must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.item_calendar_items_interview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in a fixed order, so when several are absent only the first one in that
     * order is reported.
     */
    @NonNull
    public static ItemCalendarItemsInterviewBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its id so the error below can name it.
        int id;
        missingId: {
            View buttonAddCandidate;
            id = R.id.button_add_candidate;
            // No null check follows, so a missing button is accepted and buttonAddCandidateBinding
            // stays null.
            buttonAddCandidate = ViewBindings.findChildViewById(rootView, id);
            ButtonScheduleSlotBinding buttonAddCandidateBinding = null;
            if (buttonAddCandidate != null) {
                buttonAddCandidateBinding = ButtonScheduleSlotBinding.bind(buttonAddCandidate);
            }

            id = R.id.item_calendar_items_interview_title_outter_ll;
            LinearLayout itemCalendarItemsInterviewTitleOutterLl = ViewBindings.findChildViewById(rootView, id);
            if (itemCalendarItemsInterviewTitleOutterLl == null) {
                break missingId;
            }

            // Looked up without assigning id because this view is optional and never causes a
            // break; id is overwritten on the next line before any check can use it.
            LinearLayout layoutAddCandidate = ViewBindings.findChildViewById(rootView, R.id.layout_add_candidate);
            id = R.id.layout_calendar_video_interview;
            RelativeLayout layoutCalendarVideoInterview = ViewBindings.findChildViewById(rootView, id);
            if (layoutCalendarVideoInterview == null) {
                break missingId;
            }

            id = R.id.layout_item_background;
            LinearLayout layoutItemBackground = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemBackground == null) {
                break missingId;
            }

            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }

            id = R.id.text_participants_interview;
            TextView textParticipantsInterview = ViewBindings.findChildViewById(rootView, id);
            if (textParticipantsInterview == null) {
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

            id = R.id.view_calendar_video_interview_icon;
            ImageView viewCalendarVideoInterviewIcon = ViewBindings.findChildViewById(rootView, id);
            if (viewCalendarVideoInterviewIcon == null) {
                break missingId;
            }

            id = R.id.view_calendar_video_interview_text;
            TextView viewCalendarVideoInterviewText = ViewBindings.findChildViewById(rootView, id);
            if (viewCalendarVideoInterviewText == null) {
                break missingId;
            }

            // Reached only when all eleven required lookups found a view; the root cast assumes
            // the layout's top element is a LinearLayout.
            return new ItemCalendarItemsInterviewBinding((LinearLayout) rootView,
                    buttonAddCandidateBinding, itemCalendarItemsInterviewTitleOutterLl,
                    layoutAddCandidate, layoutCalendarVideoInterview, layoutItemBackground,
                    textLocation, textParticipantsInterview, textTimeEnd, textTimeStart,
                    textTimeStartEndHolderRl, textTitle, viewCalendarVideoInterviewIcon,
                    viewCalendarVideoInterviewText);
        }
        // Runs only after a break, when id holds the id of the view that was not found; for
        // example, if text_location is absent while the four views checked before it exist, id
        // equals R.id.text_location and getResourceName turns it into its full package:type/name
        // string for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
