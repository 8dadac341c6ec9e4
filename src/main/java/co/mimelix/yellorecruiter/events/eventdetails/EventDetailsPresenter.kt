/*
 * Drives the event details screen. loadData streams load progress from the event use case, then
 * loads the event into the event field and downloads users that evaluations for this event
 * reference but that are not known locally. After that, it decides which tabs and kiosk controls
 * to show based on the user's permissions and the device type. User actions choose what the view
 * opens: selections, agenda and schedule items, and right side panels identified by integer ids.
 * Those actions return false on phones so the caller can handle them itself. The fields hold state
 * that onRestoredViewState replays on a recreated view without reloading. Every subscription goes
 * into one CompositeDisposable, which is cleared when the view detaches.
 */
package co.mimelix.yellorecruiter.events.eventdetails

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.events.eventdetails.exit.EventDetailsExitUseCase
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.UserRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.EventPreferences
import co.mimelix.yellorecruiter.utils.Progress
import co.mimelix.yellorecruiter.utils.RxTransformer
import co.mimelix.yellorecruiter.utils.SnackbarOption
import co.mimelix.yellorecruiter.utils.isTokenExpiredException

import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.database.InviteHistoryDao
import com.pridenor.rc2module.database.RC2EvaluationDao
import com.pridenor.rc2module.database.RC2EventDao
import com.pridenor.rc2module.database.RC2FormDao
import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.models.ScheduleItem
import com.pridenor.rc2module.util.AccessLevelsUtil
import com.pridenor.rc2module.utils.Optional
import com.pridenor.rc2module.utils.preferences.UserPreferences

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.Collections

import timber.log.Timber

