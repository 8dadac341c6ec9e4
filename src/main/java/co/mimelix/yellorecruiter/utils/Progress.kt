/*
 * Pairs a progress value with its bounds, which default to 0 and 100.
 */
package co.mimelix.yellorecruiter.utils

data class Progress(val progress: Int,
                    val MIN_PROGRESS: Int = 0,
                    val MAX_PROGRESS: Int = 100)
