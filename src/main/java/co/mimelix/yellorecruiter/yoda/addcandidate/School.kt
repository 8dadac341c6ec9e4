package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold school data.
 **/
class School(
    @SerializedName("id")
    var schoolID: String? = null,
    @SerializedName("name")
    var name: String? = null
)
