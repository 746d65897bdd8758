/*
 * Stand-in for the transit backend, which can't be had here: a small HTTP server on 127.0.0.1 that
 * answers the calls of CoroutineAccountApi, CoroutineOvertureApi, OvertureRestApi, API,
 * SessionService and RemoteConfigService from state kept in memory and a catalogue read from
 * catalogue.json, and serves the GTFS feed that GtfsUpdater_new downloads. Charges answer declined
 * until setChargesPaid(true) or PUT /_standin/charges.
 */
package co.tallato.stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class BackendStandIn {

    /** One request: path parameters, query, body and the caller's credentials. */
    public interface Handler {
        JsonElement handle(Call c);
    }

    /** A file the app downloads as it is (no JSON envelope): its bytes, made when asked. */
    interface FileHandler {
        byte[] handle();
    }

    /** An answer with an HTTP status and a BMError code (the same number; in a 200 envelope answer, the code alone, e.g. 70011). */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonElement data;

        Fail(int status, String message) {
            this(status, message, JsonNull.INSTANCE);
        }

        Fail(int status, String message, JsonElement data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    private record Route(String method, String[] segments, Handler handler) {
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, FileHandler> files = new HashMap<>();
    private final JsonObject catalogue;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();          // key -> {code, user uuid}
    private final Map<String, Account> resetTokens = new HashMap<>();
    private final Map<String, Account> verifyTokens = new HashMap<>();
    private final Map<String, JsonObject> discounts = new HashMap<>();    // discount_serve_uuid -> data
    private final Map<String, String> linkedPhysicalCards = new HashMap<>();
    private final Map<String, String> redeemedVouchers = new HashMap<>();
    private final Map<String, String> configOverrides = new LinkedHashMap<>();
    private final List<JsonObject> outbox = new ArrayList<>();
    private volatile boolean chargesPaid;
    private static volatile java.time.Duration passedTime = java.time.Duration.ZERO;
    private HttpServer server;
    private ExecutorService executor;

    /** What the stand-in keeps for one customer. */
    static final class Account {
        final JsonObject user;
        String password;
        String pin;
        int mfaStatus;
        String mfaMobile;
        String mfaAuthType = "SMS";
        boolean deleted;
        final Map<String, String> config = new LinkedHashMap<>();
        JsonArray securityAnswers = new JsonArray();
        JsonArray notificationSettings;
        JsonObject photo;
        JsonObject device;
        JsonArray privateKeys;
        final List<JsonObject> cards = new ArrayList<>();
        final List<JsonObject> paypal = new ArrayList<>();
        final List<JsonObject> wallets = new ArrayList<>();
        final List<JsonObject> fareMedia = new ArrayList<>();
        final List<JsonObject> passes = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> subscriptions = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();
        final Map<String, JsonObject> autoloads = new HashMap<>();
        final Map<String, JsonObject> walletAutoloads = new HashMap<>();
        final Map<String, Integer> capCounts = new HashMap<>();

        Account(JsonObject user) {
            this.user = user;
        }

        String uuid() {
            return str(user, "uuid");
        }
    }

    // ------------------------------------------------------------------ start / stop

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 0);
        BackendStandIn standIn = start(port);
        System.out.println("Backend stand-in listening on " + standIn.url()
                + " (run the app with -Dtallato.backend.url=" + standIn.url() + ")");
    }

    /** Starts on 127.0.0.1; port 0 takes any free port (see url()). */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn(loadCatalogue());
        passedTime = java.time.Duration.ZERO;
        standIn.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        standIn.server.createContext("/", standIn::exchange);
        standIn.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        standIn.server.setExecutor(standIn.executor);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Billing: charges are declined until a test sets them to be paid. */
    public void setChargesPaid(boolean paid) {
        chargesPaid = paid;
    }

    /** Lets time pass for the riders' passes (validity and ride windows run out) without waiting. */
    public void passTime(java.time.Duration d) {
        passedTime = passedTime.plus(d);
    }

    /** The passes' clock: now, plus the time a test let pass. */
    static Instant clock() {
        return Instant.now().plus(passedTime);
    }

    /** Mails the backend would have sent (receipts, reset and verification links, sent passes). */
    public synchronized List<JsonObject> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The one-time code sent for an MFA verification key, as a phone would receive it. */
    public synchronized String otpFor(String verificationKey) {
        String[] otp = otps.get(verificationKey);
        return otp == null ? null : otp[0];
    }

    private static JsonObject loadCatalogue() throws IOException {
        String file = System.getProperty("standin.catalogue");
        if (file == null) {
            try (InputStream in = BackendStandIn.class.getResourceAsStream("catalogue.json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            file = "stubs/co/tallato/stub/backend/catalogue.json";
        }
        return JsonParser.parseString(Files.readString(new File(file).toPath())).getAsJsonObject();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** A request as the handlers see it. */
    public final class Call {
        final String method;
        final Map<String, String> path = new HashMap<>();
        final Map<String, String> query;
        final JsonElement body;
        final String authorization;
        /** The SDK's older calls read a refusal only from the errors of a 200 answer. */
        boolean errorsInEnvelope;

        Call(String method, Map<String, String> query, JsonElement body, String authorization) {
            this.method = method;
            this.query = query;
            this.body = body;
            this.authorization = authorization == null ? "" : authorization.trim();
        }

        String p(String name) {
            return path.get(name);
        }

        String q(String name) {
            return query.get(name);
        }

        JsonObject body() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The signed-in account named by "Bearer <token>" in the Authorization header. */
        Account user() {
            int at = authorization.indexOf("Bearer ");
            if (at < 0) throw new Fail(401, "Not signed in");
            String token = authorization.substring(at + 7).split("[;\\s]")[0];
            Account a = tokens.get(token);
            if (a == null || a.deleted) throw new Fail(401, "Session expired");
            return a;
        }

        /** Client or user credentials, as the anonymous calls send them. */
        void client() {
            if (!authorization.startsWith("Client") && !authorization.contains("Bearer ")) throw new Fail(401, "No client credentials");
        }
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path.replaceAll("^/+|/+$", "").split("/"), handler));
    }

    private void exchange(HttpExchange ex) throws IOException {
        FileHandler file = "GET".equals(ex.getRequestMethod()) ? files.get(ex.getRequestURI().getPath()) : null;
        if (file != null) {
            byte[] bytes;
            synchronized (this) {
                bytes = file.handle();
            }
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            return;
        }
        int status = 200;
        JsonObject envelope = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonElement data = JsonNull.INSTANCE;
        Call call = null;
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] segments = raw.replaceAll("^/+|/+$", "").split("/");
            for (int k = 0; k < segments.length; k++) segments[k] = decode(segments[k]).trim();
            Map<String, String> query = new LinkedHashMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? null : JsonParser.parseString(text);
            call = new Call(ex.getRequestMethod(), query, body, ex.getRequestHeaders().getFirst("Authorization"));
            Handler handler = match(call, segments);
            synchronized (this) {
                data = handler.handle(call);
            }
        } catch (Fail f) {
            status = call != null && call.errorsInEnvelope && f.status != 401 ? 200 : f.status;
            data = f.data;
            JsonObject e = obj("code", f.status, "message", f.getMessage(), "description", f.getMessage());
            errors.add(e);
        } catch (RuntimeException e) {
            status = 400;
            errors.add(obj("code", 400, "message", "Bad request: " + e, "description", String.valueOf(e.getMessage())));
        }
        envelope.add("errors", errors);
        envelope.addProperty("server_time", now());
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Handler match(Call call, String[] segments) {
        boolean pathKnown = false;
        for (Route r : routes) {
            if (r.segments.length != segments.length) continue;
            Map<String, String> params = new HashMap<>();
            boolean ok = true;
            for (int k = 0; k < segments.length && ok; k++) {
                String want = r.segments[k];
                if (want.startsWith("{")) params.put(want.substring(1, want.length() - 1), segments[k]);
                else ok = want.equals(segments[k]);
            }
            if (!ok) continue;
            pathKnown = true;
            if (r.method.equals(call.method)) {
                call.path.putAll(params);
                return r.handler;
            }
        }
        throw new Fail(pathKnown ? 405 : 404, "No route for " + call.method + " /" + String.join("/", segments));
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ JSON helpers

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            for (Object o : c) a.add(json(o));
            return a;
        }
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, val) -> o.add(String.valueOf(k), json(val)));
            return o;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    /** First non-empty string among the keys (the app's forms send the same value under several names). */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) return e.getAsString();
        }
        return null;
    }

    static int num(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return def;
        try {
            return (int) Math.round(e.getAsDouble());
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        return list;
    }

    static String require(JsonObject o, String what, String... keys) {
        String v = str(o, keys);
        if (v == null) throw new Fail(400, what + " is required");
        return v;
    }

    static JsonObject find(Collection<JsonObject> list, String key, String value, String what) {
        for (JsonObject o : list) if (value != null && value.equals(str(o, key))) return o;
        throw new Fail(404, what + " not found");
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    static String iso(Instant t) {
        return TIME.format(t);
    }

    static Instant parseTime(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? null : Instant.parse(s);
    }

    static String id() {
        return UUID.randomUUID().toString();
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(RANDOM.nextInt(10));
        return b.toString();
    }

    static String secret() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** One page of a list and its pagination block; next/prev are paths the app can call again, next only when a next page exists. */
    static JsonObject page(List<JsonObject> all, int page, int perPage, String path, Map<String, String> query) {
        page = Math.max(page, 1);
        perPage = perPage <= 0 ? 20 : perPage;
        int from = Math.min((page - 1) * perPage, all.size());
        int to = Math.min(from + perPage, all.size());
        int pages = (all.size() + perPage - 1) / perPage;
        JsonObject o = new JsonObject();
        o.add("items", json(all.subList(from, to)));
        o.addProperty("page_count", pages);
        o.addProperty("total_count", all.size());
        JsonObject pagination = obj("page", page, "per_page", perPage, "prev", page > 1 ? link(path, query, page - 1, perPage) : null);
        if (page < pages) pagination.addProperty("next", link(path, query, page + 1, perPage));
        o.add("pagination", pagination);
        return o;
    }

    private static String link(String path, Map<String, String> query, int page, int perPage) {
        Map<String, String> q = new LinkedHashMap<>(query);
        q.put("page", String.valueOf(page));
        q.put("per_page", String.valueOf(perPage));
        StringBuilder b = new StringBuilder(path);
        char sep = '?';
        for (Map.Entry<String, String> e : q.entrySet()) {
            b.append(sep).append(e.getKey()).append('=').append(java.net.URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            sep = '&';
        }
        return b.toString();
    }

    static int intParam(String s, int def) {
        try {
            return s == null || s.isEmpty() ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void mail(String to, String subject, Object... fields) {
        JsonObject m = obj(fields);
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("time", now());
        outbox.add(m);
    }

    private void notify(Account a, String type, String title, String teaser) {
        a.notifications.add(0, obj("id", id(), "type", type, "title", title, "teaser", teaser, "body", teaser, "link", null,
                "show_in_tiles", false, "read", false, "sender_uuid", str(catalogue.getAsJsonObject("merchant"), "uuid"),
                "recipient_uuid", a.uuid(), "time_created", now(), "time_modified", now(), "start_date", now(),
                "end_date", iso(Instant.now().plus(30, ChronoUnit.DAYS))));
    }

    // ------------------------------------------------------------------ catalogue

    private List<JsonObject> products() {
        return objects(arr(catalogue, "products"));
    }

    private JsonObject product(String uuid) {
        return find(products(), "uuid", uuid, "Product " + uuid);
    }

    private List<JsonObject> agencies() {
        JsonObject ag = catalogue.getAsJsonObject("agencies");
        List<JsonObject> all = new ArrayList<>();
        all.add(ag.getAsJsonObject("parent"));
        all.addAll(objects(arr(ag, "children")));
        return all;
    }

    private JsonObject agency(String uuid) {
        for (JsonObject a : agencies()) if (uuid != null && (uuid.equals(str(a, "uuid")) || uuid.equals(str(a, "legacy_uuid")))) return a;
        return catalogue.getAsJsonObject("agencies").getAsJsonObject("parent");
    }

    /** A product as the store lists it (EntityResult / FilterResult). */
    private JsonObject entity(JsonObject p) {
        JsonObject org = agency(str(p, "organization_uuid"));
        JsonArray attributes = new JsonArray();
        for (Map.Entry<String, JsonElement> e : p.getAsJsonObject("filters").entrySet())
            attributes.add(obj("uuid", str(p, "uuid") + "-" + e.getKey(), "key", e.getKey(), "value", e.getValue().getAsString(), "event_uuid", null));
        return obj("uuid", str(p, "uuid"), "type", "ENTITY", "name", str(p, "name"), "display_name", str(p, "name"),
                "short_description", str(p, "short_description"), "long_description", str(p, "long_description"),
                "sku", str(p, "sku"), "status", 1, "cost_price", num(p, "sale_price", 0), "list_price", num(p, "list_price", 0),
                "sale_price", num(p, "sale_price", 0), "alert_message", "", "time_created", "2024-01-01T00:00:00.000Z",
                "time_modified", "2024-01-01T00:00:00.000Z", "organization", obj("uuid", str(org, "uuid"), "legacy_uuid", str(org, "legacy_uuid")),
                "base_product", obj("uuid", str(p, "uuid"), "name", str(p, "name"), "short_description", str(p, "short_description"), "categories", List.of()),
                "theme", p.get("theme"), "attributes", attributes, "product_image_path", "/images/products/" + str(p, "uuid") + ".png",
                "max_quantity_for_purchase", num(p, "max_quantity_for_purchase", 10), "create_subscription", bool(p, "subscribable"),
                "required", false, "quantity", 1, "list_priority", num(p, "list_priority", 0));
    }

    // ------------------------------------------------------------------ accounts

    private Account byLogin(String login) {
        if (login == null) return null;
        for (Account a : accounts.values())
            if (!a.deleted && (login.equalsIgnoreCase(str(a.user, "email")) || login.equalsIgnoreCase(str(a.user, "username"))
                    || login.equals(str(a.user, "mobile")))) return a;
        return null;
    }

    private String issueToken(Account a) {
        String token = secret();
        tokens.put(token, a);
        JsonObject u = a.user;
        u.addProperty("last_login_time", now());
        u.addProperty("total_logins", num(u, "total_logins", 0) + 1);
        return token;
    }

    private void revokeAll(Account a) {
        tokens.values().removeIf(x -> x == a);
    }

    private JsonObject profile(Account a) {
        JsonObject org = catalogue.getAsJsonObject("agencies").getAsJsonObject("parent");
        return obj("user", a.user, "device_app_installation", a.device,
                "organization_details", obj("organization_uuid", str(org, "uuid"), "organization_full_name", str(org, "full_name"),
                        "organization_domain_id", 1, "client_uuid", str(org, "legacy_uuid"), "requires_email_verification", true),
                "mfa_enrollment_status", a.mfaStatus, "success", true);
    }

    private String newOtp(String key, Account a) {
        String code = digits(6);
        otps.put(key, new String[]{code, a.uuid()});
        return code;
    }

    private Account checkOtp(JsonObject b) {
        String key = require(b, "verification_key", "verification_key");
        String[] otp = otps.get(key);
        if (otp == null) throw new Fail(404, "Unknown verification key");
        if (!otp[0].equals(str(b, "verification_code"))) throw new Fail(915105, "Wrong verification code");
        otps.remove(key);
        return accounts.get(otp[1]);
    }

    private JsonObject mfaMessage(String type, String message, String token) {
        return obj("response_type", type, "status", "success", "message", message, "oauth_token", token);
    }

    private void accountRoutes() {
        on("POST", "/users", c -> {
            c.errorsInEnvelope = true;
            c.client();
            JsonObject b = c.body();
            String email = require(b, "email", "email", "signup_email", "username");
            String password = require(b, "password", "password", "set_password");
            String confirm = str(b, "confirm_password", "verify_password");
            String confirmEmail = str(b, "confirm_signup_email", "confirm_email");
            if (confirm != null && !confirm.equals(password)) throw new Fail(400, "Passwords do not match");
            if (confirmEmail != null && !confirmEmail.equalsIgnoreCase(email)) throw new Fail(400, "Emails do not match");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Invalid email");
            if (password.length() < 8) throw new Fail(400, "Password must have at least 8 characters");
            if (byLogin(email) != null) throw new Fail(409, "An account with this email already exists");
            String first = str(b, "first_name");
            String last = str(b, "last_name");
            JsonObject u = obj("uuid", id(), "username", email, "email", email, "first_name", first, "last_name", last,
                    "full_name", ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim(), "mobile", str(b, "mobile", "phone"),
                    "total_logins", 0, "timezone", "UTC", "class_type", "user", "status", "active", "type", "customer",
                    "time_created", now(), "time_modified", now(), "addresses", List.of(), "email_confirmed", false,
                    "elerts_token", null, "company_name", str(b, "company_name"), "gender", str(b, "gender"), "race", str(b, "race"),
                    "date_of_birth", str(b, "date_of_birth"), "occupation", str(b, "occupation"));
            Account a = new Account(u);
            a.password = password;
            a.notificationSettings = arr(catalogue, "notification_settings").deepCopy();
            accounts.put(a.uuid(), a);
            String token = secret();
            verifyTokens.put(token, a);
            mail(email, "Verify your account", "link", "/users/verify_email?token=" + token, "token", token);
            return obj("user", u, "success", true);
        });
        on("GET", "/users/verify_email", c -> {
            Account a = verifyTokens.remove(c.q("token"));
            if (a == null) throw new Fail(404, "Unknown verification link");
            a.user.addProperty("email_confirmed", true);
            return obj("success", true);
        });
        on("POST", "/users/resend_account_verification", c -> {
            Account a = c.user();
            if (bool(a.user, "email_confirmed")) throw new Fail(400, "Email already verified");
            String token = secret();
            verifyTokens.put(token, a);
            mail(str(a.user, "email"), "Verify your account", "link", "/users/verify_email?token=" + token, "token", token);
            return obj("success", true);
        });
        on("POST", "/users/login", c -> {
            JsonObject b = c.body();
            String refresh = str(b, "access_token");
            Account a;
            if (refresh != null && tokens.containsKey(refresh)) {       // token refresh: the old token is swapped for a new one
                a = tokens.remove(refresh);
            } else {
                a = byLogin(str(b, "email", "username", "mobile"));
                String secret = str(b, "password", "pin");
                if (a == null || secret == null || !(secret.equals(a.password) || secret.equals(a.pin)))
                    throw new Fail(401, "Invalid username or password");
            }
            if (a.mfaStatus == 1) {
                String key = id();
                newOtp(key, a);
                return obj("user", a.user, "oauth_token", null, "mfa_enrollment_status", 1,
                        "mfa_config", obj("required", true, "verification_key", key, "auth_type", a.mfaAuthType));
            }
            JsonObject r = profile(a);
            r.addProperty("oauth_token", issueToken(a));
            r.add("mfa_config", obj("required", false, "verification_key", null, "auth_type", a.mfaAuthType));
            return r;
        });
        on("PUT", "/users/logout", c -> {
            c.user();
            String token = c.authorization.substring(c.authorization.indexOf("Bearer ") + 7).split("[;\\s]")[0];
            tokens.remove(token);
            return new JsonObject();
        });
        on("GET", "/users/self", c -> profile(c.user()));
        on("PUT", "/users", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            for (String k : List.of("first_name", "last_name", "mobile", "gender", "race", "date_of_birth", "occupation",
                    "company_name", "timezone", "locale", "addresses"))
                if (b.has(k)) a.user.add(k, b.get(k));
            String email = str(b, "email");
            if (email != null && !email.equalsIgnoreCase(str(a.user, "email"))) {
                if (byLogin(email) != null) throw new Fail(409, "An account with this email already exists");
                a.user.addProperty("email", email);
                a.user.addProperty("username", email);
                a.user.addProperty("email_confirmed", false);
            }
            a.user.addProperty("full_name", (str(a.user, "first_name") + " " + str(a.user, "last_name")).replace("null", "").trim());
            a.user.addProperty("time_modified", now());
            return profile(a);
        });
        on("DELETE", "/users/delete", c -> {
            Account a = c.user();
            a.deleted = true;
            a.user.addProperty("status", "deleted");
            revokeAll(a);
            return obj("success", true);
        });
        on("POST", "/users/deactivate", c -> {
            Account a = c.user();
            String card = str(c.body(), "credit_card_uuid");
            int balance = a.wallets.stream().mapToInt(w -> num(w, "available_amount", 0)).sum();
            if (card != null) find(a.cards, "uuid", card, "Card");
            else if (balance > 0) throw new Fail(400, "A card is needed to refund the wallet balance");
            if (card != null && balance > 0) mail(str(a.user, "email"), "Refund", "card_uuid", card, "amount", balance);
            a.wallets.forEach(w -> w.addProperty("available_amount", 0));
            a.deleted = true;
            a.user.addProperty("status", "deactivated");
            revokeAll(a);
            return obj("success", true);
        });
        on("GET", "/users/organizations", c -> {
            Account a = c.user();
            Map<String, JsonObject> orgs = new LinkedHashMap<>();
            JsonObject parent = agency(null);
            orgs.put(str(parent, "uuid"), obj("name", str(parent, "full_name"), "uuid", str(parent, "uuid")));
            for (JsonObject o : a.orders)
                for (JsonObject item : objects(arr(o, "order_items"))) {
                    JsonObject org = agency(str(item, "organization_uuid"));
                    orgs.put(str(org, "uuid"), obj("name", str(org, "full_name"), "uuid", str(org, "uuid")));
                }
            return obj("organizations", orgs.values());
        });
        on("GET", "/organizations", c -> {
            JsonObject ag = catalogue.getAsJsonObject("agencies");
            return obj("parent_org", ag.get("parent"), "child_orgs", ag.get("children"));
        });
        on("POST", "/third_party/velocia/users/sign_in", c -> {
            Account a = c.user();
            String token = secret();
            mail(str(a.user, "email"), "Rewards sign-in", "token", token);
            return obj("redirectUrl", str(catalogue, "velocia_url") + "?member=" + a.uuid() + "&token=" + token);
        });
        on("PUT", "/users/change_password", c -> {
            Account a = c.user();
            c.errorsInEnvelope = true;          // the app reads a refusal only from the errors of a 200 answer
            JsonObject b = c.body();
            String current = require(b, "current password", "current_password", "old_password", "password");
            String next = require(b, "new password", "new_password", "set_password");
            String confirm = str(b, "confirm_new_password", "confirm_password", "verify_password");
            if (!current.equals(a.password)) throw new Fail(400, "Current password is wrong");
            if (confirm != null && !confirm.equals(next)) throw new Fail(400, "Passwords do not match");
            if (next.length() < 8) throw new Fail(400, "Password must have at least 8 characters");
            a.password = next;
            return obj("success", true);
        });
        on("POST", "/users/reset_password_request", c -> {
            JsonObject b = c.body();
            String token = str(b, "reset_token", "token");
            if (token != null) {
                Account a = resetTokens.remove(token);
                if (a == null) throw new Fail(404, "Unknown reset link");
                String next = require(b, "new password", "new_password", "password");
                if (next.length() < 8) throw new Fail(400, "Password must have at least 8 characters");
                a.password = next;
                revokeAll(a);
                return obj("success", true);
            }
            String email = require(b, "email", "email", "username");
            Account a = byLogin(email);
            if (a != null) {
                String t = secret();
                resetTokens.put(t, a);
                mail(str(a.user, "email"), "Reset your password", "token", t);
            }
            return obj("success", true);
        });
        on("PUT", "/users/useraccountdata", c -> {
            Account a = c.user();
            a.user.add("elerts_token", json(str(c.body(), "elerts_token")));
            return obj("success", true, "user", a.user);
        });
        on("PUT", "/users/update_phone_pin", c -> {
            Account a = c.user();
            c.errorsInEnvelope = true;          // refusals as BMError codes in a 200 answer; 70011: the PINs differ
            JsonObject b = c.body();
            String pin = require(b, "new_pin", "new_pin");
            int length = intParam(remoteConfigValue("phone_pin_length"), 4);
            if (!pin.equals(str(b, "confirm_new_pin"))) throw new Fail(70011, "PINs do not match");
            if (!pin.matches("\\d{" + length + "}")) throw new Fail(400, "PIN must have " + length + " digits");
            a.pin = pin;
            return new JsonObject();
        });
        // MFA
        on("GET", "/mfa/otp/config", c -> obj("otp_configs", arr(catalogue, "mfa_otp_configs")));
        on("PUT", "/mfa/user/config", c -> {
            Account a = c.user();
            String key = require(c.body(), "key", "key");
            String value = str(c.body(), "value");
            a.config.put(key, value);
            if (key.equals("mfa_enrollment_status")) a.mfaStatus = intParam(value, a.mfaStatus);
            return obj("key", key, "value", value, "success", true);
        });
        on("POST", "/mfa/setup", c -> {
            Account a = c.user();
            JsonObject b = c.body();
            String type = str(b, "auth_type") == null ? "SMS" : str(b, "auth_type");
            String mobile = str(b, "mobile_number");
            if (type.equalsIgnoreCase("SMS") && (mobile == null || !mobile.replaceAll("[\\s()+-]", "").matches("\\d{7,15}")))
                throw new Fail(400, "A valid mobile number is required");
            String key = id();
            newOtp(key, a);
            a.config.put("pending_mfa_mobile:" + key, mobile);
            a.config.put("pending_mfa_type:" + key, type);
            return obj("verification_key", key, "auth_type", type, "status", "sent",
                    "message", "Verification code sent", "mobile_number_delivery", obj("mobile_number", mobile),
                    "email_delivery", obj("contact", str(a.user, "email")));
        });
        on("POST", "/mfa/validate", c -> {
            c.errorsInEnvelope = true;          // a wrong code is refused as BMError 915105 in a 200 answer
            JsonObject b = c.body();
            String key = str(b, "verification_key");
            Account a = checkOtp(b);
            boolean enable = !b.has("enable_mfa") || bool(b, "enable_mfa");
            a.mfaStatus = enable ? 1 : 2;
            if (enable) {
                a.mfaMobile = a.config.getOrDefault("pending_mfa_mobile:" + key, str(b, "mobile_number"));
                a.mfaAuthType = a.config.getOrDefault("pending_mfa_type:" + key, "SMS");
                if (a.mfaMobile != null) a.user.addProperty("mobile", a.mfaMobile);
            }
            return mfaMessage("VALIDATED", enable ? "Two-step verification is on" : "Two-step verification is off", null);
        });
        on("POST", "/mfa/signin", c -> {
            c.errorsInEnvelope = true;
            Account a = checkOtp(c.body());
            return mfaMessage("SIGNED_IN", "Signed in", issueToken(a));
        });
        on("PUT", "/mfa/resend", c -> {
            String key = require(c.body(), "verification_key", "verification_key");
            String[] otp = otps.get(key);
            if (otp == null) throw new Fail(404, "Unknown verification key");
            newOtp(key, accounts.get(otp[1]));
            return obj("success", true);
        });
        // security questions
        on("GET", "/security_questions", c -> {
            JsonObject sq = catalogue.getAsJsonObject("security_questions");
            JsonArray qs = new JsonArray();
            for (JsonObject q : objects(arr(sq, "questions"))) qs.add(obj("id", q.get("id"), "question", str(q, "question"), "answer", ""));
            return obj("display_limit", sq.get("display_limit"), "security_questions", qs);
        });
        on("GET", "/users/security_questions", c -> userQuestions(c.user()));
        on("PUT", "/users/security_questions", c -> {
            Account a = c.user();
            JsonObject sq = catalogue.getAsJsonObject("security_questions");
            List<JsonObject> given = objects(arr(c.body(), "security_questions"));
            int limit = num(sq, "display_limit", 3);
            if (given.size() != limit) throw new Fail(400, limit + " questions must be answered");
            JsonArray stored = new JsonArray();
            for (JsonObject q : given) {
                JsonObject known = find(objects(arr(sq, "questions")), "id", str(q, "id"), "Question");
                String answer = require(q, "answer", "answer");
                stored.add(obj("id", known.get("id"), "question", str(known, "question"), "answer", answer.trim().toLowerCase()));
            }
            a.securityAnswers = stored;
            return userQuestions(a);
        });
        on("GET", "/v4.0/org_config", c -> {
            c.client();
            if (!"CUSTOMER_CONFIG".equals(c.q("config_type"))) throw new Fail(400, "Unknown config_type");
            return remoteConfig();
        });
    }

    private JsonObject userQuestions(Account a) {
        JsonArray qs = new JsonArray();
        for (JsonObject q : objects(a.securityAnswers)) qs.add(obj("id", q.get("id"), "question", str(q, "question"), "answer", ""));
        return obj("display_limit", catalogue.getAsJsonObject("security_questions").get("display_limit"), "security_questions", qs,
                "questions_linked", qs.size() > 0);
    }

    private JsonObject remoteConfig() {
        JsonObject rc = catalogue.getAsJsonObject("remote_config");
        JsonObject parent = agency(null);
        JsonArray orgConfig = new JsonArray();
        Map<String, String> values = new LinkedHashMap<>();
        for (JsonObject p : objects(arr(rc, "organization_config"))) values.put(str(p, "key"), str(p, "value"));
        values.putAll(configOverrides);
        values.forEach((k, v) -> orgConfig.add(obj("key", k, "value", v)));
        JsonArray children = new JsonArray();
        for (Map.Entry<String, JsonElement> e : rc.getAsJsonObject("child_org").entrySet())
            children.add(obj("organization_uuid", e.getKey(), "legacy_organization_uuid", str(agency(e.getKey()), "legacy_uuid"),
                    "organization_config", e.getValue(), "organization_client_config", List.of()));
        return obj("parent_org", obj("organization_uuid", str(parent, "uuid"), "legacy_organization_uuid", str(parent, "legacy_uuid"),
                "organization_config", orgConfig, "organization_client_config", arr(rc, "organization_client_config")), "child_org", children);
    }

    private String remoteConfigValue(String key) {
        if (configOverrides.containsKey(key)) return configOverrides.get(key);
        for (JsonObject p : objects(arr(catalogue.getAsJsonObject("remote_config"), "organization_config")))
            if (key.equals(str(p, "key"))) return str(p, "value");
        return null;
    }

    private BackendStandIn(JsonObject catalogue) {
        this.catalogue = catalogue;
        accountRoutes();
        PaymentsAndOrders.register(this);
        FareMedia.register(this);
        GtfsFeed.register(this);
        on("PUT", "/_standin/charges", c -> {
            chargesPaid = bool(c.body(), "paid");
            return obj("paid", chargesPaid);
        });
        on("PUT", "/_standin/config", c -> {
            c.body().entrySet().forEach(e -> configOverrides.put(e.getKey(), e.getValue().getAsString()));
            return remoteConfig();
        });
        on("GET", "/_standin/outbox", c -> json(outbox.stream().filter(m -> c.q("to") == null || c.q("to").equalsIgnoreCase(str(m, "to"))).toList()));
        on("GET", "/_standin/otp", c -> obj("code", otpFor(c.q("key"))));
        // deep-link filter names: any two-segment GET that no other route took
        on("GET", "/{action}/{deep_link_attribute_name}", c -> {
            JsonElement details = catalogue.getAsJsonObject("deep_links").get(c.p("deep_link_attribute_name"));
            if (details == null) throw new Fail(404, "Unknown deep link " + c.p("deep_link_attribute_name"));
            return obj("deep_link_results", details);
        });
    }

    // Shared with the route groups in the other files of this package.
    void route(String method, String path, Handler handler) {
        on(method, path, handler);
    }

    void file(String path, FileHandler handler) {
        files.put(path, handler);
    }

    JsonObject catalogue() {
        return catalogue;
    }

    String configValue(String key) {
        return remoteConfigValue(key);
    }

    boolean chargesPaid() {
        return chargesPaid;
    }

    List<JsonObject> productList() {
        return products();
    }

    JsonObject productByUuid(String uuid) {
        return product(uuid);
    }

    JsonObject agencyByUuid(String uuid) {
        return agency(uuid);
    }

    JsonObject entityOf(JsonObject product) {
        return entity(product);
    }

    Account accountByLogin(String login) {
        return byLogin(login);
    }

    Map<String, JsonObject> discounts() {
        return discounts;
    }

    Map<String, String> linkedPhysicalCards() {
        return linkedPhysicalCards;
    }

    Map<String, String> redeemedVouchers() {
        return redeemedVouchers;
    }

    void sendMail(String to, String subject, Object... fields) {
        mail(to, subject, fields);
    }

    void sendNotification(Account a, String type, String title, String teaser) {
        notify(a, type, title, teaser);
    }

    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        return list.stream().filter(p).toList();
    }

    static Comparator<JsonObject> byField(String key, boolean descending) {
        Comparator<JsonObject> cmp = Comparator.comparing(o -> {
            JsonElement e = o.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()
                    ? String.format("%020.4f", e.getAsDouble()) : e.getAsString();
        });
        return descending ? cmp.reversed() : cmp;
    }
}
