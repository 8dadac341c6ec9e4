/*
 * Binds the views of a ScheduleConfirmationActivity layout to the activity's fields by resource
 * id. It also wires a debounced click on the show-all-candidates text to the activity's
 * showAllCandidatesClicked. The constructor runs each lookup in order, and ButterKnife's Utils
 * throws if a required view is missing or has the wrong type, so the layout must contain every id
 * listed. unbind undoes the work: it nulls each bound field and removes the click listener through
 * the view it kept in view7f0904b3. It works once per binding, and a second call throws
 * IllegalStateException.
 */
package co.mimelix.yellorecruiter.users.scheduling.schedule.selection.confirmation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.BottomSheet;
import co.mimelix.yellorecruiter.views.InterviewSessionHeader;

public class ScheduleConfirmationActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind, then null; unbind uses null here to detect a repeated
     * call.
     */
    private ScheduleConfirmationActivity target;
    /**
     * Keeps the show-all-candidates view so unbind can still remove its click listener after the
     * activity's showAllCandidatesText field has been nulled.
     */
    private View view7f0904b3;

    /**
     * Searches from the window's decor view, so it only works once the activity's content view has
     * been set; before that the required lookups fail and throw.
     */
    public ScheduleConfirmationActivity_ViewBinding(ScheduleConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScheduleConfirmationActivity_ViewBinding(final ScheduleConfirmationActivity target, View source) {
        this.target = target;

        target.scheduleDetailsLayout = Utils.findRequiredViewAsType(source, R.id.layout_schedule_details, "field 'scheduleDetailsLayout'", LinearLayout.class);
        target.candidateTextView = Utils.findRequiredViewAsType(source, R.id.text_candidate, "field 'candidateTextView'", TextView.class);
        target.candidatesLayout = Utils.findRequiredViewAsType(source, R.id.layout_candidates, "field 'candidatesLayout'", LinearLayout.class);
        View view;
        // One lookup serves both the field and the click binding, and the description names both,
        // so a missing view reports the field and the method together.
        view = Utils.findRequiredView(source, R.id.text_show_all_candidates, "field 'showAllCandidatesText' and method 'showAllCandidatesClicked'");
        target.showAllCandidatesText = Utils.castView(view, R.id.text_show_all_candidates, "field 'showAllCandidatesText'", TextView.class);
        view7f0904b3 = view;
        // The debouncing listener drops clicks that arrive before the previous click has been
        // handled, so a quick double tap calls showAllCandidatesClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.showAllCandidatesClicked();
            }
        });
        target.detailsText = Utils.findRequiredViewAsType(source, R.id.text_details_schedule_confirmation, "field 'detailsText'", TextView.class);
        // These three, with eventConfirmLayout and eventImageView below, are bound as plain View
        // with no type check, so any view type at these ids is accepted.
        target.scheduleConfirmLayout = Utils.findRequiredView(source, R.id.layout_schedule_confirm_interview, "field 'scheduleConfirmLayout'");
        target.linkedInterviewsText = Utils.findRequiredViewAsType(source, R.id.text_linked_interviews, "field 'linkedInterviewsText'", TextView.class);
        target.scheduleSlotTimeText = Utils.findRequiredViewAsType(source, R.id.text_schedule_slot_time, "field 'scheduleSlotTimeText'", TextView.class);
        target.interviewSessionHeader = Utils.findRequiredViewAsType(source, R.id.header_interview_session, "field 'interviewSessionHeader'", InterviewSessionHeader.class);
        target.eventConfirmLayout = Utils.findRequiredView(source, R.id.layout_event_confirm, "field 'eventConfirmLayout'");
        target.eventImageView = Utils.findRequiredView(source, R.id.image_event, "field 'eventImageView'");
        target.eventNameText = Utils.findRequiredViewAsType(source, R.id.text_event_name, "field 'eventNameText'", TextView.class);
        target.eventTimeText = Utils.findRequiredViewAsType(source, R.id.text_event_time, "field 'eventTimeText'", TextView.class);
        target.eventLocationText = Utils.findRequiredViewAsType(source, R.id.text_event_location, "field 'eventLocationText'", TextView.class);
        target.interviewersLayout = Utils.findRequiredViewAsType(source, R.id.layout_interviewers, "field 'interviewersLayout'", LinearLayout.class);
        target.staffInterviewersText = Utils.findRequiredViewAsType(source, R.id.text_staff_interviewers, "field 'staffInterviewersText'", TextView.class);
        target.emptyInterviewersText = Utils.findRequiredViewAsType(source, R.id.text_empty_interviewers, "field 'emptyInterviewersText'", TextView.class);
        target.addCandidateBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomsheet_add_candidate, "field 'addCandidateBottomSheet'", BottomSheet.class);
        target.addCandidateBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'addCandidateBottomBar'", BottomBar.class);
        target.emailConfirmationCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_candidate_email_confirmation, "field 'emailConfirmationCheckBox'", CheckBox.class);
        target.textConfirmationCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_add_candidate_text_confirmation, "field 'textConfirmationCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        ScheduleConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind fails at the guard above
        // instead of touching the activity again.
        this.target = null;

        target.scheduleDetailsLayout = null;
        target.candidateTextView = null;
        target.candidatesLayout = null;
        target.showAllCandidatesText = null;
        target.detailsText = null;
        target.scheduleConfirmLayout = null;
        target.linkedInterviewsText = null;
        target.scheduleSlotTimeText = null;
        target.interviewSessionHeader = null;
        target.eventConfirmLayout = null;
        target.eventImageView = null;
        target.eventNameText = null;
        target.eventTimeText = null;
        target.eventLocationText = null;
        target.interviewersLayout = null;
        target.staffInterviewersText = null;
        target.emptyInterviewersText = null;
        target.addCandidateBottomSheet = null;
        target.addCandidateBottomBar = null;
        target.emailConfirmationCheckBox = null;
        target.textConfirmationCheckBox = null;

        // Removing the listener drops its reference to the activity, which the anonymous class
        // holds through the captured target.
        view7f0904b3.setOnClickListener(null);
        view7f0904b3 = null;
    }
}
