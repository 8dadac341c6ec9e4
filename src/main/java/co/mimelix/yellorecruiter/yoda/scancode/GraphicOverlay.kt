package co.mimelix.yellorecruiter.yoda.scancode

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Camera stand-in: the layer drawn over the camera preview. Without a camera there is nothing to
 * draw, so it is a plain view.
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs)
