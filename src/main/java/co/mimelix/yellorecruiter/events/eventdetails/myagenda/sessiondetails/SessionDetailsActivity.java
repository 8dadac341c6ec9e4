/*
 * Phone screen that hosts SessionDetailsFragment for one session. getStartIntent packs the event
 * and session as extras, and onCreate reads them back: the session's name becomes the toolbar
 * title, and both are handed to the fragment with the banner turned off.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleActivity;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

/**
 * Phone screen with the details of one of my sessions.
 */
public class SessionDetailsActivity extends BaseSimpleActivity {

    /**
     * These keys are shared by getStartIntent and onCreate, so they must match.
     */
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_SESSION = "session";

    public static Intent getStartIntent(Context context, RC2Event event, RC2Session session) {
        Intent intent = new Intent(context, SessionDetailsActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_SESSION, session);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_arrow_back_white_24dp, android.R.color.white);

        RC2Session session = getIntent().getParcelableExtra(EXTRA_SESSION);
        if (getSupportActionBar() != null) {
            // The title is set only when the layout provides a support action bar.
            getSupportActionBar().setTitle(session.getName());
        }

        // On recreation the fragment manager restores the existing fragment. Adding it only on
        // first creation avoids replacing it and losing its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.framelayout, SessionDetailsFragment.getInstance(getIntent().getParcelableExtra(EXTRA_EVENT), session, false))
                    .commit();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_session_details;
    }
}
