/*
 * Shows a schedule item's header (name, optional location and time) with open and total slot
 * texts, followed by a vertical list of linked interviews. Each linked entry is a spacer row with
 * negative side padding, followed by its own InterviewSessionHeader with the location hidden.
 * Callers fill the view through setDetails, the slot setters and addLinkedInterviews, and can
 * clear the list with removeAllLinkedSchedules before refilling it. showInPast and setEnabled then
 * recolor or dim the header and slot texts.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.models.LinkedInterviews;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

/**
 * Displays a schedule item's header with its open and total slots, followed by any linked interviews.
 */

public class SchedulingView extends LinearLayout {

    @BindView(R.id.header_interview_session)
    InterviewSessionHeader interviewSessionHeader;
    @BindView(R.id.layout_linked_schedules)
    LinearLayout linkedSchedulesLayout;
    @BindView(R.id.text_open_slots)
    TextView openSlotsText;
    @BindView(R.id.text_total_slots)
    TextView totalSlotsText;

    private int negativePadding;

    public SchedulingView(Context context) {
        this(context, null);
    }

    public SchedulingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SchedulingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_scheduling_view, this, true);
        ButterKnife.bind(this);
        // Turning off clipping lets children draw outside this view's bounds and padding area.
        setClipChildren(false);
        setClipToPadding(false);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SchedulingView);
        // The cast truncates before negating, so a dimension of 8.6px becomes 8 and then -8;
        // without the attribute the value is 0.
        negativePadding = (int) a.getDimension(R.styleable.SchedulingView_sv_negativePadding, 0) * -1;
        a.recycle();
    }

    public void setDetails(ScheduleItem scheduleItem) {
        setInterviewSessionHeaderDetails(interviewSessionHeader, scheduleItem, false);
    }

    public void setDetails(ScheduleItem scheduleItem, boolean shouldHideLocation) {
        setInterviewSessionHeaderDetails(interviewSessionHeader, scheduleItem, shouldHideLocation);
    }

    public void setOpenSlots(CharSequence openSlots) {
        openSlotsText.setText(openSlots);
    }

    public void setTotalSlots(CharSequence totalSlots) {
        totalSlotsText.setText(totalSlots);
    }

    public void removeAllLinkedSchedules() {
        linkedSchedulesLayout.removeAllViews();
    }

    public void addLinkedInterviews(LinkedInterviews linkedInterviews) {
        addLinkedInterviews(linkedInterviews, true);
    }

    public void addLinkedInterviews(LinkedInterviews linkedInterviews, boolean enabled) {
        final int size = linkedInterviews.getSize();
        // Starts at index 1, so the first interview in the group gets no linked row. A size of 0
        // or 1 adds nothing, and any later element that isn't an RC2Interview fails the cast.
        for (int i = 1; i < size; i++) {
            RC2Interview interview = (RC2Interview) linkedInterviews.getInterviews().get(i);
            addLinkedSchedule(interview, enabled);
        }
    }

    public void setSlotCountPast(String slotDisplay) {
        setOpenSlots(slotDisplay);
        // Past items show a single slot text, so the total text is cleared.
        setTotalSlots(null);
    }

    public void showInPast(boolean inPast) {
        // Past items use the half black color and current ones plain black, for the header and
        // both slot texts.
        int color = ContextCompat.getColor(getContext(), inPast ? R.color.half_black : android.R.color.black);
        interviewSessionHeader.showInPast(color);
        openSlotsText.setTextColor(color);
        totalSlotsText.setTextColor(color);
    }

    private void setInterviewSessionHeaderDetails(InterviewSessionHeader interviewSessionHeader, ScheduleItem scheduleItem, boolean shouldHideLocation) {
        interviewSessionHeader.setName(scheduleItem.getName());

        if (shouldHideLocation) {
            interviewSessionHeader.setLocationVisibility(GONE);
        } else {
            interviewSessionHeader.setLocation(scheduleItem.getLocation(getContext()));
            interviewSessionHeader.setLocationVisibility(VISIBLE);
        }
        //If an interview doesn't actually have any slots, hide the time
        if ((!(scheduleItem instanceof LinkedInterviews) && !(scheduleItem instanceof RC2Interview)) || scheduleItem.getTotalSlots() != 0) {
            interviewSessionHeader.setTimeVisibility(VISIBLE);
            interviewSessionHeader.setTime(scheduleItem.getTimeFormattedString());
        } else {
            interviewSessionHeader.setTimeVisibility(GONE);
        }
    }

    private void addLinkedSchedule(RC2Interview interview, boolean enabled) {
        View space = LayoutInflater.from(getContext()).inflate(R.layout.item_scheduling_interview_link, linkedSchedulesLayout, false);
        // Applies the negated sv_negativePadding value to both sides of the spacer row.
        space.setPadding(negativePadding, 0, negativePadding, 0);
        linkedSchedulesLayout.addView(space);
        InterviewSessionHeader isHeader = new InterviewSessionHeader(getContext());
        setInterviewSessionHeaderDetails(isHeader, interview, true);
        // Each linked header takes the enabled flag passed in, independent of this view's own
        // setEnabled.
        isHeader.setEnabled(enabled);
        linkedSchedulesLayout.addView(isHeader);
        isHeader.hideLocation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Orientation is forced to vertical on each attach, overriding any orientation set before.
        setOrientation(VERTICAL);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled dims the slot texts to half opacity; the linked interview rows are not touched
        // here.
        final float alpha = enabled ? 1f : 0.5f;
        interviewSessionHeader.setEnabled(enabled);
        openSlotsText.setAlpha(alpha);
        totalSlotsText.setAlpha(alpha);
    }

    public void hideLocation() {
        interviewSessionHeader.hideLocation();
    }
}
