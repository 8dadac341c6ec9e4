/*
 * Hosts a single event: a view pager of tabs built when the presenter reports the loaded event,
 * floating buttons chosen per page, and, on layouts that have them, a details pane beside the
 * pager and an end-side drawer. User actions are mostly forwarded to the presenter, which answers
 * through the EventDetailsView methods such as showCompletion, toggleRightSidePanel and
 * showSelectedUser. pagerAdapter stays null until showCompletion, so page and button callbacks
 * return early before then. Snackbar options arrive through the start intent, onNewIntent or
 * results from the add-candidate and filter screens, and all go to presenter.runSnackbar. isPhone
 * decides between opening a profile screen and filling the details pane.
 */
package co.mimelix.yellorecruiter.events.eventdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.BaseActivity2
import co.mimelix.yellorecruiter.base.setupToolbar
import co.mimelix.yellorecruiter.base.tintMenu
import co.mimelix.yellorecruiter.databinding.ActivityEventDetailsBinding
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.AddCandidateEventActivity
import co.mimelix.yellorecruiter.events.eventdetails.candidates.CandidateListFragment
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelFragment
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.EventScheduleFragment
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.InterviewScheduleFragment
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule.slotdetail.SlotDetailFragment
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.MyAgendaFragment
import co.mimelix.yellorecruiter.filter.fragment.FilterFragment
import co.mimelix.yellorecruiter.models.MessageState
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.users.UserProfileActivity
import co.mimelix.yellorecruiter.users.overview.OverviewFragment
import co.mimelix.yellorecruiter.utils.SnackbarOption
import co.mimelix.yellorecruiter.utils.offline.OfflineActivityDelegate
import co.mimelix.yellorecruiter.utils.offline.OfflineView
import co.mimelix.yellorecruiter.views.BrandedToolbar
import co.mimelix.yellorecruiter.views.MessageStateDialog

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pridenor.rc2module.fragments.AlertDialogFragment
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.ScheduleItem

/**
 * Hub of one event: a tabbed pager (candidates, agenda, schedule, documents, metrics) with, on
 * tablets, a details pane beside the list and a right side panel for the kiosk setup, the filters
 * and an interview slot.
 */
