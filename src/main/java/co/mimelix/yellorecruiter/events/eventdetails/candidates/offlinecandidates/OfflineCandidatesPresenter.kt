/*
 * Drives the screen that lists an event's candidates stored offline and uploads them. Every user
 * action and async result becomes an OfflineCandidatesAction passed through the state reducer,
 * whose state stream is rendered on the view while it is attached. Loading queries the users DAO.
 * Syncing runs through a use case whose observer calls back into this presenter's success,
 * lost-connection and API-error handlers, and each handler reloads the list and posts a message.
 * Network changes feed the offline flag.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.offlinecandidates

import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import co.mimelix.yellorecruiter.events.usecases.OfflineCandidatesObserver
import co.mimelix.yellorecruiter.events.usecases.SyncOfflineUserDataUseCase
import co.mimelix.yellorecruiter.models.FormattedString
import co.mimelix.yellorecruiter.models.MessageState
import co.mimelix.yellorecruiter.utils.Analytics

import com.pridenor.rc2module.database.RC2UserDao
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

open class OfflineCandidatesPresenter(
    private val event: RC2Event,
    stateReducer: RxStateReducer<OfflineCandidatesState, in OfflineCandidatesAction> = RxStateReducer(
        initialState = OfflineCandidatesState(),
        reducer = OfflineCandidatesReducer()
    )
) : RxPresenter<OfflineCandidatesView, List<RC2User>>(), OfflineCandidatesObserver.OnOfflineCandidatesSync {

    /**
     * The constructor takes an in-projected reducer type; this unchecked cast restores the exact
     * type so state can be read and actions reduced.
     */
    @Suppress("UNCHECKED_CAST")
    private val stateReducer: RxStateReducer<OfflineCandidatesState, OfflineCandidatesAction> =
        stateReducer as RxStateReducer<OfflineCandidatesState, OfflineCandidatesAction>

    private val viewDisposable = CompositeDisposable()

    /**
     * Built on first use; it reports results through the observer below, which holds this
     * presenter as its callback.
     */
    private val syncOfflineUserDataUseCase by lazy { SyncOfflineUserDataUseCase(offlineCandidatesObserver, taskManager) }

    private val offlineCandidatesObserver by lazy { OfflineCandidatesObserver(event, this) }

    override fun attachView(view: OfflineCandidatesView) {
        // Renders every new state on the view state; it is kept in its own container so that
        // detaching stops rendering.
        viewDisposable.add(
            this.stateReducer.stateChanges.compose(transformer.applyIoSchedulers())
                .subscribe { viewState.render(it) })
        setupNetworkListener()
        super.attachView(view)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // clear() disposes the render subscription but leaves the container usable for the next
        // attach.
        viewDisposable.clear()
    }

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()
        loadUsers()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        Timber.e(throwable)
    }

    fun loadUsers() {
        val eventId = event.eventId
        // Throws IllegalStateException before any action is reduced, so a missing ID never leaves
        // the state stuck in loading.
        checkNotNull(eventId) { "Cannot load users when Event ID is null." }
        stateReducer.reduce(OfflineCandidatesAction.LoadingCandidates)
        observable = (daoManager.getDao("users") as RC2UserDao).getOfflineCandidatesForEvent(eventId.toInt())
        subscribe()
    }

    override fun onNext(users: List<RC2User>) {
        stateReducer.reduce(OfflineCandidatesAction.OfflineCandidates(offlineCandidates = users))
    }

    fun syncClicked() {
        stateReducer.reduce(OfflineCandidatesAction.SyncingCandidates)
        // Syncs the list currently held in state, which is the last list the query emitted.
        addSubscription(syncOfflineUserDataUseCase.syncUserData(stateReducer.state.offlineCandidates, event))
    }

    fun syncSuccessClicked() {
        viewState.exit()
    }

    override fun onOfflineCandidatesSyncSuccess() {
        analytics.endTimedAction(Analytics.ACTION.OFFLINE_SYNC)
        // Reloads so the list reflects what is still stored offline.
        loadUsers()
        stateReducer.reduce(
            OfflineCandidatesAction.SyncMessage(
                MessageState.Success(
                    title = FormattedString.StringRes(R.string.success_title),
                    message = FormattedString.StringRes(R.string.syncing_candidate_data_success_message)
                )
            )
        )
    }

    /**
     * The plural count and both format arguments come from the users left unsynced; the second
     * argument is a name or a number, as getCandidatesNotSynced decides.
     */
    override fun onOfflineCandidatesSyncLostConnection(remainingOfflineUsers: List<RC2User>) {
        loadUsers()
        stateReducer.reduce(
            OfflineCandidatesAction.SyncMessage(
                MessageState.Error(
                    title = FormattedString.StringRes(R.string.title_no_connection),
                    message = FormattedString.PluralRes(
                        R.plurals.syncing_candidate_data_offline_error_message,
                        remainingOfflineUsers.size,
                        listOf(remainingOfflineUsers.size, getCandidatesNotSynced(remainingOfflineUsers))
                    )
                )
            )
        )
    }

    /**
     * Handled the same way as a lost connection, but with API-error texts.
     */
    override fun onOfflineCandidatesSyncApiError(remainingOfflineUsers: List<RC2User>) {
        loadUsers()
        stateReducer.reduce(
            OfflineCandidatesAction.SyncMessage(
                MessageState.Error(
                    title = FormattedString.StringRes(R.string.api_error_title),
                    message = FormattedString.PluralRes(
                        R.plurals.syncing_candidate_data_api_error_message,
                        remainingOfflineUsers.size,
                        listOf(remainingOfflineUsers.size, getCandidatesNotSynced(remainingOfflineUsers))
                    )
                )
            )
        )
    }

    private fun setupNetworkListener() {
        addSubscription(
            environmentRepository.networkChanges.subscribe(
                { noConnectionStateEvent -> stateReducer.reduce(OfflineCandidatesAction.IsOffline(isOffline = noConnectionStateEvent.isOnline.not())) },
                { throwable -> onError(throwable) }
            ))
    }

    fun candidateClicked(candidate: RC2User) {
        viewState.goToUserProfile(candidate, event)
    }

    fun positiveButtonPressed() {
        // Clears the message; the reducer also resets the syncing flag.
        stateReducer.reduce(OfflineCandidatesAction.SyncMessage(MessageState.None))
    }

    // A single candidate is named, several are counted
    private fun getCandidatesNotSynced(candidatesNotSynced: List<RC2User>): String {
        // Example: one user left gives that user's first name, so the arguments are (1, name);
        // three left gives (3, "3"); an empty list gives (0, "0").
        return if (candidatesNotSynced.size == 1) candidatesNotSynced.first().firstName else candidatesNotSynced.size.toString()
    }

    companion object {
        /**
         * Builds the presenter with the default reducer and initial state.
         */
        fun defaultInstance(event: RC2Event): OfflineCandidatesPresenter {
            return OfflineCandidatesPresenter(event)
        }
    }
}
