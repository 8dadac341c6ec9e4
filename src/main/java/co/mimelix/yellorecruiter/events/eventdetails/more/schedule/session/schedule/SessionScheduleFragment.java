/*
 * Shows one session's schedule: a header with title, time and location, a two-tab pager of
 * candidate and staff attendees, and a bottom bar with seat counts and an add button. It is the
 * view side of SessionSchedulePresenter, which it builds from the event and session in its
 * arguments. The presenter calls back setupHeader, setupLayout, showLoading, showContent and the
 * error methods. Each page change asks the presenter to refresh the bottom bar for the selected
 * tab. Pager setup, error screens and the loading state of the attendee pages are handed to
 * SessionScheduleViewHelper.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.SessionScheduleAttendeesFragment;
import co.mimelix.yellorecruiter.users.overview.AppBarFadeAnimator;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;

public class SessionScheduleFragment extends BaseFragment<SessionScheduleView, SessionSchedulePresenter>
        implements SessionScheduleView, SessionScheduleAttendeesFragment.SessionAttendeesInterface,
    ViewPager.OnPageChangeListener {
    static final String ARGUMENT_EVENT = "event";
    static final String ARGUMENT_SESSION = "session";

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;
    @BindView(R.id.layout_appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.stuff)
    View stuff;

    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.text_title)
    TextView sessionTitleText;
    @BindView(R.id.text_time)
    TextView sessionTimeText;
    @BindView(R.id.text_session_location)
    TextView sessionLocationText;

    @BindView(R.id.layout_loading)
    View loadingLayout;
    @BindView(R.id.layout_root)
    ViewGroup rootLayout;

    AppBarFadeAnimator appBarFadeAnimator;
    /**
     * Created together with the fragment, so it already exists when the presenter first calls
     * setupLayout.
     */
    SessionScheduleViewHelper sessionScheduleView = new SessionScheduleViewHelper();

    /**
     * Arguments go in a Bundle so the framework can rebuild the fragment; createPresenter reads
     * them back from there.
     */
    public static SessionScheduleFragment getInstance(RC2Event event, RC2Session session) {
        SessionScheduleFragment fragment = new SessionScheduleFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_EVENT, event);
        arguments.putParcelable(ARGUMENT_SESSION, session);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public SessionSchedulePresenter createPresenter() {
        RC2Session session = getArguments().getParcelable(ARGUMENT_SESSION);

        // Only the session is checked; the event argument is passed on to the presenter unchecked.
        if (session == null) {
            throw new IllegalStateException("SessionSchedulePresenter must be initialized with a session and " +
                    "this bundle did not come with a session.");
        }

        return new SessionSchedulePresenter(getArguments().getParcelable(ARGUMENT_EVENT), session);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_session_schedule;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The animator is obtained on attach, before setupLayout calls attach on it. Its listener
        // is set only when the host activity implements the listener interface, as
        // SessionScheduleActivity does.
        appBarFadeAnimator = AppBarFadeAnimator.getInstance();

        if (activity instanceof AppBarFadeAnimator.AppBarFadeAnimatorListener) {
            appBarFadeAnimator.setListener((AppBarFadeAnimator.AppBarFadeAnimatorListener) activity);
        }
    }

    @Override
    public void setupHeader(String title, String time, String location, boolean isFirstLoad) {
        sessionTitleText.setText(title);
        sessionTimeText.setText(time);
        sessionLocationText.setText(location);
    }

    @Override
    public void setupLayout(RC2Event event, RC2Session session) {
        // Registers this fragment for page changes so onPageSelected can update the bottom bar for
        // each tab.
        viewPager.addOnPageChangeListener(this);
        appBarFadeAnimator.attach(appBarLayout, stuff);

        sessionScheduleView.setupLayout(getContext(), getChildFragmentManager(),
            event, session, viewPager, tabLayout, bottomBar);

        // The tab strip starts hidden; showLoading and showContent include it in their fades.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showOfflineError() {
        sessionScheduleView.showOfflineError(getChildFragmentManager());
    }

    @Override
    public void showApiError() {
        sessionScheduleView.showApiError(getChildFragmentManager());
    }

    @Override
    public void showLoading() {
        // Fades the loading layout in while fading out the pager, bottom bar and tabs. It then
        // tells the visible attendee pages to show their own loading state.
        FadeTransition.from(rootLayout)
                .fadeIn(loadingLayout)
                .fadeOut(viewPager)
                .fadeOut(bottomBar)
                .fadeOut(tabLayout).start();
        sessionScheduleView.showLoading();
    }

    @Override
    public void startRefresh() {
        // Refresh goes back to the presenter's loadData; after the first load, that call syncs the
        // event again and shows loading.
        getPresenter().loadData();
    }

    @Override
    public void showContent() {
        FadeTransition.from(rootLayout)
                .fadeOut(loadingLayout)
                .fadeIn(viewPager)
                .fadeIn(bottomBar)
                .fadeIn(tabLayout).start();
        sessionScheduleView.hideLoading();
    }

    @Override
    public void setupBar() {
        // Reads the pager's current page so the bottom bar matches whichever tab is showing once
        // data has loaded.
        getPresenter().updateBottomBar(viewPager.getCurrentItem());
    }

    @Override
    public void updateBottomBar(Integer filledSlots, String totalSlots, int buttonTextRes) {
        this.bottomBar.setPrimaryButtonText(buttonTextRes);
        this.bottomBar.setSubtext(bottomBar.getContext().getString(
                R.string.invite_session_seats_total, String.valueOf(filledSlots), totalSlots));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 switches the bar to staff counts and the add-staff label; page 0 switches it to
        // candidate counts and the add-candidate label.
        getPresenter().updateBottomBar(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
