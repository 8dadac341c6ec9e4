/*
 * Declares the Retrofit service for the recruiting-event REST API: each method maps to one HTTP
 * request, and Retrofit builds the URL from the relative path, the @Path and @Query values and any
 * fixed query text in the annotation. Request data goes in as form fields, multipart parts or a
 * @Body object turned into bytes by the registered converter. Every reply is read as a
 * YelloResponse, which keeps the raw JSON body and the page number and next-page flag from its
 * pagination object. Methods returning Call send nothing until execute or enqueue runs, while
 * Observable and Single ones send on subscription through an RxJava call adapter.
 */
package com.pridenor.rc2module.network;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit.create builds the implementation at runtime from these annotations, so each method
 * needs exactly one HTTP method annotation and parameters that match its placeholders.
 */
public interface RC2RestClient {

    /**
     * A Call runs only once; to retry, clone it rather than executing the same instance again.
     */
    @POST("authentication/expire_access_and_refresh_tokens")
    Call<YelloResponse> expireAccessAndRefreshToken();

    /**
     * The Observable is cold, so each subscriber sends its own request.
     */
    @GET("client_configuration")
    Observable<YelloResponse> getClientConfigurations();

    /**
     * The bearer string goes into the Authorization header exactly as given, so the caller must
     * supply any scheme prefix; a null header or subdomain is left out of the request.
     */
    @GET("client_configuration_for_client_token")
    Observable<YelloResponse> getClientConfigurationsForClientToken(@Header("Authorization") String bearer, @Query(value = "subdomain") String subdomain);

    /**
     * Retrofit writes the boolean as "true" or "false" in the query string.
     */
    @GET("disclaimers")
    Call<YelloResponse> getDisclaimers(@Query(value = "include_translations")  boolean getTranslations);

    /**
     * Retrofit percent-encodes the email as one path segment, so a slash cannot split the path;
     * the enum is written with its constant name, so UserType.admin gives user_type=admin.
     */
    @GET("domains/{email}")
    Observable<YelloResponse> getDomains(@Header("Authorization") String bearer, @Path("email") String email, @Query(value = "user_type") UserType userType);

    @GET("email_templates")
    Call<YelloResponse> getEmailTemplates(@Query(value = "type") String type);

    @GET("email_templates/{template_id}")
    Call<YelloResponse> getEmailTemplate(@Path("template_id") int templateId);

    /**
     * The date strings are sent verbatim; nothing here checks their format.
     */
    @GET("event_occurrences/event_days")
    Call<YelloResponse> getEventDays(@Query(value = "start_date") String fromIso, @Query(value = "end_date") String toIso);

    @GET("events/{eventId}")
    Call<YelloResponse> getEvent(@Path("eventId") Integer eventId, @Query("full_details") Boolean details);

    /**
     * Same endpoint as getEvent, but as a Single that emits one response or one error.
     */
    @GET("events/{eventId}")
    Single<YelloResponse> getEndedDateEvent(@Path("eventId") Integer eventId, @Query("full_details") Boolean details);


    /**
     * Dynamic query values go after the fixed ones, so the URL ends with
     * show_conditions=true&include_translations=false when false is passed.
     */
    @GET("events/{eventId}/forms?type=evaluation&header=true&show_conditions=true")
    Call<YelloResponse> getEvaluations(@Path("eventId") int eventId, @Query(value = "include_translations") boolean getTranslations);

    /**
     * Each map entry becomes one query parameter; Retrofit throws IllegalArgumentException for a
     * null key or value.
     */
    @GET("events")
    Call<YelloResponse> getEvents(@QueryMap Map<String, String> options);

    /**
     * A list query repeats the key per element, so [3, 7] gives field_ids[]=3&field_ids[]=7 with
     * encoded brackets; a null page or pageSize is left out.
     */
    @GET("events/{eventId}/attendees")
    Call<YelloResponse> getEventCandidates(@Path("eventId") Integer eventId, @QueryMap Map<String, String> options, @Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("field_ids[]") List<Integer> fieldIds);

