/*
 * Holds one candidate's identity fields, form answers keyed by question id, a document answer and
 * two lists of int ids, and moves them through an Android Parcel. writeToParcel writes the fields
 * in a fixed order, with each map and list preceded by its size. Creator.createFromParcel reads
 * them back in exactly that order, so any change to one side must be mirrored in the other.
 * CREATOR is exposed as a static field through @JvmField so that Android's Parcelable lookup can
 * find it.
 */
package com.pridenor.rc2module.models

import android.os.Parcel
import android.os.Parcelable
import co.mimelix.yelloforms.models.Answer
import java.util.LinkedHashMap

data class YECandidate(
    val id: Int,
    val passportID: String,
    override val passportCode: String,
    override val firstName: String,
    override val lastName: String,
    override val phoneNumber: String,
    override val emailAddress: String,
    val formResponses: Map<String, Answer>,
    val documentAnswer: Answer,
    val offlineForms: List<Int>,
    val offlineDisclaimers: List<Int>
): Candidate() {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(passportID)
        out.writeString(passportCode)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(phoneNumber)
        out.writeString(emailAddress)
        // The count comes first so the reader knows how many pairs follow; two entries write 2,
        // then key, answer, key, answer.
        out.writeInt(formResponses.size)
        formResponses.forEach {
            out.writeString(it.key)
            out.writeParcelable(it.value, flags)
        }
        out.writeParcelable(documentAnswer, flags)
        // Each list is written as its size followed by its ints, so [4, 7] becomes 2, 4, 7.
        out.writeInt(offlineForms.size)
        offlineForms.forEach {
            out.writeInt(it)
        }
        out.writeInt(offlineDisclaimers.size)
        offlineDisclaimers.forEach {
            out.writeInt(it)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<YECandidate> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): YECandidate {
            val id = parcel.readInt()
            // The !! throws if a null string is read here; the writer only writes non-null
            // strings.
            val passportID = parcel.readString()!!
            val passportCode = parcel.readString()!!
            val firstName = parcel.readString()!!
            val lastName = parcel.readString()!!
            val phoneNumber = parcel.readString()!!
            val emailAddress = parcel.readString()!!
            val formResponsesSize = parcel.readInt()
            // The types are nullable to take what readString and readParcelable return; the
            // unchecked cast below turns them into the non-null map type. LinkedHashMap keeps the
            // order in which the pairs were written.
            val formResponses = LinkedHashMap<String?, Answer?>(formResponsesSize)
            (0 until formResponsesSize).forEach { _ ->
                formResponses[parcel.readString()] = parcel.readParcelable<Answer>(YECandidate::class.java.classLoader)
            }
            // The document answer must be present, because the constructor takes a non-null
            // Answer.
            val documentAnswer = parcel.readParcelable<Answer>(YECandidate::class.java.classLoader)!!
            val offlineFormsSize = parcel.readInt()
            val offlineForms = mutableListOf<Int>()
            (0 until offlineFormsSize).forEach { _ ->
                offlineForms.add(parcel.readInt())
            }
            val offlineDisclaimersSize = parcel.readInt()
            val offlineDisclaimers = mutableListOf<Int>()
            (0 until offlineDisclaimersSize).forEach { _ ->
                offlineDisclaimers.add(parcel.readInt())
            }
            return YECandidate(id, passportID, passportCode, firstName, lastName, phoneNumber, emailAddress,
                formResponses as Map<String, Answer>, documentAnswer, offlineForms, offlineDisclaimers)
        }

        override fun newArray(size: Int): Array<YECandidate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<YECandidate> = Creator()
    }
}
