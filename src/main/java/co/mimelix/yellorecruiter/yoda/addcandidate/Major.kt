package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold major data.
 **/
class Major(
    @SerializedName("id")
    var majorID: String? = null,
    @SerializedName("name")
    var name: String? = null
)
