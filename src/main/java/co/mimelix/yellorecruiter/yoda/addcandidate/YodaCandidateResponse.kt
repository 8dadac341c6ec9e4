/*
 * Gson model of a candidate record with nullable fields that stay null when absent. Fields without
 * @SerializedName bind to JSON keys that match their property names.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate

import com.google.gson.annotations.SerializedName

class YodaCandidateResponse(
    val id: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("team_id")
    val teamID: String? = null,
    val email: String? = null,
    var phone: Phone? = null,
    @SerializedName("student_id")
    val studentID: String? = null
)
