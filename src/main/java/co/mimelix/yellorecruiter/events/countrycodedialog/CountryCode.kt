/*
 * A parcelable country calling-code entry (numeric code, ISO region, display name) with a cached
 * search string and value-style hashing.
 */
package co.mimelix.yellorecruiter.events.countrycodedialog

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
open class CountryCode(val code: Int, val iso: String, val name: String) : Parcelable {
    @IgnoredOnParcel
    val filterableText by lazy { if (code == -1) "" else "$name +$code" }

    /**
     * Sums the code with the hashes of both strings.
     */
    override fun hashCode(): Int = code + iso.hashCode() + name.hashCode()

    // Equality is decided by the hash code alone
    override fun equals(other: Any?): Boolean = other != null && other.hashCode() == hashCode()
}
