/*
 * Parcelable form of a document answer that carries a size and a storage link along with the name
 * and type passed to DocumentAnswer. writeToParcel and CREATOR must handle the fields in the same
 * order (size, link, name, type), or reading a parcel back mixes up the strings.
 */
package co.mimelix.yellorecruiter.forms.models

import android.os.Parcel
import android.os.Parcelable

import co.mimelix.yelloforms.models.DocumentAnswer

data class S3DocumentAnswer(
    val size: Long,
    val s3StorageLink: String,
    val name: String,
    val type: String
) : DocumentAnswer(name, type) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(size)
        out.writeString(s3StorageLink)
        out.writeString(name)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<S3DocumentAnswer> = object : Parcelable.Creator<S3DocumentAnswer> {
            override fun createFromParcel(parcel: Parcel): S3DocumentAnswer {
                // Reads in the order writeToParcel writes; a null string in the parcel throws here
                // because of the non-null assertions.
                return S3DocumentAnswer(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<S3DocumentAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
