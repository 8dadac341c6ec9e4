/*
 * Turns add-candidate screen callbacks into reducer actions or background Rx work. Simple
 * callbacks send an AddCandidateEventAction through stateReducer, and AddCandidateEventReducer
 * folds it into AddCandidateEventState. Network work is tied to the view through
 * addToViewDisposable. Branches read addMultipleCandidatesChecked from the current state and the
 * user's edit permission. View calls use safe calls, so they do nothing when no view is attached.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

import co.mimelix.yellorecruiter.base.ReduxPresenter
import co.mimelix.yellorecruiter.base.state.rx.RxStateReducer
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.defaultcollectform.AddCandidateEventDefaultCollectFormUseCase

import com.pridenor.rc2module.models.Candidate
import com.pridenor.rc2module.models.PermissionContract
import com.pridenor.rc2module.models.RC2Event
import com.pridenor.rc2module.models.RC2User
import com.pridenor.rc2module.utils.DateUtils

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import timber.log.Timber

class AddCandidateEventPresenter(
    private val event: RC2Event,
    private val currentDateTimeFactory: () -> String = { DateUtils.getCurrentDateTimeForDatabase() },
    private val addCandidateEventDefaultCollectFormUseCase: AddCandidateEventDefaultCollectFormUseCase = AddCandidateEventDefaultCollectFormUseCase(eventId = event.eventId.toInt()),
    stateReducer: RxStateReducer<AddCandidateEventState, in AddCandidateEventAction> = RxStateReducer(
        AddCandidateEventState(
            eventId = event.eventId.toInt()
        ),
        AddCandidateEventReducer()
    )
) : ReduxPresenter<AddCandidateEventView, Void, AddCandidateEventState, AddCandidateEventAction>(stateReducer) {

    // The JVM name differs so this wrapper cannot clash with the Disposable.addToViewDisposable
    // extension it calls, which would compile to the same signature.
    @JvmName("addDisposableToView")
    private fun addToViewDisposable(disposable: Disposable) = disposable.addToViewDisposable()

    // The permission is re-read on every access, so a change takes effect on the next lookup.
    private val canEditUsers: Boolean
        get() = userPreferences.hasUserPermission(
            PermissionContract.CANDIDATES.PROFILE,
            PermissionContract.TYPES.EDIT
        )

    private val shouldShowCollectFormSelectionDialog: Single<Boolean>
        get() = addCandidateEventDefaultCollectFormUseCase
            .hasSavedDefaultCollectFormForEvent()
            .map {
                // True means no default collect form is saved for this event, so the selection
                // dialog should appear.
                !it
            }

    fun onLookedUp(user: RC2User?, candidate: Candidate?, emailAddress: String, lookupCode: String) {
        // An existing user whom the current user may not edit skips the collect form and is
        // attached and signed in directly. Otherwise the lookup result moves state to step two.
        if (user != null && !canEditUsers) {
            attachToEventAndGoToUserProfile(user)
        } else {
            stateReducer.reduce(
                AddCandidateEventAction.LookedUpEmail(
                    existingProfileUser = user,
                    candidate = candidate,
                    emailAddress = emailAddress,
                    lookupCode = lookupCode
                )
            )
        }
    }

    private fun attachToEventAndGoToUserProfile(user: RC2User) {
        // Adding the attendee must succeed, and sign-in runs only after it. onErrorComplete
        // swallows a sign-in failure, so the profile still opens. Loading shows on subscribe and
        // clears on both success and error.
        val disposable = taskManager
            .postAttendees(event.eventId, listOf(user.userId), user.userType)
            .andThen(
                taskManager
                    .putSignIn(
                        event.eventId.toInt(), setOf(user.userId), currentDateTimeFactory.invoke()
                    )
                    .onErrorComplete()
            )
            .compose(transformer.applyCompletableIoSchedulers())
            .doOnSubscribe { stateReducer.reduce(AddCandidateEventAction.IsLoading) }
            .doOnTerminate { stateReducer.reduce(AddCandidateEventAction.LoadingFinished) }
            .subscribe(
                {
                    view?.goToUserProfile(user, event)
                },
                { e ->
                    Timber.e(e)
                    view?.showAddCandidateError()
                }
            )
        addToViewDisposable(disposable)
    }

    fun onGoBackPressed() {
        stateReducer.reduce(AddCandidateEventAction.GoBack)
    }

    fun onDefaultCollectFormLoaded() {
        // The filter turns the Single into a Maybe that completes empty when a default exists, so
        // then nothing is shown.
        val disposable = shouldShowCollectFormSelectionDialog
            .filter { it == true } // if no form saved
            .compose(transformer.applyMaybeIoSchedulers())
            .subscribe(
                {
                    view?.showCollectFormSelectionDialog()
                },
                { e ->
                    Timber.e(e)
                }
            )
        addToViewDisposable(disposable)
    }

    fun onAddMultipleCandidatesCheckChanged(checked: Boolean) {
        stateReducer.reduce(AddCandidateEventAction.AddMultipleCandidatesCheckChanged(checked))
    }

    fun onCandidateAdded(candidate: RC2User, savedOffline: Boolean) {
        // An offline save shows a dialog first, and onOfflineDialogConfirmationDismissed later
        // applies the same multiple-candidates choice.
        if (savedOffline) {
            view?.showCandidateSavedOfflineDialog()
        } else if (stateReducer.state.addMultipleCandidatesChecked) {
            stateReducer.reduce(AddCandidateEventAction.GoBack)
        } else {
            view?.setSnackbarOption(candidate)
            view?.exit()
        }
    }

    fun onOfflineDialogConfirmationDismissed() {
        if (stateReducer.state.addMultipleCandidatesChecked) {
            stateReducer.reduce(AddCandidateEventAction.GoBack)
        } else {
            view?.exit()
        }
    }
}
