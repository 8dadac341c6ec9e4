/*
 * Hosts a scheduling selection screen: it inflates the layout, builds the presenter from a
 * SchedulingManager carried in the launching Intent, and carries out the presenter's view calls by
 * setting the action bar title and subtitle, placing the selection fragment and telling that
 * fragment to reload. Subclasses choose the title text and which fragment is created.
 * getContentView must run before setUpToolbar, because the toolbar field is only assigned there.
 * loadDetails only reaches a fragment that setupLayout has already stored.
 */
package co.mimelix.yellorecruiter.users.scheduling.selection;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivityInviteSelectionBinding;
import co.mimelix.yellorecruiter.users.scheduling.SchedulingManager;
import co.mimelix.yellorecruiter.users.scheduling.selection.lists.BaseSchedulingSelectionFragment;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.pridenor.rc2module.fragments.AlertDialogFragment;

/**
 * This is a base activity that is inherited for scheduling selection views.  Subclasses supply the
 * title strings and the selection fragment that is shown.
 */
public abstract class BaseSchedulingSelectionActivity<P extends SchedulingSelectionPresenter> extends BaseActivity<SchedulingSelectionView, P>
        implements SchedulingSelectionView {
    /* Presenter */
    protected static final String EXTRA_SCHEDULING_MANAGER = "scheduling_manager";
    /* Dialogs & Fragments */
    static final int DIALOG_WARNING = 1;
    /**
     * Tag under which the fragment is added, so setupLayout can find an existing instance in the
     * fragment manager instead of creating a second one.
     */
    protected static final String TAG_SCHEDULING_SELECTION_FRAGMENT = "scheduling_selection_fragment";
    /* Interface Elements */
    BrandedToolbar toolbar;
    ActivityInviteSelectionBinding binding;
    protected BaseSchedulingSelectionFragment schedulingSelectionFragment;
    /* Basic Inflation Overrides */
    @Override
    protected View getContentView() {
        // Keeps the binding and the toolbar in fields; setUpToolbar later reads the toolbar's id
        // from here.
        binding = ActivityInviteSelectionBinding.inflate(getLayoutInflater());
        toolbar = binding.toolbar;
        return binding.getRoot();
    }

    /* Creation */
    @Override
    public P createPresenter() {
        // The manager is read back under the same key that attachIntentExtras writes, so an Intent
        // built without that helper hands the presenter null.
        return (P) new SchedulingSelectionPresenter((SchedulingManager) getIntent().getParcelableExtra(EXTRA_SCHEDULING_MANAGER));
    }

    /* Intent Extras */
    protected static void attachIntentExtras(Intent intent, SchedulingManager schedulingManager) {
        // Launchers call this so that createPresenter finds the manager under
        // EXTRA_SCHEDULING_MANAGER.
        intent.putExtra(EXTRA_SCHEDULING_MANAGER, schedulingManager);
    }

    /* SchedulingSelectionView Implementations */
    @Override
    public void setupSingleHeader(String intervieweeFirstname) {
        // With no action bar the title is not set and nothing else happens; the batch header and
        // setSubtitle guard the same way.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getTitleString(intervieweeFirstname));
        }
    }

    @Override
    public void setupBatchHeader(int numUsers) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getBatchTitleString(numUsers));
        }
    }

    @Override
    public void setupInterviewSubtitle() {
        setSubtitle(getString(R.string.schedule_interview_selection_subtitle));
    }

    @Override
    public void setupScheduleSubtitle() {
        setSubtitle(getString(R.string.schedule_session_selection_subtitle));
    }

    @Override
    public void setUpToolbar(boolean setupTabs) {
        setupToolbar(toolbar.getId(), setupTabs);
    }

    @Override
    public void setupLayout(SchedulingManager schedulingManager) {
        // After the activity is recreated, the fragment manager may already hold the fragment
        // under this tag, so it is reused; a new one is made by the subclass only when none is
        // found.
        Fragment schedulingSelectionFragment = getSupportFragmentManager().findFragmentByTag(TAG_SCHEDULING_SELECTION_FRAGMENT);
        if (schedulingSelectionFragment == null) {
            schedulingSelectionFragment = createSchedulingSelectionFragment(schedulingManager);
        }

        // Only a fragment of the expected type is stored in the field that loadDetails uses.
        if (schedulingSelectionFragment instanceof BaseSchedulingSelectionFragment) {
            this.schedulingSelectionFragment = (BaseSchedulingSelectionFragment)schedulingSelectionFragment;
        }

        // replace swaps out whatever frame_layout holds, so running setupLayout again, for example
        // on a replay, still leaves one fragment there under the same tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, this.schedulingSelectionFragment, TAG_SCHEDULING_SELECTION_FRAGMENT).setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out).commit();
    }

    @Override
    public void showWarning() {
        // DIALOG_WARNING identifies the dialog, and the invite_switch string is its text; it is
        // shown without a fragment tag.
        AlertDialogFragment.getInstance(DIALOG_WARNING, null, getString(R.string.invite_switch), null, null).show(getSupportFragmentManager(), null);
    }

    @Override
    public void loadDetails() {
        // Nothing happens until setupLayout has stored a fragment.
        if (schedulingSelectionFragment != null) {
            schedulingSelectionFragment.reload();
        }
    }

    /* Implementation */
    protected void setSubtitle(String subtitle) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitle);
        }
    }

    /* Abstracts */
    protected abstract String getTitleString(String intervieweeFirstname);

    protected abstract String getBatchTitleString(int numUsers);

    protected abstract BaseSchedulingSelectionFragment createSchedulingSelectionFragment(SchedulingManager schedulingManager);
}
