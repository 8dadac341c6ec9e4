/*
 * A phone answer split into country code and number. Both are written as CharSequences through
 * TextUtils in that order, so the Creator reads them back the same way.
 */
package co.mimelix.yelloforms.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class PhoneNumberAnswer(val countryCode: CharSequence, val phoneNumber: CharSequence) : Answer() {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PhoneNumberAnswer> = Creator()
  }

  val fullNumber get() = "$countryCode$phoneNumber"

  /**
   * Keeps only the digit characters of the joined text, so "+1" and "555-0100" give "15550100".
   */
  val fullNumberDigits: String get() = fullNumber.filter { it.isDigit() }

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      TextUtils.writeToParcel(countryCode, out, flags)
      TextUtils.writeToParcel(phoneNumber, out, flags)
    }
  }

  class Creator : Parcelable.Creator<PhoneNumberAnswer> {
    override fun createFromParcel(parcel: Parcel) =
      PhoneNumberAnswer(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))

    override fun newArray(size: Int) = arrayOfNulls<PhoneNumberAnswer>(size)
  }

}
