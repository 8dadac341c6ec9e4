/*
 * Pairs an app name with its minimum version, mapped from JSON by Gson.
 */
package co.mimelix.yellorecruiter.forceupdate

import com.google.gson.annotations.SerializedName

data class MinimumVersionConfig(
    @SerializedName("app_name")
    val appName: String,

    @SerializedName("minimum_version")
    val minimumVersion: String
)
