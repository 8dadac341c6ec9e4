/*
 * Pure state transition for the add-candidate flow: each action returns a copy of the current
 * state with a few fields changed.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

import co.mimelix.yellorecruiter.base.state.Reducer

class AddCandidateEventReducer : Reducer<AddCandidateEventState, AddCandidateEventAction> {
    override fun reduce(
        currentState: AddCandidateEventState,
        action: AddCandidateEventAction
    ): AddCandidateEventState {
        // isInvalidated becomes true after every action except AddMultipleCandidatesCheckChanged,
        // which stores the checkbox value with isInvalidated false.
        return when (action) {
            is AddCandidateEventAction.LookedUpEmail -> currentState.copy(
                step = AddCandidateEventStep.STEP_TWO_COLLECT_FORM,
                existingProfileUser = action.existingProfileUser,
                candidate = action.candidate,
                emailAddress = action.emailAddress,
                lookupCode = action.lookupCode,
                isInvalidated = true
            )
            is AddCandidateEventAction.AddMultipleCandidatesCheckChanged -> currentState.copy(
                addMultipleCandidatesChecked = action.checked,
                isInvalidated = false
            )
            AddCandidateEventAction.IsLoading -> currentState.copy(
                loadingVisible = true,
                isInvalidated = true
            )
            AddCandidateEventAction.LoadingFinished -> currentState.copy(
                loadingVisible = false,
                isInvalidated = true
            )
            // GoBack only resets step to STEP_ONE_EMAIL. Lookup fields from the previous email
            // stay in state until the next LookedUpEmail overwrites them.
            AddCandidateEventAction.GoBack -> currentState.copy(
                step = AddCandidateEventStep.STEP_ONE_EMAIL,
                isInvalidated = true
            )
        }
    }
}
