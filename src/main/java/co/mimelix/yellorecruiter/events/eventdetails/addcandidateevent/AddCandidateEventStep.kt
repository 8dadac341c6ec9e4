/*
 * Two ordered steps of adding a candidate, each with a one-based number.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent

enum class AddCandidateEventStep(val num: Int) {
    STEP_ONE_EMAIL(1),
    STEP_TWO_COLLECT_FORM(2)
}