open class EventDetailsPresenter(
        @EventId private val eventId: Int,
        private val eventDetailsExitUseCase: EventDetailsExitUseCase,
        private val loadEventDetailsUseCase: LoadEventDetailsUseCase,
        private val analytics: Analytics,
        private val userPreferences: UserPreferences,
        private val daoManager: DaoManager,
        private val sharedEventFilters: SharedEventFilters,
        private val environmentRepository: EnvironmentRepository,
        private val userRepository: UserRepository,
        private val transformer: RxTransformer
) : EriksenBasePresenter<EventDetailsView>() {

    /**
     * detachView clears this, which stops in-flight loads and network monitoring. Both view-state
     * entry points call setupNetworkMonitoring again for that reason.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only loadInterface sets this, during the load chain, so it stays null until the events query
     * emits. Many view calls pass it through as null before then.
     */
    var event: RC2Event? = null
    var selectedUser: RC2User? = null
    var selectedAgendaItem: ScheduleItem? = null
    var selectedEventSchedule: ScheduleItem? = null
    private var shouldShowKioskMenu = false

    /**
     * Panel ids used here are 1 for kiosk, 2 for filter and 3 for slot details.
     * closingRightSidePanel reacts only to 2, and 0 is the starting value.
     */
    var drawerOpenedId: Int = 0
    var drawerOpened = false

    var myAgendaFabVisible: Boolean = false
    var eventScheduleFabVisible: Boolean = false

    /**
     * onCompleted writes both flags and onRestoredViewState reads them, so a recreated view shows
     * tabs and content without loading again.
     */
    var finishedLoading: Boolean = false
    var shouldShowTabs: Boolean = false

    fun trackScreen() {
        analytics.trackAction(Analytics.SCREEN.EVENT_DETAILS)
    }

    /**
     * Fresh view state path: start monitoring, read the opt-in configuration, start the load, hide
     * add-candidate if permission is missing, then clear invite history. Invite history is cleared
     * here only, not on restore.
     */
    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()

        setupNetworkMonitoring()

        // A null configuration value makes isCandidateOptIn false.
        EventPreferences.isCandidateOptIn = userPreferences.getClientConfiguration(
                "candidates_can_opt_in_to_student_service") as Boolean? ?: false

        loadData()

        if (!hasAddCandidatePermission()) {
            viewState?.hideAddCandidate()
        }

        //Clear history db
        val dao = daoManager.getDao<InviteHistoryDao>("invite_history")
        (dao as InviteHistoryDao).deleteEventHistory()

    }


    /**
     * No reload happens here. The kiosk button, side panel and tabs are rebuilt from the fields,
     * and showTabs receives false where onCompleted passes true.
     */
    override fun onRestoredViewState() {
        super.onRestoredViewState()

        setupNetworkMonitoring()

        viewState?.showKioskModeButton(shouldShowKioskMenu)
        // The interview is not kept in a field, so the panel is reopened with null in its place.
        viewState?.toggleRightSidePanel(drawerOpened, drawerOpenedId, event, null)

        if (finishedLoading) {
            if (shouldShowTabs) {
                viewState?.showTabs(false)
            }

            viewState?.showContent()
        }
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // Runs after the base detach, which cancels every subscription added so far.
        compositeDisposable.clear()
    }

    /**
     * The exit message state is built on the IO scheduler. A failure is only logged, so no
     * confirmation is shown in that case.
     */
    fun onBackPressed() {
        compositeDisposable.add(eventDetailsExitUseCase.execute()
                .compose(transformer.applySingleIoSchedulers())
                .subscribe(
                        { msgState -> viewState?.showExitConfirmation(msgState) },
                        { Timber.e(it) })
        )
    }

    fun exitEventPressed() {
        sharedEventFilters.clearFilters()
        viewState?.exit()
    }

    private fun hasAddCandidatePermission(): Boolean {
        return userPreferences.hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.CREATE)
    }

    /**
     * Progress items update the bar, then ignoreElements waits for the use case to complete before
     * andThen subscribes to the user download. The timed analytics action ends when the use case
     * completes, before users are downloaded. An error in either stage goes to onError and skips
     * onCompleted. onNext receives the Boolean from downloadUsersForEvent.
     */
    open fun loadData() {
        viewState?.showLoading()

        compositeDisposable.add(loadEventDetailsUseCase.execute()
                .doOnSubscribe { analytics.startTimedAction(Analytics.ACTION.EVENT_LOAD) }
                .doOnComplete { analytics.endTimedAction(Analytics.ACTION.EVENT_LOAD) }
                .doOnNext(this::updateProgress)
                .ignoreElements()
                .andThen(downloadUsersForEvent())
                .compose(transformer.applyIoSchedulers())
                .subscribe(this::onNext, this::onError, this::onCompleted))
    }

    /**
     * Queries the event with its occurrences, passes it to loadInterface, then switches to the
     * unknown user ids from the evaluations table. Each id list is downloaded, and true is emitted
     * once that download completes.
     */
    private fun downloadUsersForEvent(): Observable<Boolean> {
        return (daoManager.getDao("evaluations") as RC2EvaluationDao)
                .let { evalDao -> (daoManager.getDao("events") as RC2EventDao)
                        .getEventWithOccurrencesQuery(eventId)
                        .flatMap { loadInterface(it)
                                    // loadInterface runs before the id query, so the event field
                                    // is already set when onCompleted builds the view.
                                    evalDao.getUnknownUserIdsByEvent(eventId)
                        }

                }.flatMap{ userRepository.downloadUsersByIds(it).andThen(Observable.just(true))  }
    }

    /**
     * This stops only when the device is offline and the user also lacks edit permission. Offline
     * with edit permission continues to the collect-form check.
     */
    fun addCandidateClicked() {
        if (!environmentRepository.isConnectedToInternet() && !canEditCandidateProfiles()) {
            viewState?.showErrorNetworkAddCandidates()
            return
        }

        val dao = daoManager.getDao("forms") as RC2FormDao
        compositeDisposable.add(dao.userCollectForms
                .compose(transformer.applyIoSchedulers())
                .subscribe {
                    if (it.isEmpty()) {
                        viewState?.showErrorDialogNeedCollectForm()
                    } else {
                        // If the event has not loaded yet, a non-empty form list produces no
                        // action.
                        event?.let {
                            analytics.trackAction(Analytics.ACTION.START_COLLECT_FORM)
                            viewState?.showAddCandidateScreen(it)
                        }
                    }
                })
    }

    /**
     * Unwraps the Optional, so an empty result leaves the event null.
     */
    open fun loadInterface(event: Optional<RC2Event>) {
        this.event = event.allowingNull
    }

    /**
     * Runs only after the whole load chain succeeds. It records finishedLoading and
     * shouldShowTabs, and the kiosk flag on non-phones, so a restore can replay them.
     */
    fun onCompleted() {
        viewState?.showCompletion(event, shouldHideAttendeesTab(), shouldHideScheduleTab(),
                shouldHideDocumentsTab(), shouldHideMetricsTab())

        // Tabs show unless all four are hidden. For example, a user whose only view permission is
        // SCHEDULING gets false from the schedule check, so the AND is false and shouldShowTabs is
        // true.
        shouldShowTabs = !(shouldHideAttendeesTab() && shouldHideScheduleTab()
                && shouldHideDocumentsTab() && shouldHideMetricsTab())
        finishedLoading = true

        if (shouldShowTabs) {
            viewState?.showTabs(true)
        }

        viewState?.showContent()

        if (!environmentRepository.deviceInfo.isPhone) {
            shouldShowKioskMenu = true
            viewState?.showKioskModeButton(shouldShowKioskMenu)
        }
    }

    fun showAddCandidateFab(): Boolean {
        return hasAddCandidatePermission()
    }

    fun showMyAgendaFab(): Boolean {
        return myAgendaFabVisible
    }

    private fun shouldHideAttendeesTab(): Boolean {
        return !userPreferences.hasUserPermission(PermissionContract.EVENTS.ATTENDEES, PermissionContract.TYPES.VIEW)
    }

    private fun shouldHideDocumentsTab(): Boolean {
        return !userPreferences.hasUserPermission(PermissionContract.EVENTS.DOCUMENTS, PermissionContract.TYPES.VIEW)
    }

    private fun shouldHideScheduleTab(): Boolean {
        return !userPreferences.hasUserPermission(PermissionContract.EVENTS.SCHEDULING, PermissionContract.TYPES.VIEW)
    }

    private fun shouldHideMetricsTab(): Boolean {
        return !userPreferences.hasUserPermission(PermissionContract.EVENTS.METRICS, PermissionContract.TYPES.VIEW)
    }

    private fun canEditCandidateProfiles(): Boolean {
        return userPreferences.hasUserPermission(PermissionContract.CANDIDATES.PROFILE, PermissionContract.TYPES.EDIT)
    }

    /**
     * Checks run in order: an expired token logs out first, then the offline check, and any other
     * failure counts as not found. Every error is logged.
     */
    fun onError(throwable: Throwable) {
        if (isTokenExpiredException(throwable)) {
            viewState?.logout(true)
        } else if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showErrorNetwork()
        } else {
            viewState?.showErrorNotFound()
        }
        Timber.e(throwable, "Problem loading event")
    }

    private fun updateProgress(progress: Progress) {
        viewState?.updateProgress(progress.progress, progress.MAX_PROGRESS)
    }

    /**
     * Only a false result shows the kiosk theme download error.
     */
    fun onNext(result: Boolean) {
        if (!result) {
            viewState?.showKioskThemeDownloadError()
        }
    }

    /**
     * On tablets the new user also becomes the selection. Navigation to the profile happens on
     * every device.
     */
    fun userCreated(newUser: RC2User) {
        if (!environmentRepository.deviceInfo.isPhone) {
            selectedUser = newUser
        }
        viewState?.goToUserProfile(newUser, event)
    }

    /**
     * The hasSeenOffline flag makes the banner prominent only once per outage. Trace: the first
     * offline emission calls showOffline(true) and stores true, a later offline emission calls
     * showOffline(false), and going online hides the banner and resets the flag.
     */
    private fun setupNetworkMonitoring() {
        compositeDisposable.add(environmentRepository.networkChanges
                .compose(transformer.applyIoSchedulers())
                .subscribe { networkStatus ->
                    if (networkStatus.isOnline) {
                        viewState?.hideOffline()
                        userPreferences.setHasSeenOffline(false)
                    } else {
                        viewState?.showOffline(!userPreferences.hasSeenOffline())
                        userPreferences.setHasSeenOffline(true)
                    }
                })
    }

    fun clearPasscode() {
        // Passing null clears the stored kiosk passcode.
        userPreferences.setKioskPasscode(null)
    }

    /**
     * Uses the same collect-form requirement as addCandidateClicked. On success it records panel
     * id 1 so a restore reopens the kiosk panel.
     */
    fun showKioskMode() {
        val dao = daoManager.getDao("forms") as RC2FormDao
        compositeDisposable.add(dao.userCollectForms
                .compose(transformer.applyIoSchedulers())
                .subscribe {
                    if (it.isEmpty())
                        viewState?.showErrorDialogNeedCollectFormKioskMode()
                    else {
                        // 1 = kiosk side panel
                        drawerOpenedId = 1
                        viewState?.toggleRightSidePanel(true, 1, event, null)
                    }
                })
    }

    fun runSnackbar(option: SnackbarOption?) {
        // A null option shows nothing.
        option?.let { viewState?.showSnackbar(it) }
    }

    /**
     * Only records the flag, which onRestoredViewState later passes to toggleRightSidePanel.
     */
    open fun onDrawerToggled(drawerOpened: Boolean) {
        this.drawerOpened = drawerOpened

    }

    /**
     * The return value says whether the presenter handled the selection. A permission failure
     * returns true and clears the selection, phones return false, and tablets store the user.
     * wasEmpty tells the view whether this is the first selection.
     */
    fun userSelected(newlySelectedUser: RC2User): Boolean {
        if (!AccessLevelsUtil.canViewProfile(userPreferences)) {
            viewState?.showUserPermissionError()
            selectedUser = null
            return true
        }

        if (environmentRepository.deviceInfo.isPhone) {
            return false
        }

        val wasEmpty = selectedUser == null

        this.selectedUser = newlySelectedUser

        viewState?.showSelectedUser(event, newlySelectedUser, wasEmpty)
        return true
    }

    /**
     * Phones get false so the caller handles the item. Tablets store it and show it beside the
     * event.
     */
    fun agendaItemSelected(selectedAgendaItem: ScheduleItem): Boolean {
        if (environmentRepository.deviceInfo.isPhone) {
            return false
        }

        this.selectedAgendaItem = selectedAgendaItem

        viewState?.showAgendaItem(event, selectedAgendaItem)
        return true
    }

    fun onShowMyAgendaFab(show: Boolean) {
        myAgendaFabVisible = show
    }

    /**
     * The filters screen is tracked before the phone check, so phones are counted even though they
     * get false.
     */
    fun showFilterMenu(): Boolean {
        analytics.trackAction(Analytics.SCREEN.FILTERS)

        if (environmentRepository.deviceInfo.isPhone) {
            return false
        }

        onDrawerToggled(true)

        // 2 = filter side panel
        drawerOpenedId = 2
        viewState?.toggleRightSidePanel(true, 2, event, null)
        return true
    }

    /**
     * This path has no phone check, so panel 3 opens on any device with the given interview.
     */
    fun showSlotDetails(event: RC2Event?, interview: RC2Interview?) {
        onDrawerToggled(true)

        // 3 = slot details side panel
        drawerOpenedId = 3
        viewState?.toggleRightSidePanel(true, 3, event, interview)
    }

    /**
     * A null item is stored and passed to the view as null on tablets.
     */
    fun eventScheduleSelected(selectedEventSchedule: ScheduleItem?): Boolean {
        if (environmentRepository.deviceInfo.isPhone) {
            return false
        }

        this.selectedEventSchedule = selectedEventSchedule

        viewState?.showEventScheduleItem(event, selectedEventSchedule)
        return true
    }

    /**
     * Only the filter panel triggers this. The selected count is always tracked, and a snackbar
     * appears only when the count is above zero. For example, 3 filters uses 3 both to pick the
     * plural form and as its format argument.
     */
    fun closingRightSidePanel(drawerId: Int) {
        if (drawerId == 2) {
            val totalSelected = sharedEventFilters.totalSelectedFilters()
            analytics.trackAction(Analytics.ACTION.FILTERS_RAN, Collections.singletonMap<String, Any>("Filters", totalSelected))

            if (totalSelected > 0) {
                val plurals =
                        SnackbarOption.getPluralOption(R.plurals.filters_applied_success, totalSelected, totalSelected)
                viewState?.showSnackbar(plurals)
            }
        }
    }

    /**
     * Set by the view; the presenter never computes it, and showEventScheduleFab reads it back.
     */
    fun onShowEventScheduleFab(show: Boolean) {
        eventScheduleFabVisible = show
    }

    fun showEventScheduleFab(): Boolean {
        return eventScheduleFabVisible
    }

}
