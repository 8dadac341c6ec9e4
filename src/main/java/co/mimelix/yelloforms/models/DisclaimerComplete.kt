package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Used when a disclaimer has successfully been passed.
 */
object DisclaimerComplete : Answer() {

    /**
     * Android looks up this static CREATOR field by reflection to rebuild the object.
     */
    @JvmField
    val CREATOR = object : Parcelable.Creator<DisclaimerComplete> {
        override fun createFromParcel(parcel: Parcel): DisclaimerComplete {
            // Consumes the int written by writeToParcel to keep the parcel position aligned; the
            // result is always the singleton.
            parcel.readInt()
            return DisclaimerComplete
        }

        override fun newArray(size: Int): Array<DisclaimerComplete?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1) // placeholder value, read back and ignored in createFromParcel
    }

}
