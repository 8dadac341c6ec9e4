/*
 * An answer holding one chosen Option, written to a parcel exactly as that Option writes itself,
 * with no extra data.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

data class SingleSelectAnswer(val selection: Option) : Answer() {
    override fun describeContents() = 0

    /**
     * Writing only the Option keeps this parcel layout identical to Option's, so Creator can read
     * it back directly with Option.CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = selection.writeToParcel(out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleSelectAnswer> = Creator()
    }

    class Creator : Parcelable.Creator<SingleSelectAnswer> {
        override fun createFromParcel(parcel: Parcel) =
            SingleSelectAnswer(Option.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<SingleSelectAnswer?>(size)
    }
}
