package co.mimelix.yellorecruiter.base

import co.mimelix.yellorecruiter.base.state.Action
import co.mimelix.yellorecruiter.base.state.State
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class ReduxPresenter<V : ReduxView<S>, M : Any, S : State, A : Action>(
    val stateReducer: RxStateReducer<S, A>,
) : RxPresenter<V, M>() {

    /**
     * Keep disposables that should be disposed when the View is detached.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Each attach subscribes afresh to state changes; the subscription lives only until the view
     * detaches.
     */
    override fun attachView(view: V) {
        super.attachView(view)

        /**
         * Pass new state changes to view
         */
        val stateDisposable = stateReducer
            .stateChanges
            .compose(transformer.applyIoSchedulers())
            .subscribe { state ->
                this.view?.render(state)
            }
        // Kept in the view-scoped container so detaching stops rendering into a view that is gone.
        viewDisposable.add(stateDisposable)
    }

    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)
        // clear() disposes current subscriptions but leaves the container reusable for the next
        // attach.
        viewDisposable.clear()
    }

    /**
     * Add this disposable to dispose when the Mosby View is detached.
     */
    fun Disposable.addToViewDisposable() {
        viewDisposable.add(this)
    }
}
