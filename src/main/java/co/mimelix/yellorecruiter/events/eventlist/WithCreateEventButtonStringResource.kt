/*
 * Supplies the empty-list messages for today and for other days, using the string resources whose
 * names mention creating an event. Both are looked up on every read.
 */
package co.mimelix.yellorecruiter.events.eventlist

import co.mimelix.yellorecruiter.R

import com.pridenor.rc2module.utils.StringLoader

class WithCreateEventButtonStringResource(stringLoader: StringLoader) : EventListLayoutStringResource(stringLoader) {

    /**
     * A getter with no backing field, so each read calls stringLoader.getString again.
     */
    override val emptyListTodayText: CharSequence
        get() = stringLoader.getString(R.string.events_empty_today_create_event)
    override val emptyListOtherDayText: CharSequence
        get() = stringLoader.getString(R.string.events_empty_other_create_event)

}
