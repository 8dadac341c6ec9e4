/*
 * Declares one accessor for each of the event list, event details and candidate search activities
 * and the kiosk panel fragment, for an implementing component to provide.
 */
package co.mimelix.yellorecruiter.events

import co.mimelix.yellorecruiter.events.eventdetails.EventDetailsActivity
import co.mimelix.yellorecruiter.events.eventdetails.candidates.candidatesearch.CandidateSearchActivity
import co.mimelix.yellorecruiter.events.eventdetails.kioskpanel.KioskPanelFragment
import co.mimelix.yellorecruiter.events.eventlist.EventListActivity

interface EventUIModule {

    fun eventListActivity(): EventListActivity

    fun providesCandidateSearchActivity(): CandidateSearchActivity

    fun eventDetailsActivity(): EventDetailsActivity

    fun kioskPanelActivity(): KioskPanelFragment
}
