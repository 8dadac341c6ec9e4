package co.mimelix.yellorecruiter.base

import com.hannesdorfmann.mosby.mvp.MvpView

/**
 * Presenter contract for screens that can navigate to events or evals.
 */
interface NavigationPresenter<V : NavigationView> : BaseRxPresenter {
    fun goToEvents()
    fun goToEvals()
    override fun attachView(view: MvpView)
    override fun detachView(retainInstance: Boolean)
}
