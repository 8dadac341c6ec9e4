package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold resume data.
 **/
class Resume(
    @SerializedName("id")
    var resumeID: String? = null,
    @SerializedName("name")
    var name: String? = null
)
