/*
 * Computes percentages that tolerate null or zero totals, and extracts the host of a URL string.
 */
package com.pridenor.rc2module.utils

import java.net.URL
import kotlin.math.roundToInt

class UtilsKt {
    companion object {
        fun calculatePercentageRoundToInt(total: Int?, part: Int?): Int =
            calculatePercentageDouble(total, part).roundToInt()

        fun calculatePercentageDouble(total: Int?, part: Int?): Double {
            // A null input or a zero total gives 0.0; for example, total 4 and part 1 give 25.0.
            if (part == null || total == null || total == 0) {
                return 0.0
            }
            return (part / total.toDouble()) * 100
        }

        fun getDomainFromURLString(urlString: String?): String {
            if (urlString.isNullOrEmpty()) {
                return ""
            }
            // Java's URL constructor throws MalformedURLException on unparsable input.
            return URL(urlString).host ?: ""
        }
    }
}
