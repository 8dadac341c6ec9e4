/*
 * A vertical list of interview slots. It inflates its own layout into itself, binds the child
 * views, and then sorts added InterviewSlotTime rows into a past group and a future group. A
 * divider resource set through setDividerResId is inflated fresh between rows, so it must be set
 * before rows are added to affect them. The remaining setters toggle visibility of the timeline
 * and the future group, or show or hide the linked-interview header text.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

public class InterviewSlotLayout extends LinearLayout {

    public static InterviewSlotLayout getInstance(final Context context) {
        return new InterviewSlotLayout(context);
    }

    /**
     * Null means rows are added with nothing between them; the add methods check this through
     * hasDivider.
     */
    private Integer dividerResId;

    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.layout_past_slot_times)
    LinearLayout layoutPastSlotTimes;
    @BindView(R.id.layout_future_slot_times)
    LinearLayout layoutFutureSlotTimes;
    @BindView(R.id.layout_time_line)
    LinearLayout layoutTimeLine;
    @BindView(R.id.text_linked_interview_header)
    TextView textLinkedInterviewHeader;

    public InterviewSlotLayout(final Context context) {
        this(context, null);
    }

    public InterviewSlotLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterviewSlotLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initInterviewSlotLayout(context);
    }

    private void initInterviewSlotLayout(final Context context) {
        // attachToRoot true makes the layout's views children of this view, which the bind call
        // needs in order to find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_interview_slot_layout, this, true);

        ButterKnife.bind(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
    }

    public void setLinkedInterviewHeaderText(final CharSequence text) {
        // Null and empty text both hide the header, so passing either clears it.
        if (TextUtils.isEmpty(text)) {
            textLinkedInterviewHeader.setVisibility(GONE);
            return;
        }

        textLinkedInterviewHeader.setText(text);
        textLinkedInterviewHeader.setVisibility(VISIBLE);
    }

    public void addPastSlot(final InterviewSlotTime slot) {
        // A divider goes in only before a row that already has a sibling, so three past rows get
        // two dividers and the first row gets none.
        if (hasDivider() && layoutPastSlotTimes.getChildCount() > 0) {
            layoutPastSlotTimes.addView(getDivider());
        }

        layoutPastSlotTimes.addView(slot);
    }

    public void addFutureSlot(final InterviewSlotTime slot) {
        if (hasDivider() && layoutFutureSlotTimes.getChildCount() > 0) {
            layoutFutureSlotTimes.addView(getDivider());
        }

        layoutFutureSlotTimes.addView(slot);
    }

    public void setDividerResId(final Integer dividerResId) {
        this.dividerResId = dividerResId;
    }

    public boolean hasDivider() {
        return dividerResId != null;
    }

    public void setTimeLineVisibility(final int visibility) {
        layoutTimeLine.setVisibility(visibility);
    }

    public void setFutureSlotTimesVisibility(final int visibility) {
        layoutFutureSlotTimes.setVisibility(visibility);
    }

    /**
     * A new view is inflated on every call because one view can have only one parent. The null
     * branch is never reached from the add methods, since they call this only after hasDivider
     * returns true.
     */
    protected View getDivider() {
        return dividerResId != null
                ? LayoutInflater.from(getContext()).inflate(dividerResId, null, false)
                : null;
    }
}
