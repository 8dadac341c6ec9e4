@file:JvmName("ScheduleItemUtils")

package co.mimelix.yellorecruiter.users.scheduling

import co.mimelix.yellorecruiter.models.LinkedInterviews

import com.pridenor.rc2module.models.RC2Interview
import com.pridenor.rc2module.models.RC2Session
import com.pridenor.rc2module.models.ScheduleItem

// Index of the first item that is not past and still has open slots, or 0 if there is none.
fun List<ScheduleItem>.getUpcomingIndex(): Int {
    return this
            .withIndex()
            .find { !it.value.isPast() && it.value.hasOpenSlots() }
            ?.index ?: 0
}

fun ScheduleItem.hasOpenSlots(): Boolean {
    // Each kind of item uses its own open-slot check; any other ScheduleItem counts as having no
    // open slots.
    return when (this) {
        is RC2Interview -> this.hasOpenSlotsInFuture()
        is RC2Session -> this.hasOpenCandidateSlots()
        is LinkedInterviews -> this.containsAtLeastOneOpenInterviewSlotsInFuture()
        else -> false
    }
}
