/*
 * Runs once a login has succeeded: it starts the time_since_login timer, starts the generic event
 * details use case, then waits one second before fetching feature flags. A fetched list is stored
 * and the view is told to succeed. A failed fetch is turned into an empty list and handled like a
 * success.
 */
package co.mimelix.yellorecruiter.login.loading

import co.mimelix.yellorecruiter.base.RxPresenter
import co.mimelix.yellorecruiter.base.UseCase
import co.mimelix.yellorecruiter.utils.Analytics
import co.mimelix.yellorecruiter.utils.AnalyticsPropertyTimer

import com.pridenor.rc2module.models.FeatureFlag

import io.reactivex.Completable

import java.util.concurrent.TimeUnit

import timber.log.Timber

open class LoginLoadingPresenter constructor(
    private val loadGenericEventDetailsWorkManager: UseCase<Unit>
) : RxPresenter<LoginLoadingView, List<FeatureFlag>>() {

    override fun onNewViewStateInstance() {
        AnalyticsPropertyTimer.startTimer("time_since_login")
        loadGenericEventDetailsWorkManager.execute()
        loadData()
    }

    override fun getScreenName(): Analytics.SCREEN {
        return Analytics.SCREEN.LOGIN_SUCCESS
    }

    /**
     * Load data required to continue
     */
    fun loadData() {
        viewState.showLoadingText(userPreferences.myFullName.get())

        // Stored in the inherited observable field and started by subscribe() below; the
        // one-second delay keeps the greeting on screen at least that long.
        observable =  Completable
            .complete()
            // add one second to show a waiting text
            .delay(1, TimeUnit.SECONDS)
            .andThen(authRepository.getFeatureFlags())
            // on error return no feature flags to let the user continue
            .onErrorReturn { emptyList() }
            .toObservable()

        subscribe()
    }

    /**
     * When a flag list was emitted, onNext has already run, so showSuccess has opened Home before
     * hideLoading closes this screen.
     */
    override fun onCompleted() {
        viewState.hideLoading()
        super.onCompleted()
    }

    override fun onError(exception: Throwable) {
        Timber.e(exception)
        super.onError(exception)
    }

    /**
     * An empty list from the error path lands here too and is passed to setFeatureFlags just like
     * a real result.
     */
    override fun onNext(value: List<FeatureFlag>) {
        featureFlagManager.setFeatureFlags(value)
        viewState.showSuccess()
    }
}
