package co.mimelix.yellorecruiter.yoda.scancode

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Camera stand-in: the view that shows the camera picture and hands on the text read from it.
 * There is no camera under the host, so nothing is shown; text read from the picture is handed on
 * through [onTextRead] to the listener set by [start].
 */
class CameraSourcePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: ((String) -> Unit)? = null

    fun start(listener: (String) -> Unit) {
        // A later start replaces the earlier listener; only one is held at a time.
        this.listener = listener
    }

    fun stop() {
        // Until start is called again, reads are dropped.
        listener = null
    }

    /**
     * A text block read from the camera picture; dropped while the preview is stopped.
     */
    fun onTextRead(text: String) {
        listener?.invoke(text)
    }
}
