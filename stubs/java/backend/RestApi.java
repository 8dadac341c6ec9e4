/*
 * Stands in for the app's backend (part of the local stand-in server, see BackendServer): the
 * login host's OAuth token endpoint and the REST API the app's Retrofit client calls, answered
 * from and written to BackendData in the JSON shapes the app's tasks parse.
 */
package backend;

import static backend.BackendServer.Auth.CLIENT;
import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.error;
import static backend.BackendServer.ints;
import static backend.BackendServer.json;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;
import static backend.BackendServer.page;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RestApi {

    private static final String[] USER_KEYS = {"first_name", "last_name", "email_address", "phone_number", "user_type", "profile_picture"};
    private static final String[] PERMISSION_TYPES = {"view", "create", "edit", "delete", "email", "export", "attach_to_event",
            "invite_to_interview", "complete_evaluation", "manual_interview", "email_candidates", "remove_candidates", "email_staff",
            "remove_staff", "attach_candidates_to_events", "invite_candidates", "export_candidates"};
    private static final String[][] PERMISSION_MODULES = {{"workflows", "types_evaluations"},
            {"candidates", "profile", "documents", "events", "evaluations", "index"},
            {"events", "profile", "documents", "attendees", "scheduling", "interview_schedules", "group_sessions", "metrics"}};

    private final BackendServer server;
    private final BackendData data;

    RestApi(BackendServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.host("POST", "oauth2/token", this::token);
        server.api("POST", "authentication/expire_access_and_refresh_tokens", USER, this::expireTokens);
        server.api("POST", "authentication/reset_password", CLIENT, this::resetPassword);
        server.api("GET", "domains/{email}", CLIENT, this::domains);
        server.api("GET", "client_configuration_for_client_token", CLIENT, r -> clientConfiguration(r.query("subdomain")));
        server.api("GET", "client_configuration", USER, r -> clientConfiguration(r.session.optString("_domain")));
        server.api("GET", "my_profile", USER, r -> ok("users", list(userOut(data.get("users", r.userId())))));
        server.api("GET", "my_access_level", USER, this::accessLevel);

        server.api("GET", "languages", USER, r -> ok("languages", data.list("languages")));
        server.api("GET", "event_types", USER, r -> ok("event_types", data.list("event_types")));
        server.api("GET", "time_zones", USER, r -> ok("time_zones", data.list("time_zones")));
        server.api("GET", "disclaimers", USER, r -> ok("disclaimers", data.list("disclaimers")));
        server.api("GET", "activities/reasons", USER, r -> ok("reasons", data.list("reasons")));
        server.api("GET", "email_templates", USER, r -> ok("email_templates",
                data.list("email_templates", t -> r.query("type") == null || r.query("type").equals(t.optString("template_type")))));
        server.api("GET", "email_templates/{id}", USER, r -> one("email_templates", data.get("email_templates", r.id("id"))));

        server.api("GET", "events", USER, this::events);
        server.api("GET", "event_occurrences/event_days", USER, this::eventDays);
        server.api("GET", "events/{eventId}", USER, r -> one("events", eventOut(data.get("events", r.id("eventId")))));
        server.api("POST", "events", USER, this::createEvent);
        server.api("GET", "events/{eventId}/attendees", USER, this::attendees);
        server.api("POST", "events/{eventId}/attendees", USER, this::addAttendees);
        server.api("GET", "events/{eventId}/sign_ins", USER, r -> ok("sign_ins", data.list("sign_ins", s ->
                s.optInt("signed_into_id") == r.id("eventId") && s.optString("signed_into_type").equals(optional(r.query("signed_into_type"), "event")))));
        server.api("PUT", "events/{eventId}/sign_in", USER, this::signIn);
        server.api("DELETE", "sign_ins/{id}", USER, r -> data.remove("sign_ins", r.id("id")) == null ? notFound("Sign in") : success());
        server.api("GET", "events/{eventId}/forms", USER, r -> ok("forms", eventForms(r.id("eventId"), r.query("type"))));
        server.api("GET", "events/{eventId}/form_fields", USER, r -> ok("fields", fieldsOf(eventForms(r.id("eventId"), formType(r.query("type"))))));
        server.api("GET", "events/{eventId}/field_answers", USER, r -> page(r, "field_answers", options(fieldsOf(eventForms(r.id("eventId"), null)), r.query("owner_type"))));
        server.api("GET", "events/{eventId}/documents", USER, r -> ok("documents", documents("event", r.id("eventId"))));
        server.api("GET", "events/{eventId}/documents/{documentId}", USER, r -> document("event", r.id("eventId"), r.id("documentId")));
        server.api("GET", "events/{eventId}/invites", USER, r -> page(r, "invites", invitesOut(data.list("invites", i -> i.optInt("event_id") == r.id("eventId")))));
        server.api("POST", "events/{eventId}/invite", USER, this::invite);
        server.api("POST", "events/{eventId}/email", USER, this::email);
        server.api("POST", "emails/send_email", USER, this::email);
        server.api("GET", "events/{eventId}/form_requests", USER, r -> ok("form_requests", requestsOut(data.list("form_requests", f -> f.optInt("event_id") == r.id("eventId")))));
        server.api("POST", "events/{eventId}/users/{userId}/form_requests", USER, r -> saveFormRequest(r, null));
        server.api("PUT", "events/{eventId}/users/{userId}/form_requests/{id}", USER, r -> saveFormRequest(r, data.get("form_requests", r.id("id"))));
        server.api("GET", "users/{userId}/form_requests/{id}", USER, r -> {
            JSONObject request = data.get("form_requests", r.id("id"));
            return request == null || request.optInt("subject_user_id") != r.id("userId") ? notFound("Form request") : ok("form_requests", requestsOut(list(request)));
        });

        server.api("GET", "events/{eventId}/event_sessions", USER, r -> ok("event_sessions", data.list("event_sessions", s -> s.optInt("event_id") == r.id("eventId"))));
        server.api("GET", "events/{eventId}/event_sessions/{id}", USER, r -> one("event_sessions", data.get("event_sessions", r.id("id"))));
        server.api("GET", "events/{eventId}/event_sessions/{id}/occurrences/{occurrenceId}/invites", USER, r -> ok("invites", invitesOut(invitesTo("session_occurrence_id", r.id("occurrenceId")))));
        server.api("GET", "events/{eventId}/event_sessions/{id}/occurrences/{occurrenceId}/documents/{documentId}", USER,
                r -> document("event_session_occurrence", r.id("occurrenceId"), r.id("documentId")));
        server.api("POST", "events/{eventId}/event_sessions/{id}/occurrences/{occurrenceId}/attendance", USER, r -> attendance(r, "event_sessions", "session_occurrence_id",
                ints(r.json().optJSONArray("user_ids"))));
        server.api("DELETE", "events/{eventId}/event_sessions/{id}/occurrences/{occurrenceId}/attendance", USER, r -> leave(r, "session_occurrence_id", r.intFields("user_ids[]")));
        server.api("GET", "events/{eventId}/interview_schedules", USER, r -> ok("interview_schedules", data.list("interview_schedules", s -> s.optInt("event_id") == r.id("eventId"))));
        server.api("GET", "events/{eventId}/interview_schedules/{id}", USER, r -> one("interview_schedules", data.get("interview_schedules", r.id("id"))));
        server.api("GET", "events/{eventId}/interview_schedules/{id}/occurrences/{occurrenceId}/invites", USER, r -> ok("invites", invitesOut(invitesTo("schedule_occurrence_id", r.id("occurrenceId")))));
        server.api("POST", "events/{eventId}/interview_schedules/{id}/occurrences/{occurrenceId}/candidate_attendance", USER,
                r -> attendance(r, "interview_schedules", "schedule_occurrence_id", r.intFields("user_id")));
        server.api("POST", "events/{eventId}/interview_schedules/{id}/occurrences/{occurrenceId}/admin_attendance", USER,
                r -> attendance(r, "interview_schedules", "schedule_occurrence_id", r.intFields("user_ids[]")));
        server.api("DELETE", "events/{eventId}/interview_schedules/{id}/occurrences/{occurrenceId}/attendance", USER, r -> leave(r, "schedule_occurrence_id", r.intFields("user_id")));

        server.api("GET", "users", USER, r -> ok("users", usersOut(data.list("users", u -> r.queries("ids[]").contains(String.valueOf(u.optInt("id")))))));
        server.api("GET", "users/search", USER, r -> ok("users", usersOut(data.list("users", u -> u.optString("email_address").equalsIgnoreCase(r.query("email_address"))))));
        server.api("GET", "users/{userId}", USER, r -> one("users", userOut(data.get("users", r.id("userId")))));
        server.api("POST", "users", USER, this::createUser);
        server.api("PUT", "users/{userId}", USER, this::updateUser);
        server.api("GET", "users/{userId}/invites", USER, r -> ok("invites", data.list("invites", i -> i.optInt("invited_id") == r.id("userId"))));
        server.api("GET", "users/{userId}/documents", USER, r -> ok("documents", documents("user", r.id("userId"))));
        server.api("GET", "users/{userId}/documents/{documentId}", USER, r -> document("user", r.id("userId"), r.id("documentId")));
        server.api("POST", "users/{userId}/documents", USER, this::uploadDocument);

        server.api("GET", "fields", USER, r -> ok("fields", data.list("fields", f ->
                f.optString("owner_type").equals(optional(r.query("owner_type"), f.optString("owner_type"))) && idsMatch(r, f))));
        server.api("GET", "field_answers", USER, r -> page(r, "field_answers", options(data.list("fields", f -> idsMatch(r, f)), r.query("owner_type"))));
        server.api("GET", "forms", USER, r -> ok("forms", data.list("forms", f -> r.query("type") == null || r.query("type").equals(f.optString("form_type")))));
        server.api("GET", "forms/{formId}", USER, r -> one("forms", data.get("forms", r.id("formId"))));

        server.api("GET", "evaluation/my_activities", USER, r -> page(r, "activities", data.list("activities", a -> taskOf(a, r.userId()) != null)));
        server.api("GET", "evaluation/activities/{activityId}/tasks/{taskId}/actions", USER, r -> {
            JSONObject task = task(r);
            return task == null ? notFound("Task") : ok(new JSONObject().put("actions", BackendData.out(task.getJSONArray("_actions"))));
        });
        server.api("GET", "evaluation/activities/{activityId}/tasks/{taskId}/actions/{actionId}/eligible_assignees", USER, r -> page(r, "users", staff(r.query("query"))));
        server.api("GET", "evaluation/activities/{activityId}/steps/complete/tasks/{taskId}/actions/{actionId}", USER, this::completeAction);
        server.api("POST", "evaluation/activities/{activityId}/steps/complete/tasks/{taskId}/actions/{actionId}", USER, this::doAction);
    }

    // ----- login host and session -----

    private MockResponse token(BackendServer.Req r) throws JSONException {
        String clientId = r.field("client_id");
        if (clientId == null || !data.clients.containsKey(clientId) || !data.clients.get(clientId).equals(r.field("client_secret"))) {
            return error(401, "invalid_client", "Client not recognized");
        }
        String pragma = r.raw.getHeader("Pragma");
        String domain = pragma != null && pragma.startsWith("Client ") ? pragma.substring(7) : null;
        switch (optional(r.field("grant_type"), "")) {
            case "client_credentials":
                return ok(data.newSession(new JSONObject().put("_client", clientId).put("_domain", optional(domain, ""))));
            case "password":
                JSONObject user = data.findUser(domain, optional(r.field("username"), ""));
                if (user != null && user.optInt("_failures") >= 5) return error(401, "locked_out", "Too many failed attempts");
                JSONObject session = data.login(domain, optional(r.field("username"), ""), optional(r.field("password"), ""));
                return session == null ? error(401, "invalid_credentials", "The e-mail or password is incorrect") : ok(session);
            case "refresh_token":
                JSONObject refreshed = data.refreshTokens.remove(optional(r.field("refresh_token"), ""));
                return refreshed == null ? error(400, "invalid_grant", "Unknown refresh token") : ok(data.newSession(refreshed));
            default:
                return error(400, "unsupported_grant_type", "Unsupported grant type");
        }
    }

    private MockResponse expireTokens(BackendServer.Req r) {
        data.tokens.values().removeIf(s -> s == r.session);
        data.refreshTokens.values().removeIf(s -> s == r.session);
        return success();
    }

    private MockResponse resetPassword(BackendServer.Req r) throws JSONException {
        String pragma = r.raw.getHeader("Pragma");
        JSONObject user = data.findUser(pragma != null && pragma.startsWith("Client ") ? pragma.substring(7) : null, optional(r.field("email_address"), ""));
        if (user == null) return notFound("User");
        user.put("_password_reset_requested", BackendData.now());
        return success();
    }

    private MockResponse domains(BackendServer.Req r) throws JSONException {
        List<JSONObject> domains = new ArrayList<>();
        for (JSONObject domain : data.list("domains")) {
            if (data.findUser(domain.getString("domain_name"), r.var("email")) != null) domains.add(domain);
        }
        return ok("domains", domains);
    }

    private MockResponse clientConfiguration(String domainName) throws JSONException {
        JSONObject domain = data.find("domains", "domain_name", domainName);
        if (domain == null) return notFound("Domain");
        JSONArray configurations = new JSONArray();
        JSONObject config = domain.getJSONObject("_config");
        for (Iterator<String> options = config.keys(); options.hasNext(); ) {
            String option = options.next();
            configurations.put(new JSONObject().put("option", option).put("value", config.get(option)));
        }
        return ok(new JSONObject().put("client_configurations", configurations));
    }

    private MockResponse accessLevel(BackendServer.Req r) throws JSONException {
        JSONObject user = data.get("users", r.userId());
        JSONArray permissions = new JSONArray();
        if ("admin".equals(user.optString("user_type"))) {
            for (String[] module : PERMISSION_MODULES) {
                for (int i = 1; i < module.length; i++) {
                    for (String type : PERMISSION_TYPES) {
                        permissions.put(new JSONObject().put("module", module[0]).put("sub_module", module[i])
                                .put("permission_type", type).put("permission_modifier", "all"));
                    }
                }
            }
        }
        return ok(new JSONObject().put("access_level", new JSONObject()
                .put("access_type", user.optString("user_type")).put("permissions", permissions)));
    }

    // ----- events -----

    private MockResponse events(BackendServer.Req r) throws JSONException {
        String from = apiDate(r.query("start_date"));
        String to = apiDate(r.query("end_date"));
        String q = r.query("q");
        boolean mobileOnly = "true".equals(r.query("galileo_app"));
        List<JSONObject> events = new ArrayList<>();
        for (JSONObject event : data.list("events")) {
            if (mobileOnly && !event.optBoolean("galileo_app")) continue;
            if (q != null && !event.optString("name").toLowerCase(Locale.US).contains(q.toLowerCase(Locale.US))) continue;
            if (from != null && to != null && occurrenceDates(event, from, to).isEmpty()) continue;
            events.add(event);
        }
        return ok("events", events);
    }

    /** A new one-day event from the create-event form; its creator attends it. */
    private MockResponse createEvent(BackendServer.Req r) throws JSONException {
        JSONObject body = r.json();
        JSONObject type = data.get("event_types", body.optInt("event_type_id"));
        if (body.optString("name").trim().isEmpty() || type == null) return error(422, "invalid_event", "Name and event type are required");
        JSONObject event = data.event(body.getString("name"), body.optString("location"), 0)
                .put("event_type_id", type.getInt("id")).put("time_zone", body.optString("time_zone", "UTC"));
        event.getJSONArray("occurrences").getJSONObject(0).put("date", optional(apiDate(body.optString("date")), body.optString("date")))
                .put("start_time", body.optString("start_time")).put("end_time", body.optString("end_time"))
                .put("time_zone", event.getString("time_zone")).put("offset", offset(event.getString("time_zone")));
        JSONArray evaluations = body.optJSONArray("evaluations");
        for (int i = 0; evaluations != null && i < evaluations.length(); i++) {
            JSONObject form = data.get("forms", evaluations.optInt(i));
            if (form != null) form.getJSONArray("_event_ids").put(event.getInt("id"));
        }
        data.attend(event, data.get("users", r.userId()));
        saveAnswers(event, body.optJSONArray("fields"));
        return ok("events", list(event));
    }

    /** The zone's offset as the app reads it, hours times 100 ("-06:00" is -600). */
    private int offset(String timeZone) {
        JSONObject zone = data.find("time_zones", "name", timeZone);
        String gmt = zone == null ? "" : zone.optString("gmt_offset");
        if (!gmt.matches("[+-]\\d\\d:\\d\\d")) return 0;
        return (gmt.startsWith("-") ? -1 : 1) * Integer.parseInt(gmt.substring(1, 3) + gmt.substring(4));
    }

    private MockResponse eventDays(BackendServer.Req r) throws JSONException {
        Set<String> days = new java.util.TreeSet<>();
        String from = optional(apiDate(r.query("start_date")), "0000-00-00");
        String to = optional(apiDate(r.query("end_date")), "9999-99-99");
        for (JSONObject event : data.list("events")) days.addAll(occurrenceDates(event, from, to));
        return ok(new JSONObject().put("event_days", new JSONArray(days)));
    }

    /** The event with its sessions and interview schedules. */
    private JSONObject eventOut(JSONObject event) throws JSONException {
        if (event == null) return null;
        int id = event.getInt("id");
        return new JSONObject(event.toString()).put("event_sessions", new JSONArray(data.list("event_sessions", s -> s.optInt("event_id") == id)))
                .put("interview_schedules", new JSONArray(data.list("interview_schedules", s -> s.optInt("event_id") == id)));
    }

    private MockResponse attendees(BackendServer.Req r) throws JSONException {
        if (data.get("events", r.id("eventId")) == null) return notFound("Event");
        List<JSONObject> attendees = new ArrayList<>();
        for (JSONObject attendee : data.list("attendees", a -> a.optInt("event_id") == r.id("eventId"))) {
            attendees.add(new JSONObject(attendee.toString()).put("user", userOut(data.get("users", attendee.getInt("user_id")))));
        }
        return page(r, "attendees", attendees);
    }

    private MockResponse addAttendees(BackendServer.Req r) throws JSONException {
        JSONObject event = data.get("events", r.id("eventId"));
        if (event == null) return notFound("Event");
        List<JSONObject> attendees = new ArrayList<>();
        for (int userId : ints(r.json().optJSONArray("user_ids"))) {
            JSONObject user = data.get("users", userId);
            if (user == null) return notFound("User " + userId);
            attendees.add(data.attend(event, user));
        }
        return ok("attendees", attendees);
    }

    private MockResponse signIn(BackendServer.Req r) throws JSONException {
        if (data.get("events", r.id("eventId")) == null) return notFound("Event");
        JSONArray signIns = r.json().optJSONArray("sign_ins");
        Set<Integer> userIds = new HashSet<>();
        for (int i = 0; signIns != null && i < signIns.length(); i++) {
            JSONObject signIn = signIns.getJSONObject(i);
            int userId = signIn.getInt("user_id");
            if (data.get("users", userId) == null) return notFound("User " + userId);
            userIds.add(userId);
            JSONObject record = data.find("sign_ins", "_key", r.id("eventId") + "/" + userId);
            data.put("sign_ins", (record != null ? record : new JSONObject()).put("_key", r.id("eventId") + "/" + userId)
                    .put("user_id", userId).put("signed_into_type", "event").put("signed_into_id", r.id("eventId"))
                    .put("signed_into_time", signIn.optString("datetime", BackendData.now())).put("is_offline", false));
        }
        return ok("sign_ins", data.list("sign_ins", s -> userIds.contains(s.optInt("user_id"))));
    }

    // ----- users -----

    private MockResponse createUser(BackendServer.Req r) throws JSONException {
        JSONObject body = r.json();
        String domain = r.session.getString("_domain");
        String email = body.optString("email_address").trim();
        if (body.optString("first_name").trim().isEmpty() || body.optString("last_name").trim().isEmpty()) {
            return error(422, "invalid_request", "First and last name are required");
        }
        List<JSONObject> existing = data.list("users", u -> !email.isEmpty() && u.optString("email_address").equalsIgnoreCase(email) && domain.equals(u.optString("_domain")));
        if (!existing.isEmpty()) return json(409, new JSONObject().put("users", BackendData.out(list(userOut(existing.get(0))))));
        JSONObject user = copy(body, new JSONObject(), USER_KEYS).put("_domain", domain).put("external_system_links", new JSONArray());
        user.put("user_type", optional(body.optString("user_type", null), "candidate")).put("profile_picture", JSONObject.NULL);
        data.put("users", user);
        if (email.isEmpty()) user.put("email_address", "candidate" + user.getInt("id") + "@noemail." + domain + ".example").put("auto_generated_email", true);
        else user.put("auto_generated_email", false);
        if (body.has("source_system")) {
            user.put("external_system_links", new JSONArray().put(new JSONObject().put("external_system", body.get("source_system"))
                    .put("external_user_id", body.opt("source_system_id"))));
        }
        saveAnswers(user, body.optJSONArray("fields"));
        user.put("_accepted_disclaimer_ids", optional(body.optJSONArray("accepted_disclaimer_ids"), new JSONArray()))
                .put("_collect_form_ids", optional(body.optJSONArray("collect_form_ids"), new JSONArray()));
        return json(201, new JSONObject().put("users", BackendData.out(list(userOut(user)))));
    }

    private MockResponse updateUser(BackendServer.Req r) throws JSONException {
        JSONObject user = data.get("users", r.id("userId"));
        if (user == null) return notFound("User");
        String type = r.raw.getHeader("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            user.put("profile_picture", server.url() + "/files/avatar-" + user.getInt("id") + "-" + data.newId() + ".jpg");
        } else {
            JSONObject body = r.json();
            copy(body, user, USER_KEYS);
            saveAnswers(user, body.optJSONArray("fields"));
        }
        return ok("users", list(userOut(user)));
    }

    private MockResponse uploadDocument(BackendServer.Req r) throws JSONException {
        if (data.get("users", r.id("userId")) == null) return notFound("User");
        String name = optional(r.field("name"), "document-" + data.newId());
        JSONObject document = data.put("documents", new JSONObject().put("owner_id", r.id("userId")).put("owner_type", "user")
                .put("document_type", optional(r.field("type"), "resume")).put("document_name", name).put("document_title", name)
                .put("document_size", r.body.length()).put("link", server.url() + "/files/" + name)
                .put("created_at", BackendData.stamp()).put("updated_at", BackendData.stamp()));
        return json(201, new JSONObject().put("documents", BackendData.out(list(document))));
    }

    /** Replaces the owner's answers to every field listed in [{field_id, answers: [text or option id]}]. */
    private void saveAnswers(JSONObject owner, JSONArray fields) throws JSONException {
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject entry = fields.getJSONObject(i);
            JSONObject field = data.get("fields", entry.getInt("field_id"));
            if (field == null) continue;
            for (JSONObject old : data.list("field_answers", a -> a.optInt("owner_id") == owner.optInt("id") && a.optInt("field_id") == field.optInt("id"))) {
                data.remove("field_answers", old.getInt("id"));
            }
            JSONArray answers = entry.optJSONArray("answers");
            for (int j = 0; answers != null && j < answers.length(); j++) data.answer(owner, field, answers.get(j));
        }
    }

    private JSONObject userOut(JSONObject user) throws JSONException {
        if (user == null) return null;
        int id = user.getInt("id");
        return new JSONObject(user.toString())
                .put("answers", new JSONArray(data.list("field_answers", a -> a.optInt("owner_id") == id && !"form_request".equals(a.optString("owner_type")))))
                .put("documents", new JSONArray(documents("user", id)));
    }

    private List<JSONObject> usersOut(List<JSONObject> users) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject user : users) result.add(userOut(user));
        return result;
    }

    private List<JSONObject> staff(String query) {
        return data.list("users", u -> "admin".equals(u.optString("user_type")) && (query == null
                || (u.optString("first_name") + " " + u.optString("last_name") + " " + u.optString("email_address")).toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US))));
    }

    // ----- forms and evaluations -----

    private List<JSONObject> eventForms(int eventId, String type) {
        return data.list("forms", f -> ints(f.optJSONArray("_event_ids")).contains(eventId) && (type == null || type.equals(f.optString("form_type"))));
    }

    private static String formType(String fieldType) {
        return "candidate".equals(fieldType) ? "user_collection" : fieldType;
    }

    private static List<JSONObject> fieldsOf(List<JSONObject> forms) throws JSONException {
        List<JSONObject> fields = new ArrayList<>();
        for (JSONObject form : forms) {
            JSONArray formFields = form.getJSONArray("form_fields");
            for (int i = 0; i < formFields.length(); i++) fields.add(formFields.getJSONObject(i).getJSONObject("field"));
        }
        return fields;
    }

    /** Without ids[] a request asks for every record (of its owner type). */
    private static boolean idsMatch(BackendServer.Req r, JSONObject record) {
        return r.queries("ids[]").isEmpty() || r.queries("ids[]").contains(String.valueOf(record.optInt("id")));
    }

    /** The answer options of the fields, optionally only of fields with the given owner type. */
    private static List<JSONObject> options(List<JSONObject> fields, String ownerType) throws JSONException {
        List<JSONObject> options = new ArrayList<>();
        for (JSONObject field : fields) {
            if (ownerType != null && !ownerType.equals(field.optString("owner_type"))) continue;
            JSONArray answers = field.getJSONArray("answers");
            for (int i = 0; i < answers.length(); i++) options.add(answers.getJSONObject(i));
        }
        return options;
    }

    private MockResponse saveFormRequest(BackendServer.Req r, JSONObject request) throws JSONException {
        JSONObject body = r.json();
        int eventId = r.id("eventId");
        int subjectId = r.id("userId");
        JSONObject subject = data.get("users", subjectId);
        if (data.get("events", eventId) == null || subject == null) return notFound("Event or user");
        int formId = body.optInt("form_id", request == null ? -1 : request.optInt("form_id"));
        if (data.get("forms", formId) == null) return notFound("Form");
        if (request == null) {
            List<JSONObject> existing = data.list("form_requests", f -> f.optInt("event_id") == eventId && f.optInt("subject_user_id") == subjectId
                    && f.optInt("form_id") == formId && f.optInt("answering_user_id") == r.userId());
            if (!existing.isEmpty()) return json(409, new JSONObject().put("form_requests", BackendData.out(requestsOut(existing))));
            request = newFormRequest(formId, r.userId(), subjectId, eventId);
        } else if (request.optInt("subject_user_id") != subjectId) {
            return notFound("Form request");
        }
        saveRequestAnswers(request, body.optString("status", "completed"), subject, body.optJSONArray("fields"));
        return ok("form_requests", requestsOut(list(request)));
    }

    private JSONObject newFormRequest(int formId, int answeringUserId, int subjectId, Object eventId) throws JSONException {
        return data.put("form_requests", new JSONObject().put("form_id", formId).put("answering_user_id", answeringUserId)
                .put("subject_user_id", subjectId).put("event_id", eventId).put("created_at", BackendData.stamp()));
    }

    /** Keeps a form request's status and answers: those to evaluation fields on the request, the others on its subject. */
    private void saveRequestAnswers(JSONObject request, String status, JSONObject subject, JSONArray fields) throws JSONException {
        request.put("status", status).put("updated_at", BackendData.stamp());
        JSONArray requestFields = new JSONArray();
        JSONArray candidateFields = new JSONArray();
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject field = data.get("fields", fields.getJSONObject(i).optInt("field_id"));
            ("evaluations".equals(field == null ? null : field.optString("owner_type")) ? requestFields : candidateFields).put(fields.getJSONObject(i));
        }
        saveAnswers(request, requestFields);
        saveAnswers(subject, candidateFields);
    }

    private List<JSONObject> requestsOut(List<JSONObject> requests) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject request : requests) {
            int id = request.getInt("id");
            result.add(new JSONObject(request.toString()).put("answers", new JSONArray(data.list("field_answers",
                    a -> a.optInt("owner_id") == id && "form_request".equals(a.optString("owner_type"))))));
        }
        return result;
    }

    // ----- workflows -----

    private static JSONObject taskOf(JSONObject activity, int assigneeId) {
        JSONArray tasks = activity.optJSONArray("tasks");
        for (int i = 0; tasks != null && i < tasks.length(); i++) {
            JSONObject task = tasks.optJSONObject(i);
            JSONObject assignee = task.optJSONObject("assignee");
            if (assignee != null && assignee.optInt("id") == assigneeId) return task;
        }
        return null;
    }

    private JSONObject task(BackendServer.Req r) {
        JSONObject activity = data.get("activities", r.id("activityId"));
        JSONArray tasks = activity == null ? null : activity.optJSONArray("tasks");
        for (int i = 0; tasks != null && i < tasks.length(); i++) {
            if (tasks.optJSONObject(i).optInt("id") == r.id("taskId")) return tasks.optJSONObject(i);
        }
        return null;
    }

    private JSONObject action(JSONObject task, int actionId) throws JSONException {
        JSONArray actions = task.getJSONArray("_actions");
        for (int i = 0; i < actions.length(); i++) {
            if (actions.getJSONObject(i).optInt("id") == actionId) return actions.getJSONObject(i);
        }
        return null;
    }

    private MockResponse completeAction(BackendServer.Req r) throws JSONException {
        JSONObject task = task(r);
        JSONObject action = task == null ? null : action(task, r.id("actionId"));
        if (action == null) return notFound("Action");
        JSONObject activity = data.get("activities", r.id("activityId"));
        int formId = action.optInt("_form_id", -1);
        int subjectId = activity.getJSONObject("subject").getInt("id");
        boolean review = "review".equals(action.optString("action_type"));
        List<JSONObject> requests = data.list("form_requests", f -> f.optInt("form_id") == formId && f.optInt("subject_user_id") == subjectId && f.optInt("answering_user_id") == r.userId());
        JSONObject complete = new JSONObject().put("form_id", formId < 0 ? JSONObject.NULL : formId)
                .put("form_request_id", requests.isEmpty() ? JSONObject.NULL : requests.get(0).getInt("id"))
                .put("email_template_id", action.has("_email_template_id") ? action.get("_email_template_id") : JSONObject.NULL)
                .put("can_save_as_draft", formId >= 0).put("allow_feedback_text", review).put("feedback_text_required", false)
                .put("allow_reasons", review).put("reasons_required", false).put("reason_ids", new JSONArray(ints(new JSONArray(data.table("reasons").keySet()))));
        if ("reassign".equals(action.optString("action_type"))) complete.put("eligible_assignees", BackendData.out(staff(null)));
        if (task.has("_review")) complete.put("review", task.get("_review"));
        return ok(new JSONObject().put("complete_action", new JSONArray().put(complete)));
    }

    private MockResponse doAction(BackendServer.Req r) throws JSONException {
        JSONObject task = task(r);
        JSONObject action = task == null ? null : action(task, r.id("actionId"));
        if (action == null) return notFound("Action");
        JSONObject body = r.json();
        JSONObject me = BackendData.out(data.get("users", r.userId()));
        // the action's notification e-mail and form answers are kept as the e-mail and form-request endpoints keep theirs
        JSONObject stored = data.get("activities", r.id("activityId"));
        int subjectId = stored.getJSONObject("subject").getInt("id");
        if (body.has("from_email")) {
            data.put("emails", copy(body, new JSONObject(), "from_email", "from_name", "subject", "message", "cc", "bcc", "scc", "existing_documents")
                    .put("sender_id", r.userId()).put("event_id", stored.opt("event_id")).put("user_ids", new JSONArray().put(subjectId)).put("sent_at", BackendData.now()));
        }
        if (body.has("fields") && action.has("_form_id")) {
            List<JSONObject> requests = data.list("form_requests", f -> f.optInt("form_id") == action.optInt("_form_id")
                    && f.optInt("subject_user_id") == subjectId && f.optInt("answering_user_id") == r.userId());
            JSONObject request = !requests.isEmpty() ? requests.get(0) : newFormRequest(action.getInt("_form_id"), r.userId(), subjectId, stored.opt("event_id"));
            saveRequestAnswers(request, body.optBoolean("save_as_draft") ? "draft" : "completed", data.get("users", subjectId), body.optJSONArray("fields"));
        }
        switch (action.optString("action_type")) {
            case "reassign":
                JSONObject assignee = data.get("users", body.optInt("assigned_to_user_id", -1));
                if (assignee == null) return error(422, "invalid_request", "Choose a staff member to reassign to");
                task.put("previous_assignee", task.opt("assignee")).put("assignee", BackendData.out(assignee)).put("assigned_date", BackendData.now());
                break;
            case "terminate":
            case "revert":
                task.put("status", "terminated");
                break;
            default:
                task.put("status", "completed").put("_review", new JSONObject().put("feedback_text", body.optString("feedback_text", ""))
                        .put("reviewer", me).put("reason_ids", optional(body.optJSONArray("reason_ids"), new JSONArray())));
        }
        JSONObject activity = new JSONObject(data.get("activities", r.id("activityId")).toString()).put("tasks", new JSONArray().put(task));
        return ok("activities", list(activity));
    }

    // ----- scheduling, invites and e-mail -----

    private List<JSONObject> invitesTo(String occurrenceKey, int occurrenceId) {
        return data.list("invites", i -> i.optInt(occurrenceKey) == occurrenceId);
    }

    /** Invites users to a session or interview occurrence of the event, marking them registered. */
    private MockResponse attendance(BackendServer.Req r, String table, String occurrenceKey, List<Integer> userIds) throws JSONException {
        JSONObject schedule = data.get(table, r.id("id"));
        if (schedule == null || schedule.optInt("event_id") != r.id("eventId")) return notFound("Schedule");
        List<JSONObject> invites = new ArrayList<>();
        for (int userId : userIds) {
            JSONObject user = data.get("users", userId);
            if (user == null) return notFound("User " + userId);
            if ("candidate".equals(user.optString("user_type")) && r.field("slot_id") != null && invitesTo(occurrenceKey, r.id("occurrenceId")).stream()
                    .anyMatch(i -> "candidate".equals(i.optString("invited_type")) && r.field("slot_id").equals(i.optString("slot_id")))) {
                return error(403, "slot_full", "The interview slot already has a candidate");
            }
            invites.add(data.put("invites", new JSONObject().put("invitor_id", r.userId()).put("invited_id", userId)
                    .put("invited_type", user.optString("user_type")).put("event_id", r.id("eventId")).put(occurrenceKey, r.id("occurrenceId"))
                    .put("invite_type", table.equals("event_sessions") ? "sessions" : "schedules").put("status", "registered")
                    .put("slot_id", optional(r.field("slot_id"), ""))));
        }
        return ok("invites", invitesOut(invites));
    }

    private MockResponse leave(BackendServer.Req r, String occurrenceKey, List<Integer> userIds) {
        for (JSONObject invite : invitesTo(occurrenceKey, r.id("occurrenceId"))) {
            if (userIds.contains(invite.optInt("invited_id")) && (r.field("slot_id") == null || r.field("slot_id").equals(invite.optString("slot_id")))) {
                data.remove("invites", invite.optInt("id"));
            }
        }
        return success();
    }

    /** Invites as sent: a schedule invite with its slot attendance, a session invite with its session attendance. */
    private static List<JSONObject> invitesOut(List<JSONObject> invites) throws JSONException {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject invite : invites) {
            JSONObject out = new JSONObject(invite.toString());
            JSONObject attendance = new JSONObject().put("id", invite.getInt("id")).put("user_id", invite.optInt("invited_id"))
                    .put("invite_id", invite.getInt("id")).put("status", invite.optString("status"));
            if (invite.has("schedule_occurrence_id")) {
                out.put("slot_attendances", new JSONArray().put(attendance.put("slot_id", invite.optInt("slot_id"))
                        .put("occurrence_id", invite.getInt("schedule_occurrence_id"))));
            } else if (invite.has("session_occurrence_id")) {
                out.put("session_attendances", new JSONArray().put(attendance.put("occurrence_id", invite.getInt("session_occurrence_id"))
                        .put("speaker", false)));
            }
            result.add(out);
        }
        return result;
    }

    private MockResponse invite(BackendServer.Req r) throws JSONException {
        if (data.get("events", r.id("eventId")) == null) return notFound("Event");
        List<JSONObject> invites = new ArrayList<>();
        for (int userId : r.intFields("user_ids[]")) {
            invites.add(data.put("invites", new JSONObject().put("invitor_id", r.userId()).put("invited_id", userId).put("invited_type", "candidate")
                    .put("event_id", r.id("eventId")).put("invite_type", optional(r.field("item_type"), "unknown")).put("status", "invited")));
        }
        email(r);
        return ok("invites", invites);
    }

    /** Stores a sent e-mail (from a template, an invite or a CSV upload) so it can be read back. */
    private MockResponse email(BackendServer.Req r) throws JSONException {
        JSONObject email = new JSONObject().put("sender_id", r.userId()).put("event_id", r.vars.containsKey("eventId") ? r.id("eventId") : JSONObject.NULL)
                .put("sent_at", BackendData.now());
        for (java.util.Map.Entry<String, List<String>> field : r.form().entrySet()) {
            String key = field.getKey().replace("[]", "");
            email.put(key, field.getKey().endsWith("[]") ? new JSONArray(field.getValue()) : field.getValue().get(0));
        }
        data.put("emails", email);
        return ok(new JSONObject().put("status", "success").put("emails", BackendData.out(list(email))));
    }

    // ----- helpers -----

    private List<JSONObject> documents(String ownerType, int ownerId) {
        return data.list("documents", d -> ownerType.equals(d.optString("owner_type")) && d.optInt("owner_id") == ownerId);
    }

    private MockResponse document(String ownerType, int ownerId, int documentId) throws JSONException {
        JSONObject document = data.get("documents", documentId);
        return document == null || !ownerType.equals(document.optString("owner_type")) || document.optInt("owner_id") != ownerId
                ? notFound("Document") : ok("documents", list(document));
    }

    private static MockResponse one(String key, JSONObject record) throws JSONException {
        return record == null ? notFound(key) : ok(key, list(record));
    }

    private static MockResponse success() {
        return ok("{\"status\":\"success\"}");
    }

    private static List<JSONObject> list(JSONObject record) {
        return Collections.singletonList(record);
    }

    private static JSONObject copy(JSONObject from, JSONObject to, String... keys) throws JSONException {
        for (String key : keys) if (from.has(key)) to.put(key, from.get(key));
        return to;
    }

    private static <T> T optional(T value, T fallback) {
        return value != null ? value : fallback;
    }

    /** MM/dd/yyyy as sent by the app to yyyy-MM-dd as stored, or null. */
    private static String apiDate(String date) {
        if (date == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("MM/dd/yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    private static Set<String> occurrenceDates(JSONObject event, String from, String to) throws JSONException {
        Set<String> dates = new HashSet<>();
        JSONArray occurrences = event.getJSONArray("occurrences");
        for (int i = 0; i < occurrences.length(); i++) {
            String date = occurrences.getJSONObject(i).getString("date");
            if (date.compareTo(from) >= 0 && date.compareTo(to) <= 0) dates.add(date);
        }
        return dates;
    }
}
