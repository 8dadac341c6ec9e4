/*
 * Decides whether the signed-in user should be logged out after a stretch without activity.
 * Process-wide fields hold a detector flag, a kiosk flag and the time of the last check, and login
 * status and kiosk mode switch the detector on or off. Each detectInactivity call compares the
 * time since the previous call with a timeout from client configuration and then resets that time.
 * It logs out only when every condition holds.
 */
package co.mimelix.yellorecruiter.base

import android.app.Activity
import androidx.preference.PreferenceManager
import co.mimelix.yellorecruiter.App
import com.pridenor.rc2module.utils.RetrofitUtils
import com.pridenor.rc2module.utils.preferences.UserPreferences

object InactivitySingleton {
    private var inactivityDetector: Boolean = true
    private var kioskModeActive: Boolean = false
    private var lastTimeStamp = 0L

    private fun isInactivityReached(activity: Activity): Boolean {
        val userSettings = UserPreferences.getInstance(PreferenceManager.getDefaultSharedPreferences(activity))
        val isSettingsEnabled: Boolean = (userSettings.getClientConfiguration("govt_settings") as Boolean?) ?: false
        val timeout: String = (userSettings.getClientConfiguration("security_settings_admin_timeout_duration") as String?) ?: ""

        // The setting counts minutes: "5" gives 60 × 1000 × 5 = 300000 ms. An empty or non-numeric
        // value gives -1, which the final check rejects.
        val timeoutDurationInMilliseconds: Int = try {
            60.times(1000).times(timeout.toInt())
        } catch (exception: NumberFormatException) {
            -1
        }

        /**
         * don't count times like user first open the app.
         */
        val isModulePassed = lastTimeStamp != 0L && ((lastTimeStamp + timeoutDurationInMilliseconds) < System.currentTimeMillis())

        // Reset on every check, whether or not a logout follows, so the next gap is measured from
        // this call.
        lastTimeStamp = System.currentTimeMillis()
        return isModulePassed && inactivityDetector && !kioskModeActive && isSettingsEnabled && timeoutDurationInMilliseconds > 0
    }

    fun startInactivityDetector(activate: Boolean) {
        if (activate) {
            lastTimeStamp = System.currentTimeMillis()
        }
        this.inactivityDetector = activate
    }

    fun setKioskModeActive(showKioskSettings: Boolean) {
        kioskModeActive = showKioskSettings
        startInactivityDetector(!kioskModeActive)
    }

    /**
     * Inactivity status
     */
    fun getInactivityDetectorStatus(): Boolean {
        return inactivityDetector
    }

    fun checkAndModifyInactivityDetector() {
        val isUserLoggedIn = RetrofitUtils.isUserLoggedIn() || RetrofitUtils.isYodaUserLoggedIn()
        if (getInactivityDetectorStatus() != isUserLoggedIn) {
            startInactivityDetector(isUserLoggedIn)
        }
    }

    fun detectInactivity(activity: Activity) {
        if (isInactivityReached(activity)) {
            App.getApp().logout(activity)
        }
    }
}
