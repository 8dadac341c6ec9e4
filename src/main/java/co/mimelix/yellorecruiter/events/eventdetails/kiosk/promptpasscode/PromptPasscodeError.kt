/*
 * Lists the failure kinds that the activity maps to separate error dialogs.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.promptpasscode

enum class PromptPasscodeError {
    INVALID, NETWORK, UNKNOWN
}
