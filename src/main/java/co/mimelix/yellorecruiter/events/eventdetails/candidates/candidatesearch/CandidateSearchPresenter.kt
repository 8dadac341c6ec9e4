/*
 * Drives the candidate search screen for one event. Incoming query events are handed to a search
 * use case, which asks this presenter as its adapter for the data, the match rule and the binding
 * of results. The data first tries a network download of the event's users, and a network failure
 * there is tolerated. It then reads the locally filtered users and sorts them. The selected user
 * and the network-error flag are shared state. The binding step reads both to decide whether to
 * keep the selection and which empty state to show.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.base.search.ResultSearchUseCaseAdapter
import co.mimelix.yellorecruiter.base.search.SearchUseCase
import co.mimelix.yellorecruiter.models.filters.SharedEventFilters
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.UserRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.FilterUtils
import co.mimelix.yellorecruiter.utils.GenericSearchViewQueryTextEvent

import com.pridenor.rc2module.database.DaoManager
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.network.NetworkFailureException

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class CandidateSearchPresenter(
    val daoManager: DaoManager,
    val userRepository: UserRepository,
    val event: RC2Event,
    val environmentRepository: EnvironmentRepository,
    val analytics: Analytics,
    val sharedEventFilters: SharedEventFilters
) : EriksenBasePresenter<CandidateSearchView>(), ResultSearchUseCaseAdapter<RC2User> {

    /**
     * The use case is created with this presenter as its adapter, so it calls back into
     * dataSource, predicateModel and onBindResults.
     */
    private val searchUseCase: SearchUseCase = SearchUseCase.getResultSearchUseCase(this)
    private val disposable: CompositeDisposable = CompositeDisposable()

    // region State
    private var selectedUser: RC2User? = null
    private var networkErrorOnSearch: Boolean = false
    // endregion

    // region EriksenBasePresenter methods
    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()
        analytics.trackAction(Analytics.SCREEN.EVENT_CANDIDATE_SEARCH)
        // Rows can be selected only on devices that are not phones.
        viewState?.setSelectable(!environmentRepository.deviceInfo.isPhone)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // clear() cancels the query subscription but leaves the composite usable, so a later
        // subscribeToQueryEvents call still works.
        disposable.clear()
    }
    // endregion

    // region Responder methods
    override fun onKeyboardVisibilityUpdated(isVisible: Boolean) {
        // do nothing
    }

    fun subscribeToQueryEvents(queryObservable: Observable<GenericSearchViewQueryTextEvent>) {
        disposable.add(searchUseCase.subscribeToQueryEvents(queryObservable, true))
    }

    fun attendeeSelected(user: RC2User) {
        // Kept so that onBindResults can tell whether the selection survives a new result set.
        selectedUser = user
        viewState?.selectUser(user, event)
    }

    override fun onCloseButtonVisibilityUpdated(visible: Boolean) {
        viewState?.toggleCloseButton(visible)
    }
    // endregion

    // region ResultSearchUseCaseAdapter methods
    override fun onShowLoading() {
        super<ResultSearchUseCaseAdapter>.onShowLoading()
    }

    /**
     * A getter, so each access builds a new Single. doOnSubscribe resets the error flag on every
     * run. A NetworkFailureException becomes completion, which sets the flag and still reads local
     * data. Any other error propagates and skips the local read.
     */
    override val dataSource: Single<List<RC2User>>
        get() = userRepository
                .downloadUsersByEvent(event.eventId, false, true)
                .doOnSubscribe { networkErrorOnSearch = false }
                .onErrorResumeNext { throwable ->
                    if (throwable is NetworkFailureException) {
                        networkErrorOnSearch = true
                        Completable.complete()
                    } else {
                        Completable.error(throwable)
                    }
                }.andThen(
                        sharedEventFilters.getFilteredUsersForEvent(daoManager, event.eventId, null, null)
                            .flatMapObservable { Observable.fromIterable(it) }
                            .toSortedList { leftUser, rightUser ->
                                var result = leftUser.lastName.compareTo(rightUser.lastName, ignoreCase = true)
                                // Ties on last name fall back to first name, then to email, all
                                // ignoring case. For example, "smith, Ann" sorts before "Smith,
                                // Bob".
                                if (result == 0) {
                                    result = leftUser.firstName.compareTo(rightUser.firstName, ignoreCase = true)
                                }
                                if (result == 0) {
                                    result = leftUser.emailAddress.compareTo(rightUser.emailAddress, ignoreCase = true)
                                }
                                result
                            }
                )

    override fun onBindResults(results: List<RC2User>) {
        if (results.isEmpty()) showEmptyListState()
        else viewState?.showCandidates(results)

        val user = selectedUser
        // A selection that is missing from the new results, including when the results are empty,
        // is dropped. The view is told to deselect even when nothing was selected.
        if (user == null || !results.contains(user)) {
            selectedUser = null
            viewState?.deselectUser()
        }

        viewState?.showContent()
    }

    private fun showEmptyListState() {
        selectedUser = null
        when {
            // Being online is not enough for the plain empty state. If the last download hit a
            // network failure, the offline state is shown even when the device is connected.
            environmentRepository.isConnectedToInternet() && !networkErrorOnSearch -> viewState?.showNoResults()
            else -> viewState?.showNoResultsOffline()
        }
    }

    override fun onError(throwable: Throwable) {
        // Do nothing
    }

    override fun predicateModel(model: RC2User, query: String): Boolean {
        // A user matches when the query occurs in either the full name or the email address,
        // compared in lower case.
        return FilterUtils.lowerCaseContains(model.fullName, query)
                || FilterUtils.lowerCaseContains(model.emailAddress, query)
    }
    // endregion

    fun restoreSearchQuery() {
        viewState?.restoreQuery(searchUseCase.lastQuery.toString())
    }
}
