/*
 * Supplies the empty-list messages for today and for other days, using the plain string resources.
 * Each property reads its string through stringLoader on every access.
 */
package co.mimelix.yellorecruiter.events.eventlist

import co.mimelix.yellorecruiter.R

import com.pridenor.rc2module.utils.StringLoader

class WithoutCreateEventButtonStringResource(stringLoader: StringLoader) : EventListLayoutStringResource(stringLoader) {

    override val emptyListTodayText: CharSequence
        get() = stringLoader.getString(R.string.events_empty_today)

    override val emptyListOtherDayText: CharSequence
        get() = stringLoader.getString(R.string.events_empty_other)
}
