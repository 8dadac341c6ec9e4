/*
 * An answer holding free text, written to a parcel with TextUtils so that any text spans travel
 * with the characters.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class TextAnswer(val text: CharSequence) : Answer() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) =
            TextUtils.writeToParcel(text, out, flags)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextAnswer> = Creator()
    }

    class Creator : Parcelable.Creator<TextAnswer> {
        /**
         * This must mirror writeToParcel, because CHAR_SEQUENCE_CREATOR reads back exactly what
         * TextUtils.writeToParcel wrote, spans included.
         */
        override fun createFromParcel(parcel: Parcel) =
                TextAnswer(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<TextAnswer?>(size)
    }
}
