/*
 * An Answer that maps a rank to the Option chosen for it. The copy methods clear or set one rank
 * in a fresh map and leave this instance unchanged.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable

import java.util.LinkedHashMap

data class PreferenceAnswer(val selections: Map<Int, Option> = emptyMap()) : Answer() {

  fun copyClearing(rank: Int): PreferenceAnswer =
    copy(selections.toMutableMap().also { it.remove(rank) })

  /**
   * Replaces any Option already at that rank, so setting rank 2 to C on {1:A, 2:B} gives {1:A,
   * 2:C}.
   */
  fun copyWithNewValueFor(rank: Int, option: Option): PreferenceAnswer =
    copy(selections.toMutableMap().also { it[rank] = option })

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PreferenceAnswer> = Creator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      selections.let {
        // Written as a count, then a rank and an Option for each entry. The Creator reads these
        // pairs into a LinkedHashMap, keeping write order.
        out.writeInt(it.size)

        it.forEach { (k, v) ->
          out.writeInt(k)
          v.writeToParcel(out, flags)
        }
      }
    }
  }

  class Creator : Parcelable.Creator<PreferenceAnswer> {
    override fun createFromParcel(parcel: Parcel): PreferenceAnswer {
      val count = parcel.readInt()
      return PreferenceAnswer(LinkedHashMap<Int, Option>(count).apply {
        repeat(count) {
          put(parcel.readInt(), Option.CREATOR.createFromParcel(parcel))
        }
      })
    }

    override fun newArray(size: Int) = arrayOfNulls<PreferenceAnswer>(size)
  }

}
