/*
 * Holds the app's identity and formats it as a readable version label.
 */
package co.mimelix.yellorecruiter.tasks

/**
 * Information about the app
 */
data class AppInfo(val name: String,
                   val version: String,
                   val buildNumber: Int,
                   val isProduction: Boolean,
                   val packageName: String = "") {
    val readableAppVersion: String
        get() {
            val versionCodeString = buildNumber.toString()
            // Splits the build number's digits into 4, 2 and 2; for example, 12345678 becomes
            // 1234.56.78. With fewer than eight digits, substring throws. Digits past the eighth
            // are dropped.
            val formattedVersionCode = "${versionCodeString.substring(0..3)}.${versionCodeString.substring(4..5)}.${versionCodeString.substring(6..7)}"
            // Non-production builds get a Staging suffix. Production builds end with a trailing
            // space.
            return "Yello Pro Version $version - $formattedVersionCode ${if (!isProduction) "Staging" else ""}"
        }
}
