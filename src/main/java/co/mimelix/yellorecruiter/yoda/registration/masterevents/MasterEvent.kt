/*
 * Holds one event as Gson reads it from JSON, with the annotated fields mapped to snake_case keys;
 * two computed properties hand its date strings to DateUtils for display text and for a past
 * check.
 */
package co.mimelix.yellorecruiter.yoda.registration.masterevents

import com.google.gson.annotations.SerializedName
import com.pridenor.rc2module.utils.DateUtils

class MasterEvent(val id: String? = null,
                  val name: String? = null,
                  @SerializedName("start_date") val startDate: String? = null,
                  @SerializedName("end_date") val endDate: String? = null,
                  val host: String? = null,
                  @SerializedName("event_type") val eventType: String? = null,
                  @SerializedName("ends_at") val endDateTimestamp: String? = null) {

    val smartDateRange: String
        get() = DateUtils.getSmartDateRange(startDate, endDate)

    /**
     * Reads ends_at, not end_date, so the shown date range and the past check can rest on
     * different fields.
     */
    val isEventInThePast: Boolean
        get() = DateUtils.isPast(endDateTimestamp)

}
