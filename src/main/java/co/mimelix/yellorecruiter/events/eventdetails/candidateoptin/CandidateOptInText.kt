/*
 * Gson model of the opt-in JSON, mapping header_text and checkbox_text to these properties.
 */
package co.mimelix.yellorecruiter.events.eventdetails.candidateoptin

import com.google.gson.annotations.SerializedName

data class CandidateOptInText(
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("checkbox_text")
    val checkboxText: String
)
