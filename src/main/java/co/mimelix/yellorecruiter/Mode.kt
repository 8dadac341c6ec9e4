package co.mimelix.yellorecruiter

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * Colour filter blend modes the app uses, each with its PorterDuff form for older Android
 * versions and its BlendMode form from Android Q on.
 */
enum class Mode(val porterDuffMode: PorterDuff.Mode, val blendMode: BlendMode) {
    /**
     * Both forms in an entry must name the same mode, or drawing would differ between older and
     * newer Android versions.
     */
    SRC_IN(PorterDuff.Mode.SRC_IN, BlendMode.SRC_IN),
    SRC_ATOP(PorterDuff.Mode.SRC_ATOP, BlendMode.SRC_ATOP)
}
