/*
 * Presenter contract that redeclares attach and detach as abstract and adds a screen-tracking hook
 * that does nothing by default.
 */
package co.mimelix.yellorecruiter.base

import com.hannesdorfmann.mosby.mvp.MvpPresenter

interface BaseRxPresenter<V : BaseView> : MvpPresenter<V> {
    override fun attachView(view: V)

    override fun detachView(retainInstance: Boolean)

    fun trackScreen() {
        // Optional analytics implementation to add
    }
}
