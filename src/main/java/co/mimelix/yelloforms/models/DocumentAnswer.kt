/*
 * Answer naming a document and its type, written to a Parcel as two strings whose order CREATOR
 * must match.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

open class DocumentAnswer(
    val documentName: String,
    val documentType: String
) : Answer() {

    override fun equals(other: Any?): Boolean {
        // Matches any DocumentAnswer, subclasses included, whose name and type are equal.
        return other is DocumentAnswer
                && other.documentName == documentName
                && other.documentType == documentType
    }

    fun isDocumentTypeResume(): Boolean {
        // Case-insensitive, so "resume" and "RESUME" both match.
        return documentType.equals("Resume", ignoreCase = true)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name goes first and the type second, and createFromParcel reads them back in that
        // same order.
        out.writeString(documentName)
        out.writeString(documentType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentAnswer> {
            override fun createFromParcel(parcel: Parcel): DocumentAnswer {
                return DocumentAnswer(
                    documentName = parcel.readString()!!,
                    documentType = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DocumentAnswer?> = arrayOfNulls(size)
        }
    }

}
