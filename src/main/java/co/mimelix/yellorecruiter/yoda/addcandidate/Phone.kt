package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold a phone number and its country code.
 **/
class Phone(
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("number")
    var number: String? = null
)
