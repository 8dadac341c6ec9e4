/*
 * Declares the backend endpoints that Retrofit turns into HTTP calls; each Observable or
 * Completable comes from the RxJava 2 adapter, sends its request when subscribed and emits the
 * Gson-parsed body, or an error for a non-2xx status.
 */
package co.mimelix.yellorecruiter.yoda.networking

import co.mimelix.yellorecruiter.yoda.addcandidate.YFSProfileLookupResponseObject
import co.mimelix.yellorecruiter.yoda.addcandidate.YodaCandidateResponse
import co.mimelix.yellorecruiter.yoda.addcandidate.manual.YodaCandidate
import co.mimelix.yellorecruiter.yoda.registration.existingevent.RegisterOrJoinExistingEventResponse
import co.mimelix.yellorecruiter.yoda.registration.masterevents.MasterEvent
import co.mimelix.yellorecruiter.yoda.registration.registration.YodaRegistrationRequest
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface YodaService {
    /**
     * Only these two lookups send Accept-Version, and both fill the same path segment, so their
     * URLs differ only by the value passed.
     */
    @Headers ("Accept-Version: v2.0.0")
    @GET("students/api/check_in/students/{email}")
    fun getYFSProfileByEmail(@Path("email") email : String) : Observable<YFSProfileLookupResponseObject>

    @Headers ("Accept-Version: v2.0.0")
    @GET("students/api/check_in/students/{student_code}")
    fun lookupYFSByCode(@Path("student_code") studentCode : String) : Observable<YFSProfileLookupResponseObject>

    /**
     * Path values bind by name, so id fills {id} and teamID fills {team_id} whatever the parameter
     * order.
     */
    @GET("recruiters/api/teams/{team_id}/candidates/{id}")
    fun getBasicProfileByID(@Path("id") id : String, @Path("team_id") teamID : String) : Observable<YFSProfileLookupResponseObject>

    /**
     * Retrofit rejects a null path value with IllegalArgumentException, so a null team id fails
     * the call instead of sending a request.
     */
    @POST("recruiters/api/teams/{team_id}/candidates")
    fun attachCandidate(@Path("team_id") id : String?, @Body candidate : YodaCandidate) : Observable<YodaCandidateResponse>

    @GET("recruiters/api/teams/{team_id}/candidates")
    fun getMyCandidatesList(@Path("team_id") id : String) : Observable<List<YodaCandidateResponse>>

    /**
     * As a Completable the response body is ignored; only success or failure is signalled.
     */
    @GET("recruiters/api/teams/{team_id}/candidates/export")
    fun exportCandidatesList(@Path("team_id") id : String) : Completable

    @GET("events/api/public/events")
    fun getMasterEvents() : Observable<List<MasterEvent>>

    @GET("events/api/public/events/{id}")
    fun getSingleMasterEvent(@Path("id") id : String) : Observable<MasterEvent>

    @POST("recruiters/api/public/teams")
    fun submitPartnerEventRegistration(@Body registrationRequest: YodaRegistrationRequest) : Observable<RegisterOrJoinExistingEventResponse>

    /**
     * No body is passed; the team code in the path alone selects the team to join.
     */
    @PUT("recruiters/api/public/teams/{team_code}/members")
    fun joinExistingEvent(@Path("team_code") code : String) : Observable<RegisterOrJoinExistingEventResponse>
}
