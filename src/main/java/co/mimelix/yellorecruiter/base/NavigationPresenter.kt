/*
 * Presenter contract that adds goToEvents and goToEvals to view attach and detach.
 */
package co.mimelix.yellorecruiter.base

interface NavigationPresenter<V : NavigationView> : BaseRxPresenter<V> {
    fun goToEvents()
    fun goToEvals()
    override fun attachView(view: V)
    override fun detachView(retainInstance: Boolean)
}
