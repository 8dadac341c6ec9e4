/*
 * A single shared CountryCode with code -1 and empty strings, rendered as the "none" row.
 */
package co.mimelix.yellorecruiter.events.countrycodedialog

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
object NoneCountryCode : CountryCode(-1, "", "")
