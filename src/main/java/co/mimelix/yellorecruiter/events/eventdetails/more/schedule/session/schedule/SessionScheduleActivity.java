/*
 * Hosts a single session's schedule screen. It reads the event and session from the start intent,
 * titles the action bar with the session name, and places SessionScheduleFragment in the frame
 * layout. The fragment is first looked up by its tag, so after recreation the surviving instance
 * is reused instead of a second one being added. getTitleView lets the app bar fade animator reach
 * the toolbar's title text.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseSimpleActivity;
import co.mimelix.yellorecruiter.users.overview.AppBarFadeAnimator;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

public class SessionScheduleActivity extends BaseSimpleActivity
        implements AppBarFadeAnimator.AppBarFadeAnimatorListener {
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_SESSION = "session";

    static final String TAG_SESSION_FRAGMENT = "session_fragment";

    @BindView(R.id.toolbar)
    BrandedToolbar toolbar;

    SessionScheduleFragment sessionScheduleFragment;

    /**
     * Both models go in as extras that onCreate reads back with getParcelableExtra, so the extra
     * keys here and there must stay in step.
     */
    public static Intent getStartIntent(Context context, RC2Event event, RC2Session session) {
        Intent intent = new Intent(context, SessionScheduleActivity.class);
        intent.putExtra(EXTRA_EVENT, event);
        intent.putExtra(EXTRA_SESSION, session);
        return intent;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_session_schedule;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_white_24dp, android.R.color.white);

        RC2Session session = getIntent().getParcelableExtra(EXTRA_SESSION);
        RC2Event event = getIntent().getParcelableExtra(EXTRA_EVENT);

        // The event is optional for the toolbar; event details are added only when one was passed.
        if (event != null) {
            toolbar.addEvent(this, event, true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(session.getName());
        }

        sessionScheduleFragment = (SessionScheduleFragment) getSupportFragmentManager()
                .findFragmentByTag(TAG_SESSION_FRAGMENT);

        // A new fragment, with fresh arguments, is built only when none with this tag survived.
        if (sessionScheduleFragment == null) {
            sessionScheduleFragment = SessionScheduleFragment.getInstance(event, session);
        }

        // Skips the replace when the found fragment is already added, so it is not committed a
        // second time.
        if (!sessionScheduleFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.framelayout, sessionScheduleFragment, TAG_SESSION_FRAGMENT)
                    .commit();
        }
    }

    @Override
    public TextView getTitleView() {
        if (toolbar == null) {
            return null;
        }

        // Expects the title TextView to be the toolbar's first child. If that child is any other
        // view, or there is no child, the result is null.
        View view = toolbar.getToolbar().getChildAt(0);
        TextView titleText = null;
        if (view instanceof TextView) {
            titleText = (TextView) view;
        }

        return titleText;
    }
}
