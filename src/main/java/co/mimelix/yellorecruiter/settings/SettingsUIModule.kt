/*
 * Declares an accessor that supplies the SettingsActivity instance.
 */
package co.mimelix.yellorecruiter.settings

interface SettingsUIModule {
    fun settings(): SettingsActivity
}
