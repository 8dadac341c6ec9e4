package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

// Not all the variables in this class needs "@SerializedName"

/**
 ** This class will hold all YFS data such as candidate names, emails, schools, etc.
 **/

class YFSProfileLookupResponseObject(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    var email: String? = null,
    var phone: Phone? = null,
    @SerializedName("is_usa_work_authorized")
    var isUSAWorkAuthorized: Boolean? = null,
    @SerializedName("is_usa_work_sponsorship_required")
    var isUSAWorkSponsorshipRequired: Boolean? = null,
    var education: Education? = null,
    @SerializedName("position_types")
    var positionTypes: ArrayList<PositionType>? = null,
    @SerializedName("passcode")
    var passCode: String? = null,
    @SerializedName("resume")
    var resume: Resume? = null
)
