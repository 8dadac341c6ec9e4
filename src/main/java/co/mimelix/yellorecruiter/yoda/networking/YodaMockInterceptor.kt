/*
 * Holds sample JSON bodies shaped like profile lookup, code lookup and registration responses,
 * plus an interceptor whose intercept throws IllegalAccessError on every call and never returns a
 * Response.
 */
@file:JvmName("YodaMockInterceptorKt")

package co.mimelix.yellorecruiter.yoda.networking

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sample JSON responses for mocking.
 */

const val basicProfileByIDJSON = """
    {
    "id": "7uPXirUPtpaLswVXvtKDP3",
    "first_name": "Potential",
    "last_name": "Candidate",
    "email": "potential.candidate@example.com",
    "phone": {
        "country_code": "1",
        "number": "3125557733"
    }
    }
"""

/**
 * Same fields as basicProfileByIDJSON plus work authorization flags, education ids, position type
 * ids and a passcode.
 */
const val yodaCodeLookUpJSON = """
    {
    "id": "7uPXirUPtpaLswVXvtKDP3",
    "first_name": "Potential",
    "last_name": "Candidate",
    "email": "potential.candidate@example.com",
    "phone": {
        "country_code": "1",
        "number": "3125557733"
    },
    "is_usa_work_authorized": true,
    "is_usa_work_sponsorship_required": false,
    "education": {
        "school_id": "3706e827-5bb1-46e0-9850-dc4fe7bf8804",
        "degree_type_id": "2ec079c4-c7d9-4a0e-bac4-02ab1241e193",
        "major_id": "beac2de9-a220-4d3a-a5bd-eb087c3a5f83",
        "graduation_year": 2022,
        "graduation_month": "May"
    },
    "position_types": [
        "a12994f0-5e66-4331-bc9f-644a632e026b"
    ],
    "passcode": "XJDRAG"
}
"""

/**
 * Shaped like the team returned after registering for an event, with its join code and captain
 * email.
 */
const val yodaRegistrationResponseJSON = """
    {
        "id": "0nq44KYTk1C5A1zaWmi1Gv",
        "company": "Example Corp",
        "department": "Engineering",
        "event_id": "3hoXaQNtKUza3wUlPE8XEk",
        "code": "VZFIDY",
        "captain_email": "team.captain@example.com"
    }
"""

/**
 * Adding this to an OkHttpClient makes every request through that client fail with the thrown
 * error before it reaches the network.
 */
class YodaMockInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        throw IllegalAccessError("This YodaMockInterceptor is only meant for testing purposes while BE is still being developed.  It is only for debug mode.")
    }
}
