/*
 * Shows interview schedule items in a calendar list. The adapter delegate claims RC2Interview
 * entries, inflates the interview row and wires click listeners once when the holder is created.
 * On each bind it stores the interview on the holder, then fills in the participants text, shows
 * either the video or the location view, and sets the add-candidate area. The click lambdas read
 * the interview from the holder when clicked, so they act on whichever item was bound last.
 * isStaff picks whose names are listed, and canAddCandidate gates both the add-candidate button
 * and its layout.
 */
package co.mimelix.yellorecruiter.calendar.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.models.widgets.WidgetClick;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.models.ScheduleItem;

import java.util.List;

public final class InterviewCalendarItem {

    /**
     * The private constructor stops instantiation; the class only groups the nested adapter and
     * holder.
     */
    private InterviewCalendarItem() {}

    public static class InterviewCalendarItemAdapter extends BaseCalendarItemAdapterDelegate {

        /**
         * Passed to getOppositeParticipants to choose which side of the interview is named in the
         * row.
         */
        protected final boolean isStaff;
        /**
         * Must be true for the add-candidate button to get a listener and for the add-candidate
         * layout to be shown.
         */
        protected final boolean canAddCandidate;

        public InterviewCalendarItemAdapter(Context context, SelectedCalendarItemListener selectedCalendarItemListener,
                                            boolean isStaff, boolean canAddCandidate, boolean skipSelection) {
            super(context, selectedCalendarItemListener, skipSelection);
            this.isStaff = isStaff;
            this.canAddCandidate = canAddCandidate;
        }

        @Override
        public boolean isForViewType(List<ScheduleItem> items, int position) {
            // Claims any position whose item is an RC2Interview, including subclasses.
            return items.get(position) instanceof RC2Interview;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                          @Nullable WidgetClick.ClickListener widgetClickListener) {
            final View view = this.layoutInflater.inflate(R.layout.item_calendar_items_interview, parent, false);
            final InterviewCalendarItemViewHolder interviewCalendarItemViewHolder = new InterviewCalendarItemViewHolder(view);

            // With a null listener the row gets no click handling, and the add-candidate button
            // keeps its layout text.
            if (widgetClickListener != null) {
                interviewCalendarItemViewHolder.itemView.setOnClickListener(
                        v -> widgetClickListener.onWidgetClicked(WidgetClick.getScheduleClick(interviewCalendarItemViewHolder.getInterview())));

                // The button is optional in the layout, so it is only wired when the layout has it
                // and adding candidates is allowed.
                if (this.canAddCandidate && interviewCalendarItemViewHolder.buttonAddCandidate != null) {
                    interviewCalendarItemViewHolder.buttonAddCandidate.setOnClickListener(
                            v -> widgetClickListener.onWidgetClicked(WidgetClick.getAddCandidateClick(interviewCalendarItemViewHolder.getInterview())));

                    interviewCalendarItemViewHolder.buttonAddCandidate.setText(R.string.add_candidate);
                }
            }

            return interviewCalendarItemViewHolder;
        }


        @Override
        public void onBindViewHolder(List<ScheduleItem> items, int position, @NonNull RecyclerView.ViewHolder holder,
                                     boolean isSelected, boolean areMoreItems) {
            super.onBindViewHolder(items, position, holder, isSelected, areMoreItems);
            InterviewCalendarItemViewHolder interviewCalendarItemViewHolder = (InterviewCalendarItemViewHolder) holder;
            RC2Interview interview = (RC2Interview) items.get(position);
            // The interview is stored before the helpers run, because setAddCandidateView reads it
            // back through getInterview().
            interviewCalendarItemViewHolder.setInterview(interview);

            setInterviewParticipants(interviewCalendarItemViewHolder, interview, position);
            setInterviewType(interviewCalendarItemViewHolder, interview);

            setAddCandidateView(interviewCalendarItemViewHolder);
        }

