package co.mimelix.yellorecruiter.views.interfaceimpls

import android.view.View

/**
 * A class to limit click events when emitted too quickly
 */
abstract class ThrottledOnClickListener(private val throttleTime: Long) : View.OnClickListener {

    private var timeSinceLastEmission: Long = 0

    //execute the on click function only when it is called after the throttle time
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()

        // The first click always passes because the stored time starts at zero; clicks inside the
        // window are dropped, not queued.
        if (currentTime >= timeSinceLastEmission + throttleTime) {
            timeSinceLastEmission = currentTime
            doClick(v)
        }
    }

    abstract fun doClick(v: View)
}
