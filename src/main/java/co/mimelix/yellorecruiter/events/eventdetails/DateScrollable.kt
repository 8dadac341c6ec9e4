/*
 * Contract for a view that can scroll its dates to now.
 */
package co.mimelix.yellorecruiter.events.eventdetails

interface DateScrollable {
    fun scrollToNow()
}
