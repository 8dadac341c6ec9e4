package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

/**
 ** This class will hold education data.
 **/
class Education(
    @SerializedName("school")
    var school: School? = null,
    @SerializedName("degree_type")
    var degreeType: DegreeType? = null,
    @SerializedName("major")
    var major: Major? = null,
    @SerializedName("additional_major")
    var additionalMajor: AdditionalMajor? = null,
    @SerializedName("graduation_year")
    var graduationYear: Int? = null,
    @SerializedName("graduation_month")
    var graduationMonth: String? = null
)