        private void setInterviewParticipants(InterviewCalendarItemViewHolder interviewCalendarItemViewHolder,
                                              RC2Interview interview, int position) {

            // The missing-candidate check comes first. An interview with neither a candidate nor
            // interviewers shows the no-candidate text, not the no-staff text.
            if (!interview.hasCandidate()) {
                interviewCalendarItemViewHolder.participantsText.setText(R.string.interview_no_candidate_slotted);

            } else if (!interview.hasInterviewers()) {
                interviewCalendarItemViewHolder.participantsText.setText(R.string.calendar_items_no_staff_slotted);

            } else {
                // Only an interview with both a candidate and interviewers lists names, formatted
                // into the calendar_items_interview_item_with string.
                interviewCalendarItemViewHolder.participantsText.setText(
                        interviewCalendarItemViewHolder.itemView.getContext().
                                getString(R.string.calendar_items_interview_item_with, getParticipantsString(interview))
                );
            }

            // Tags the text with its position, giving for example "text-participants-interview-3"
            // at position 3.
            interviewCalendarItemViewHolder.participantsText.setContentDescription("text-participants-interview-" + position);
        }

        /**
         * Joins the opposite participants' full names with ", ", so two users give "Ann Lee, Bo
         * Chan". An empty list gives an empty string.
         */
        private String getParticipantsString(RC2Interview interview) {
            // The delimiter starts empty so the first name has no leading separator; from then on
            // it is ", ".
            String delimiter = "";
            List<RC2User> participants = interview.getOppositeParticipants(isStaff);
            StringBuilder stringBuilder = new StringBuilder();
            for (RC2User rc2User : participants) {
                stringBuilder.append(delimiter).append(rc2User.getFullName());
                delimiter = ", ";
            }
            return stringBuilder.toString();
        }

        private void setInterviewType(InterviewCalendarItemViewHolder interviewCalendarItemViewHolder, RC2Interview interview) {
            // Exactly one of the two views is visible: the video view for video interviews, the
            // location view from the base holder otherwise.
            if (interview.hasVideo()) {
                interviewCalendarItemViewHolder.locationView.setVisibility(View.GONE);
                interviewCalendarItemViewHolder.videoInterviewView.setVisibility(View.VISIBLE);
            } else {
                interviewCalendarItemViewHolder.locationView.setVisibility(View.VISIBLE);
                interviewCalendarItemViewHolder.videoInterviewView.setVisibility(View.GONE);
            }
        }


        private void setAddCandidateView(InterviewCalendarItemViewHolder interviewCalendarItemViewHolder) {
            // The layout is optional; when the row has none, nothing is changed.
            if (interviewCalendarItemViewHolder.layoutAddCandidate != null) {
                // Shown only when the interview has no candidate and adding is allowed; any other
                // case hides it, so a reused holder does not keep an old state.
                if (!interviewCalendarItemViewHolder.getInterview().hasCandidate()
                        && this.canAddCandidate) {
                    interviewCalendarItemViewHolder.layoutAddCandidate.setVisibility(View.VISIBLE);
                } else {
                    interviewCalendarItemViewHolder.layoutAddCandidate.setVisibility(View.GONE);
                }
            }
        }


        @Override
        public int getItemViewType() {
            // View type 1 sets this delegate apart from the session (0), section (3) and
            // past-items (4) delegates.
            return 1;
        }
    }


    static class InterviewCalendarItemViewHolder extends BaseCalendarItemViewHolder {
        @BindView(R.id.text_participants_interview) TextView participantsText;
        @BindView(R.id.button_add_candidate) @Nullable Button buttonAddCandidate;
        @BindView(R.id.layout_add_candidate) @Nullable View layoutAddCandidate;
        @BindView(R.id.layout_calendar_video_interview) View videoInterviewView;
        /**
         * Captured in the constructor so that resetColor can restore the full original color list
         * after greyOut.
         */
        private final ColorStateList participantsTextColors;

        private RC2Interview interview;

        InterviewCalendarItemViewHolder(View itemView) {
            super(itemView);
            // Relies on super(itemView) having already set participantsText; if it were still
            // null, this line would throw.
            participantsTextColors = participantsText.getTextColors();
        }

        @Override
        public void greyOut() {
            super.greyOut();
            // Greys the participants text as well as whatever the base class greys.
            participantsText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.half_black));
        }

        @Override
        public void resetColor() {
            super.resetColor();
            // Restores the ColorStateList captured at construction, not a single color, so any
            // state-based colors come back too.
            participantsText.setTextColor(participantsTextColors);
        }

        public RC2Interview getInterview() {
            return interview;
        }

        public void setInterview(RC2Interview interview) {
            this.interview = interview;
        }

    }
}
