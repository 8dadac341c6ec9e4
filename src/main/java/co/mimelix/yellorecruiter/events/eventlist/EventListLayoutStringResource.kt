/*
 * Abstract source of the two empty-list messages, loaded through the shared StringLoader.
 */
package co.mimelix.yellorecruiter.events.eventlist

import com.pridenor.rc2module.utils.StringLoader

abstract class EventListLayoutStringResource(
        protected val stringLoader: StringLoader
) {

    abstract val emptyListTodayText: CharSequence

    abstract val emptyListOtherDayText: CharSequence
}
