/*
 * Runs the batch check-in behind the dialog. When a fresh view state is created, it signs in only
 * the selected candidates who are not yet signed in, waits one second, and then reports success or
 * failure. The subscription is held in a composite disposable that is cleared on detach, so a
 * disposed request delivers no callback.
 */
package co.mimelix.yellorecruiter.events.eventdetails.checkin

import co.mimelix.yellorecruiter.base.EriksenBasePresenter
import co.mimelix.yellorecruiter.tasks.EventRepository
import co.mimelix.yellorecruiter.utils.RxTransformer

import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CheckInPresenter(
    private val event: RC2Event,
    private val selectedCandidates: Set<RC2User>,
    private val dateTime: String,
    private val transformer: RxTransformer,
    private val eventRepository: EventRepository
) : EriksenBasePresenter<CheckInView>() {

    // CompositeDisposable for managing Disposables
    private val compositeDisposable = CompositeDisposable()

    // MARK: EriksenBasePresenter //

    override fun onNewViewStateInstance() {
        super.onNewViewStateInstance()

        // The check is isSignedIn == false, so users whose flag is true or null are left out.
        // Example: three selected, one already signed in, gives two ids.
        val unsignedCandidateIds = selectedCandidates.filter {
            it.isSignedIn == false
        }.map {
            it.userId
        }.toSet()

        // check to see if we even need to check in anyone
        if (unsignedCandidateIds.isNotEmpty()) {
            compositeDisposable.add(
                eventRepository.putSignIn(event.eventId, unsignedCandidateIds, dateTime)
                    .delay(1L, TimeUnit.SECONDS, transformer.ioScheduler)
                    .compose(transformer.applyCompletableIoSchedulers())
                    .subscribe(
                        {
                            // Reports the full selected count, not just the newly signed-in users:
                            // in the example above, 3.
                            candidatesCheckedIn(selectedCandidates.count())
                        },
                        {
                            errorCheckingCandidatesIn(it)
                        }
                    )
            )
        } else {
            // Nothing to send, but it still waits one second and then reports success, so the
            // dialog behaves the same either way.
            compositeDisposable.add(
                Completable.complete()
                    .delay(1L, TimeUnit.SECONDS, transformer.ioScheduler)
                    .compose(transformer.applyCompletableIoSchedulers())
                    .subscribe {
                        candidatesCheckedIn(selectedCandidates.count())
                    }
            )
        }
    }

    /**
     * Clearing the disposables stops any pending request from calling back into a detached view.
     */
    override fun detachView(retainInstance: Boolean) {
        super.detachView(retainInstance)

        // Dispose pending subscriptions
        compositeDisposable.clear()
    }

    // MARK: Completables //

    private fun candidatesCheckedIn(numCandidates: Int) {
        // The host is told the count before closeDialog runs, because closeDialog finishes the
        // activity.
        viewState?.batchCheckInCandidates(numCandidates)
        viewState?.closeDialog()
    }

    internal fun errorCheckingCandidatesIn(e: Throwable) {
        // Logs the error; the view then shows the dismiss control in place of the progress bar.
        Timber.e("Batch Check In Network Request Failure: $e")
        viewState?.showNetworkRequestError()
    }
}
