/*
 * Null-tolerant string helpers: null-safe equality, a null-or-blank test, and block runners for
 * "null or non-blank" versus "non-null and non-blank" input.
 */
package sdk.pendo.io.compose

fun String?.equalsNullSafe(other: String?): Boolean =
    if (this == null && other == null) true else this != null && this == other

fun String?.isNullOrBlank() = this?.isBlank() ?: true

fun String?.invokeUnlessBlank(block: (String?) -> Unit) {
    if (this == null || !this.isBlank())
        block(this)
}

fun String?.invokeIfNotBlank(block: (String?) -> Unit) {
    if (this != null && this.isNotBlank())
        block(this)
}
