/*
 * Outcomes of checking the typed event code, each with a message resource.
 */
package co.mimelix.yellorecruiter.yoda.registration.existingevent

import co.mimelix.yellorecruiter.R

enum class JoinEventInputError(val errorString: Int) {
    NO_ERROR(-1),
    BAD_EVENT_CODE(R.string.join_event_no_event_code)
}
