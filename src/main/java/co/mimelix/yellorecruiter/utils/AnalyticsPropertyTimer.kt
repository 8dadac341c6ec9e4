package co.mimelix.yellorecruiter.utils

import java.util.LinkedHashMap

/**
 * Start times in milliseconds, keyed by timer name; held at file level, so every caller shares it.
 */
private val propertyTiming = LinkedHashMap<String, Long>()

fun startTimer(key: String) {
    // A repeated start keeps the first start time, so it cannot restart a running timer.
    if (!propertyTiming.containsKey(key)) {
        propertyTiming[key] = System.currentTimeMillis()
    }
}

/**
 * Was the timer started?
 *
 * @param key of the timer.
 * @return true if the timer was started. False otherwise.
 */
fun isTimerStarted(key: String): Boolean {
    return propertyTiming.containsKey(key)
}

/**
 * How many seconds have passed since the timer was started?
 *
 * @param key The key of the timer to check
 * @return The number of seconds that passed since the timer was started. 0.0 if not started
 */
fun timeSinceStart(key: String): Double {
    // Example: started at 10000 ms and read at 12500 ms gives 2.5 seconds.
    return if (isTimerStarted(key)) {
        ((System.currentTimeMillis() - (propertyTiming[key] ?: 0L)) / 1000.0)
    } else {
        0.0
    }
}

/**
 * Stop the timer specified by the key provided. This will return the non-zero time if the timer
 * was started.
 *
 * @param key of the timer to stop.
 * @return The time in seconds from the timer start and the current time.
 */
fun stopTimer(key: String): Double {
    // Read before removing, because after removal the value would be 0.0.
    val timerValue = timeSinceStart(key)

    // Remove the timer data so that it can be started again.
    propertyTiming.remove(key)

    return timerValue
}

/**
 * The timers above in static form, as Java and Kotlin callers reach them through
 * AnalyticsPropertyTimer.
 */
object AnalyticsPropertyTimer {
    @JvmStatic
    fun startTimer(key: String) = co.mimelix.yellorecruiter.utils.startTimer(key)

    @JvmStatic
    fun isTimerStarted(key: String) = co.mimelix.yellorecruiter.utils.isTimerStarted(key)

    @JvmStatic
    fun stopTimer(key: String) = co.mimelix.yellorecruiter.utils.stopTimer(key)
}
