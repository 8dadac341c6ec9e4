/*
 * Holds the form state for the event information step: text inputs, optional time zone and event
 * type, error entries, and whether Continue is enabled.
 */
package co.mimelix.yellorecruiter.events.create.information

import co.mimelix.yellorecruiter.base.state.State
import com.pridenor.rc2module.models.RC2EventType
import com.pridenor.rc2module.models.RC2TimeZone

/**
 * Defaults give an invalidated, empty form with no selections, no errors and Continue disabled.
 */
data class CreateEventInformationState(
    override val isInvalidated: Boolean = true,
    val eventName: String = "",
    val eventLocation: String = "",
    val dateSelected: String = "",
    val startTimeSelected: String = "",
    val endTimeSelected: String = "",
    val selectedTimeZone: RC2TimeZone? = null,
    val selectedEventType: RC2EventType? = null,
    val fieldErrors: List<Int> = listOf(),
    val continueButtonEnabled: Boolean = false
) : State
