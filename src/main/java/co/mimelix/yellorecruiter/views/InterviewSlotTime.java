/*
 * One row of an interview schedule: a time label plus a candidate column and a staff column, or a
 * single break label in their place. It inflates its layout into itself and binds the child views;
 * callers then choose a mode. setSlotAsSlot and setSlotAsBreak switch between the columns and the
 * break text, while the fill methods decide, per column, whether an avatar, an open label or a
 * none label shows. setListener ties a click on the whole row to one interview.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.RC2User;

import io.reactivex.Observable;

import java.util.List;

public class InterviewSlotTime extends PercentRelativeLayout {

    public static InterviewSlotTime getInstance(final Context context) {
        return new InterviewSlotTime(context);
    }

    /**
     * Receives the interview of the row that was tapped.
     */
    public interface InterviewSlotTimeClickListener {
        void onInterviewSlotTimeClicked(RC2Interview rc2Interview);
    }

    @BindView(R.id.image_candidate)
    EmptyImageView imageCandidate;
    @BindView(R.id.image_staff)
    EmptyImageView imageStaff;
    @BindView(R.id.image_decoration)
    ImageView imageDecoration;
    @BindView(R.id.text_slot_time)
    TextView textSlotTime;
    @BindView(R.id.text_break)
    TextView textBreak;
    @BindView(R.id.text_candidate_none)
    TextView textCandidateNone;
    @BindView(R.id.text_staff_none)
    TextView textStaffNone;
    @BindView(R.id.text_candidate_open)
    TextView textCandidateOpen;
    @BindView(R.id.text_staff_open)
    TextView textStaffOpen;
    @BindView(R.id.layout_candidate)
    LinearLayout layoutCandidate;
    @BindView(R.id.layout_staff)
    LinearLayout layoutStaff;

    public InterviewSlotTime(final Context context) {
        this(context, null);
    }

    public InterviewSlotTime(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initInterviewSlotTime(context);
    }

    private void initInterviewSlotTime(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_interview_slot_time, this, true);
        ButterKnife.bind(this);
    }

    /**
     * candidate must be non-null, and so must its first and last names, because RxJava's
     * Observable.just rejects null items. The picture is set only when its URL is non-empty. This
     * method leaves the image's visibility as is, so a column hidden by setCandidateOpen or
     * setCandidateUnfilled stays hidden.
     */
    public void setCandidate(final RC2User candidate) {
        imageCandidate.init(candidate.getUserId(), Observable.just(candidate.getFirstName()), Observable.just(candidate.getLastName()));
        if (!TextUtils.isEmpty(candidate.getProfilePictureUrl())) {
            imageCandidate.setImage(candidate.getProfilePictureUrl());
        }
    }

    public void setStaff(final List<RC2User> staff) {
        // Only a list of exactly one gets a personal avatar; any other size, zero included, takes
        // the grouped avatar with the fixed label and dark blue color.
        if (staff.size() == 1) {
            final RC2User staffUser = staff.get(0);
            imageStaff.init(staffUser.getUserId(), Observable.just(staffUser.getFirstName()), Observable.just(staffUser.getLastName()));
            if (!TextUtils.isEmpty(staffUser.getProfilePictureUrl())) {
                imageStaff.setImage(staffUser.getProfilePictureUrl());
            }
        } else {
            imageStaff.init("2+", ContextCompat.getColor(getContext(), R.color.dark_blue));
        }
    }

    /**
     * Each of the open and unfilled methods hides the other label and the avatar, so calling one
     * after the other leaves only the last one's label showing.
     */
    public void setCandidateOpen() {
        imageCandidate.setVisibility(GONE);
        textCandidateNone.setVisibility(GONE);
        textCandidateOpen.setVisibility(VISIBLE);
    }

    public void setStaffOpen() {
        imageStaff.setVisibility(GONE);
        textStaffNone.setVisibility(GONE);
        textStaffOpen.setVisibility(VISIBLE);
    }

    public void setCandidateUnfilled() {
        imageCandidate.setVisibility(GONE);
        textCandidateOpen.setVisibility(GONE);
        textCandidateNone.setVisibility(VISIBLE);
    }

    public void setStaffUnfilled() {
        imageStaff.setVisibility(GONE);
        textStaffOpen.setVisibility(GONE);
        textStaffNone.setVisibility(VISIBLE);
    }

    public void setSlotAsSlot() {
        textBreak.setVisibility(GONE);
        layoutCandidate.setVisibility(VISIBLE);
        layoutStaff.setVisibility(VISIBLE);
        imageDecoration.setVisibility(VISIBLE);
    }

    /**
     * Hiding both columns and the decoration leaves only the time and the break label.
     * setSlotAsSlot undoes each of these toggles but keeps the old break text, now hidden.
     */
    public void setSlotAsBreak(final String breakLabel) {
        layoutCandidate.setVisibility(GONE);
        layoutStaff.setVisibility(GONE);
        imageDecoration.setVisibility(GONE);
        textBreak.setVisibility(VISIBLE);
        textBreak.setText(breakLabel);
    }

    /**
     * Changes the text only; the label is seen only after setSlotAsBreak has made it visible.
     */
    public void setBreakText(final String label) {
        textBreak.setText(label);
    }

    public void setSlotTime(final CharSequence time) {
        textSlotTime.setText(time);
    }

    /**
     * The lambda captures this interview, and a later call replaces the row's click listener.
     * listener is dereferenced only when a click happens, so it must be non-null by then.
     */
    public void setListener(final InterviewSlotTimeClickListener listener, final RC2Interview interview) {
        setOnClickListener(click -> listener.onInterviewSlotTimeClicked(interview));
    }
}
