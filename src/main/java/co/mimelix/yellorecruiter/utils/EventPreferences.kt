/*
 * Holds the preferences of the currently saved event in one process-wide object, including kiosk
 * preferences through EventKioskPreferences.
 */
package co.mimelix.yellorecruiter.utils

import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.CandidateOptInText

import com.pridenor.rc2module.utils.UserSortType

/**
 * This object is responsible for managing preferences associated with the currently saved event.
 */
object EventPreferences : EventKioskPreferences {

    override var kioskPreferences: KioskPreferences? = null

    var candidateOptInText: CandidateOptInText? = null
    var countryCode: String? = null
    var sortType: UserSortType = UserSortType.MOST_RECENT
    var isCandidateOptIn = false

    override fun isKioskPreferencesSet(): Boolean {
        // Kiosk preferences count as set whenever the field is non-null.
        return kioskPreferences != null
    }

    /**
     * This resets kioskPreferences, countryCode, sortType and isCandidateOptIn to their starting
     * values.
     */
    fun destroyInstance() {
        kioskPreferences = null
        countryCode = null
        sortType = UserSortType.MOST_RECENT
        isCandidateOptIn = false
    }
}
