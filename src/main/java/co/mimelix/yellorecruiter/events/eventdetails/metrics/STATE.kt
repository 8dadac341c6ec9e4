/*
 * Names five metrics load phases, from initial empty state to success.
 */
package co.mimelix.yellorecruiter.events.eventdetails.metrics

enum class STATE {
    INITIAL_EMPTY_STATE, FIRST_TIME_LOADING, BACKGROUND_LOADING, PULL_TO_REFRESH_LOADING, SUCCESS
}
