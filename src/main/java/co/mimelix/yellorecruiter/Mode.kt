package co.mimelix.yellorecruiter

import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Colour filter blend modes the app uses, each with its PorterDuff form for older Android
 * versions and its BlendMode form from Android Q on.
 */
enum class Mode(val porterDuffMode: PorterDuff.Mode) {
    SRC_IN(PorterDuff.Mode.SRC_IN),
    SRC_ATOP(PorterDuff.Mode.SRC_ATOP);

    /** The BlendMode of the same name, looked up only when read, so older versions never load it. */
    val blendMode: BlendMode
        @RequiresApi(Build.VERSION_CODES.Q) get() = BlendMode.valueOf(name)
}
