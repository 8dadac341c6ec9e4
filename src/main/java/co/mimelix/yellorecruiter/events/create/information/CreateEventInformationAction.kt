/*
 * Defines the actions of the event-information form: one per field edit carrying its new value,
 * payload-free submit and restore signals, and a list of field errors.
 */
package co.mimelix.yellorecruiter.events.create.information

import co.mimelix.yellorecruiter.base.state.Action
import com.pridenor.rc2module.models.RC2EventType
import com.pridenor.rc2module.models.RC2TimeZone

sealed class CreateEventInformationAction  : Action {
    /**
     * Nullable, like SelectedTimeZone, so this action can carry no selection at all.
     */
    data class SelectedEventType(val selectedEventType: RC2EventType?) : CreateEventInformationAction()
    /**
     * Date and times are raw strings, and nothing here parses or checks their format.
     */
    data class SelectedDate(val dateSelected: String) : CreateEventInformationAction()
    data class SelectedStartTime(val startTimeSelected: String) : CreateEventInformationAction()
    data class SelectedEndTime(val endTimeSelected: String) : CreateEventInformationAction()
    data class SelectedTimeZone(val selectedTimeZone: RC2TimeZone?) : CreateEventInformationAction()
    data class EnteredEventName(val eventName: String) : CreateEventInformationAction()
    data class EnteredEventLocation(val eventLocation: String) : CreateEventInformationAction()
    object Submitting : CreateEventInformationAction()
    /**
     * Holds integer ids of the fields in error, and an empty list is allowed.
     */
    data class ShowingFieldErrors(val fieldErrorIds: List<Int>) : CreateEventInformationAction()
    object RestoringView : CreateEventInformationAction()
}
