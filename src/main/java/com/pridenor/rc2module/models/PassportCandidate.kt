/*
 * Holds a passport-based candidate's identity strings, a map of form answers keyed by string, and
 * a separate passport document answer, and carries them across Android Parcels. writeToParcel and
 * Creator.createFromParcel must keep the same order: six strings, an entry count, that many key
 * and answer pairs, then the document answer. Reordering one side without the other makes every
 * later value land in the wrong field.
 */
package com.pridenor.rc2module.models

import android.os.Parcel
import android.os.Parcelable
import co.mimelix.yelloforms.models.Answer
import java.util.LinkedHashMap

data class PassportCandidate(
        val id: String,
        override val passportCode: String,
        override val firstName: String,
        override val lastName: String,
        override val phoneNumber: String,
        override val emailAddress: String,
        val formResponses: Map<String, Answer>,
        val passportDocumentAnswer: Answer
) : Candidate() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(passportCode)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(phoneNumber)
        out.writeString(emailAddress)
        // The count lets the reader know how many pairs follow; two responses are written as 2,
        // key1, answer1, key2, answer2.
        out.writeInt(formResponses.size)
        formResponses.forEach { (k, v) ->
            out.writeString(k)
            out.writeParcelable(v, flags)
        }
        out.writeParcelable(passportDocumentAnswer, flags)
    }

    class Creator : Parcelable.Creator<PassportCandidate> {
        override fun createFromParcel(parcel: Parcel): PassportCandidate {
            // Each !! throws if the parcel holds a null string, so reading depends on the writer
            // having written all six strings.
            val id = parcel.readString()!!
            val passportCode = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val phoneNumber = parcel.readString()!!
            val emailAddress = parcel.readString()!!
            val size = parcel.readInt()
            // LinkedHashMap keeps the pairs in the order they were read, which is the map's
            // iteration order when it was written.
            val formResponses = LinkedHashMap<String, Answer>(size)
            for (i in 0 until size)
                // The cast throws if an entry's answer was read back as null.
                formResponses += parcel.readString()!! to (parcel.readParcelable<Answer>(PassportCandidate::class.java.classLoader) as Answer)
            val passportDocumentAnswer = parcel.readParcelable<Answer>(PassportCandidate::class.java.classLoader)!!
            return PassportCandidate(id, passportCode, firstName, lastName, phoneNumber, emailAddress, formResponses, passportDocumentAnswer)
        }

        override fun newArray(size: Int) = arrayOfNulls<PassportCandidate>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PassportCandidate> = Creator()
    }
}