    /**
     * The map is turned into the request body by the converter, so its keys and value types must
     * suit that converter.
     */
    @POST("events/{eventId}/attendees")
    Call<YelloResponse> postAttendees(@Path("eventId") Integer eventId, @Body Map<String, Object> body);

    @GET("events/{eventId}/documents")
    Call<YelloResponse> getEventDocuments(@Path("eventId") Integer eventId);

    @GET("events/{eventId}/documents/{documentId}")
    Call<YelloResponse> getEventDocument(@Path("eventId") Integer eventId, @Path("documentId") Integer documentId);

    /**
     * Null page, pageSize or since values are left out of the query, so one method serves both
     * paged and unpaged calls.
     */
    @GET("events/{eventId}/field_answers")
    Call<YelloResponse> getEventFieldAnswers(@Path("eventId") Integer eventId, @Query("owner_type") String ownerType, @Query(value = "include_translations") boolean getTranslations, @Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("since") String since);

    /**
     * The fixed non_field_condition, hide_answers and show_conditions flags are always sent, and
     * the type, header and since values follow them.
     */
    @GET("events/{eventId}/form_fields?non_field_condition=true&hide_answers=true&show_conditions=true")
    Call<YelloResponse> getEventFields(@Path("eventId") Integer eventId, @Query("type") String type, @Query("header") Boolean showHeader, @Query(value = "include_translations") boolean getTranslations, @Query("since") String since);

    @GET("events/{eventId}/interview_schedules")
    Call<YelloResponse> getEventInterviewSchedules(@Path("eventId") Integer eventId, @Query("since") String since);

    @GET("events/{eventId}/invites")
    Call<YelloResponse> getEventInvites(@Path("eventId") int eventId, @Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("since") String since);

    @GET("events/{eventId}/form_requests")
    Call<YelloResponse> getFormRequests(@Path("eventId") int eventId);

    /**
     * Overloads getFormRequests on a user-scoped path; Integer arguments pick this form, while a
     * single int picks the event form.
     */
    @GET("users/{subjectId}/form_requests/{requestId}")
    Call<YelloResponse> getFormRequests(@Path("subjectId") Integer subjectId, @Path("requestId") Integer formRequestId);

    @GET("events/{eventId}/event_sessions")
    Call<YelloResponse> getEventSessions(@Path("eventId") Integer eventId, @Query("since") String since);

    @GET("events/{eventId}/sign_ins")
    Call<YelloResponse> getEventSignIns(@Path("eventId") Integer eventId, @Query("signed_into_type") String signedIntoType);

    @GET("event_types")
    Call<YelloResponse> getEventTypes();

    /**
     * Parameters follow the set's iteration order, so an unordered set may send ids[] in any
     * order.
     */
    @GET("field_answers")
    Call<YelloResponse> getFieldAnswers(@Query("owner_type") String ownerType, @Query("ids[]") Set<Integer> ownerIds, @Query(value = "include_translations") boolean getTranslations, @Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("since") String since);

    /**
     * showConditions is a primitive and always sent, while a null showHeader is left out.
     */
    @GET("fields?non_field_condition=true&hide_answers=true")
    Call<YelloResponse> getFields(@Query("owner_type") String type, @Query("ids[]") Set<Integer> ids, @Query("show_conditions") boolean showConditions, @Query("header") Boolean showHeader, @Query(value = "include_translations") boolean getTranslations);

    @GET("forms/{formId}?header=true&show_conditions=true")
    Call<YelloResponse> getForm(@Path("formId") Integer formId, @Query(value = "include_translations") boolean getTranslations);

    @GET("forms?header=true")
    Call<YelloResponse> getForms(@Query("type") String type, @Query("show_conditions") boolean showConditions, @Query(value = "include_translations") boolean getTranslations);

