/*
 * Android helpers that lock an activity to portrait and tint a drawable with an API that suits the
 * SDK level.
 */
package co.mimelix.yellorecruiter

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.os.Build

fun Activity.toPortrait() {
    if (this.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
        return
    }
    this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

@Suppress("DEPRECATION")
fun Drawable.setNewColorFilter(color: Int, mode: Mode) {
    // Android 10 and later use BlendModeColorFilter. Older devices use the deprecated PorterDuff
    // overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this.colorFilter = BlendModeColorFilter(color, mode.blendMode)
    } else {
        this.setColorFilter(color, mode.porterDuffMode)
    }
}
