/*
 * Stands in for the app's backend (part of the local stand-in server, see BackendServer): GraphQL
 * at /api/graphql (candidate look-up by e-mail or passport code, passport check-in and opt-in,
 * event metrics), the students API of the yoda flow, the S3 JSON files, the feature flags file and
 * the SSO pages, all answered from BackendData.
 */
package backend;

import static backend.BackendServer.error;
import static backend.BackendServer.json;
import static backend.BackendServer.notFound;
import static backend.BackendServer.ok;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OtherApis {

    private final BackendServer server;
    private final BackendData data;
    /** SSO tickets not yet shown on cas/login, to the session they sign in. */
    private final Map<String, JSONObject> tickets = new java.util.concurrent.ConcurrentHashMap<>();

    OtherApis(BackendServer server) {
        this.server = server;
        this.data = server.data;
    }

    void register() {
        server.host("POST", "api/graphql", this::graphql);

        server.host("GET", "students/api/check_in/students/{key}", r -> team(r) == null ? unauthorized() : lookUpStudent(r.var("key")));
        server.host("GET", "recruiters/api/teams/{teamId}/candidates", r -> team(r) == null ? unauthorized()
                : ok(yodaOut(data.list("team_candidates", c -> r.var("teamId").equals(c.optString("team_id"))))));
        server.host("POST", "recruiters/api/teams/{teamId}/candidates", this::attachCandidate);
        server.host("GET", "recruiters/api/teams/{teamId}/candidates/export", this::exportCandidates);
        server.host("GET", "recruiters/api/teams/{teamId}/candidates/{id}", r -> {
            JSONObject candidate = team(r) == null ? null : data.find("team_candidates", "_uuid", r.var("id"));
            return team(r) == null ? unauthorized() : candidate == null || !r.var("teamId").equals(candidate.optString("team_id"))
                    ? notFound("Candidate") : ok(yodaOut(candidate));
        });
        server.host("GET", "events/api/public/events", r -> ok(yodaOut(data.list("master_events"))));
        server.host("GET", "events/api/public/events/{id}", r -> {
            JSONObject event = data.find("master_events", "_uuid", r.var("id"));
            return event == null ? notFound("Event") : ok(yodaOut(event));
        });
        server.host("POST", "recruiters/api/public/teams", this::registerTeam);
        server.host("PUT", "recruiters/api/public/teams/{code}/members", r -> {
            JSONObject team = data.find("teams", "code", r.var("code"));
            return team == null ? notFound("Team") : teamSession(team);
        });

        server.host("GET", "{bucket}/metadata/android/min_versions_production.json", r -> ok(BackendData.out(data.list("min_versions"))));
        server.host("GET", "{bucket}/metadata/opt_in_text_production.json", r -> {
            List<JSONObject> texts = data.list("opt_in_texts");
            return texts.isEmpty() ? notFound("Opt-in text") : ok(BackendData.out(texts.get(texts.size() - 1)));
        });
        server.host("GET", "feature_flags.json", r -> ok(BackendData.out(data.list("feature_flags"))));
        server.host("POST", "sso/saml", this::signOn);
        server.host("GET", "cas/login", r -> {
            JSONObject session = tickets.remove(String.valueOf(r.query("ticket")));
            return session == null ? notFound("Ticket") : html(200, "<html><body><p>" + session + "</p></body></html>");
        });
        server.host("GET", "files/{name}", r -> {
            JSONObject document = data.find("documents", "document_name", r.var("name"));
            return document == null ? notFound("File") : new MockResponse().setHeader("Content-Type", "application/octet-stream")
                    .setBody(document.optString("_content", document.optString("document_name")));
        });
    }

    /**
     * The SSO sign-in page: the form, posted back to itself; a wrong password shows it again with a message, the right one
     * leads to cas/login with a one-time ticket, whose page shows the token (the app reads cas/login pages as token pages).
     */
    private MockResponse signOn(BackendServer.Req r) throws JSONException {
        String username = r.field("username");
        JSONObject session = username == null ? null : data.login(null, username, String.valueOf(r.field("password")));
        if (session == null) {
            return html(200, "<html><body>" + (username == null ? "" : "<p style=\"color:#c62828\">The e-mail or password is incorrect</p>")
                    + "<form method=\"post\" action=\"/sso/saml\"><input type=\"hidden\" name=\"RelayState\" value=\"" + escape(r.field("RelayState")) + "\"/>"
                    + "<input name=\"username\" value=\"" + escape(username) + "\"/><input name=\"password\" type=\"password\"/>"
                    + "<button>Sign in</button></form></body></html>");
        }
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, session);
        return new MockResponse().setResponseCode(303).setHeader("Location", "/cas/login?ticket=" + ticket);
    }

    // ----- GraphQL -----

    private MockResponse graphql(BackendServer.Req r) throws JSONException {
        if (r.userId() < 0) return error(401, "invalid_token", "Sign in first");
        JSONObject request = r.json();
        String query = request.optString("query");
        // Unlike a GraphQL server, which resolves each field the query selects and binds variables
        // by their names, this stub only takes the first word after the first opening brace as the
        // operation, flattens every variable value into one list whatever its name, and answers
        // with fixed shapes whatever the selection set asks for.
        java.util.regex.Matcher root = java.util.regex.Pattern.compile("\\{\\s*(\\w+)").matcher(query);
        if (!root.find()) return graphError("No operation in the request");
        List<Object> values = new ArrayList<>();
        collect(request.optJSONObject("variables"), values);
        switch (root.group(1)) {
            case "candidates":
                return graphData("candidates", new JSONObject().put("nodes", lookUpCandidates(values)));
            case "eventsConnection":
                JSONArray events = new JSONArray();
                for (Object value : values) {
                    JSONObject event = data.get("events", trailingId(value));
                    if (event != null) events.put(metrics(event));
                }
                return graphData("eventsConnection", new JSONObject().put("nodes", events));
            case "passportCheckInCandiate":
                return checkIn(values);
            case "passportOptInCandidate":
                return optIn(values);
            default:
                return graphError("Unknown field " + root.group(1));
        }
    }

    /** Candidates by e-mail (enterprise users first, then passport students) or by passport code. */
    private JSONArray lookUpCandidates(List<Object> values) throws JSONException {
        JSONArray nodes = new JSONArray();
        boolean byEmail = values.stream().anyMatch(value -> String.valueOf(value).contains("@"));
        boolean passportToo = !values.contains(Boolean.FALSE);
        for (Object value : values) {
            if (!(value instanceof String)) continue;
            String key = (String) value;
            String studentKey = byEmail ? "email" : "passcode";
            for (JSONObject user : data.list("users", u -> byEmail ? u.optString("email_address").equalsIgnoreCase(key) : key.equalsIgnoreCase(u.optString("_passport_code")))) {
                if (!user.has("_password")) nodes.put(candidateNode(user));
            }
            if (nodes.length() == 0 && (passportToo || !byEmail)) {
                for (JSONObject student : data.list("students", s -> key.equalsIgnoreCase(s.optString(studentKey)))) nodes.put(studentNode(student));
            }
        }
        return nodes;
    }

    private JSONObject candidateNode(JSONObject user) throws JSONException {
        int id = user.getInt("id");
        JSONArray resumes = new JSONArray();
        for (JSONObject document : data.list("documents", d -> "user".equals(d.optString("owner_type")) && d.optInt("owner_id") == id)) {
            resumes.put(new JSONObject().put("id", "document-" + document.getInt("id")).put("title", document.opt("document_title"))
                    .put("name", document.optString("document_name")).put("s3FileName", document.optString("document_name")));
        }
        JSONArray fields = new JSONArray();
        for (JSONObject answer : data.list("field_answers", a -> a.optInt("owner_id") == id && !"form_request".equals(a.optString("owner_type")))) {
            JSONObject field = data.get("fields", answer.getInt("field_id"));
            if (field == null || !field.isNull("main_field")) continue;
            JSONObject node = new JSONObject().put("id", "field-" + field.getInt("id")).put("label", new JSONObject().put("en", field.optString("label")));
            if (answer.isNull("linked_answer_id")) {
                fields.put(node.put("__typename", "LongText".equalsIgnoreCase(field.optString("answer_type")) ? "LongText" : "Text")
                        .put("answer", new JSONObject().put("answer", answer.optString("answer"))));
            } else {
                fields.put(node.put("__typename", "multiple_select".equals(field.optString("answer_type")) ? "MultipleSelect" : "SingleSelect")
                        .put("answer", JSONObject.NULL).put("selections", new JSONArray().put(new JSONObject().put("selectedOption", new JSONObject()
                                .put("id", "option-" + answer.getInt("linked_answer_id")).put("label", new JSONObject().put("en", answer.optString("answer")))))));
            }
        }
        return new JSONObject().put("__typename", "Candidate").put("id", "candidate-" + id)
                .put("passportUuid", user.has("_passport_uuid") ? user.get("_passport_uuid") : JSONObject.NULL)
                .put("passportCode", user.has("_passport_code") ? user.get("_passport_code") : JSONObject.NULL)
                .put("firstName", user.optString("first_name")).put("lastName", user.optString("last_name"))
                .put("phoneNumber", user.optString("phone_number")).put("emailAddress", user.optString("email_address"))
                .put("resumes", new JSONObject().put("nodes", resumes)).put("passportResume", JSONObject.NULL)
                .put("fields", new JSONObject().put("nodes", fields));
    }

    private JSONObject studentNode(JSONObject student) throws JSONException {
        JSONObject resume = student.optJSONObject("resume");
        JSONObject phone = student.optJSONObject("phone");
        return new JSONObject().put("__typename", "Candidate").put("id", student.getString("_uuid")).put("passportUuid", student.getString("_uuid"))
                .put("passportCode", student.optString("passcode")).put("firstName", student.optString("first_name"))
                .put("lastName", student.optString("last_name")).put("emailAddress", student.optString("email"))
                .put("phoneNumber", phone == null ? JSONObject.NULL : "+" + phone.optString("country_code") + phone.optString("number"))
                .put("resumes", new JSONObject().put("nodes", new JSONArray()))
                .put("passportResume", resume == null ? JSONObject.NULL : new JSONObject().put("uuid", resume.optString("id"))
                        .put("name", resume.optString("name")).put("title", "Resume"))
                .put("fields", new JSONObject().put("nodes", new JSONArray()));
    }

    /** Checks a passport student in to an event: the student joins it as an enterprise candidate and is signed in. */
    private MockResponse checkIn(List<Object> values) throws JSONException {
        JSONObject student = null;
        JSONObject event = null;
        for (Object value : values) {
            JSONObject match = data.find("students", "_uuid", value);
            if (match != null) student = match;
            else if (data.get("events", trailingId(value)) != null) event = data.get("events", trailingId(value));
        }
        if (student == null) return graphError("Passport candidate not found");
        if (event == null) return graphError("Event not found");
        JSONObject user = data.find("users", "email_address", student.optString("email"));
        if (user == null) {
            user = data.put("users", new JSONObject().put("first_name", student.optString("first_name")).put("last_name", student.optString("last_name"))
                    .put("email_address", student.optString("email")).put("phone_number", "").put("user_type", "candidate")
                    .put("profile_picture", JSONObject.NULL).put("auto_generated_email", false).put("_domain", BackendData.DOMAIN)
                    .put("external_system_links", new JSONArray().put(new JSONObject().put("external_system", "YelloPassport")
                            .put("external_user_id", student.getString("_uuid")))));
        }
        user.put("_passport_uuid", student.getString("_uuid")).put("_passport_code", student.optString("passcode"));
        data.attend(event, user);
        data.put("sign_ins", new JSONObject().put("_key", event.getInt("id") + "/" + user.getInt("id")).put("user_id", user.getInt("id"))
                .put("signed_into_type", "event").put("signed_into_id", event.getInt("id")).put("signed_into_time", BackendData.now()).put("is_offline", false));
        return graphData("passportCheckInCandiate", new JSONObject().put("passportUuid", student.getString("_uuid")));
    }

    /** Opts an enterprise candidate in to the passport: a student record is made for them. */
    private MockResponse optIn(List<Object> values) throws JSONException {
        JSONObject user = null;
        for (Object value : values) {
            JSONObject match = data.get("users", trailingId(value));
            if (user == null && match != null && !match.has("_password")) user = match;
        }
        if (user == null) return graphError("Candidate not found");
        if (!user.has("_passport_uuid")) {
            JSONObject student = data.put("students", new JSONObject().put("_uuid", UUID.randomUUID().toString().replace("-", ""))
                    .put("first_name", user.optString("first_name")).put("last_name", user.optString("last_name"))
                    .put("email", user.optString("email_address")).put("passcode", newCode()));
            user.put("_passport_uuid", student.getString("_uuid")).put("_passport_code", student.getString("passcode"));
        }
        return graphData("passportOptInCandidate", new JSONObject().put("passportUuid", user.get("_passport_uuid")));
    }

    private JSONObject metrics(JSONObject event) throws JSONException {
        int eventId = event.getInt("id");
        List<JSONObject> candidates = new ArrayList<>();
        int staffCount = 0;
        for (JSONObject attendee : data.list("attendees", a -> a.optInt("event_id") == eventId)) {
            JSONObject user = data.get("users", attendee.getInt("user_id"));
            if ("candidate".equals(user.optString("user_type"))) candidates.add(user);
            else staffCount++;
        }
        List<JSONObject> completed = data.list("form_requests", f -> f.optInt("event_id") == eventId && "completed".equals(f.optString("status")));
        JSONArray attendeeNodes = new JSONArray();
        int withResumes = 0;
        for (JSONObject user : candidates) {
            if (data.list("sign_ins", s -> s.optInt("signed_into_id") == eventId && s.optInt("user_id") == user.optInt("id")).isEmpty()) continue;
            JSONArray resumes = new JSONArray();
            for (JSONObject document : data.list("documents", d -> "user".equals(d.optString("owner_type")) && d.optInt("owner_id") == user.optInt("id"))) {
                resumes.put(new JSONObject().put("id", "document-" + document.getInt("id")).put("name", document.optString("document_name"))
                        .put("s3FileName", document.optString("document_name")));
            }
            if (resumes.length() > 0) withResumes++;
            attendeeNodes.put(new JSONObject().put("resumesConnection", new JSONObject().put("nodes", resumes).put("totalCount", resumes.length())));
        }
        Map<String, Integer> ratings = new LinkedHashMap<>();
        Map<Integer, Integer> evaluators = new LinkedHashMap<>();
        java.util.Set<Integer> evaluated = new java.util.HashSet<>();
        for (JSONObject request : completed) {
            evaluated.add(request.getInt("subject_user_id"));
            evaluators.merge(request.getInt("answering_user_id"), 1, Integer::sum);
            for (JSONObject answer : data.list("field_answers", a -> a.optInt("owner_id") == request.optInt("id") && !a.isNull("linked_answer_id"))) {
                ratings.merge(answer.optString("answer"), 1, Integer::sum);
            }
        }
        JSONArray ratingNodes = new JSONArray();
        for (Map.Entry<String, Integer> rating : ratings.entrySet()) {
            ratingNodes.put(new JSONObject().put("label", rating.getKey()).put("candidateEvaluations", new JSONObject().put("totalCount", rating.getValue())));
        }
        JSONArray evaluatorNodes = new JSONArray();
        for (Map.Entry<Integer, Integer> evaluator : evaluators.entrySet()) {
            JSONObject user = data.get("users", evaluator.getKey());
            evaluatorNodes.put(new JSONObject().put("firstName", user.optString("first_name")).put("lastName", user.optString("last_name"))
                    .put("evaluationCount", evaluator.getValue()));
        }
        return new JSONObject()
                .put("attachedCandidatesConnection", new JSONObject().put("totalCount", candidates.size())
                        .put("attendeesConnection", new JSONObject().put("totalCount", attendeeNodes.length()).put("nodes", attendeeNodes)
                                .put("candidatesWithResumesConnection", new JSONObject().put("totalCount", withResumes))
                                .put("evaluatedCandidatesConnection", new JSONObject().put("totalCount", evaluated.size())
                                        .put("candidateRatingsConnection", new JSONObject().put("nodes", ratingNodes)))))
                .put("attachedStaffConnection", new JSONObject().put("totalCount", staffCount)
                        .put("topEvaluators", new JSONObject().put("nodes", evaluatorNodes)))
                .put("completedEvaluations", new JSONObject().put("totalCount", completed.size()));
    }

    private static void collect(Object value, List<Object> values) {
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) collect(((JSONObject) value).opt(keys.next()), values);
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) collect(((JSONArray) value).opt(i), values);
        } else if (value != null && value != JSONObject.NULL) {
            values.add(value);
        }
    }

    /** The enterprise id at the end of a graph id such as "event-12", or -1. */
    private static int trailingId(Object value) {
        java.util.regex.Matcher digits = java.util.regex.Pattern.compile("(\\d+)$").matcher(String.valueOf(value));
        return digits.find() && digits.group(1).length() < 10 ? Integer.parseInt(digits.group(1)) : -1;
    }

    private static MockResponse graphData(String field, Object value) throws JSONException {
        return ok(new JSONObject().put("data", new JSONObject().put(field, value)));
    }

    private static MockResponse graphError(String message) throws JSONException {
        return ok(new JSONObject().put("data", JSONObject.NULL).put("errors", new JSONArray().put(new JSONObject().put("message", message))));
    }

    // ----- students API (yoda) -----

    /** The team the request's yoda token belongs to, when it is the team in the path (if any). */
    private JSONObject team(BackendServer.Req r) {
        JSONObject team = r.session == null ? null : data.find("teams", "_uuid", r.session.optString("_team"));
        return team == null || (r.var("teamId") != null && !r.var("teamId").equals(team.optString("_uuid"))) ? null : team;
    }

    private MockResponse lookUpStudent(String key) throws JSONException {
        JSONObject student = data.find("students", key.contains("@") ? "email" : "passcode", key);
        return student == null ? notFound("Student") : ok(yodaOut(student));
    }

    private MockResponse attachCandidate(BackendServer.Req r) throws JSONException {
        if (team(r) == null) return unauthorized();
        JSONObject body = r.json();
        if (body.optString("first_name").isEmpty() || body.optString("last_name").isEmpty()) return error(422, "invalid_request", "Name is required");
        String email = body.optString("email");
        List<JSONObject> existing = data.list("team_candidates", c -> r.var("teamId").equals(c.optString("team_id")) && !email.isEmpty() && email.equalsIgnoreCase(c.optString("email")));
        if (!existing.isEmpty()) return json(409, yodaOut(existing.get(0)));
        JSONObject candidate = new JSONObject().put("_uuid", UUID.randomUUID().toString().replace("-", "")).put("team_id", r.var("teamId"));
        for (String key : new String[]{"first_name", "last_name", "email", "phone", "student_id"}) if (body.has(key)) candidate.put(key, body.get(key));
        return json(201, yodaOut(data.put("team_candidates", candidate)));
    }

    private MockResponse exportCandidates(BackendServer.Req r) throws JSONException {
        JSONObject team = team(r);
        if (team == null) return unauthorized();
        JSONArray exports = team.optJSONArray("_exports");
        team.put("_exports", (exports == null ? new JSONArray() : exports).put(BackendData.now()));
        return ok(new JSONObject().put("status", "success"));
    }

    private MockResponse registerTeam(BackendServer.Req r) throws JSONException {
        JSONObject body = r.json();
        if (data.find("master_events", "_uuid", body.optString("event_id")) == null) return notFound("Event");
        if (!body.optString("captain_email").contains("@") || body.optString("company").trim().isEmpty()) {
            return error(422, "invalid_request", "Company and captain e-mail are required");
        }
        JSONObject team = data.put("teams", new JSONObject().put("_uuid", UUID.randomUUID().toString().replace("-", ""))
                .put("company", body.optString("company")).put("department", body.optString("department")).put("event_id", body.optString("event_id"))
                .put("code", newCode()).put("captain", new JSONObject().put("id", "captain-" + data.newId()).put("email", body.optString("captain_email"))));
        return teamSession(team);
    }

    private MockResponse teamSession(JSONObject team) throws JSONException {
        JSONObject tokens = data.newSession(new JSONObject().put("_team", team.getString("_uuid")));
        return ok(new JSONObject().put("access_token", tokens.get("access_token")).put("refresh_token", tokens.get("refresh_token")).put("team", yodaOut(team)));
    }

    /** Yoda records carry string ids: the record's "_uuid" is sent as its "id". */
    private static JSONObject yodaOut(JSONObject record) throws JSONException {
        return BackendData.out(record).put("id", record.optString("_uuid", String.valueOf(record.opt("id"))));
    }

    private static JSONArray yodaOut(List<JSONObject> records) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject record : records) array.put(yodaOut(record));
        return array;
    }

    private String newCode() {
        Random random = new Random();
        StringBuilder code = new StringBuilder();
        while (code.length() < 6) code.append((char) ('A' + random.nextInt(26)));
        return data.find("students", "passcode", code) == null && data.find("teams", "code", code) == null ? code.toString() : newCode();
    }

    private static MockResponse unauthorized() {
        return error(401, "unauthorized", "Join a team first");
    }

    private static MockResponse html(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/html; charset=utf-8").setBody(body);
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
