/*
 * Hosts the interview schedule screen. It is started with an event plus either a single interview
 * or a set of linked interviews. It titles its action bar from whichever of those arrived and puts
 * an InterviewScheduleFragment, built from the same extras, into the container. The fragment calls
 * back through showSlotDetails to open the slot detail screen, and getTitleView hands out the
 * toolbar's title text view for the app bar fade listener contract.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail.SlotDetailActivity;
import co.mimelix.yellorecruiter.models.LinkedInterviews;
import co.mimelix.yellorecruiter.users.overview.AppBarFadeAnimator;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;
import com.pridenor.rc2module.models.ScheduleItem;

public class InterviewScheduleActivity extends BaseSimpleActivity implements InterviewScheduleFragment.InterviewScheduleDetailsInterface, AppBarFadeAnimator.AppBarFadeAnimatorListener  {

    /**
     * These are the Intent extra keys. Each start intent sets EXTRA_EVENT plus exactly one of the
     * other two, and onCreate relies on that to pick the title source and the fragment.
     */
    protected static final String EXTRA_EVENT = "event";
    protected static final String EXTRA_INTERVIEW = "interview";
    protected static final String EXTRA_LINKED_INTERVIEW = "linked_interview";

    @BindView(R.id.toolbar)
    BrandedToolbar toolbar;

    public static Intent getStartIntent(Context context, RC2Event event, RC2Interview interview) {
        Intent intent = new Intent(context, InterviewScheduleActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_INTERVIEW, interview);
        return intent;
    }

    public static Intent getStartIntent(Context context, RC2Event event, LinkedInterviews linkedInterviews) {
        Intent intent = new Intent(context, InterviewScheduleActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_LINKED_INTERVIEW, linkedInterviews);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);

        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);

        if (getSupportActionBar() != null) {

            // The single-interview extra is tried first and the linked-interview extra is the
            // fallback. Both are read as a ScheduleItem, so either one can supply the name.
            ScheduleItem scheduleItem = getIntent().getParcelableExtra(EXTRA_INTERVIEW);
            if (scheduleItem == null) {
                scheduleItem = getIntent().getParcelableExtra(EXTRA_LINKED_INTERVIEW);
            }

            getSupportActionBar().setTitle(scheduleItem.getName());
        }

        InterviewScheduleFragment fragment;

        // The presence of EXTRA_INTERVIEW, not a null check, decides between the single-interview
        // fragment and the linked-interview one.
        if (getIntent().hasExtra(EXTRA_INTERVIEW)) {
            RC2Interview interview = getIntent().getParcelableExtra(EXTRA_INTERVIEW);
            fragment = InterviewScheduleFragment.getInstance(event, interview);
        } else {
            LinkedInterviews linkedInterviews = getIntent().getParcelableExtra(EXTRA_LINKED_INTERVIEW);
            fragment = InterviewScheduleFragment.getInstance(event, linkedInterviews);
        }

        // replace swaps out any fragment already in R.id.container rather than stacking a second
        // one on top.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, fragment)
                .commit();
    }

    @Override
    public void showSlotDetails(RC2Event event, RC2Interview interview) {
        startActivity(SlotDetailActivity.getStartIntent(this, event, interview));
    }

    @Override
    public TextView getTitleView() {
        if (toolbar == null) {
            return null;
        }

        // Takes the inner toolbar's first child and returns it only when it is a TextView. Null
        // comes back when the toolbar is unbound or its first child is some other kind of view.
        final View view = toolbar.getToolbar().getChildAt(0);

        if (!(view instanceof TextView)) {
            return null;
        }

        return (TextView) view;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_interview_schedule;
    }
}
