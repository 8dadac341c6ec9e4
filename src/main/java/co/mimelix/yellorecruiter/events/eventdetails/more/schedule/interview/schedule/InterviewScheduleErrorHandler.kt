/*
 * Provides RxJava transformers that turn an interview stream which finishes without emitting into
 * a stream that fails with an IllegalStateException. The two public methods differ only in the
 * message they pass to the shared private builder. Apply them with compose on an Observable of
 * RC2Interview. A stream that emits at least one item passes through unchanged.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.interview.schedule

import com.pridenor.rc2module.models.RC2Interview

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class InterviewScheduleErrorHandler {

    /**
     * Add this after the step that filters out interviews without occurrences, so that an empty
     * result reaches subscribers as an error.
     */
    fun throwErrorIfNoOccurrences(): ObservableTransformer<RC2Interview, RC2Interview> {
        return throwError("No occurrences found.")
    }

    fun throwErrorIfNoSlots(): ObservableTransformer<RC2Interview, RC2Interview> {
        return throwError("No slots found.")
    }

    // Fails the stream with the given message when the upstream completes without emitting
    private fun throwError(message: String): ObservableTransformer<RC2Interview, RC2Interview> {
        return ObservableTransformer { upstream ->
            upstream
                    .switchIfEmpty(Observable.error(
                            java.lang.IllegalStateException(message)))
        }
    }
}
