/*
 * Supplies the two pages of the session schedule pager: candidates first, staff second. Each page
 * is a SessionScheduleAttendeesFragment for the same event and session, and the two differ only in
 * a boolean flag. The adapter also forwards the bottom bar's add action to the page at a given
 * position. It passes showLoading and hideLoading on to each page that implements the listener
 * interface and is visible at that moment.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.SimplePagerAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.SessionScheduleAttendeesFragment;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

@SuppressWarnings("ConstantConditions")
public class SessionSchedulePagerAdapter extends SimplePagerAdapter {

    private final RC2Event event;
    private final RC2Session session;

    public static SessionSchedulePagerAdapter getInstance(Context context,
                                                          FragmentManager fragmentManager,
                                                          RC2Event event,
                                                          RC2Session session) {
        return new SessionSchedulePagerAdapter(context, fragmentManager, event, session);
    }

    SessionSchedulePagerAdapter(Context context,
                                FragmentManager fragmentManager,
                                RC2Event event,
                                RC2Session session) {
        // The fragments are built only after the event and session fields are set, because
        // instantiateFragment reads those fields.
        super(context, fragmentManager, false);
        this.event = event;
        this.session = session;
        instantiateFragments();
    }

    @Override
    protected String[] getTitles(Context context) {
        // Title order must match instantiateFragment's positions: index 0 is candidates, index 1
        // is staff.
        return new String[]{
                context.getString(R.string.session_details_candidates_page_title),
                context.getString(R.string.session_schedule_staff_label)};
    }

    @Override
    protected Fragment instantiateFragment(int position) {
        switch (position) {
            case 0: {
                // false gives the candidate page and true gives the staff page, matching the title
                // order.
                return SessionScheduleAttendeesFragment.getInstance(event, session, false);
            }
            case 1: {
                return SessionScheduleAttendeesFragment.getInstance(event, session, true);
            }
        }

        // Any position other than 0 or 1 yields no fragment.
        return null;
    }

    /**
     * Casts the page at this position and triggers its primary-button action, which is the add
     * action for that tab.
     */
    void addClicked(int position) {
        SessionScheduleAttendeesFragment sessionScheduleAttendeesFragment =
                (SessionScheduleAttendeesFragment) getItem(position);
        sessionScheduleAttendeesFragment.onBottomBarButtonClicked(BottomBar.BUTTON_PRIMARY);
    }

    private interface Consumer {
        void consume(SessionSchedulePagerAdapterListener adapterListener);
    }

    public interface SessionSchedulePagerAdapterListener {
        void showLoading();
        void hideLoading();
    }

    public void showLoading() {
        performAction(SessionSchedulePagerAdapterListener::showLoading);
    }

    public void hideLoading() {
        performAction(SessionSchedulePagerAdapterListener::hideLoading);
    }

    /**
     * Pages whose fragment is not visible are skipped, as are fragments that don't implement the
     * listener.
     */
    private void performAction(Consumer consumer) {
        for (Fragment fragment : getFragments()) {
            if (fragment instanceof SessionSchedulePagerAdapterListener) {
                if (fragment.isVisible()) {
                    SessionSchedulePagerAdapterListener adapterListener =
                            (SessionSchedulePagerAdapterListener) fragment;
                    consumer.consume(adapterListener);
                }
            }
        }
    }
}
