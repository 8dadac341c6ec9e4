/*
 * Helpers for the networking Observables: thread variants run work off the main thread and deliver
 * results on it, and each starts the each(...).error(...) subscription chain.
 */
package co.mimelix.yellorecruiter.yoda.networking

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.thread() : Observable<T> = subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

/**
 * single() runs every threadSingle subscription on one shared worker, so those calls execute one
 * after another.
 */
fun <T> Observable<T>.threadSingle() : Observable<T> = subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())

fun Completable.thread() : Completable = subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())

fun <T: Any> Observable<T>.each(action : (T) -> Unit) : ObservableNext<T> = ObservableNext(this, Consumer<T> { action(it) })
