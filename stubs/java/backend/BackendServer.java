/*
 * Stands in for the app's backend: the servers it talks to cannot be had here, so this in-process
 * HTTP server (okhttp's MockWebServer with a dispatcher) answers, on one local port, the login host
 * (OAuth tokens, domains, client configuration, SSO page), the REST API under the domain's API URL
 * plus the API version, GraphQL at <domain>/api/graphql, the students API of the yoda flow, the S3
 * JSON files (minimum versions, opt-in text) and the feature flags file. Answers are built from the
 * in-memory state in BackendData, which the app's own requests change.
 *
 * Settings: settings() gives the system properties that point every host at this server and
 * applySettings() sets them; the app reads them where it builds its base URLs.
 */
package backend;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendServer {

    /** The API version path the REST client appends to the domain's API URL. */
    public static final String API_VERSION = "/api/v1/";

    /** Who may call a route: anyone, a client-credentials or user token, or a user token only. */
    enum Auth { NONE, CLIENT, USER }

    interface Handler {
        MockResponse handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.auth = auth;
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) vars.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                else if (!segments[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    public final BackendData data = new BackendData();
    private final MockWebServer server = new MockWebServer();
    /** Routes matched on the whole path (login host, GraphQL, students API, S3, feature flags). */
    private final List<Route> hostRoutes = new ArrayList<>();
    /** REST routes matched on the path after the API version. */
    private final List<Route> apiRoutes = new ArrayList<>();

    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        new RestApi(backend).register();
        new OtherApis(backend).register();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        });
        backend.server.start(InetAddress.getByName("127.0.0.1"), 0);
        return backend;
    }

    /** Starts the server and loads the seed data set into it. */
    public static BackendServer startSeeded() throws IOException, JSONException {
        BackendServer backend = start();
        backend.data.seed(backend.url());
        return backend;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Root URL of the server, without a trailing slash, e.g. http://127.0.0.1:38211. */
    public String url() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    /** The settings that point every host the app calls at this server. */
    public Map<String, String> settings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("yello.baseUrl", url());
        settings.put("yello.apiVersion", API_VERSION);
        settings.put("yello.oauthURL", url());
        settings.put("yello.clientId", BackendData.CLIENT_ID);
        settings.put("yello.clientSecret", BackendData.CLIENT_SECRET);
        settings.put("yello.studentsApiUrl", url() + "/");
        settings.put("yello.s3Url", url());
        settings.put("yello.featureFlagsUrl", url() + "/feature_flags.json");
        return settings;
    }

    public BackendServer applySettings() {
        for (Map.Entry<String, String> setting : settings().entrySet()) System.setProperty(setting.getKey(), setting.getValue());
        return this;
    }

    void host(String method, String pattern, Handler handler) {
        hostRoutes.add(new Route(method, pattern, Auth.NONE, handler));
    }

    void api(String method, String pattern, Auth auth, Handler handler) {
        apiRoutes.add(new Route(method, pattern, auth, handler));
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceAll("/{2,}", "/");
        try {
            MockResponse response = dispatch(hostRoutes, request, split(path));
            if (response == null && path.matches("/(api/)?v\\d+(\\.\\d+)*/.*")) {
                response = dispatch(apiRoutes, request, split(path.replaceFirst("/(api/)?v\\d+(\\.\\d+)*/", "")));
            }
            return response != null ? response : error(404, "not_found", "No route for " + request.getMethod() + " " + path);
        } catch (Exception e) {
            return error(500, "server_error", String.valueOf(e));
        }
    }

    private MockResponse dispatch(List<Route> routes, RecordedRequest request, String[] path) throws Exception {
        for (Route route : routes) {
            Map<String, String> vars = route.match(request.getMethod(), path);
            if (vars == null) continue;
            Req req = new Req(request, vars, data);
            if (route.auth != Auth.NONE && (req.session == null || (route.auth == Auth.USER && !req.session.has("_user")))) {
                return error(401, "invalid_token", "The access token is missing, expired or not allowed here");
            }
            return route.handler.handle(req);
        }
        return null;
    }

    private static String[] split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(decode(segment));
        }
        return segments.toArray(new String[0]);
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException e) {
            return text;
        }
    }

    // ----- responses -----

    static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    /** {"key": [records...]} with the server's own keys left out. */
    static MockResponse ok(String key, List<JSONObject> records) throws JSONException {
        return ok(new JSONObject().put(key, BackendData.out(records)));
    }

    /** One page of records plus the pagination object the app reads (page, next_page). */
    static MockResponse page(Req req, String key, List<JSONObject> records) throws JSONException {
        int page = Math.max(1, req.intQuery("page", 1));
        int size = Math.max(1, req.intQuery("page_size", Math.max(1, records.size())));
        int from = Math.min(records.size(), (page - 1) * size);
        int to = Math.min(records.size(), from + size);
        return ok(new JSONObject().put(key, BackendData.out(records.subList(from, to)))
                .put("pagination", new JSONObject().put("page", page).put("next_page", to < records.size() ? page + 1 : JSONObject.NULL)));
    }

    static MockResponse error(int code, String error, String description) {
        return json(code, "{\"error\":" + JSONObject.quote(error) + ",\"error_description\":" + JSONObject.quote(description) + "}");
    }

    static MockResponse notFound(String what) {
        return error(404, "not_found", what + " not found");
    }

    // ----- requests -----

    /** One request: path variables, query, form or JSON body, and the session its token belongs to. */
    static final class Req {
        final RecordedRequest raw;
        final HttpUrl url;
        final Map<String, String> vars;
        final String body;
        final JSONObject session;

        Req(RecordedRequest raw, Map<String, String> vars, BackendData data) {
            this.raw = raw;
            this.url = raw.getRequestUrl();
            this.vars = vars;
            this.body = raw.getBody().readUtf8();
            String authorization = raw.getHeader("Authorization");
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            this.session = token == null ? null : data.tokens.get(token);
        }

        String var(String name) {
            return vars.get(name);
        }

        int id(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                return Integer.MIN_VALUE;
            }
        }

        String query(String name) {
            return url.queryParameter(name);
        }

        int intQuery(String name, int fallback) {
            String value = query(name);
            return value == null || !value.matches("-?\\d+") ? fallback : Integer.parseInt(value);
        }

        List<String> queries(String name) {
            return url.queryParameterValues(name);
        }

        JSONObject json() throws JSONException {
            return body.trim().isEmpty() ? new JSONObject() : new JSONObject(body);
        }

        /** Form fields (url-encoded or multipart text parts), repeated names kept in order. */
        Map<String, List<String>> form() {
            Map<String, List<String>> form = new LinkedHashMap<>();
            String type = raw.getHeader("Content-Type");
            if (type != null && type.startsWith("multipart/")) {
                String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
                for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                    int split = part.indexOf("\r\n\r\n");
                    java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part);
                    if (split < 0 || !name.find()) continue;
                    String value = part.substring(split + 4);
                    if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                    form.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(value);
                }
                return form;
            }
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                form.computeIfAbsent(key, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            return form;
        }

        String field(String name) {
            List<String> values = form().get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<Integer> intFields(String name) {
            List<Integer> ids = new ArrayList<>();
            List<String> values = form().get(name);
            if (values != null) for (String value : values) if (value.matches("-?\\d+")) ids.add(Integer.parseInt(value));
            return ids;
        }

        /** The signed-in user's id, or -1 for a client token. */
        int userId() {
            return session == null ? -1 : session.optInt("_user", -1);
        }
    }

    static List<Integer> ints(JSONArray array) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) ids.add(array.optInt(i));
        return ids;
    }
}
