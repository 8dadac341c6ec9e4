/*
 * Holds a candidate's name, email, phone and student ID as nullable mutable fields, with Gson
 * mapping three of them to snake_case JSON keys.
 */
package co.mimelix.yellorecruiter.yoda.addcandidate.manual

import co.mimelix.yellorecruiter.yoda.addcandidate.Phone
import com.google.gson.annotations.SerializedName

class YodaCandidate(
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    var email: String? = null,
    var phone: Phone? = null,
    @SerializedName("student_id") var studentID: String? = null
)
