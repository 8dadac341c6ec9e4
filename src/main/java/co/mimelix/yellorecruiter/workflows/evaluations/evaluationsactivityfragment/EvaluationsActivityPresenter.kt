/*
 * Pages through the logged-in user's workflow tasks, PAGE_SIZE at a time, into the view's list.
 * Start, reloadActivityList and pullToRefresh ask for page 1, and scrolledToBottom asks for the
 * page after pageNumber. All of them go through loadPage, whose subscriptions live in one
 * CompositeDisposable. Two shared flags gate paging: loading turns away a bottom scroll while a
 * request runs, and lastPageLoaded stops paging after a short page. Clearing the disposables
 * before a reload drops a pending page, so its late result cannot reach the reset list.
 */
package co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.tasks.EnvironmentRepository
import co.mimelix.yellorecruiter.tasks.WorkflowRepository
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.RxTransformer
import com.pridenor.rc2module.models.RC2Task
import com.pridenor.rc2module.utils.preferences.UserPreferences
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import timber.log.Timber

/**
 * Loads the user's workflow tasks page by page: the first page on start, the next one when the
 * list is scrolled to the bottom, and the first page again on pull to refresh.
 */
class EvaluationsActivityPresenter(
    private val analytics: Analytics,
    private val userPreferences: UserPreferences,
    private val environmentRepository: EnvironmentRepository,
    private val transformer: RxTransformer,
    private val workflowRepository: WorkflowRepository
) : EriksenBasePresenter<EvaluationsActivityView>() {

    private val disposables = CompositeDisposable()
    /**
     * Holds the last page shown and is set only on success, so if page 3 fails it stays at 2 and
     * the next scroll asks for page 3 again.
     */
    private var pageNumber = 0
    private var loading = false
    private var lastPageLoaded = false

    override fun onNewViewStateInstance() {
        viewState?.setUpLayout()
        loadPage(1, false)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        if (!retainInstance) {
            disposables.clear()
        }
    }

    /**
     * Loads the first page again, e.g. after an action on a task completed.
     */
    fun reloadActivityList() {
        // A disposed request never runs its callbacks, so loading would stay true unless it is
        // reset here by hand.
        disposables.clear()
        loading = false
        loadPage(1, false)
    }

    fun pullToRefresh() {
        analytics.trackAction(Analytics.ACTION.REFRESH_EVALUATION_ACTIVITIES)
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showOfflineRefreshError()
            return
        }
        disposables.clear()
        loading = false
        loadPage(1, true)
    }

    fun scrolledToBottom() {
        // With PAGE_SIZE 20, a page of 20 tasks allows another request, while a page of 13 ends
        // paging until page 1 loads again and recomputes the flag.
        if (loading || lastPageLoaded) {
            return
        }
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showOfflinePaginationError()
            return
        }
        // loadPage removes this item on both success and error, because the page asked for here is
        // above 1.
        viewState?.addLoadingItem()
        loadPage(pageNumber + 1, false)
    }

    fun taskSelected(task: RC2Task) {
        if (!environmentRepository.isConnectedToInternet()) {
            viewState?.showOfflineTaskSelected()
        } else {
            viewState?.goToActivityDetails(task)
        }
    }

    private fun loadPage(page: Int, refreshing: Boolean) {
        loading = true
        disposables.add(workflowRepository.getMyActivities(userPreferences.getMyUserId(), PAGE_SIZE, page)
                .compose(transformer.applyIoSchedulers())
                .subscribe({ tasks ->
                    if (page == 1) {
                        viewState?.resetAdapter()
                    } else {
                        viewState?.removeLoadingItem()
                    }
                    pageNumber = page
                    lastPageLoaded = tasks.size < PAGE_SIZE
                    loading = false
                    viewState?.addActivities(tasks)
                }, { throwable ->
                    Timber.e(throwable)
                    loading = false
                    if (page > 1) {
                        viewState?.removeLoadingItem()
                    }
                    when {
                        // A 401 logs the user out instead of showing an error; otherwise
                        // refreshing chooses the pull-to-refresh message over the general one.
                        throwable is HttpException && throwable.code() == 401 -> viewState?.logout(true)
                        refreshing -> viewState?.showPullToRefreshError()
                        else -> viewState?.showLoadingError()
                    }
                }))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
