/*
 * Stands in for the app's backend (part of the local stand-in server, see BackendServer): the
 * in-memory state the stand-in serves and changes, and the seed data set tests and the start
 * command load into it. Records are JSON objects keyed by id; keys starting with "_" are the
 * server's own and are never sent.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendData {

    private final Map<String, TreeMap<Integer, JSONObject>> tables = new ConcurrentHashMap<>();
    /** Client id to client secret of the registered apps. */
    final Map<String, String> clients = new ConcurrentHashMap<>();
    /** Access and refresh tokens to the session they belong to ("_user" id or "_client" id, "_domain"). */
    final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    final Map<String, JSONObject> refreshTokens = new ConcurrentHashMap<>();
    private int nextId = 1000;

    // ----- tables -----

    public synchronized TreeMap<Integer, JSONObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new TreeMap<>());
    }

    public synchronized JSONObject get(String table, int id) {
        return table(table).get(id);
    }

    public synchronized List<JSONObject> list(String table, Predicate<JSONObject> filter) {
        List<JSONObject> result = new ArrayList<>();
        for (JSONObject record : table(table).values()) {
            if (filter == null || filter.test(record)) result.add(record);
        }
        return result;
    }

    public List<JSONObject> list(String table) {
        return list(table, null);
    }

    public synchronized JSONObject find(String table, String key, Object value) {
        for (JSONObject record : table(table).values()) {
            if (String.valueOf(value).equalsIgnoreCase(record.optString(key, null))) return record;
        }
        return null;
    }

    /** Stores the record under its "id", giving it a new one when it has none. */
    public synchronized JSONObject put(String table, JSONObject record) throws JSONException {
        if (!record.has("id") || record.isNull("id")) record.put("id", nextId++);
        table(table).put(record.getInt("id"), record);
        return record;
    }

    public synchronized JSONObject remove(String table, int id) {
        return table(table).remove(id);
    }

    synchronized int newId() {
        return nextId++;
    }

    // ----- sessions -----

    /** Password grant: the session token for the user, or null when the e-mail or password does not match. */
    public synchronized JSONObject login(String domain, String email, String password) throws JSONException {
        JSONObject user = findUser(domain, email);
        if (user == null || !password.equals(user.optString("_password", null))) {
            if (user != null) user.put("_failures", user.optInt("_failures") + 1);
            return null;
        }
        user.put("_failures", 0);
        return newSession(new JSONObject().put("_user", user.getInt("id")).put("_domain", user.getString("_domain")));
    }

    public synchronized JSONObject findUser(String domain, String email) {
        for (JSONObject user : table("users").values()) {
            if (user.optString("email_address").equalsIgnoreCase(email) && user.has("_password")
                    && (domain == null || domain.equalsIgnoreCase(user.optString("_domain")))) {
                return user;
            }
        }
        return null;
    }

    synchronized JSONObject newSession(JSONObject session) throws JSONException {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, session);
        refreshTokens.put(refresh, session);
        return new JSONObject().put("access_token", access).put("refresh_token", refresh)
                .put("token_type", "bearer").put("expires_in", "7200").put("client", session.optString("_domain", null));
    }

    /** The record as sent: a copy without the server's own "_" keys, nested ones included. */
    public static JSONObject out(JSONObject record) throws JSONException {
        JSONObject copy = new JSONObject();
        for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (key.startsWith("_")) continue;
            Object value = record.opt(key);
            if (value instanceof JSONObject) value = out((JSONObject) value);
            else if (value instanceof JSONArray) value = out((JSONArray) value);
            copy.put(key, value);
        }
        return copy;
    }

    public static JSONArray out(JSONArray array) throws JSONException {
        JSONArray copy = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            copy.put(value instanceof JSONObject ? out((JSONObject) value) : value);
        }
        return copy;
    }

    public static JSONArray out(List<JSONObject> records) throws JSONException {
        return out(new JSONArray(records));
    }

    // ----- seed -----

    public static final String DOMAIN = "acme";
    public static final String RECRUITER_EMAIL = "recruiter@acme.example";
    public static final String RECRUITER_PASSWORD = "Secret123!";
    public static final String CLIENT_ID = "recruiter-app";
    public static final String CLIENT_SECRET = "recruiter-app-secret";
    public static final String TEAM_CODE = "VZFIDY";
    public static final String PASSPORT_CODE = "XJDRAG";

    /**
     * Builds the small data set: one domain with a recruiter (password login) and a second admin,
     * two events (today and next week) with candidates and answers, a candidate form and an
     * evaluation form, a workflow activity with one task, and a yoda team with a student.
     * baseUrl is the server's own root URL, handed out as the domain's API and SSO URLs; the site is its host
     * and port (the app puts https:// before it in the kiosk's QR code). An e-mail template's cc, bcc and scc
     * are comma-separated addresses, as the app reads them.
     */
    public synchronized void seed(String baseUrl) throws JSONException {
        clients.put(CLIENT_ID, CLIENT_SECRET);
        put("domains", new JSONObject().put("domain_name", DOMAIN).put("display_name", "Acme Corp")
                .put("logo", JSONObject.NULL).put("api_url", baseUrl).put("site_url", baseUrl.replaceFirst("^https?://", ""))
                .put("mobile_sso_enabled", false).put("_config", new JSONObject()
                        .put("client_name", "Acme Corp").put("translations", "0").put("resume_parsing", "0")
                        .put("yello_student_service", "1").put("candidates_can_opt_in_to_student_service", "1")
                        .put("collect_forms_show_completed", "1").put("kiosk_passcode_is_mandatory", "0")
                        .put("cloud_service_integration", "1").put("cloud_service_configuration", "{\"COMPUTER\":true}")
                        .put("security_settings_admin_timeout_duration", "30").put("govt_settings", "0")
                        .put("sso_url", baseUrl + "/sso/saml").put("sso_base_url", baseUrl)
                        .put("saml_request_packet", "SAMLRequest=acme-request RelayState=acme-relay")));

        JSONObject recruiter = user("Riley", "Recruiter", RECRUITER_EMAIL, "admin");
        recruiter.put("_password", RECRUITER_PASSWORD).put("_domain", DOMAIN);
        JSONObject lead = user("Lee", "Lead", "lead@acme.example", "admin");
        lead.put("_password", "Lead123!").put("_domain", DOMAIN);
        JSONObject ann = user("Ann", "Avery", "ann.avery@student.example", "candidate");
        JSONObject ben = user("Ben", "Brooks", "ben.brooks@student.example", "candidate");
        JSONObject cat = user("Cat", "Chen", "cat.chen@student.example", "candidate");

        put("languages", new JSONObject().put("id", 1).put("name", "English").put("code", "en").put("enabled", true).put("localized_name", "English"));
        put("event_types", new JSONObject().put("id", 1).put("name", "Career Fair").put("sorting", 1));
        put("event_types", new JSONObject().put("id", 2).put("name", "Info Session").put("sorting", 2));
        put("time_zones", new JSONObject().put("id", 1).put("name", "America/Chicago").put("gmt_offset", "-06:00"));
        put("time_zones", new JSONObject().put("id", 2).put("name", "UTC").put("gmt_offset", "+00:00"));
        put("reasons", new JSONObject().put("id", 1).put("text", "Strong communicator").put("sorting", 1));
        put("reasons", new JSONObject().put("id", 2).put("text", "Not a fit for the role").put("sorting", 2));
        put("disclaimers", new JSONObject().put("id", 1).put("title", "Privacy").put("default_checkbox_state", false)
                .put("body", "We keep your details to contact you about roles.").put("checkbox_verbiage", "I agree"));
        put("email_templates", new JSONObject().put("id", 1).put("name", "Thank you").put("template_type", "candidate")
                .put("from_name", "Acme Recruiting").put("from_email", "recruiting@acme.test").put("subject", "Thanks for stopping by")
                .put("message", "<p>Thanks for meeting us today.</p>").put("documents", new JSONArray()).put("cc", "lead@acme.example").put("bcc", "").put("scc", ""));

        // Fields: first name, last name, e-mail, phone (main fields), school (single select), notes; rating and comment for evaluations.
        JSONObject first = field("First Name", "candidates", "text", "first_name", true);
        JSONObject last = field("Last Name", "candidates", "text", "last_name", true);
        JSONObject email = field("Email", "candidates", "text", "email_address", true);
        JSONObject phone = field("Phone", "candidates", "text", "phone_number", false);
        JSONObject school = field("School", "candidates", "single_select", null, false);
        option(school, "State University");
        option(school, "City College");
        JSONObject rating = field("Overall Rating", "evaluations", "single_select", null, true);
        option(rating, "Strong yes");
        option(rating, "Yes");
        option(rating, "No");
        JSONObject comment = field("Comments", "evaluations", "long_text", null, false);

        JSONObject event1 = event("Fall Career Fair", "Main Hall", 0);
        JSONObject event2 = event("Engineering Info Session", "Room 101", 7);
        // candidates invited to the info session pick their own session or slot
        event2.put("candidate_rsvp_option", "select_own");
        JSONObject candidateForm = form("Candidate Registration", "user_collection", first, last, email, phone, school);
        candidateForm.put("disclaimer_ids", new JSONArray().put(1));
        JSONObject evaluationForm = form("Interview Evaluation", "evaluation", rating, comment);
        for (JSONObject event : new JSONObject[]{event1, event2}) {
            candidateForm.getJSONArray("_event_ids").put(event.getInt("id"));
            evaluationForm.getJSONArray("_event_ids").put(event.getInt("id"));
            attend(event, recruiter);
            attend(event, lead);
        }
        attend(event1, ann);
        attend(event1, ben);
        attend(event2, cat);
        answer(ann, school, school.getJSONArray("answers").getJSONObject(0));
        answer(ben, school, school.getJSONArray("answers").getJSONObject(1));
        put("documents", new JSONObject().put("owner_id", ann.getInt("id")).put("owner_type", "user").put("document_type", "resume")
                .put("document_name", "ann-avery-resume.pdf").put("document_title", "Resume").put("document_size", 2048)
                .put("link", baseUrl + "/files/ann-avery-resume.pdf").put("created_at", stamp()).put("updated_at", stamp()));

        // Workflow: Lee asked the recruiter to evaluate Ben.
        JSONObject task = new JSONObject().put("id", newId()).put("status", "in_progress").put("color", "FFC107")
                .put("due_date", date(3) + "T17:00:00Z").put("assigned_date", now()).put("assignee", out(recruiter)).put("previous_assignee", out(lead))
                .put("_actions", new JSONArray()
                        .put(new JSONObject().put("id", 1).put("name", "Complete evaluation").put("action_type", "complete").put("sorting", 1)
                                .put("_form_id", evaluationForm.getInt("id")).put("_email_template_id", 1))
                        .put(new JSONObject().put("id", 2).put("name", "Review").put("action_type", "review").put("sorting", 2)
                                .put("_form_id", evaluationForm.getInt("id")))
                        .put(new JSONObject().put("id", 3).put("name", "Reassign").put("action_type", "reassign").put("sorting", 3)));
        put("activities", new JSONObject().put("due_date", date(3) + "T17:00:00Z").put("event_id", event1.getInt("id"))
                .put("workflow_template_name", "Evaluate candidate").put("subject", out(ben)).put("tasks", new JSONArray().put(task)));

        // Static files: feature flags, minimum app versions, the opt-in text.
        for (String flag : new String[]{"batch_scheduling", "batch_inviting", "invite_candidate", "schedule_candidate", "workflows_view",
                "workflows_review", "kiosk_group_session_mode", "kiosk_resume_parsing", "my_agenda_add_candidate", "filter"}) {
            put("feature_flags", new JSONObject().put("feature_name", flag).put("enabled", true));
        }
        put("min_versions", new JSONObject().put("app_name", "Recruiter").put("minimum_version", "1.0.0"));
        put("opt_in_texts", new JSONObject().put("header_text", "Stay in touch")
                .put("checkbox_text", "Yes, share my profile with recruiters through the student service"));

        // Yoda: a master event, a team for it and a student known by e-mail and passport code.
        put("master_events", new JSONObject().put("id", 1).put("_uuid", "3hoXaQNtKUza3wUlPE8XEk").put("name", "Spring Expo")
                .put("start_date", date(10)).put("end_date", date(11)).put("host", "State University").put("event_type", "career_fair")
                .put("ends_at", date(11) + "T23:59:59Z"));
        put("teams", new JSONObject().put("_uuid", "0nq44KYTk1C5A1zaWmi1Gv").put("company", "Acme Corp").put("department", "Engineering")
                .put("event_id", "3hoXaQNtKUza3wUlPE8XEk").put("code", TEAM_CODE)
                .put("captain", new JSONObject().put("id", "captain-1").put("email", "team.captain@acme.example")));
        put("students", new JSONObject().put("_uuid", "7uPXirUPtpaLswVXvtKDP3").put("first_name", "Dana").put("last_name", "Diaz")
                .put("email", "dana.diaz@student.example").put("phone", new JSONObject().put("country_code", "1").put("number", "3125557733"))
                .put("is_usa_work_authorized", true).put("is_usa_work_sponsorship_required", false).put("passcode", PASSPORT_CODE)
                .put("education", new JSONObject().put("school", new JSONObject().put("id", "school-1").put("name", "State University"))
                        .put("degree_type", new JSONObject().put("id", "degree-1").put("name", "Bachelor"))
                        .put("major", new JSONObject().put("id", "major-1").put("name", "Computer Science"))
                        .put("graduation_year", 2027).put("graduation_month", "May"))
                .put("position_types", new JSONArray().put(new JSONObject().put("id", "position-1").put("name", "Internship")))
                .put("resume", new JSONObject().put("id", "resume-1").put("name", "dana-diaz-resume.pdf")));

        // Scheduling at the info session: an interview schedule with two slots the recruiter interviews in (Cat booked in the
        // first, the second open), and a resume workshop the recruiter hosts with Cat registered; Eve attends, unscheduled.
        JSONObject eve = user("Eve", "Evans", "eve.evans@student.example", "candidate");
        attend(event2, eve);
        JSONObject schedule = schedule(event2, "Engineering Interviews", "Room 201", "10:00:00", "10:30:00", "11:00:00");
        book(schedule, 0, recruiter);
        book(schedule, 0, cat);
        book(schedule, 1, recruiter);
        JSONObject workshop = session(event2, "Resume Workshop", "Room 105", "13:00:00", "14:00:00");
        book(workshop, -1, recruiter);
        book(workshop, -1, cat);
    }

    /** An interview schedule of the event on its first day, one slot from each start time to the next. */
    private JSONObject schedule(JSONObject event, String name, String location, String... times) throws JSONException {
        JSONObject schedule = put("interview_schedules", new JSONObject().put("event_id", event.getInt("id")).put("name", name)
                .put("alternate_name", name).put("location", location).put("description", name + " with the team")
                .put("interview_schedule_group", new JSONObject().put("id", newId()).put("name", name).put("description", "")));
        JSONObject day = event.getJSONArray("occurrences").getJSONObject(0);
        JSONArray slots = new JSONArray();
        for (int i = 0; i + 1 < times.length; i++) {
            slots.put(new JSONObject().put("id", newId()).put("interview_schedule_id", schedule.getInt("id")).put("start_time", times[i])
                    .put("end_time", times[i + 1]).put("break", false).put("break_name", "").put("hard_break", false)
                    .put("video_interviewing", false).put("deleted", false));
        }
        return schedule.put("interview_slots", slots).put("interview_schedule_occurrences", new JSONArray().put(new JSONObject()
                .put("id", newId()).put("interview_schedule_id", schedule.getInt("id")).put("date", day.getString("date")).put("sorting", 1)
                .put("override_candidate_confirmation_email_template_id", JSONObject.NULL)));
    }

    /** A group session of the event on its first day. */
    private JSONObject session(JSONObject event, String name, String location, String start, String end) throws JSONException {
        JSONObject session = put("event_sessions", new JSONObject().put("event_id", event.getInt("id")).put("name", name)
                .put("alternate_name", name).put("location", location).put("description", name + " for students").put("start_time", start)
                .put("end_time", end).put("max_capacity_candidates", 20).put("max_capacity_staff", 5).put("unlimited_candidates", false)
                .put("unlimited_staff", false).put("hide_end_time", false).put("documents", new JSONArray()));
        return session.put("event_session_occurrences", new JSONArray().put(new JSONObject().put("id", newId())
                .put("event_session_id", session.getInt("id")).put("date", event.getJSONArray("occurrences").getJSONObject(0).getString("date"))
                .put("sorting", 1).put("session_banner", JSONObject.NULL).put("override_candidate_confirmation_email_template_id", JSONObject.NULL)));
    }

    /**
     * Registers the user for the schedule's slot at the given index (or for the session, slot -1) on its first day: the
     * invite the app reads back with its slot or session attendance.
     */
    public synchronized JSONObject book(JSONObject schedule, int slot, JSONObject user) throws JSONException {
        boolean session = schedule.has("event_session_occurrences");
        int occurrenceId = schedule.getJSONArray(session ? "event_session_occurrences" : "interview_schedule_occurrences").getJSONObject(0).getInt("id");
        JSONObject invite = new JSONObject().put("invitor_id", JSONObject.NULL).put("invited_id", user.getInt("id"))
                .put("invited_type", user.optString("user_type")).put("event_id", schedule.getInt("event_id"))
                .put(session ? "session_occurrence_id" : "schedule_occurrence_id", occurrenceId)
                .put("invite_type", session ? "sessions" : "schedules").put("status", "registered");
        if (!session) invite.put("slot_id", String.valueOf(schedule.getJSONArray("interview_slots").getJSONObject(slot).getInt("id")));
        return put("invites", invite);
    }

    private JSONObject user(String firstName, String lastName, String email, String type) throws JSONException {
        return put("users", new JSONObject().put("first_name", firstName).put("last_name", lastName).put("email_address", email)
                .put("phone_number", "").put("user_type", type).put("profile_picture", JSONObject.NULL)
                .put("auto_generated_email", false).put("external_system_links", new JSONArray()).put("_domain", DOMAIN));
    }

    private JSONObject field(String label, String ownerType, String answerType, String mainField, boolean required) throws JSONException {
        return put("fields", new JSONObject().put("label", label).put("owner_type", ownerType).put("field_type", "Field")
                .put("answer_type", answerType).put("main_field", mainField == null ? JSONObject.NULL : mainField)
                .put("required", required).put("sorting", table("fields").size() + 1).put("description", "")
                .put("display_by_default", true).put("private", false).put("preference_select_number", 0)
                .put("preference_select_number_required", 0).put("answers", new JSONArray()).put("conditions", new JSONArray()));
    }

    private void option(JSONObject field, String label) throws JSONException {
        JSONArray answers = field.getJSONArray("answers");
        answers.put(new JSONObject().put("id", newId()).put("field_id", field.getInt("id")).put("label", label)
                .put("sorting", answers.length() + 1).put("archived", false));
    }

    private JSONObject form(String name, String type, JSONObject... fields) throws JSONException {
        JSONArray formFields = new JSONArray();
        JSONObject form = put("forms", new JSONObject().put("name", name).put("form_type", type).put("sorting", table("forms").size() + 1)
                .put("disclaimer_ids", new JSONArray()).put("slug", name.toLowerCase().replace(' ', '-'))
                .put("documents", new JSONArray()).put("_event_ids", new JSONArray()));
        for (JSONObject field : fields) {
            formFields.put(new JSONObject().put("id", newId()).put("form_id", form.getInt("id")).put("required", field.getBoolean("required"))
                    .put("sorting", formFields.length() + 1).put("is_header", false).put("header_text", JSONObject.NULL)
                    .put("display_by_default", true).put("field", field).put("conditions", new JSONArray()));
        }
        return form.put("form_fields", formFields);
    }

    JSONObject event(String name, String location, int inDays) throws JSONException {
        JSONObject event = put("events", new JSONObject().put("name", name).put("alternate_name", name).put("location", location)
                .put("time_zone", "America/Chicago").put("mobile_app", true).put("galileo_app", true).put("pridenor_scheduling", false)
                .put("external_description", name + " at " + location).put("event_support", "Call the front desk")
                .put("branding_url", JSONObject.NULL).put("event_logo", JSONObject.NULL).put("banner_image", JSONObject.NULL)
                .put("candidate_rsvp_option", "none").put("total_days", 1).put("master_event_id", "none")
                .put("slug", name.toLowerCase().replace(' ', '-')).put("metadata", new JSONArray()).put("attendee_groups", new JSONArray())
                .put("event_sessions", new JSONArray()).put("interview_schedules", new JSONArray()));
        return event.put("occurrences", new JSONArray().put(new JSONObject().put("id", newId()).put("event_id", event.getInt("id"))
                .put("date", date(inDays)).put("start_time", "09:00:00").put("end_time", "17:00:00").put("offset", -600)
                .put("time_zone", "America/Chicago").put("day", 1)));
    }

    /** Adds the user to the event's attendees unless already there; returns the attendance. */
    public synchronized JSONObject attend(JSONObject event, JSONObject user) throws JSONException {
        List<JSONObject> existing = list("attendees", a -> a.optInt("event_id") == event.optInt("id") && a.optInt("user_id") == user.optInt("id"));
        if (!existing.isEmpty()) return existing.get(0);
        return put("attendees", new JSONObject().put("event_id", event.getInt("id")).put("user_id", user.getInt("id"))
                .put("created_at", now()).put("deleted", false));
    }

    /** Stores one answer of a user (or form request) to a field: an option record or plain text. */
    public synchronized JSONObject answer(JSONObject owner, JSONObject field, Object value) throws JSONException {
        JSONObject answer = new JSONObject().put("owner_id", owner.getInt("id")).put("field_id", field.getInt("id"))
                .put("owner_type", owner.has("form_id") ? "form_request" : field.optString("owner_type"))
                .put("selection_order", list("field_answers", a -> a.optInt("owner_id") == owner.optInt("id") && a.optInt("field_id") == field.optInt("id")).size());
        JSONObject option = value instanceof JSONObject ? (JSONObject) value : option(field, value);
        if (option != null) {
            answer.put("answer", option.getString("label")).put("linked_answer_type", "Answer").put("linked_answer_id", option.getInt("id"));
        } else {
            answer.put("answer", String.valueOf(value)).put("linked_answer_type", JSONObject.NULL).put("linked_answer_id", JSONObject.NULL);
        }
        return put("field_answers", answer);
    }

    /** The field's option whose id is the given value, or null for a text answer. */
    private JSONObject option(JSONObject field, Object value) throws JSONException {
        JSONArray options = field.optJSONArray("answers");
        for (int i = 0; options != null && i < options.length(); i++) {
            if (String.valueOf(options.getJSONObject(i).getInt("id")).equals(String.valueOf(value))) return options.getJSONObject(i);
        }
        return null;
    }

    static String now() {
        return utcNow("yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /** Now as documents and form requests are stamped: UTC in the app's database format, which their readable dates parse. */
    static String stamp() {
        return utcNow("yyyy-MM-dd HH:mm:ss");
    }

    private static String utcNow(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static String date(int inDays) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new Date(System.currentTimeMillis() + inDays * 86_400_000L));
    }
}
