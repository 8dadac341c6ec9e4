/*
 * Contract for holding kiosk preferences and asking whether they are set.
 */
package co.mimelix.yellorecruiter.utils

interface EventKioskPreferences {

    var kioskPreferences: KioskPreferences?

    fun isKioskPreferencesSet(): Boolean
}
