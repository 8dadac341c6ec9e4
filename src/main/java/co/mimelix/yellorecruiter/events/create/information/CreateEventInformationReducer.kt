package co.mimelix.yellorecruiter.events.create.information

import co.mimelix.yellorecruiter.base.state.Reducer

/**
 * Pure reducer: every action returns a copy of the state, and the when must cover each action
 * type.
 */
class CreateEventInformationReducer : Reducer<CreateEventInformationState, CreateEventInformationAction> {
    override fun reduce(currentState: CreateEventInformationState, action: CreateEventInformationAction): CreateEventInformationState {
        return when (action) {
            is CreateEventInformationAction.SelectedEventType -> currentState.copy(
                    hasUserInteraction = true,
                    selectedEventType = action.selectedEventType)

            is CreateEventInformationAction.SelectedDate -> currentState.copy(
                    hasUserInteraction = true,
                    dateSelected = action.dateSelected)

            is CreateEventInformationAction.SelectedStartTime -> currentState.copy(
                    hasUserInteraction = true,
                    startTimeSelected = action.startTimeSelected)

            is CreateEventInformationAction.SelectedEndTime -> currentState.copy(
                    hasUserInteraction = true,
                    endTimeSelected = action.endTimeSelected)

            is CreateEventInformationAction.SelectedTimeZone -> currentState.copy(
                    hasUserInteraction = true,
                    selectedTimeZone = action.selectedTimeZone)

            is CreateEventInformationAction.EnteredEventName -> currentState.copy(
                    hasUserInteraction = false,
                    eventName = action.eventName)

            is CreateEventInformationAction.EnteredEventLocation -> currentState.copy(
                    hasUserInteraction = false,
                    eventLocation = action.eventLocation)

            is CreateEventInformationAction.Submitting -> currentState.copy(
                    hasUserInteraction = true,
                    fieldErrorIds = listOf(),
                    isRestoringView = false)

            is CreateEventInformationAction.ShowingFieldErrors -> currentState.copy(
                    hasUserInteraction = true,
                    fieldErrorIds = action.fieldErrorIds,
                    isRestoringView = true)

            is CreateEventInformationAction.RestoringView -> currentState.copy(
                    hasUserInteraction = true,
                    isRestoringView = true)
        }
    }
}
