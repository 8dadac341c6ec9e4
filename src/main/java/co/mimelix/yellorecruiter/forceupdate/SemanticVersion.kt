/*
 * Parses a dotted version string into major, minor and patch integers, then orders versions by
 * those three in turn. Two versions are equal exactly when they compare as 0.
 */
package co.mimelix.yellorecruiter.forceupdate

import kotlin.comparisons.compareValuesBy

class SemanticVersion(version: String) : Comparable<SemanticVersion> {

    var major: Int
    var minor: Int
    var patch: Int

    init {
        val versionList = if (version.isNotBlank()) {
            // Every dot-separated part must parse as an integer, or toInt throws. For example,
            // "2.10" gives [2, 10], so patch falls back to 0, and parts after the third are
            // ignored.
            version.split(".").map { it.toInt() }
        } else {
            listOf(0, 0, 0)
        }
        // Components missing from the version string default to 0
        major = if (versionList.lastIndex >= 0) {
            versionList[0]
        } else {
            0
        }
        minor = if (versionList.lastIndex >= 1) {
            versionList[1]
        } else {
            0
        }
        patch = if (versionList.lastIndex >= 2) {
            versionList[2]
        } else {
            0
        }
    }

    /**
     * The comparison is numeric per component, so 2.10.0 is greater than 2.9.5.
     */
    override fun compareTo(other: SemanticVersion) =
        compareValuesBy(this, other,
            { it.major },
            { it.minor },
            { it.patch }
        )

    override fun equals(other: Any?) = (other is SemanticVersion && compareTo(other) == 0)
}
