/*
 * A singleton Answer for a missing response. It writes a single int to the parcel, and reading
 * consumes that int but always returns the same object.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

object NotAnswered : Answer() {
  @JvmField
  val CREATOR: Parcelable.Creator<NotAnswered> = Creator()

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) { writeInt(1) }

  class Creator : Parcelable.Creator<NotAnswered> {
    override fun createFromParcel(parcel: Parcel) = NotAnswered.also { parcel.readInt() }

    override fun newArray(size: Int) = arrayOfNulls<NotAnswered>(size)

  }

}
