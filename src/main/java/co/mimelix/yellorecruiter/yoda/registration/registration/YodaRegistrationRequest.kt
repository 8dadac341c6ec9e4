/*
 * Gson request body in which captain_email and event_id are renamed on the wire and company and
 * department keep their field names.
 */
package co.mimelix.yellorecruiter.yoda.registration.registration

import com.google.gson.annotations.SerializedName

class YodaRegistrationRequest(
        @SerializedName("captain_email")
        var captainEmail: String? = null,
        var company: String? = null,
        var department: String? = null,
        @SerializedName("event_id")
        var eventID: String? = null
)
