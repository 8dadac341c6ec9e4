/*
 * Adds a uuid to the title and type that are passed to DocumentAnswer, and carries all three
 * across Parcels by writing uuid, title and type, then reading them back in that same order.
 */
package com.pridenor.rc2module.models

import android.os.Parcel
import android.os.Parcelable
import co.mimelix.yelloforms.models.DocumentAnswer

data class PassportDocumentAnswer constructor(val uuid: String, val title: String, val type: String) : DocumentAnswer(title, type) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uuid)
        out.writeString(title)
        out.writeString(type)
    }

    class Creator : Parcelable.Creator<PassportDocumentAnswer> {
        override fun createFromParcel(parcel: Parcel): PassportDocumentAnswer {
            // Kotlin evaluates arguments left to right, so the three reads fill uuid, title and
            // type in write order.
            return PassportDocumentAnswer(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<PassportDocumentAnswer>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PassportDocumentAnswer> = Creator()
    }
}
