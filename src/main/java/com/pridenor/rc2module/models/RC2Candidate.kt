/*
 * Presents an RC2User as a Candidate, turning each nullable user field into a non-null value with
 * a default, and parcels only the wrapped user.
 */
package com.pridenor.rc2module.models

import android.os.Parcel
import android.os.Parcelable

data class RC2Candidate(val user: RC2User) : Candidate() {
    /**
     * A null userId and a userId of 0 both give an id of 0.
     */
    val id: Int
        get() = user.userId ?: 0

    override
    /**
     * A null field becomes an empty string, so callers never get null; the same holds for the
     * three properties below.
     */
    val firstName: String
        get() = user.firstName ?: ""

    override
    val lastName: String
        get() = user.lastName ?: ""

    override
    val phoneNumber: String
        get() = user.phoneNumber ?: ""

    override
    val emailAddress: String
        get() = user.emailAddress ?: ""

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the user is written, because every other property is derived from it.
        out.writeParcelable(user, flags)
    }

    class Creator : Parcelable.Creator<RC2Candidate> {
        override fun createFromParcel(parcel: Parcel): RC2Candidate {
            val user = parcel.readParcelable<RC2User>(RC2Candidate::class.java.classLoader)!!
            return RC2Candidate(user)
        }

        override fun newArray(size: Int) = arrayOfNulls<RC2Candidate>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RC2Candidate> = Creator()
    }
}
