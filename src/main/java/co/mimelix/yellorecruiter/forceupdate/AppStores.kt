package co.mimelix.yellorecruiter.forceupdate

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * True when an app store on the device can open this app's store page, so an update can be
 * offered.
 */
fun Context.hasAppStores(): Boolean =
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .resolveActivity(packageManager) != null
