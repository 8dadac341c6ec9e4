package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold degreeType data.
 **/
class DegreeType(
    @SerializedName("id")
    var degreeTypeID: String? = null,
    @SerializedName("name")
    var name: String? = null
)
