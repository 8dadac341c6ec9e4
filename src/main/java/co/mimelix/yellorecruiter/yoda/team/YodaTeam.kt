/*
 * Holds team data that Gson can map from JSON. The keys event_id, code and captain are mapped onto
 * properties, and every field may be null.
 */
package co.mimelix.yellorecruiter.yoda.team

import com.google.gson.annotations.SerializedName

class YodaTeam(
    val id: String? = null,
    val company: String? = null,
    val department: String? = null,

    @SerializedName("event_id")
    val eventID: String? = null,

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("captain")
    val captain: Captain? = null,

)
