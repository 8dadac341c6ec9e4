package co.mimelix.yellorecruiter.utils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Check if the exceptions is a [HttpException] and we have a 401 code,
 * that we use for an expired token
 */
fun isTokenExpiredException(e: Throwable): Boolean = (e is retrofit2.HttpException
        && e.code() == 401)

/**
 * Convert a list of [Completable] into a stream of progress (represented by [Progress]).
 * Every time a [Completable] completes, we send a new monotonic
 * progress object via the emitted [Progress] item.
 *
 * @param completables One of more [Completable]s to execute
 *
 * @see Progress
 */
fun toProgressObservable(vararg completables: Completable): Observable<Progress> {
    // Each completable is mapped to an observable that emits a single 1 once it completes, so the
    // merged stream carries one increment per finished completable.
    val observers = ArrayList<Observable<Int>>(completables.size)
    for (completable in completables) {
        val observable = completable.andThen(Observable.just(1))
        observers.add(observable)
    }

    // Progress starts at zero out of the number of completables; with no arguments the merged
    // stream completes without emitting anything.
    var current = Progress(0, 0, completables.size)

    val observable = Observable.merge(observers)
            .observeOn(Schedulers.trampoline())
            .map {
                // The running total is captured state, so each subscription keeps adding to the
                // same object; subscribing twice would carry on from the first count, e.g. 3 of 3
                // followed by 4 of 3.
                current = current.copy(progress = current.progress + it)
                current
            }
    return observable
}
