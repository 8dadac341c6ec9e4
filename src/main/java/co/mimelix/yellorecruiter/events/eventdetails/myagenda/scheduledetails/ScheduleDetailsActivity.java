package co.mimelix.yellorecruiter.events.eventdetails.myagenda.scheduledetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleActivity;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Interview;

/**
 * Phone screen with the details of one of my interview slots; it reports RESULT_OK when a
 * candidate was added, so the agenda reloads.
 */
public class ScheduleDetailsActivity extends BaseSimpleActivity {

    static final String EXTRA_EVENT = "event";
    static final String EXTRA_INTERVIEW = "interview";

    public static Intent getStartIntent(Context context, RC2Event event, RC2Interview interview) {
        Intent intent = new Intent(context, ScheduleDetailsActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_INTERVIEW, interview);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);

        RC2Interview interview = getIntent().getParcelableExtra(EXTRA_INTERVIEW);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(interview.getName());
        }

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, ScheduleDetailsFragment.getInstance(getIntent().getParcelableExtra(EXTRA_EVENT), interview, false))
                    .commit();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_schedule_details;
    }
}
