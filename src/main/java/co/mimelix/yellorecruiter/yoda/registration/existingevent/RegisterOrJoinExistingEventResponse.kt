/*
 * Gson-mapped reply to a join request; JoinEvent reads the access token and the team's event and
 * team IDs, not the refresh token.
 */
package co.mimelix.yellorecruiter.yoda.registration.existingevent

import co.mimelix.yellorecruiter.yoda.team.YodaTeam
import com.google.gson.annotations.SerializedName

@Suppress("UNUSED")
class RegisterOrJoinExistingEventResponse(@SerializedName("access_token") val accessToken: String? = null,
                                          @SerializedName("refresh_token") val refreshToken: String? = null,
                                          val team: YodaTeam? = null)
