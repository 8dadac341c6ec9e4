/*
 * Maps each form action to a copied CreateEventInformationState, never mutating the current one.
 * The presenter's RxStateReducer calls it on every reduce, and the presenter then reads the result
 * back. Typing a name or location sets isInvalidated false; every other action sets it true.
 */
package co.mimelix.yellorecruiter.events.create.information

import co.mimelix.yellorecruiter.base.state.Reducer

/**
 * Holds no state of its own, so the same input state and action always give the same output.
 */
class CreateEventInformationReducer : Reducer<CreateEventInformationState, CreateEventInformationAction> {
    override fun reduce(currentState: CreateEventInformationState, action: CreateEventInformationAction): CreateEventInformationState {
        // A when expression with no else branch must cover every action subtype, so adding an
        // action forces a new branch here. Submitting clears fieldErrors and disables continue.
        // ShowingFieldErrors and RestoringView turn continue back on.
        return when (action) {
            is CreateEventInformationAction.SelectedEventType -> currentState.copy(
                    isInvalidated = true,
                    selectedEventType = action.selectedEventType)

            is CreateEventInformationAction.SelectedDate -> currentState.copy(
                    isInvalidated = true,
                    dateSelected = action.dateSelected)

            is CreateEventInformationAction.SelectedStartTime -> currentState.copy(
                    isInvalidated = true,
                    startTimeSelected = action.startTimeSelected)

            is CreateEventInformationAction.SelectedEndTime -> currentState.copy(
                    isInvalidated = true,
                    endTimeSelected = action.endTimeSelected)

            is CreateEventInformationAction.SelectedTimeZone -> currentState.copy(
                    isInvalidated = true,
                    selectedTimeZone = action.selectedTimeZone)

            is CreateEventInformationAction.EnteredEventName -> currentState.copy(
                    isInvalidated = false,
                    eventName = action.eventName)

            is CreateEventInformationAction.EnteredEventLocation -> currentState.copy(
                    isInvalidated = false,
                    eventLocation = action.eventLocation)

            is CreateEventInformationAction.Submitting -> currentState.copy(
                    isInvalidated = true,
                    fieldErrors = listOf(),
                    continueButtonEnabled = false)

            is CreateEventInformationAction.ShowingFieldErrors -> currentState.copy(
                    isInvalidated = true,
                    fieldErrors = action.fieldErrorIds,
                    continueButtonEnabled = true)

            is CreateEventInformationAction.RestoringView -> currentState.copy(
                    isInvalidated = true,
                    continueButtonEnabled = true)
        }
    }
}
