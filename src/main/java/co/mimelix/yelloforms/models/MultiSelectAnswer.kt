/*
 * An Answer holding a set of chosen Options, written to a parcel as a count followed by each
 * Option. Reading rebuilds the set in a LinkedHashSet, so write order is kept.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashSet

data class MultiSelectAnswer(val selections: Set<Option>) : Answer() {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MultiSelectAnswer> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      selections.let {
        out.writeInt(it.size)

        // Each Option writes its fields inline, so the reader must call Option.CREATOR once for
        // each counted entry.
        it.forEach { it.writeToParcel(out, flags) }
      }
    }
  }

  class Creator : Parcelable.Creator<MultiSelectAnswer> {
    override fun createFromParcel(parcel: Parcel): MultiSelectAnswer {
      val count = parcel.readInt()
      return MultiSelectAnswer(LinkedHashSet<Option>(count).apply {
        repeat(count) {
          add(Option.CREATOR.createFromParcel(parcel))
        }
      })
    }

    override fun newArray(size: Int) = arrayOfNulls<MultiSelectAnswer>(size)
  }

}
