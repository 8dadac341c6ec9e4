/*
 * Supplies the app's runtime environment: app metadata, a snapshot of device capabilities, a
 * connectivity check and the network status stream passed in by the caller. App and device details
 * are built once, when the object is constructed. Connectivity is checked again on every call.
 * Clearing the domain is handed straight to the login utility.
 */
package co.mimelix.yellorecruiter.tasks

import android.content.Context
import android.hardware.camera2.CameraManager
import android.os.Build
import androidx.core.content.ContextCompat
import co.mimelix.yellorecruiter.R
import co.mimelix.yellorecruiter.forceupdate.hasAppStores
import co.mimelix.yellorecruiter.receivers.NetworkStatusReceiver
import co.mimelix.yellorecruiter.utils.NetworkUtils
import com.pridenor.rc2module.utils.login.DomainLoginUtils
import io.reactivex.Observable

class AppEnvironmentRepository(private val context: Context, override val networkChanges: Observable<NetworkStatusReceiver.NetworkStatus>) : EnvironmentRepository {
    override fun isConnectedToInternet() = NetworkUtils.isConnectedToInternet(context)

    /**
     * Version and build number are literals, not read from package metadata. buildNumber needs at
     * least eight digits for AppInfo.readableAppVersion.
     */
    override val appInfo: AppInfo =
            AppInfo(
                    name = context.getString(R.string.app_name),
                    version = "2025.1",
                    buildNumber = 20250201,
                    isProduction = true,
                    packageName = context.packageName
            )

    /**
     * If there is no camera service, the id list is empty, so hasCamera comes out false instead of
     * failing.
     */
    override val deviceInfo: DeviceInfo = run {
        val cameraManager = ContextCompat.getSystemService(context, CameraManager::class.java) as CameraManager?
        DeviceInfo(manufacturer = Build.MANUFACTURER,
                model = Build.MODEL,
                sdkVersion = Build.VERSION.SDK_INT,
                isPhone = context.resources.getBoolean(R.bool.is_phone),
                hasCamera = !(cameraManager?.cameraIdList ?: arrayOf()).isEmpty(),
                hasAppStores = context.hasAppStores())
    }

    override fun clearDomain() {
        DomainLoginUtils.clearDomain()
    }
}
