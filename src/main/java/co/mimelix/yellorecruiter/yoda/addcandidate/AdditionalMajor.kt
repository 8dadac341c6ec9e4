package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold additionalMajor data.
 **/
class AdditionalMajor(
    @SerializedName("id")
    var additionalMajorID: String? = null,
    @SerializedName("name")
    var name: String? = null
)
