/*
 * A selectable choice with an id and display text, written as the int and then the string. The
 * Creator reads them in that order and throws if the string is null.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

data class Option(val id: Int, val displayText: String) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Option> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(id)
    out.writeString(displayText)
  }

  class Creator : Parcelable.Creator<Option> {
    override fun createFromParcel(parcel: Parcel) = Option(parcel.readInt(), parcel.readString()!!)

    override fun newArray(size: Int) = arrayOfNulls<Option>(size)
  }

}