    @GET("languages")
    Call<YelloResponse> getLanguages();

    @GET("my_access_level")
    Observable<YelloResponse> getMyAccessLevel();

    @GET("my_profile")
    Observable<YelloResponse> getMyProfile();

    @GET("evaluation/my_activities")
    Call<YelloResponse> getMyActivites(@Query("page") Integer page, @Query("page_size") Integer pageSize);

    @GET("activities/reasons")
    Call<YelloResponse> getReasons();

    @GET("events/{eventId}/event_sessions/{sessionId}")
    Call<YelloResponse> getSession(@Path("eventId") int eventId, @Path("sessionId") int sessionId);

    @GET("events/{eventId}/event_sessions/{sessionId}/occurrences/{occurrenceId}/documents/{documentId}")
    Call<YelloResponse> getSessionDocument(@Path("eventId") Integer eventId, @Path("sessionId") Integer sessionId, @Path("occurrenceId") Integer occurrenceId, @Path("documentId") int documentId);

    @GET("events/{eventId}/event_sessions/{sessionId}/occurrences/{occurrenceId}/invites")
    Call<YelloResponse> getSessionInvites(@Path("eventId") int eventId, @Path("sessionId") int sessionId, @Path("occurrenceId") int occurrenceId);

    @GET("time_zones")
    Call<YelloResponse> getTimeZones();

    @GET("users/{userId}")
    Call<YelloResponse> getUser(@Path("userId") int userId);

    /**
     * Both query flags are fixed in the path, so every call asks for scheduled and unscheduled
     * invites with full details.
     */
    @GET("users/{userId}/invites?only_scheduled=false&full_details=true")
    Call<YelloResponse> getUserInvitesWithDetails(@Path("userId") int userId);

    @GET("users/search")
    Call<YelloResponse> getUserByEmail(@Query("email_address") String emailAddress);

    @GET("users/{userId}/documents")
    Call<YelloResponse> getUserDocuments(@Path("userId") Integer userId);

    @GET("users/{userId}/documents/{documentId}")
    Call<YelloResponse> getUserDocument(@Path("userId") Integer userId, @Path("documentId") Integer documentId);

    @GET("users")
    Call<YelloResponse> getUsersByIds(@Query("ids[]") List<Integer> userIds);

    @POST("users")
    Call<YelloResponse> postCandidate(@Body Map<String, Object> body);

    /**
     * JSON-style update; the overload below sends the same PUT as multipart.
     */
    @PUT("users/{userId}")
    Call<YelloResponse> putCandidate(@Path("userId") int userId, @Body Map<String, Object> body);

    /**
     * The part name smuggles a filename into Content-Disposition, which becomes form-data;
     * name="profile_picture"; filename="avatar.jpg"; each options value is written with toString.
     */
    @Multipart
    @PUT("users/{userId}")
    Call<YelloResponse> putCandidate(@Path("userId") int userId, @QueryMap Map<String, Object> options, @Part("profile_picture\"; filename=\"avatar.jpg") RequestBody photo);

    @FormUrlEncoded
    @POST("events/{eventId}/interview_schedules/{scheduleId}/occurrences/{occurrenceId}/candidate_attendance")
    Call<YelloResponse> postCandidateSchedule(@Path("eventId") int eventId, @Path("scheduleId") int scheduleId, @Path("occurrenceId") int scheduleOccurrenceId, @Field("user_id") int userId, @Field("slot_id") int slotId, @Field("candidate_confirmation_email") boolean confirmationEmail, @Field("candidate_confirmation_text") boolean confirmationText, @Field("staff_match_confirmation_email") boolean matchConfirmationEmail);

