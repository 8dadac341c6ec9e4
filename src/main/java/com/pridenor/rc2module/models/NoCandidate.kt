/*
 * Singleton Candidate constructed with null. Its parcel form is a single int, and unparcelling
 * reads that int and returns this same object, so identity survives the round trip.
 */
package com.pridenor.rc2module.models

import android.os.Parcel
import android.os.Parcelable

object NoCandidate : Candidate(null){

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<NoCandidate> = object : Parcelable.Creator<NoCandidate> {
        override fun createFromParcel(source: Parcel): NoCandidate {
            source.readInt()
            return NoCandidate
        }
        override fun newArray(size: Int): Array<NoCandidate?> = arrayOfNulls(size)
    }
}
