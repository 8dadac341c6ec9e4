package co.mimelix.yellorecruiter

import android.graphics.BlendMode
import android.graphics.PorterDuff

/**
 * A colour-filter mode for [setNewColorFilter], in its blend-mode form (Android Q and later) and
 * its Porter-Duff form (earlier versions).
 */
enum class Mode(val blendMode: BlendMode, val porterDuffMode: PorterDuff.Mode) {
    SRC_ATOP(BlendMode.SRC_ATOP, PorterDuff.Mode.SRC_ATOP),
    SRC_IN(BlendMode.SRC_IN, PorterDuff.Mode.SRC_IN)
}