    /**
     * Each user id becomes its own user_ids[] field, so an empty list sends only slot_id.
     */
    @FormUrlEncoded
    @POST("events/{eventId}/interview_schedules/{scheduleId}/occurrences/{occurrenceId}/admin_attendance")
    Call<YelloResponse> postInterviewerSchedule(@Path("eventId") int eventId, @Path("scheduleId") int scheduleId, @Path("occurrenceId") int occurrenceId, @Field("user_ids[]") List<Integer> userIds, @Field("slot_id") int slotId);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "events/{eventId}/interview_schedules/{scheduleId}/occurrences/{occurrenceId}/attendance", hasBody = true)
    Call<YelloResponse> deleteUserFromSchedule(@Path("eventId") int eventId, @Path("scheduleId") int scheduleId, @Path("occurrenceId") int scheduleOccurrenceId, @Field("user_id") int userId, @Field("slot_id") int slotId);

    @POST("events")
    Call<YelloResponse> postEvent(@Body Map<String, Object> body);

    /**
     * A PUT with no body parameter gets an empty request body from Retrofit, and the file location
     * goes only in the query.
     */
    @PUT("users/parse_resume")
    Call<YelloResponse> parseResume(@Query("s3_file_location") String fileLocation);

    /**
     * type and name are named parts, while documentFile is an unnamed Part that brings its own
     * Content-Disposition header and filename.
     */
    @Multipart
    @POST("users/{userId}/documents")
    Call<YelloResponse> postResume(@Path("userId") int userId, @Part("type") RequestBody type, @Part("name") RequestBody name, @Part MultipartBody.Part documentFile);

    @FormUrlEncoded
    @POST("authentication/reset_password")
    Observable<YelloResponse> resetPassword(@Header("Pragma") String pragmaNoStore, @Header("Authorization") String bearer, @Field("email_address") String candidateEmail);

    /**
     * Null list arguments are skipped and empty lists add no fields, so optional cc, bcc, scc and
     * attachment lists may be passed as null.
     */
    @FormUrlEncoded
    @POST("events/{eventId}/invite")
    Call<YelloResponse> sendCandidateInvites(@Path("eventId") int eventId, @Field("user_ids[]") List<Integer> userIds, @Field("occurrence_ids[]") List<Integer> occurrenceIds, @Field("item_type") String itemType, @Field("from_email") String fromEmail, @Field("from_name") String fromName, @Field("subject") String subject, @Field("message") String htmlBody, @Field("cc[]") List<String> copyEmails, @Field("bcc[]") List<String> blindCopyEmails, @Field("scc[]") List<String> secondaryCopyEmails, @Field("existing_documents[]") List<Integer> attachmentIds);

    @POST("events/{eventId}/event_sessions/{sessionId}/occurrences/{occurrenceId}/attendance")
    Call<YelloResponse> postUsersToSession(@Path("eventId") int eventId, @Path("sessionId") int sessionId, @Path("occurrenceId") int occurrenceId, @Body Map<String, Object> body);

    /**
     * Same DELETE-with-body approach as deleteUserFromSchedule, sending one user_ids[] field per
     * set element.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "events/{eventId}/event_sessions/{sessionId}/occurrences/{occurrenceId}/attendance", hasBody = true)
    Call<YelloResponse> deleteUsersFromSession(@Path("eventId") int eventId, @Path("sessionId") int sessionId, @Path("occurrenceId") int sessionOccurrenceId, @Field("user_ids[]") Set<Integer> userIds);

    @DELETE("sign_ins/{signInId}")
    Call<YelloResponse> deleteSignIn(@Path("signInId") int signInId);

    @PUT("events/{eventId}/sign_in")
    Call<YelloResponse> putEventSignIn(@Path("eventId") int eventId, @Body Map<String, Object> body);

    @POST("events/{eventId}/users/{userId}/form_requests")
    Call<YelloResponse> postFormRequest(@Path("eventId") Integer eventId, @Path("userId") Integer userId, @Body Map<String, Object> body);

    @PUT("events/{eventId}/users/{userId}/form_requests/{formRequestId}")
    Call<YelloResponse> putFormRequest(@Path("eventId") Integer eventId, @Path("userId") Integer userId, @Path("formRequestId") Integer formRequestId, @Body Map<String, Object> body);

    @FormUrlEncoded
    @POST("events/{event_id}/email")
    Call<YelloResponse> sendEmailFromTemplate(@Path("event_id") int eventId, @Field("user_ids[]") Set<Integer> userIds, @Field("from_email") String fromEmail, @Field("from_name") String fromName, @Field("subject") String subject, @Field("message") String htmlBody, @Field("cc[]") List<String> copysEmails, @Field("bcc[]") List<String> blindCopyEmails, @Field("scc[]") List<String> secondaryCopyEmails, @Field("existing_documents[]") List<Integer> attachmentIds);

    @POST("emails/send_email?limit_to_staff=true")
    Call<YelloResponse> sendEmailWithCSV(@Body MultipartBody multipartForm);

    @GET("evaluation/activities/{activityId}/tasks/{taskId}/actions")
    Call<YelloResponse> getAvailableActions(@Path("activityId") Integer activityId, @Path("taskId") Integer taskId);

    /**
     * A null query is left out, so the server's full assignee list can be paged without a search
     * term.
     */
    @GET("evaluation/activities/{activityId}/tasks/{taskId}/actions/{actionId}/eligible_assignees")
    Call<YelloResponse> getEligibleAssignees(@Path("activityId") Integer activityId, @Path("taskId")  Integer taskId, @Path("actionId") Integer actionId, @Query("page") Integer page, @Query("page_size") Integer pageSize, @Query("query") String query);

    @GET("evaluation/activities/{activityId}/steps/complete/tasks/{taskId}/actions/{actionId}")
    Call<YelloResponse> getCompleteAction(@Path("activityId") Integer activityId, @Path("taskId") Integer taskId, @Path("actionId") Integer actionId);

    /**
     * Same path as getCompleteAction; the GET reads the action and this POST submits it with the
     * map body.
     */
    @POST("evaluation/activities/{activityId}/steps/complete/tasks/{taskId}/actions/{actionId}")
    Call<YelloResponse> postCompleteAction(@Path("activityId") Integer activityId, @Path("taskId") Integer taskId, @Path("actionId") Integer actionId, @Body Map<String, Object> body);


    /**
     * Returns a video interview
     *
     * @param eventId     the event ID
     * @param scheduleId  the schedule ID
     * @param occurrenceId the occurrence ID
     * @param slotId      the slot ID
     * @return the interview
     */
    @GET("events/{eventId}/interview_schedules/{scheduleId}/occurrences/{occurrenceId}/interview_slots/{slotId}/video_interview")
    Call<YelloResponse> getVideoInterview(@Path("eventId") Integer eventId, @Path("scheduleId") Integer scheduleId, @Path("occurrenceId") Integer occurrenceId, @Path("slotId") Integer slotId);

    /**
     * Return an schedule
     *
     * @param eventId      the event ID
     * @param scheduleId   the schedule ID
     * @param occurrenceId the occurrence ID
     * @return the schedule
     */
    @GET("events/{eventId}/interview_schedules/{scheduleId}")
    Call<YelloResponse> getInterviewSchedule(@Path("eventId") int eventId, @Path("scheduleId") int scheduleId, @Query("occurrence_id") Integer occurrenceId);

    /**
     * Returns schedule invites
     *
     * @param eventId      event ID
     * @param scheduleId   schedule ID
     * @param occurrenceId occurrence ID
     * @return the invites
     */
    @GET("events/{eventId}/interview_schedules/{scheduleId}/occurrences/{occurrenceId}/invites")
    Call<YelloResponse> getInterviewScheduleInvites(@Path("eventId") int eventId, @Path("scheduleId") int scheduleId, @Path("occurrenceId") int occurrenceId);
}
