package co.mimelix.yellorecruiter.login.forceupdate

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * True when some installed app store can open this app's store page.
 */
fun Context.hasAppStores(): Boolean = storeIntent().resolveActivity(packageManager) != null

/**
 * Opens this app's page in an app store.
 */
fun Context.storeIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
