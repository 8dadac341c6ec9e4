/*
 * Wires the session schedule pager to its tabs and bottom bar, and forwards loading and error
 * display to the pager adapter. setupLayout must run before any other method, because it is the
 * only place both fields are set. The error methods hide the adapter's loading before showing an
 * alert dialog.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.tabs.TabLayout;
import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

class SessionScheduleViewHelper implements BottomBar.OnBottomBarButtonClicked {

    /**
     * Both fields stay null until setupLayout runs.
     */
    private SessionSchedulePagerAdapter sessionSchedulePagerAdapter;
    private ViewPager viewPager;

    /**
     * The clicked index is ignored; the adapter is told the pager's current page instead, so a
     * click while the third tab is open passes position 2.
     */
    @Override
    public void onBottomBarButtonClicked(int index) {
        sessionSchedulePagerAdapter.addClicked(viewPager.getCurrentItem());
    }

    public void setupLayout(Context context, FragmentManager fragmentManager, RC2Event event, RC2Session session, ViewPager viewPager, TabLayout tabLayout, BottomBar bottomBar) {
        // setup viewPager
        sessionSchedulePagerAdapter = SessionSchedulePagerAdapter.getInstance(context, fragmentManager, event, session);
        viewPager.setAdapter(sessionSchedulePagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // The pager is kept so that bottom bar clicks can read its current page.
        this.viewPager = viewPager;

        // setup bottomBar
        bottomBar.addOnBottomBarButtonClickedListener(this);
    }

    /**
     * Loading is cleared on the adapter before the offline alert is shown, with a null fragment
     * tag.
     */
    public void showOfflineError(FragmentManager fragmentManager) {
        sessionSchedulePagerAdapter.hideLoading();
        AlertDialogFragment.getOfflineInstance(R.string.refresh_offline_error).show(fragmentManager, null);
    }

    /**
     * Same order as the offline case, but with the session detail API error message.
     */
    public void showApiError(FragmentManager fragmentManager) {
        sessionSchedulePagerAdapter.hideLoading();
        AlertDialogFragment.getApiErrorInstance(R.string.load_session_detail_api_error).show(fragmentManager, null);
    }

    public void showLoading() {
        sessionSchedulePagerAdapter.showLoading();
    }

    public void hideLoading() {
        sessionSchedulePagerAdapter.hideLoading();
    }

}
