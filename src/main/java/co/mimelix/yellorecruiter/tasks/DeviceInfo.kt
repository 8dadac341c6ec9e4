package co.mimelix.yellorecruiter.tasks

/**
 * Information about the device the app is running on
 */
data class DeviceInfo(
        val manufacturer: String,
        val model: String,
        val sdkVersion: Int,
        val isPhone: Boolean,
        val hasCamera: Boolean,
        val hasAppStores: Boolean = true
)