class EventDetailsActivity : BaseActivity2<EventDetailsView, EventDetailsPresenter>(),
        EventDetailsView,
        EventDetailsFragmentInterface,
        CandidateListFragment.UserListInterface,
        MyAgendaFragment.MyAgendaInterface,
        EventScheduleFragment.EventScheduleInterface,
        InterviewScheduleFragment.InterviewScheduleDetailsInterface,
        EventDetailsViewPagerListener.OnPageSelectedListener,
        OfflineView {

    companion object {
        /**
         * Intent extra keys; EXTRA_SNACKBAR_OPTIONS is also the key the add-candidate screen uses
         * for its result.
         */
        const val EXTRA_EVENT_ID = "event_id"
        const val EXTRA_EVENT_NAME = "event_name"
        const val EXTRA_SNACKBAR_OPTIONS = "snackbaroptions"

        /**
         * Request codes that onActivityResult and positiveButtonPressed use to tell results and
         * dialogs apart.
         */
        private const val REQUEST_ADD_CANDIDATE = 4521
        private const val REQUEST_FILTER = 87
        private const val DIALOG_EXIT = 3321

        /**
         * Panel ids accepted by toggleRightSidePanel; any other value leaves the drawer untouched.
         */
        private const val PANEL_KIOSK = 1
        private const val PANEL_FILTER = 2
        private const val PANEL_SLOT_DETAILS = 3

        /**
         * TAG_CANDIDATE_DETAILS lets userDeselected find and remove the overview fragment placed
         * by showSelectedUser.
         */
        private const val TAG_SIDE_PANEL = "side_panel"
        private const val TAG_CANDIDATE_DETAILS = "candidate_details"

        /**
         * With clearTop an instance already in the task is brought back instead of a new one.
         */
        @JvmStatic
        fun getStartIntent(context: Context, eventId: Int?, eventName: String, clearTop: Boolean): Intent {
            // A null event id is stored as -1, the same fallback onResume uses when it rebuilds
            // the intent.
            val intent = Intent(context, EventDetailsActivity::class.java)
                    .putExtra(EXTRA_EVENT_ID, eventId ?: -1)
                    .putExtra(EXTRA_EVENT_NAME, eventName)
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            return intent
        }

        /**
         * Returns to the event details screen already in the task and shows the snackbar there.
         */
        @JvmStatic
        fun getSnackbarIntent(context: Context?, snackbarOption: SnackbarOption?): Intent {
            return Intent(context, EventDetailsActivity::class.java)
                    .putExtra(EXTRA_SNACKBAR_OPTIONS, snackbarOption)
        }
    }

    /**
     * Must be assigned before onCreate, which reads isPhone through it.
     */
    lateinit var environmentRepository: EnvironmentRepository

    @JvmField
    var offlineActivityDelegate: OfflineActivityDelegate? = null

    /**
     * Must be assigned before createPresenter is called, since that simply returns it.
     */
    lateinit var eventDetailsPresenter: EventDetailsPresenter

    private lateinit var binding: ActivityEventDetailsBinding

    /**
     * Null until showCompletion builds it from the loaded event.
     */
    private var pagerAdapter: EventDetailsPagerAdapter? = null
    /**
     * Read by onCreateOptionsMenu; showKioskModeButton updates it and calls invalidateOptionsMenu
     * so the menu is rebuilt with the new visibility.
     */
    private var showKioskMenu = false

    /**
     * Re-read on every access, not cached.
     */
    private val isPhone: Boolean
        get() = environmentRepository.deviceInfo.isPhone

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(R.id.toolbar, true)
        supportActionBar?.title = intent.getStringExtra(EXTRA_EVENT_NAME)

        // Locked closed at the end edge so the panel cannot be swiped open; toggleRightSidePanel
        // still opens it in code.
        binding.drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END)
        binding.drawerLayout?.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Any close, whether by back, by toggleRightSidePanel or by the user, reports the
            // panel that was open so the presenter can clear its state.
            override fun onDrawerClosed(drawerView: View) {
                presenter.onDrawerToggled(false)
                presenter.closingRightSidePanel(presenter.drawerOpenedId)
            }
        })

        binding.fabAddCandidate.setOnClickListener { presenter.addCandidateClicked() }
        // Scrolls only when the current page implements DateScrollable; on other pages the tap
        // does nothing.
        binding.fabMyAgendaNow.setOnClickListener {
            (pagerAdapter?.getItem(binding.viewpager.currentItem) as? DateScrollable)?.scrollToNow()
        }
        // Phones never show the side details pane.
        binding.layoutDetails?.visibility = if (isPhone) View.GONE else View.VISIBLE

        presenter.trackScreen()
    }

    override fun createPresenter(): EventDetailsPresenter {
        return eventDetailsPresenter
    }

    override fun onResume() {
        super.onResume()
        // The snackbar extra is shown once; the intent is then replaced so a later resume does
        // not show it again.
        if (intent.hasExtra(EXTRA_SNACKBAR_OPTIONS)) {
            presenter.runSnackbar(intent.getParcelableExtra(EXTRA_SNACKBAR_OPTIONS))
            // Only the event id is carried into the replacement intent, with -1 if it was missing.
            intent = Intent().putExtra(EXTRA_EVENT_ID, intent.getIntExtra(EXTRA_EVENT_ID, -1))
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a snackbar are ignored; onResume runs after onNewIntent and shows the
        // adopted snackbar.
        if (intent.hasExtra(EXTRA_SNACKBAR_OPTIONS)) {
            this.intent = intent
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_event_details, menu)
        tintMenu(menu, android.R.color.white)
        menu.findItem(R.id.action_kiosk).isVisible = showKioskMenu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_kiosk -> {
                presenter.showKioskMode()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open side panel; only when it is closed, or the layout has no
        // drawer, does the presenter handle it.
        if (binding.drawerLayout?.isDrawerOpen(GravityCompat.END) == true) {
            binding.drawerLayout?.closeDrawer(GravityCompat.END)
        } else {
            presenter.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored; the add-candidate screen returns OK only when a user was
        // added, and the snackbar option may still be null when passed on.
        if (requestCode == REQUEST_ADD_CANDIDATE && resultCode == Activity.RESULT_OK) {
            data?.getParcelableExtra<RC2User>(AddCandidateEventActivity.EXTRA_USER)?.let {
                presenter.userCreated(it)
            }
            presenter.runSnackbar(data?.getParcelableExtra(EXTRA_SNACKBAR_OPTIONS))
        } else if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            presenter.runSnackbar(data?.getParcelableExtra(EXTRA_SNACKBAR_OPTIONS))
        }
    }

    override fun positiveButtonPressed(requestCode: Int, bundle: Bundle?) {
        // Only the exit confirmation dialog has a positive action here.
        if (requestCode == DIALOG_EXIT) {
            presenter.exitEventPressed()
        }
    }

    /**
     * Called by the candidate overview in the details pane after a check-in change.
     */
    fun updateCandidateCheckInStatus(isCheckedIn: Boolean) {
        // Does nothing until the pager adapter exists.
        pagerAdapter?.getCandidateListFragment()?.updateCandidateSelectedStatus(isCheckedIn)
    }

    // MARK: EventDetailsView //

    override fun showLoading() {
        binding.eventDetailsLayoutLoading.visibility = View.VISIBLE
        binding.layoutContent.visibility = View.GONE
    }

    override fun updateProgress(completed: Int, total: Int) {
        // max is set before progress because ProgressBar clamps progress to the current max: 30 of
        // 50 with an old max of 20 would show 20.
        binding.progressbar.max = total
        binding.progressbar.progress = completed
    }

    override fun showKioskModeButton(shouldShowKioskMenu: Boolean) {
        showKioskMenu = shouldShowKioskMenu
        invalidateOptionsMenu()
    }

    override fun showKioskThemeDownloadError() {
        AlertDialogFragment.getGenericApiErrorInstance().show(supportFragmentManager, null)
    }

    override fun showErrorNotFound() {
        AlertDialogFragment.getApiErrorInstance(R.string.events_load_api_error).show(supportFragmentManager, null)
    }

    override fun showErrorNetwork() {
        AlertDialogFragment.getOfflineInstance(R.string.events_view_offline_error).show(supportFragmentManager, null)
    }

    override fun showOffline(showSnackbar: Boolean) {
        offlineActivityDelegate?.showOffline(showSnackbar)
    }

    override fun showSnackbar(snackbarOptions: SnackbarOption) {
        snackbarOptions.showSnackbar(binding.toolbar, resources)
    }

    override fun hideOffline() {
        offlineActivityDelegate?.hideOffline()
    }

    override fun showCompletion(event: RC2Event?, shouldHideAttendeesTab: Boolean, shouldHideScheduleTab: Boolean,
                                shouldHideDocumentsTab: Boolean, shouldHideMetricsTab: Boolean) {
        // A null event shows the not-found dialog and leaves the pager without an adapter, so
        // later page callbacks return early.
        if (event == null) {
            showErrorNotFound()
            return
        }
        supportActionBar?.title = event.eventName
        binding.toolbar.addEvent(this, event, true)

        val adapter = EventDetailsPagerAdapter.getAdapter(this, supportFragmentManager, event,
                shouldHideAttendeesTab, shouldHideScheduleTab, shouldHideDocumentsTab, shouldHideMetricsTab)
        pagerAdapter = adapter
        binding.viewpager.adapter = adapter
        // The limit equals the page count, so with five tabs all five page fragments stay alive
        // instead of being rebuilt when swiping.
        binding.viewpager.offscreenPageLimit = adapter.count
        binding.toolbar.setupWithViewPager(binding.viewpager)

        val pageListener = EventDetailsViewPagerListener.getInstance(binding.viewpager)
        pageListener.setOnPageSelectedListener(this)
        binding.viewpager.addOnPageChangeListener(pageListener)
        // Adding the listener does not fire for the page already shown, so it is called once by
        // hand to set the buttons and pane for the first page.
        pageListener.onPageSelected(binding.viewpager.currentItem)
    }

    override fun showAddCandidateScreen(event: RC2Event) {
        startActivityForResult(AddCandidateEventActivity.getStartIntent(this, event), REQUEST_ADD_CANDIDATE)
    }

    override fun hideAddCandidate() {
        binding.fabAddCandidate.hide()
    }

    override fun showSelectedUser(event: RC2Event?, user: RC2User, showAnimation: Boolean) {
        // Visibility is set before the null check; on layouts without the pane these calls are
        // no-ops and no fragment transaction is made.
        binding.viewCandidateDetails?.visibility = View.VISIBLE
        binding.layoutCandidateEmpty?.visibility = View.GONE
        if (binding.viewCandidateDetails == null) return
        supportFragmentManager.beginTransaction()
                .replace(R.id.view_candidate_details, OverviewFragment.getInstance(user, event, true), TAG_CANDIDATE_DETAILS)
                .commit()
    }

    override fun showErrorDialogNeedCollectFormKioskMode() {
        showNeedCollectForm()
    }

    override fun showErrorDialogNeedCollectForm() {
        showNeedCollectForm()
    }

    private fun showNeedCollectForm() {
        // Dialog id -1 matches no id handled in positiveButtonPressed.
        AlertDialogFragment.getInstance(-1, getString(R.string.add_candidate_error_need_collect_form_title),
                getString(R.string.add_candidate_error_need_collect_form_message), null, null)
                .show(supportFragmentManager, null)
    }

    override fun goToUserProfile(newUser: RC2User, event: RC2Event?) {
        // On phones the profile opens as its own screen; otherwise the user is selected in the
        // list and shown in the pane.
        if (isPhone) {
            startActivity(UserProfileActivity.getStartIntent(this, newUser, event))
        } else {
            pagerAdapter?.getCandidateListFragment()?.setSelected(newUser)
            showSelectedUser(event, newUser, true)
        }
    }

    override fun showAddCandidateLoading() {
        // Unlike showLoading, the content stays visible under the loading overlay.
        binding.eventDetailsLayoutLoading.visibility = View.VISIBLE
    }

    override fun showErrorNetworkAddCandidates() {
        AlertDialogFragment.getOfflineInstance(R.string.add_candidate_offline_error).show(supportFragmentManager, null)
    }

    override fun showAgendaItem(event: RC2Event?, selectedAgendaItem: ScheduleItem) {
        binding.viewAgendaItemDetails?.setContent(event, selectedAgendaItem)
    }

    override fun showEventScheduleItem(event: RC2Event?, selectedEventSchedule: ScheduleItem?) {
        binding.viewEventScheduleDetails?.setContent(event, selectedEventSchedule)
    }

    override fun exit() {
        finish()
    }

    override fun showUserPermissionError() {
        AlertDialogFragment.getPermissionDeniedInstance(R.string.access_permission_denied_access_level_needed)
                .show(supportFragmentManager, null)
    }

    override fun showTabs(showAnimation: Boolean) {
        binding.toolbar.showTabs()
    }

    override fun showContent() {
        binding.eventDetailsLayoutLoading.visibility = View.GONE
        binding.layoutContent.visibility = View.VISIBLE
    }

    override fun showExitConfirmation(messageState: MessageState) {
        MessageStateDialog(messageState, this).show(DIALOG_EXIT, supportFragmentManager)
    }

    override fun toggleRightSidePanel(opened: Boolean, panelContent: Int, event: RC2Event?, interviewSlot: RC2Interview?) {
        // Closing only closes the drawer; the drawer listener then notifies the presenter.
        if (!opened) {
            binding.drawerLayout?.closeDrawer(GravityCompat.END)
            return
        }
        // A kiosk panel without an event, a slot panel without an interview slot, or an unknown id
        // returns without opening anything.
        val panel: Fragment = when (panelContent) {
            PANEL_KIOSK -> KioskPanelFragment.getInstance(event ?: return)
            PANEL_FILTER -> FilterFragment.getInstance(event)
            PANEL_SLOT_DETAILS -> SlotDetailFragment.getInstance(event, interviewSlot ?: return)
            else -> return
        }
        // Layouts without the side panel container skip the transaction and the drawer.
        if (binding.framelayoutKiosk == null) return
        supportFragmentManager.beginTransaction()
                .replace(R.id.framelayout_kiosk, panel, TAG_SIDE_PANEL)
                .commit()
        binding.drawerLayout?.openDrawer(GravityCompat.END)
    }

    // MARK: OfflineView //

    override fun getToolbar(): BrandedToolbar = binding.toolbar

    override fun setStatusBarColor(toolbar: BrandedToolbar, color: Int) {
        toolbar.setStatusBarColor(ContextCompat.getColor(this, color))
    }

    // MARK: CandidateListFragment.UserListInterface //

    override fun userSelected(user: RC2User): Boolean = presenter.userSelected(user)

    override fun userDeselected() {
        // Clears the selection in the presenter, removes the overview fragment and shows the empty
        // placeholder instead.
        presenter.selectedUser = null
        supportFragmentManager.findFragmentByTag(TAG_CANDIDATE_DETAILS)?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
        binding.layoutCandidateEmpty?.visibility = View.VISIBLE
    }

    /**
     * Rows stay selectable only where a details pane exists to show the selection.
     */
    override fun isUserAdapterSelectable(): Boolean = !isPhone

    override fun filterSelected(): Boolean = presenter.showFilterMenu()

    // MARK: MyAgendaFragment.MyAgendaInterface //

    override fun showMyAgendaFab(shouldShow: Boolean) {
        // The presenter always records the wish; the shared go-to-now button only changes if the
        // agenda page is the current one.
        presenter.onShowMyAgendaFab(shouldShow)
        if (binding.viewpager.currentItem == pagerAdapter?.getMyAgendaFragmentPosition()) {
            showFab(binding.fabMyAgendaNow, shouldShow)
        }
    }

    override fun agendaItemSelected(event: RC2Event?, scheduleItem: ScheduleItem): Boolean =
            presenter.agendaItemSelected(scheduleItem)

    override fun isAgendaAdapterSelectable(): Boolean = !isPhone

    // MARK: EventScheduleFragment.EventScheduleInterface //

    override fun eventScheduleSelected(event: RC2Event?, scheduleItem: ScheduleItem?): Boolean =
            presenter.eventScheduleSelected(scheduleItem)

    override fun eventScheduleDeselected() {
        presenter.selectedEventSchedule = null
        binding.viewEventScheduleDetails?.hide()
        showDetailsPane(binding.viewEventScheduleDetails)
    }

    override fun showEventScheduleFab(visible: Boolean) {
        // Same button as the agenda page, so it is only toggled while the schedule page is
        // current.
        presenter.onShowEventScheduleFab(visible)
        if (binding.viewpager.currentItem == pagerAdapter?.getEventScheduleFragmentPosition()) {
            showFab(binding.fabMyAgendaNow, visible)
        }
    }

    // MARK: InterviewScheduleFragment.InterviewScheduleDetailsInterface //

    override fun showSlotDetails(event: RC2Event?, interview: RC2Interview?) {
        presenter.showSlotDetails(event, interview)
    }

    // MARK: EventDetailsViewPagerListener.OnPageSelectedListener //

    override fun fabChanged(position: Int): FloatingActionButton? {
        // Returns the button to show for a page, or null for none; when evaluates branches in
        // order, so the first matching adapter position wins.
        val adapter = pagerAdapter ?: return null
        return when (position) {
            adapter.getCandidateFragmentPosition() ->
                if (presenter.showAddCandidateFab()) binding.fabAddCandidate else null
            adapter.getMyAgendaFragmentPosition() ->
                if (presenter.showMyAgendaFab()) binding.fabMyAgendaNow else null
            adapter.getEventScheduleFragmentPosition() ->
                if (presenter.showEventScheduleFab()) binding.fabMyAgendaNow else null
            else -> null
        }
    }

    override fun getAddCandidateFab(): FloatingActionButton = binding.fabAddCandidate

    override fun getGoToTodayFab(): FloatingActionButton = binding.fabMyAgendaNow

    override fun onPageSelected(position: Int) {
        // Documents and metrics fragments are told when their page is selected, on every device.
        val adapter = pagerAdapter ?: return
        when (position) {
            adapter.getDocumentsFragmentPosition() -> adapter.getDocumentsFragment().fragmentSelected()
            adapter.getMetricsFragmentPosition() -> adapter.getEventMetricsFragment().fragmentSelected()
        }
        // Phones have no details pane, so only the pager-level work above applies.
        if (isPhone) return
        when (position) {
            adapter.getCandidateFragmentPosition() -> showDetailsPane(binding.viewCandidateDetails)
            adapter.getMyAgendaFragmentPosition() -> showDetailsPane(binding.viewAgendaItemDetails)
            adapter.getEventScheduleFragmentPosition() -> showDetailsPane(binding.viewEventScheduleDetails)
            else -> showDetailsPane(null)
        }
    }

    /**
     * Shows one details pane beside the pager (or none, for the full-width pages).
     */
    private fun showDetailsPane(pane: View?) {
        // Panes are compared by identity; null hides the whole details area, as on pages other
        // than candidates, agenda and schedule.
        binding.layoutDetails?.visibility = if (pane == null) View.GONE else View.VISIBLE
        binding.viewCandidateDetails?.visibility =
                if (pane === binding.viewCandidateDetails) View.VISIBLE else View.GONE
        // The empty placeholder appears only on the candidates pane while no user is selected.
        binding.layoutCandidateEmpty?.visibility =
                if (pane === binding.viewCandidateDetails && presenter.selectedUser == null) View.VISIBLE else View.GONE
        if (pane === binding.viewAgendaItemDetails) binding.viewAgendaItemDetails?.show() else binding.viewAgendaItemDetails?.hide()
        if (pane === binding.viewEventScheduleDetails) binding.viewEventScheduleDetails?.show() else binding.viewEventScheduleDetails?.hide()
    }

    private fun showFab(fab: FloatingActionButton, show: Boolean) {
        if (show) fab.show() else fab.hide()
    }
}
