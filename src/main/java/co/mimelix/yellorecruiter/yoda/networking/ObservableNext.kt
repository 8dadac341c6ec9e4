/*
 * Pairs an Observable with its success Consumer so a chained error() call subscribes with both
 * handlers and returns the Disposable.
 */
package co.mimelix.yellorecruiter.yoda.networking

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ObservableNext<T : Any>(val observable : Observable<T>, private val subscribeAction : Consumer<T>) {

    fun error(errorAction : (Throwable) -> Unit) : Disposable {
        return observable.subscribe(subscribeAction, Consumer { errorAction.invoke(it) })
    }
}
