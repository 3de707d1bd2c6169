// Stands in for the app's backend HTTP API (R.string.base_url): the endpoints of com.mellefen.network.ApiService,
// AuthService and IfscService that the app's jobs call. State lives in memory; the starting records come from
// stubs/data/backend-data.json (or the file named by -Dbackend.data). OTPs that the real server would text are
// printed in the log ("OTP for 9xxxxxxxxx: 1234"). Errors are {"message": ...} with the HTTP status, as
// com.mellefen.network.ApiValidationUtil reads them.
package com.mellefen.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mellefen.stubs.backend.Http.Fail;
import com.mellefen.stubs.backend.Http.Req;
import com.mellefen.stubs.backend.Http.Route;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * The backend. Run alone: {@code BackendServer [port [mqttPort]]} (defaults 8080 and 1883) starts it and the MQTT
 * broker. In a test: {@code BackendServer.start(port)} / {@code BackendServer.stop()} (HTTP only) or
 * {@code start(port, mqttPort)} for both; port 0 picks a free port ({@link #url()}).
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8080;

    private static BackendServer running;

    /** A logged-in user: its token, role and id. */
    static final class Session {
        String token;
        boolean vendor;
        long userId;
    }

    private static final class Otp {
        String code;
        long expiresAt;
        boolean verified;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private MqttBroker broker;

    // state
    private final JsonObject data;
    final List<JsonObject> drivers, fleetOwners, vehicles, hubs, parcels, trips, notifications, forms, products;
    private final List<JsonObject> workflows, documentTypes, vehicleDocumentTypes;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Otp> otps = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pendingSignUps = new ConcurrentHashMap<>();
    private final List<JsonObject> documents;                          // uploaded documents (+ _user_id)
    private final List<JsonObject> bankAccounts = new ArrayList<>();   // (+ _user_id)
    private final List<JsonObject> fleetRequests = new ArrayList<>();  // driver -> fleet owner link requests
    private final List<JsonObject> invites = new ArrayList<>();        // fleet owner invites
    private final List<JsonObject> referrals = new ArrayList<>();      // driver referrals (+ _user_id)
    private final List<JsonObject> formAnswers = new ArrayList<>();
    private final List<JsonObject> carts = new ArrayList<>();          // one basket per user
    private final List<JsonObject> mitraOrders = new ArrayList<>();
    private final List<JsonObject> activity = new ArrayList<>();       // location points, GPS/device status
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<JsonObject> dispatches = new ArrayList<>();     // booking requests sent to drivers
    private final List<JsonObject> qcResults = new ArrayList<>();
    private long nextId = 100000;

    public BackendServer(int port) throws IOException {
        this(port, loadData());
    }

    public BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        drivers = list("drivers");
        fleetOwners = list("fleet_owners");
        vehicles = list("vehicles");
        hubs = list("hubs");
        parcels = list("parcels");
        trips = list("trips");
        notifications = list("notifications");
        forms = list("in_app_forms");
        products = list("products");
        workflows = list("workflows");
        documentTypes = list("document_types");
        vehicleDocumentTypes = list("vehicle_document_types");
        documents = list("documents");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        routes();
    }

    static JsonObject loadData() throws IOException {
        Path path = Paths.get(System.getProperty("backend.data", "stubs/data/backend-data.json"));
        return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
    }

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    // ---------------------------------------------------------------- life cycle

    public static synchronized BackendServer start(int port) throws IOException {
        if (running != null) running.shutdown();
        running = new BackendServer(port);
        running.http.start();
        log("listening on " + running.url());
        return running;
    }

    public static synchronized BackendServer start(int port, int mqttPort) throws IOException {
        BackendServer server = start(port);
        server.startBroker(mqttPort);
        return server;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.shutdown();
            running = null;
        }
    }

    /** The server started last by {@link #start(int)}, or null. */
    public static synchronized BackendServer current() {
        return running;
    }

    public void startBroker(int mqttPort) throws IOException {
        broker = new MqttBroker(mqttPort);
        broker.start(this::onMqttMessage);
    }

    private void shutdown() {
        http.stop(0);
        if (broker != null) broker.stop();
    }

    /** The base URL to give the app, ending with "/". */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : MqttBroker.DEFAULT_PORT;
        start(port, mqttPort);
    }

    static void log(String text) {
        System.out.println("[backend] " + text);
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Req req = Http.read(ex);
            Object result = null;
            boolean pathMatched = false;
            boolean done = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(req.path);
                if (!m.matches()) continue;
                pathMatched = true;
                if (!r.method.equals(req.method)) continue;
                synchronized (this) {
                    result = r.handler.handle(req, m);
                }
                done = true;
                break;
            }
            if (!done) throw new Fail(pathMatched ? 405 : 404, pathMatched ? "Method not allowed" : "Not found");
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = "application/octet-stream";
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                out = gson.toJson(strip(result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result)))
                        .getBytes(StandardCharsets.UTF_8);
            }
            log(req.method + " " + req.path + " -> " + status);
        } catch (Fail f) {
            status = f.status;
            out = gson.toJson(f.body).getBytes(StandardCharsets.UTF_8);
            log(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + status + " " + f.getMessage());
        } catch (Exception e) {
            status = 500;
            JsonObject body = new JsonObject();
            body.addProperty("message", String.valueOf(e));
            out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void route(String method, String regex, Http.Handler h) {
        routes.add(new Route(method, regex, h));
    }

    /** A deep copy without the server's own keys (those starting with "_"). */
    static JsonElement strip(JsonElement e) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (!en.getKey().startsWith("_")) o.add(en.getKey(), strip(en.getValue()));
            }
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(strip(x));
            return a;
        }
        return e;
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String key, long def) {
        String s = str(o, key);
        if (s == null || s.isEmpty() || s.equals("null")) return def;
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail(400, "Invalid " + key);
        }
    }

    static double dbl(JsonObject o, String key, double def) {
        String s = str(o, key);
        if (s == null || s.isEmpty()) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean bool(String s) {
        return "true".equalsIgnoreCase(s);
    }

    static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.trim().isEmpty()) throw new Fail(400, key + " is required");
        return s.trim();
    }

    static JsonObject byId(List<JsonObject> list, String key, long id) {
        for (JsonObject o : list) if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsLong() == id) return o;
        return null;
    }

    static JsonObject byId(List<JsonObject> list, long id) {
        return byId(list, "id", id);
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private synchronized long newId() {
        return ++nextId;
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date());
    }

    static String appTime() {
        return now("MMM dd, yyyy HH:mm");
    }

    static String isoTime() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String phone(String number) {
        if (number == null) return null;
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    // ---------------------------------------------------------------- users, tokens, OTPs

    private List<JsonObject> users(boolean vendor) {
        return vendor ? fleetOwners : drivers;
    }

    private JsonObject userByPhone(boolean vendor, String number) {
        String p = phone(number);
        for (JsonObject u : users(vendor)) if (p != null && p.equals(phone(str(u, "phone_number")))) return u;
        return null;
    }

    private Session auth(Req req) {
        String token = req.header("token");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) throw new Fail(401, "Session expired. Please login again.");
        return s;
    }

    private JsonObject me(Req req) {
        Session s = auth(req);
        JsonObject u = byId(users(s.vendor), s.userId);
        if (u == null) throw new Fail(401, "Session expired. Please login again.");
        return u;
    }

    private JsonObject driver(Req req) {
        Session s = auth(req);
        if (s.vendor) throw new Fail(403, "Only drivers can do this");
        return me(req);
    }

    private JsonObject fleetOwner(Req req) {
        Session s = auth(req);
        if (!s.vendor) throw new Fail(403, "Only fleet owners can do this");
        return me(req);
    }

    private static String otpKey(boolean vendor, String number, String purpose) {
        return (vendor ? "vendor:" : "driver:") + phone(number) + ":" + purpose;
    }

    private String sendOtp(boolean vendor, String number, String purpose) {
        int length = (int) num(data, "otp_length", 4);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        Otp otp = new Otp();
        otp.code = code.toString();
        otp.expiresAt = System.currentTimeMillis() + 1000L * num(data, "otp_valid_seconds", 600);
        otps.put(otpKey(vendor, number, purpose), otp);
        System.out.println("OTP for " + phone(number) + ": " + otp.code);
        return otp.code;
    }

    /** True when code is the live OTP of one of the purposes; marks it verified. */
    private boolean checkOtp(boolean vendor, String number, String code, String... purposes) {
        for (String purpose : purposes) {
            Otp otp = otps.get(otpKey(vendor, number, purpose));
            if (otp == null) continue;
            if (otp.expiresAt < System.currentTimeMillis()) {
                otps.remove(otpKey(vendor, number, purpose));
                throw new Fail(400, "OTP expired. Request a new OTP");
            }
            if (code != null && otp.code.equals(code.trim())) {
                otp.verified = true;
                return true;
            }
        }
        return false;
    }

    private boolean otpVerified(boolean vendor, String number, String purpose) {
        Otp otp = otps.get(otpKey(vendor, number, purpose));
        return otp != null && otp.verified && otp.expiresAt >= System.currentTimeMillis();
    }

    private JsonObject withSession(JsonObject user, boolean vendor) {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder t = new StringBuilder();
        for (byte x : b) t.append(String.format("%02x", x));
        Session s = new Session();
        s.token = t.toString();
        s.vendor = vendor;
        s.userId = user.get("id").getAsLong();
        sessions.put(s.token, s);
        JsonObject out = userView(user, vendor);
        out.addProperty("token", s.token);
        return out;
    }

    private JsonObject userView(JsonObject user, boolean vendor) {
        JsonObject out = strip(user).getAsJsonObject();
        if (!out.has("support_phone_number") && data.has("support_phone_number")) {
            out.add("support_phone_number", data.get("support_phone_number"));
        }
        if (!vendor) {
            long id = user.get("id").getAsLong();
            JsonObject bank = byId(bankAccounts, "_user_id", id);
            if (bank != null) out.addProperty("bank_account", bank.get("_id").getAsLong());
            out.addProperty("gamification_score", String.valueOf(score(id)));
            JsonArray vs = new JsonArray();
            for (JsonObject v : vehicles) {
                if (v.has("_driver_id") && v.get("_driver_id").getAsLong() == id) {
                    JsonObject dv = new JsonObject();
                    dv.add("id", v.get("id"));
                    dv.add("vehicle_model", v.get("vehicle_model"));
                    dv.add("registration_certificate_number", v.get("registration_certificate_number"));
                    dv.add("vehicle_class", v.get("vehicle_class"));
                    dv.addProperty("is_active", "active".equals(str(v, "status")));
                    vs.add(dv);
                }
            }
            if (vs.size() > 0) out.add("vehicles", vs);
        }
        return out;
    }

    // ---------------------------------------------------------------- MQTT

    private void onMqttMessage(String topic, String payload) {
        if (topic.startsWith("location/driver/")) {
            synchronized (this) {
                JsonObject point = new JsonObject();
                point.addProperty("_topic", topic);
                point.addProperty("_payload", payload);
                activity.add(point);
            }
            log("location on " + topic + ": " + payload);
        }
    }

    /** What drivers sent: location points (MQTT), GPS/device status, arrivals (test read-back). */
    public synchronized List<JsonObject> activity() {
        return new ArrayList<>(activity);
    }

    /** A booking request sent to a driver (test read-back of its status). */
    public synchronized JsonObject dispatch(long id) {
        return byId(dispatches, id);
    }

    /** Sends a message to the driver's topic message/driver/{id} (the app raises a trip alert for "mellefen_notification"). */
    public void notifyDriver(long driverId, JsonObject message) {
        if (broker != null) broker.publish("message/driver/" + driverId, gson.toJson(message));
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        authRoutes();
        userRoutes();
        tripRoutes();
        orderRoutes();
        fleetRoutes();
        mitraRoutes();
        otherRoutes();
    }

    private void authRoutes() {
        route("POST", "/api/drivers/v4/login/otp", (req, m) -> {
            JsonObject b = req.json();
            String number = required(b, "mobile_number");
            boolean vendor = bool(str(b, "is_vendor"));
            JsonObject user = userByPhone(vendor, number);
            if (user == null) throw notRegistered(number);
            if (bool(str(b, "not_send_otp"))) return message("User found");
            sendOtp(vendor, number, "login");
            return message("OTP sent to " + phone(number));
        });
        route("POST", "/api/drivers/v4/login", (req, m) -> {
            JsonObject b = req.json();
            boolean vendor = bool(str(b, "is_vendor"));
            String number = str(b, "username");
            String qr = str(b, "qr_code");
            JsonObject user = null;
            if (number != null) {
                user = userByPhone(vendor, number);
            } else if (qr != null && !vendor) {
                for (JsonObject d : drivers) if (qr.equals(str(d, "qr_encoded_value"))) user = d;
                if (user == null) throw new Fail(400, "Invalid QR code");
            } else {
                throw new Fail(400, "username is required");
            }
            if (user == null) throw notRegistered(number);
            String pin = str(b, "password");
            String otp = str(b, "otp");
            boolean ok;
            if (pin != null) {
                ok = pin.equals(str(user, "_pin"));
                if (!ok) throw new Fail(400, "Invalid PIN. Try again or reset your PIN");
            } else if (otp != null) {
                ok = checkOtp(vendor, number, otp, "login");
                if (!ok) throw new Fail(400, "Invalid OTP");
                otps.remove(otpKey(vendor, number, "login"));
            } else if (bool(str(b, "is_verified")) || qr != null) {
                ok = true;
            } else {
                throw new Fail(400, "Enter your PIN or OTP");
            }
            if ("inactive".equalsIgnoreCase(str(user, "status")) && str(user, "reason_for_inactive") != null) {
                log("login of inactive user " + str(user, "phone_number"));
            }
            user.addProperty("_fcm_id", str(b, "fcm_id"));
            user.addProperty("_device_id", str(b, "device_id"));
            return withSession(user, vendor);
        });
        route("POST", "/api/drivers/v4/signup", (req, m) -> {
            JsonObject b = req.json();
            String number = required(b, "phone_number");
            boolean vendor = bool(str(b, "is_vendor")) || (b.has("is_driver") && !bool(str(b, "is_driver")) && !b.has("is_vendor"));
            if (userByPhone(vendor, number) != null) throw new Fail(409, "Mobile number already registered. Login to continue");
            pendingSignUps.put(otpKey(vendor, number, "signup"), b);
            if (!b.has("send_otp") || bool(str(b, "send_otp"))) {
                sendOtp(vendor, number, "signup");
                return message("OTP sent to " + phone(number));
            }
            return message("Sign up started");
        });
        route("POST", "/api/drivers/v4/otp/verify", (req, m) -> {
            JsonObject b = req.json();
            boolean vendor = bool(str(b, "is_vendor"));
            String number = required(b, "mobile_number");
            if (!checkOtp(vendor, number, required(b, "otp"), "signup", "reset")) throw new Fail(400, "Invalid OTP");
            return message("OTP verified");
        });
        route("POST", "/api/drivers/v4/partner/create", (req, m) -> {
            JsonObject b = req.json();
            String number = required(b, "phone_number");
            boolean vendor = bool(str(b, "is_vendor"));
            String pin = required(b, "password");
            if (!pin.matches("\\d{4}")) throw new Fail(400, "PIN must be 4 digits");
            if (userByPhone(vendor, number) != null) throw new Fail(409, "Mobile number already registered. Login to continue");
            boolean verified = otpVerified(vendor, number, "signup") || bool(str(b, "is_verified"))
                    || (str(b, "otp") != null && checkOtp(vendor, number, str(b, "otp"), "signup"));
            if (!verified) throw new Fail(400, "Verify your mobile number with the OTP first");
            JsonObject signUp = pendingSignUps.remove(otpKey(vendor, number, "signup"));
            otps.remove(otpKey(vendor, number, "signup"));
            JsonObject user = new JsonObject();
            user.addProperty("id", newId());
            user.addProperty("name", signUp != null ? str(signUp, "name") : null);
            user.addProperty("phone_number", phone(number));
            user.addProperty("status", vendor ? "active" : "onboarding");
            user.addProperty("tos_accepted", false);
            user.addProperty("created_date", now("yyyy-MM-dd"));
            String city = signUp != null ? str(signUp, "city") : null;
            if (city != null) {
                user.addProperty("operating_city", city);
                for (JsonObject c : list("cities")) if (city.equalsIgnoreCase(str(c, "name"))) user.add("operating_city_id", c.get("id"));
            }
            user.addProperty("_pin", pin);
            user.addProperty("_source", str(b, "source"));
            String invite = str(b, "fleet_invite_code");
            if (invite != null && !vendor) {
                JsonObject fo = byId(fleetOwners, num(b, "fleet_invite_code", -1));
                if (fo != null) link(fo, user);
            }
            users(vendor).add(user);
            JsonObject out = new JsonObject();
            out.addProperty("pin", pin);
            out.addProperty("message", "Account created");
            return out;
        });
        route("POST", "/api/drivers/v4/reset/otp", (req, m) -> {
            JsonObject b = req.json();
            String number = required(b, "phone_number");
            boolean vendor = bool(str(b, "is_vendor"));
            if (userByPhone(vendor, number) == null) throw new Fail(404, "Mobile number is not registered");
            sendOtp(vendor, number, "reset");
            return message("OTP sent to " + phone(number));
        });
        route("POST", "/api/drivers/v4/password/reset", (req, m) -> {
            JsonObject b = req.json();
            String number = required(b, "phone_number");
            boolean vendor = bool(str(b, "is_vendor"));
            JsonObject user = userByPhone(vendor, number);
            if (user == null) throw new Fail(404, "Mobile number is not registered");
            if (!checkOtp(vendor, number, required(b, "otp"), "reset")) throw new Fail(400, "Invalid OTP");
            String pin = required(b, "password");
            if (!pin.matches("\\d{4}")) throw new Fail(400, "PIN must be 4 digits");
            user.addProperty("_pin", pin);
            otps.remove(otpKey(vendor, number, "reset"));
            long id = user.get("id").getAsLong();
            sessions.values().removeIf(s -> s.vendor == vendor && s.userId == id);
            return message("PIN changed. Login with your new PIN");
        });
        route("GET", "/api/city/list", (req, m) -> strip(data.get("cities")));
        route("GET", "/api/state", (req, m) -> data.get("states"));
        route("GET", "/api/state/(\\d+)/city", (req, m) -> {
            long state = Long.parseLong(m.group(1));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list("cities")) if (num(c, "_state_id", -1) == state) out.add(c);
            return array(out);
        });
        route("GET", "/api/driver/sourceoptions", (req, m) -> data.get("supply_sources"));
    }

    private Fail notRegistered(String number) {
        JsonObject body = new JsonObject();
        body.addProperty("phone_number", phone(number));
        return new Fail(412, "Mobile number is not registered. Sign up to continue", body);
    }

    private void userRoutes() {
        route("GET", "/api/drivers/v4/partnerdetails", (req, m) -> {
            Session s = auth(req);
            JsonObject out = userView(me(req), s.vendor);
            out.addProperty("token", s.token);
            return out;
        });
        route("PUT", "/api/drivers/v4/profile", (req, m) -> updateProfile(driver(req), req.json()));
        route("PUT", "/api/fleets/v1/profile", (req, m) -> updateProfile(fleetOwner(req), req.json()));
        route("POST", "/api/drivers/v3/(\\d+)/photo", (req, m) -> uploadPhoto(req, driver(req), m.group(1)));
        route("POST", "/api/fleets/v1/(\\d+)/photo", (req, m) -> uploadPhoto(req, fleetOwner(req), m.group(1)));
        route("GET", "/files/([^/]+)", (req, m) -> {
            byte[] f = files.get(m.group(1));
            if (f == null) throw new Fail(404, "File not found");
            return f;
        });
        route("POST", "/api/drivers/v4/dutystatus", (req, m) -> {
            JsonObject d = driver(req);
            boolean online = bool(str(req.json(), "online"));
            d.addProperty("is_online", online);
            JsonObject out = new JsonObject();
            JsonArray hs = new JsonArray();
            if (online) {
                for (JsonObject h : hubs) {
                    if (d.has("operating_city_id") && num(h, "city_id", -1) != num(d, "operating_city_id", -2)) continue;
                    JsonObject x = new JsonObject();
                    x.add("id", h.get("id"));
                    JsonArray c = h.getAsJsonObject("address").getAsJsonObject("geopoint").getAsJsonArray("coordinates");
                    x.addProperty("latitude", c.get(1).getAsDouble());
                    x.addProperty("longitude", c.get(0).getAsDouble());
                    x.add("qr_code", h.get("qr_code"));
                    hs.add(x);
                }
            }
            out.add("hubs", hs);
            return out;
        });
        route("POST", "/api/drivers/v4/yard/activity", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject b = req.json();
            String qr = required(b, "qr_code");
            JsonObject hub = null;
            for (JsonObject h : hubs) if (qr.equals(str(h, "qr_code"))) hub = h;
            if (hub == null) throw new Fail(404, "Hub not found for this QR code");
            String event = str(b, "event");
            boolean checkIn = event == null ? !bool(str(d, "_checked_in")) : !event.toLowerCase().contains("out");
            d.addProperty("_checked_in", checkIn);
            d.addProperty("_yard_hub", hub.get("id").getAsLong());
            JsonObject out = new JsonObject();
            out.addProperty("check_in", checkIn);
            JsonObject hd = new JsonObject();                       // the app's HubDetail
            hd.add("id", hub.get("id"));
            hd.add("name", hub.get("name"));
            hd.add("qr_code", hub.get("qr_code"));
            out.add("hub", hd);
            return out;
        });
        route("GET", "/api/drivers/v4/tos", (req, m) -> {
            JsonObject u = me(req);
            JsonObject out = new JsonObject();
            out.addProperty("driver_tos", bool(str(u, "tos_accepted")) ? "Accepted" : "Pending");
            out.addProperty("is_tds_accepted", bool(str(u, "_tds_accepted")));
            out.addProperty("unaccepted_tds_year", bool(str(u, "_tds_accepted")) ? null : String.valueOf(LocalDate.now().getYear()));
            out.addProperty("tos_link", url() + str(data, "tos_link"));
            return out;
        });
        route("POST", "/api/drivers/v4/tos", (req, m) -> {
            JsonObject u = me(req);
            JsonObject b = req.json();
            for (String k : b.keySet()) {
                if (k.contains("tds")) u.addProperty("_tds_accepted", bool(str(b, k)));
                else if (k.contains("tos")) {
                    u.addProperty("tos_accepted", bool(str(b, k)) || "Accepted".equalsIgnoreCase(str(b, k)));
                    u.addProperty("tos_response_date", now("yyyy-MM-dd"));
                }
            }
            return message("Saved");
        });
        route("GET", "/api/drivers/v3/tds", (req, m) -> {
            me(req);
            return "<html><body>" + str(data, "tds_text") + "</body></html>";
        });
        for (String p : new String[]{"/api/drivers/v4/gpsstatus", "/api/drivers/v4/activity", "/api/drivers/v3/devicestatus",
                "/api/drivers/v4/arrival", "/api/drivers/v4/call/mask"}) {
            route("POST", p, (req, m) -> {
                JsonObject u = me(req);
                JsonObject entry = req.json().deepCopy();
                entry.addProperty("_path", req.path);
                entry.addProperty("_user_id", u.get("id").getAsLong());
                activity.add(entry);
                if (req.path.endsWith("/call/mask")) {
                    String to = str(req.json(), "customer_number");
                    // No call is placed. The request is only logged and kept with the activity,
                    // though a call-masking service would connect the driver to the customer.
                    log("masked call from " + str(u, "phone_number") + " to " + (to != null ? to : req.json()));
                    return message("Call is being connected");
                }
                return message("Saved");
            });
        }
        route("POST", "/api/drivers/v3/fcm", (req, m) -> {
            driver(req).addProperty("_fcm_id", required(req.json(), "fcm_id"));
            return message("Saved");
        });
        route("POST", "/api/fleets/v1/fcm", (req, m) -> {
            fleetOwner(req).addProperty("_fcm_id", required(req.json(), "fcm_id"));
            return message("Saved");
        });
        // documents
        route("GET", "/api/drivers/v4/docs", (req, m) -> {
            JsonObject u = me(req);
            String code = req.query.get("code");
            List<JsonObject> types = "RC".equalsIgnoreCase(code) ? vehicleDocumentTypes : documentTypes;
            JsonArray list = new JsonArray();
            for (JsonObject t : types) {
                if (code != null && !"RC".equalsIgnoreCase(code) && !code.equalsIgnoreCase(str(t, "code"))) continue;
                JsonObject x = t.deepCopy();
                JsonObject doc = latestDocument(u, str(t, "code"));
                x.addProperty("status", doc == null ? null : str(doc, "status"));   // DocumentModel.isNewForm(): a document not uploaded has no status
                x.addProperty("stage", doc == null ? null : str(doc, "current_stage"));
                list.add(x);
            }
            JsonObject out = new JsonObject();
            out.add("document_list", list);
            out.add("states", stateNames());
            out.addProperty("support_phone_number", str(list("support_phone_number").get(0), "spoc_mobile"));   // SignUpDocumentResponse reads one number
            return out;
        });
        route("GET", "/api/drivers/v3/vehiclemodels", (req, m) -> data.get("vehicle_models"));
        route("GET", "/api/vehicle/fuel-type", (req, m) -> data.get("fuel_types"));
        route("POST", "/api/drivers/v4/docs/upload", (req, m) -> uploadDocument(req));
        route("POST", "/api/drivers/v4/documents/upload", (req, m) -> uploadDocument(req));
        route("GET", "/api/drivers/v4/documents/upload", (req, m) -> {
            JsonObject u = me(req);
            JsonObject out = new JsonObject();
            out.add("document_list", documentDetails(u, documentTypes));
            out.add("vehicle_doc_list", documentDetails(u, vehicleDocumentTypes));
            out.add("state", stateNames());
            return out;
        });
        // bank account
        route("GET", "/api/document-verify/bankaccount", (req, m) -> {
            JsonObject u = me(req);
            long id = u.get("id").getAsLong();
            JsonObject acc = byId(bankAccounts, "_user_id", id);
            JsonObject out = acc == null ? new JsonObject() : acc.deepCopy();
            out.addProperty("has_fleet_owner", !auth(req).vendor && u.has("owner_details") && !u.get("owner_details").isJsonNull());
            out.addProperty("can_edit", true);
            return out;
        });
        route("POST", "/api/document-verify/bankaccount", (req, m) -> {
            JsonObject u = me(req);
            JsonObject b = req.json();
            String number = required(b, "bank_account_number");
            if (!number.matches("\\d{9,18}")) throw new Fail(400, "Enter a valid account number");
            String ifsc = required(b, "ifsc_code").toUpperCase();
            JsonObject bank = ifsc(ifsc);
            if (bank == null) throw new Fail(400, "Invalid IFSC code");
            long id = u.get("id").getAsLong();
            JsonObject acc = byId(bankAccounts, "_user_id", id);
            if (acc == null) {
                acc = new JsonObject();
                acc.addProperty("_user_id", id);
                acc.addProperty("_id", newId());
                bankAccounts.add(acc);
            }
            acc.addProperty("account_number", number);
            acc.addProperty("account_name", str(u, "name"));
            acc.addProperty("bank_name", str(bank, "BANK"));
            acc.addProperty("ifsc_code", ifsc);
            acc.addProperty("status", "success");                 // BankAccountFragment: pending, failed/failure, success
            acc.addProperty("message", "Account verified");
            acc.addProperty("last_updated_at", now("yyyy-MM-dd'T'HH:mm:ss"));
            JsonObject out = message("Bank account saved");
            out.addProperty("status", "success");
            return out;
        });
        route("GET", "/([A-Za-z]{4}0[A-Za-z0-9]{6})", (req, m) -> {
            JsonObject bank = ifsc(m.group(1).toUpperCase());
            if (bank == null) throw new Fail(404, "Not Found");
            return bank;
        });
    }

    private JsonObject ifsc(String code) {
        for (JsonObject b : list("ifsc")) if (code.equals(str(b, "IFSC"))) return b;
        return null;
    }

    private JsonArray stateNames() {
        JsonArray a = new JsonArray();
        for (JsonObject s : list("states")) a.add(str(s, "name"));
        return a;
    }

    private JsonObject updateProfile(JsonObject user, JsonObject b) {
        for (String k : new String[]{"father_name", "date_of_birth", "is_address_same", "languages_known", "duty_timings", "working_preferences"}) {
            if (b.has(k)) user.add(k, b.get(k));
        }
        if (b.has("permanent_address")) user.add("permanent_address_details", b.get("permanent_address"));
        if (b.has("current_address")) user.add("current_address_details", b.get("current_address"));
        return message("Profile updated");
    }

    private JsonObject uploadPhoto(Req req, JsonObject user, String id) {
        if (Long.parseLong(id) != user.get("id").getAsLong()) throw new Fail(403, "Not your profile");
        List<Http.Part> f = req.files();
        if (f.isEmpty()) throw new Fail(400, "Photo is required");
        String url = storeFile(f.get(0));
        user.addProperty("photo", url);
        JsonObject out = new JsonObject();
        out.addProperty("photo", url);
        return out;
    }

    private String storeFile(Http.Part p) {
        String name = newId() + "-" + (p.fileName == null ? "file" : p.fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(name, p.data);
        return url() + "files/" + name;
    }

    private JsonObject latestDocument(JsonObject user, String code) {
        JsonObject found = null;
        long id = user.get("id").getAsLong();
        for (JsonObject d : documents) {
            if (d.get("_user_id").getAsLong() == id && code != null && code.equalsIgnoreCase(str(d, "document_type"))) found = d;
        }
        return found;
    }

    private JsonArray documentDetails(JsonObject user, List<JsonObject> types) {
        JsonArray a = new JsonArray();
        long id = user.get("id").getAsLong();
        for (JsonObject t : types) {
            JsonObject x = new JsonObject();
            for (String k : new String[]{"name", "code", "identifier", "is_provider_enabled", "is_ocr_eligible", "regex", "error_message", "no_of_pages", "is_expire_needed"}) {
                if (t.has(k)) x.add(k, t.get(k));
            }
            JsonArray docs = new JsonArray();
            for (JsonObject d : documents) {
                if (d.get("_user_id").getAsLong() == id && str(t, "code").equalsIgnoreCase(str(d, "document_type"))) docs.add(d);
            }
            x.add("document", docs);
            x.addProperty("is_read_only", docs.size() > 0 && "active".equals(str(docs.get(docs.size() - 1).getAsJsonObject(), "status")));
            a.add(x);
        }
        return a;
    }

    private JsonObject documentType(String key) {
        if (key == null) return null;
        for (List<JsonObject> l : List.of(documentTypes, vehicleDocumentTypes)) {
            for (JsonObject t : l) if (key.equalsIgnoreCase(str(t, "code")) || key.equalsIgnoreCase(str(t, "identifier"))) return t;
        }
        return null;
    }

    private JsonObject uploadDocument(Req req) {
        JsonObject u = me(req);
        JsonObject type = documentType(req.field("doc_type"));
        if (type == null) type = documentType(req.field("identifier"));
        if (type == null) throw new Fail(400, "Unknown document type");
        String number = req.field("doc_number");
        List<Http.Part> images = req.files();
        if ((number == null || number.trim().isEmpty()) && images.isEmpty()) throw new Fail(400, "Capture front side of document");
        number = number == null || number.trim().isEmpty() ? null : number.trim().toUpperCase();
        String regex = str(type, "regex");
        if (number != null && regex != null && !number.matches(regex)) throw new Fail(400, str(type, "error_message"));
        JsonObject doc = new JsonObject();
        doc.addProperty("id", newId());
        doc.addProperty("_user_id", u.get("id").getAsLong());
        doc.addProperty("document_type", str(type, "code"));
        doc.addProperty("number", number);
        doc.addProperty("file", images.isEmpty() ? null : storeFile(images.get(0)));
        doc.addProperty("backside_image", images.size() > 1 ? storeFile(images.get(1)) : null);
        doc.addProperty("status", "verification_pending");   // DocumentModel.DS_VERIFICATION_PENDING
        doc.addProperty("doc_status", "Pending");
        doc.addProperty("expiry_date", req.field("expiry_date"));
        doc.addProperty("doc_state", req.field("document_state"));         // DocumentInfo: the name, and the state's id
        for (JsonObject st : list("states")) if (str(st, "name").equalsIgnoreCase(String.valueOf(req.field("document_state")))) doc.add("state", st.get("id"));
        doc.addProperty("current_stage", "Verification");
        doc.addProperty("verification_status", "Pending");
        String name = req.field("full_name");
        if (name != null) doc.addProperty("_full_name", name);
        String dob = req.field("date_of_birth");
        if (dob != null) doc.addProperty("_date_of_birth", dob);
        if ("RC".equalsIgnoreCase(str(type, "code"))) {
            String vid = req.field("vehicle_id");                   // a resubmission names its vehicle
            JsonObject v = vid == null ? new JsonObject() : byId(vehicles, Long.parseLong(vid));
            if (v == null) throw new Fail(404, "Vehicle not found");
            if (vid == null) v.addProperty("id", newId());
            if (number != null || vid == null) v.addProperty("registration_certificate_number", number);
            if (req.field("vehicle_model") != null || vid == null) {
                v.addProperty("vehicle_model", req.field("vehicle_model"));
                v.addProperty("body_type_name", req.field("body_type"));
                v.addProperty("model_year", req.field("model_year") == null ? null : Integer.valueOf(req.field("model_year").replaceAll("[^0-9]", "")));
                v.addProperty("fuel_type", req.field("fuel_type"));
            }
            v.addProperty("status", "Pending");
            v.addProperty(auth(req).vendor ? "_owner_id" : "_driver_id", u.get("id").getAsLong());
            if (vid == null) vehicles.add(v);
            doc.addProperty("vehicle", v.get("id").getAsLong());
        }
        if ("Photo".equalsIgnoreCase(str(type, "code"))) u.add("photo", doc.get("file"));
        documents.add(doc);
        JsonObject out = message(str(type, "name") + " uploaded");
        out.addProperty("status", str(doc, "status"));
        out.addProperty("id", doc.get("id").getAsLong());
        return out;
    }

    // ---------------------------------------------------------------- trips

    private JsonObject trip(Req req, String id) {
        JsonObject d = driver(req);
        JsonObject t = byId(trips, Long.parseLong(id));
        if (t == null || num(t, "_driver_id", -1) != d.get("id").getAsLong()) throw new Fail(404, "Trip not found");
        return t;
    }

    private static JsonObject stop(JsonObject trip, String id) {
        for (JsonElement e : trip.getAsJsonArray("stops")) {
            if (e.getAsJsonObject().get("id").getAsLong() == Long.parseLong(id)) return e.getAsJsonObject();
        }
        throw new Fail(404, "Stop not found");
    }

    private static List<JsonObject> stops(JsonObject trip) {
        List<JsonObject> out = new ArrayList<>();
        if (!trip.has("stops")) trip.add("stops", new JsonArray());
        for (JsonElement e : trip.getAsJsonArray("stops")) out.add(e.getAsJsonObject());
        out.sort((a, b) -> Long.compare(num(a, "sequence", 0), num(b, "sequence", 0)));
        return out;
    }

    private static boolean pending(JsonObject stop) {
        return !"Completed".equalsIgnoreCase(str(stop, "status"));
    }

    private static boolean active(JsonObject trip) {
        String s = str(trip, "status");
        return "Accepted".equalsIgnoreCase(s) || "In-Progress".equalsIgnoreCase(s) || "Vehicle-Loading".equalsIgnoreCase(s)
                || "All-Stops-Done".equalsIgnoreCase(s);
    }

    /** The trip as TripModel: with the workflows it and its orders name. */
    private JsonObject tripView(JsonObject trip) {
        JsonObject out = strip(trip).getAsJsonObject();
        Set<Long> ids = new LinkedHashSet<>();
        ids.add(num(trip, "trip_workflow_id", 0));
        for (JsonObject s : stops(trip)) {
            if (s.has("order") && s.get("order").isJsonObject()) ids.add(num(s.getAsJsonObject("order"), "order_workflow_id", 0));
        }
        JsonArray wf = new JsonArray();
        for (long id : ids) {
            JsonObject w = byId(workflows, id);
            if (w != null) wf.add(w);
        }
        out.add("trip_workflows", wf);
        return out;
    }

    private JsonObject tripResponse(JsonObject trip) {
        JsonObject r = new JsonObject();
        r.add("status", trip.get("status"));
        r.add("loaded_at", trip.get("loaded_at"));
        r.add("started_at", trip.get("started_at"));
        JsonArray done = new JsonArray();
        JsonObject next = null;
        double total = 0;
        for (JsonObject s : stops(trip)) {
            if (pending(s)) {
                if (next == null) next = s;
            } else {
                done.add(String.valueOf(s.get("id").getAsLong()));
            }
            if (s.has("order") && s.get("order").isJsonObject() && "Delivery".equals(str(s, "stop_type"))) {
                total += dbl(s.getAsJsonObject("order"), "total_amount", 0);
            }
        }
        r.addProperty("next_stop_id", next == null ? "0" : String.valueOf(next.get("id").getAsLong()));
        r.add("completed_stops_id", done);
        r.addProperty("total_amount", total);
        r.addProperty("sync", false);
        return r;
    }

    /** The parameters of a workflow's finished_loading screen. */
    private List<String> loadingChecks(long workflowId) {
        List<String> out = new ArrayList<>();
        JsonObject w = byId(workflows, workflowId);
        if (w != null) for (JsonElement e : w.getAsJsonArray("flow_screens")) {
            JsonObject screen = e.getAsJsonObject();
            if ("finished_loading".equals(str(screen, "name")) && screen.has("parameters")) {
                for (JsonElement p : screen.getAsJsonArray("parameters")) out.add(p.getAsString());
            }
        }
        return out;
    }

    /** After a stop changed: the trip becomes All-Stops-Done when no stop is pending. */
    private void afterStop(JsonObject trip) {
        boolean anyPending = false;
        for (JsonObject s : stops(trip)) anyPending |= pending(s);
        if (!anyPending && "In-Progress".equalsIgnoreCase(str(trip, "status"))) trip.addProperty("status", "All-Stops-Done");
    }

    private void completeStop(JsonObject stop, String orderStatus, JsonObject b) {
        stop.addProperty("status", "Completed");
        if (!stop.has("reach_time") || stop.get("reach_time").isJsonNull()) stop.addProperty("reach_time", appTime());
        stop.addProperty("_completed_at", isoTime());
        if (stop.has("order") && stop.get("order").isJsonObject() && orderStatus != null) {
            JsonObject o = stop.getAsJsonObject("order");
            o.addProperty("status", orderStatus);
            if (b != null) {
                for (String k : new String[]{"delivered_to", "undelivered_reason", "rejected_reason", "remarks", "reschedule_time"}) {
                    if (b.has(k)) o.add("_" + k, b.get(k));
                }
                if ("Delivered".equals(orderStatus)) {
                    o.addProperty("cash_collected", dbl(b, "cash_collected", 0));
                    if (b.has("payment_type")) o.add("payment_mode", b.get("payment_type"));
                    if (dbl(b, "cash_collected", 0) > 0) o.addProperty("payment_status", "Paid");
                }
            }
            for (JsonObject p : parcels) if (str(p, "number") != null && str(p, "number").equals(str(o, "number"))) p.addProperty("status", orderStatus);
        }
    }

    private void tripRoutes() {
        route("GET", "/api/drivers/v4/trips/sync", (req, m) -> {
            JsonObject d = driver(req);
            for (JsonObject t : trips) {
                if (num(t, "_driver_id", -1) == d.get("id").getAsLong() && active(t)) return tripView(t);
            }
            return new JsonObject();
        });
        route("GET", "/api/drivers/v4/trips/upcoming", (req, m) -> {
            JsonObject d = driver(req);
            JsonArray a = new JsonArray();
            for (JsonObject t : trips) {
                if (num(t, "_driver_id", -1) == d.get("id").getAsLong() && ("New".equalsIgnoreCase(str(t, "status")) || active(t))) a.add(tripView(t));
            }
            return a;
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/decision", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            String action = required(req.json(), "action");
            if (!"New".equalsIgnoreCase(str(t, "status"))) throw new Fail(400, "Trip is already " + str(t, "status"));
            if ("accept".equalsIgnoreCase(action)) {
                t.addProperty("status", "Accepted");
            } else if ("reject".equalsIgnoreCase(action)) {
                t.addProperty("_rejected_by", t.get("_driver_id").getAsLong());
                t.addProperty("_reject_reason", str(req.json(), "reason"));
                t.add("_driver_id", JsonNull.INSTANCE);
            } else {
                throw new Fail(400, "Unknown action " + action);
            }
            return message("Trip " + action + "ed");
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/start", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            if (!"Accepted".equalsIgnoreCase(str(t, "status"))) throw new Fail(400, "Trip cannot be started: it is " + str(t, "status"));
            for (JsonObject o : trips) {
                if (o != t && num(o, "_driver_id", -1) == num(t, "_driver_id", -2)
                        && ("In-Progress".equalsIgnoreCase(str(o, "status")) || "Vehicle-Loading".equalsIgnoreCase(str(o, "status")))) {
                    throw new Fail(400, "Finish trip " + str(o, "trip_number") + " first");
                }
            }
            req.parts();
            JsonObject form = req.field("trip_data") == null ? new JsonObject() : JsonParser.parseString(req.field("trip_data")).getAsJsonObject();
            if (form.has("meter_reading_start")) {
                JsonObject v = driverVehicle(num(t, "_driver_id", -1));
                long reading = num(form, "meter_reading_start", 0);
                if (v != null && reading < num(v, "_odometer", 0)) throw new Fail(400, odometerMessage(v));
                if (v != null) v.addProperty("_odometer", reading);
                t.addProperty("_meter_reading_start", reading);
            }
            JsonObject wf = byId(workflows, num(t, "trip_workflow_id", 0));
            t.addProperty("status", wf != null && bool(str(wf, "_hub_loading")) ? "Vehicle-Loading" : "In-Progress");
            t.addProperty("started_at", appTime());
            t.addProperty("_start_km", req.field("trip_distance_km"));
            for (Http.Part f : req.files()) t.addProperty("_start_proof", storeFile(f));
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/finish-loading", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            String s = str(t, "status");
            if (!"Vehicle-Loading".equalsIgnoreCase(s) && !"In-Progress".equalsIgnoreCase(s)) throw new Fail(400, "Trip is " + s);
            for (JsonObject x : stops(t)) {                        // the order workflow's loading checks (verify_items, capture_assets)
                if (!pending(x) || !x.has("order") || !x.get("order").isJsonObject()) continue;
                JsonObject o = x.getAsJsonObject("order");
                List<String> checks = loadingChecks(num(o, "order_workflow_id", 0));
                if (checks.contains("verify_items") && o.has("order_lines") && o.getAsJsonArray("order_lines").size() > 0 && !bool(str(o, "is_items_verified"))) {
                    throw new Fail(400, "Verify the items of " + str(o, "number") + " first");
                }
                if (checks.contains("capture_assets") && !bool(str(o, "is_assests_captured"))) throw new Fail(400, "Capture the assets of " + str(o, "number") + " first");
            }
            t.addProperty("status", "In-Progress");
            t.addProperty("loaded_at", appTime());
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/attempt", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            JsonObject s = stop(t, m.group(2));
            if (!"In-Progress".equalsIgnoreCase(str(t, "status"))) throw new Fail(400, "Trip is not in progress");
            if (!pending(s)) throw new Fail(400, "Stop is already completed");
            JsonObject b = req.json();
            String action = str(b, "action");
            if (action == null || action.isEmpty()) {
                s.addProperty("status", "In-Progress");
                s.addProperty("reach_time", appTime());
            } else {
                completeStop(s, action, b);
            }
            afterStop(t);
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/hubattempt", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            JsonObject s = stop(t, m.group(2));
            if (!pending(s)) throw new Fail(400, "Stop is already completed");
            completeStop(s, "Hub".equals(str(s, "stop_type")) ? "Received-At-Hub" : "Returned-To-Hub", req.json());
            afterStop(t);
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/orderpickrto/(\\d+)/stops/attempt", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            JsonObject b = req.json();
            Set<String> pick = names(b.get("pickup_order_list"));
            Set<String> rto = names(b.get("rto_order_list"));
            if (pick.isEmpty() && rto.isEmpty()) throw new Fail(400, "Order Number not found");
            int changed = 0;
            for (JsonObject s : stops(t)) {
                if (!pending(s) || !s.has("order") || !s.get("order").isJsonObject()) continue;
                String number = str(s.getAsJsonObject("order"), "number");
                if ("Pickup".equals(str(s, "stop_type")) && pick.contains(number)) {
                    completeStop(s, "Picked", b);
                    changed++;
                } else if ("Return".equals(str(s, "stop_type")) && rto.contains(number)) {
                    completeStop(s, "Returned-To-Origin", b);
                    changed++;
                }
            }
            if (changed == 0) throw new Fail(404, "Order Number not found");
            afterStop(t);
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/end", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            if (!"All-Stops-Done".equalsIgnoreCase(str(t, "status")) && !"Completed".equalsIgnoreCase(str(t, "status"))) {
                throw new Fail(400, "Complete all stops before ending the trip");
            }
            req.parts();
            JsonObject order = t.has("order") && t.get("order").isJsonObject() ? t.getAsJsonObject("order") : null;
            if (order != null && order.has("_cost_components") && !"Paid".equals(str(order, "payment_status"))) {
                String paidBy = req.field("payment_type");
                if (paidBy == null) {                                   // PaymentFragment: collect, then rate
                    JsonObject r = tripResponse(t);
                    r.add("cost_components", order.get("_cost_components"));
                    r.add("total_amount", order.get("total_amount"));     // the order's charges, not the stops' amounts
                    return r;
                }
                if (!paidBy.isEmpty() && !"Cash".equalsIgnoreCase(paidBy)) throw new Fail(400, "Payment pending. Please try again");
                for (JsonObject o : ordersByNumber(str(order, "number"))) {
                    o.addProperty("payment_status", "Paid");
                    if (!paidBy.isEmpty()) o.addProperty("payment_mode", paidBy);
                    if ("Cash".equalsIgnoreCase(paidBy)) o.addProperty("cash_collected", dbl(o, "total_amount", 0));
                }
            }
            t.addProperty("_rating", req.field("rating"));
            t.addProperty("status", "Completed");
            t.addProperty("_completed_at", isoTime());
            t.addProperty("_completed_app_time", appTime());
            t.addProperty("_completed_date", LocalDate.now().toString());
            t.addProperty("_distance_km", req.field("trip_distance_km"));
            t.addProperty("_gps_total_time", req.field("gps_total_time"));
            for (Http.Part f : req.files()) t.addProperty("_end_proof", storeFile(f));
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/cancel", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            if (!active(t)) throw new Fail(400, "Trip is " + str(t, "status"));
            t.addProperty("status", "Cancelled");
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/complete", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            if (!active(t)) throw new Fail(400, "Trip is " + str(t, "status"));
            for (JsonObject s : stops(t)) if (pending(s)) completeStop(s, "Unable-To-Deliver", req.json());
            t.addProperty("status", "Completed");
            t.addProperty("_completed_at", isoTime());
            t.addProperty("_completed_app_time", appTime());
            t.addProperty("_completed_date", LocalDate.now().toString());
            return tripResponse(t);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/validation", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            int delivered = 0, attempted = 0, returned = 0, rejected = 0;
            for (JsonObject s : stops(t)) {
                if (!s.has("order") || !s.get("order").isJsonObject() || pending(s)) continue;
                String st = str(s.getAsJsonObject("order"), "status");
                attempted++;
                if ("Delivered".equals(st)) delivered++;
                else if ("Returned".equals(st) || "Returned-To-Origin".equals(st)) returned++;
                else if ("Unable-To-Deliver".equals(st) || "Pickup-Failed".equals(st)) rejected++;
            }
            JsonObject out = new JsonObject();
            JsonObject validation = new JsonObject();
            JsonObject v = driverVehicle(num(t, "_driver_id", -1));
            if (v != null) {
                JsonObject start = new JsonObject();                    // FormDataModel.ValidationValuesModel
                start.addProperty("min", num(v, "_odometer", 0));
                start.addProperty("min_msg", odometerMessage(v));
                validation.add("meter_reading_start", start);
            }
            out.add("validation", validation);
            JsonArray display = new JsonArray();
            display.add(displayItem("delivered", "Delivered", delivered));
            display.add(displayItem("attempted", "Attempted", attempted));
            display.add(displayItem("returned", "Returned", returned));
            display.add(displayItem("rejected", "Rejected", rejected));
            out.add("display_list", display);
            return out;
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/sendotp", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            String stopId = str(req.json(), "stop_id");
            JsonObject s = null;
            if (stopId != null) s = stop(t, stopId);
            else for (JsonObject x : stops(t)) if (s == null && pending(x)) s = x;
            if (s == null && stopId == null) {                          // no stop left: the trip's end OTP (TripFormFragment)
                String code = String.format("%04d", random.nextInt(10000));
                t.addProperty("_end_otp", code);
                JsonArray cs = t.has("customers") ? t.getAsJsonArray("customers") : new JsonArray();
                String to = cs.size() > 0 ? str(cs.get(0).getAsJsonObject(), "phone_number") : null;
                System.out.println("OTP for " + (to == null ? str(t, "trip_number") : phone(to)) + ": " + code);
                JsonObject out = new JsonObject();
                out.addProperty("otp", code);
                out.addProperty("message", "OTP sent to the customer to end the trip");
                return out;
            }
            if (s == null || !s.has("order") || !s.get("order").isJsonObject()) throw new Fail(404, "Order not found");
            JsonObject o = s.getAsJsonObject("order");
            String code = str(o, "otp") != null ? str(o, "otp") : String.format("%04d", random.nextInt(10000));   // the app checks the order's own
            o.addProperty("otp", code);
            String to = s.has("shipping_address") ? str(s.getAsJsonObject("shipping_address"), "phone_number") : null;
            System.out.println("OTP for " + (to == null ? str(o, "number") : phone(to)) + ": " + code);
            JsonObject out = new JsonObject();
            out.addProperty("otp", code);
            out.addProperty("message", "OTP sent to the customer");
            return out;
        });
        route("GET", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/orderlines", (req, m) -> {
            JsonObject s = stop(trip(req, m.group(1)), m.group(2));
            return orderLines(s, false);
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/orderlines", (req, m) -> {
            JsonObject s = stop(trip(req, m.group(1)), m.group(2));
            if (!s.has("order") || !s.get("order").isJsonObject()) throw new Fail(404, "Order not found");
            JsonElement sent = req.json().get("order_lines");
            if (sent != null && sent.isJsonPrimitive()) sent = JsonParser.parseString(sent.getAsString());
            if (sent == null || !sent.isJsonArray()) sent = req.json().get("data");
            if (sent == null || !sent.isJsonArray()) throw new Fail(400, "order_lines is required");
            JsonArray lines = s.getAsJsonObject("order").getAsJsonArray("order_lines");
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                for (JsonElement le : lines) {
                    JsonObject l = le.getAsJsonObject();
                    if (num(l, "id", -1) == num(in, "id", -2)) {
                        long removed = num(in, "qty_removed", 0) + num(in, "removed", 0);   // the app's total: before + now
                        if (removed < 0 || removed > num(l, "quantity", 0)) throw new Fail(400, "Invalid quantity for " + str(l, "sku"));
                        l.addProperty("qty_removed", removed);
                        l.addProperty("removed", 0);
                        l.addProperty("delivered", num(l, "quantity", 0) - removed);
                    }
                }
            }
            s.getAsJsonObject("order").addProperty("is_items_verified", true);
            return orderLines(s, true);
        });
        route("GET", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/assets", (req, m) -> {
            JsonObject s = stop(trip(req, m.group(1)), m.group(2));
            JsonObject o = s.has("order") && s.get("order").isJsonObject() ? s.getAsJsonObject("order") : null;
            return o != null && o.has("assets") ? o.get("assets") : new JsonArray();
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/assets", (req, m) -> {
            JsonObject s = stop(trip(req, m.group(1)), m.group(2));
            if (!s.has("order") || !s.get("order").isJsonObject()) throw new Fail(404, "Order not found");
            JsonObject o = s.getAsJsonObject("order");
            JsonElement assets = req.json().get("assets");
            if (assets != null && assets.isJsonPrimitive()) assets = JsonParser.parseString(assets.getAsString());
            if (assets != null) o.add("assets", assets);
            o.addProperty("is_assests_captured", true);
            return message("Assets saved");
        });
        route("POST", "/api/drivers/v4/trips/(\\d+)/stops/(\\d+)/reorder", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            JsonObject s = stop(t, m.group(2));
            if (!pending(s)) throw new Fail(400, "Stop is already completed");
            long first = Long.MAX_VALUE;
            for (JsonObject x : stops(t)) if (pending(x)) first = Math.min(first, num(x, "sequence", 0));
            for (JsonObject x : stops(t)) if (pending(x) && x != s) x.addProperty("sequence", num(x, "sequence", 0) + 1);
            s.addProperty("sequence", first);
            for (JsonObject x : stops(t)) if (x != s && "In-Progress".equalsIgnoreCase(str(x, "status"))) x.addProperty("status", "New");
            s.addProperty("status", "In-Progress");                     // the driver's current stop, as the app marks it
            JsonObject out = new JsonObject();
            out.add("stop_id", s.get("id"));
            JsonObject wf = byId(workflows, s.has("order") && s.get("order").isJsonObject() ? num(s.getAsJsonObject("order"), "order_workflow_id", 0) : num(t, "trip_workflow_id", 0));
            out.add("order_workflow", wf == null ? JsonNull.INSTANCE : wf);   // the app's TripWorkFlow
            out.add("trip_status", t.get("status"));
            return out;
        });
        route("POST", "/api/drivers/v4/routeoptimiser/plan/", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject t = null;
            long tripId = num(req.json(), "trip_id", -1);
            for (JsonObject x : trips) if (num(x, "_driver_id", -1) == d.get("id").getAsLong() && active(x) && (tripId < 0 || tripId == x.get("id").getAsLong())) t = x;
            if (t == null) throw new Fail(404, "Trip not found");
            optimise(t, dbl(req.json(), "latitude", Double.NaN), dbl(req.json(), "longitude", Double.NaN));
            JsonObject out = message("Route optimised");
            out.addProperty("synch", true);
            return out;
        });
        route("POST", "/api/trips/document/(\\d+)/upload", (req, m) -> {
            JsonObject t = trip(req, m.group(1));
            List<Http.Part> f = req.files();
            if (f.isEmpty()) throw new Fail(400, "File is required");
            JsonArray docs = t.has("_documents") ? t.getAsJsonArray("_documents") : new JsonArray();
            for (Http.Part p : f) {
                JsonObject doc = new JsonObject();
                doc.addProperty("url", storeFile(p));
                doc.addProperty("field", p.name);
                for (String k : new String[]{"order_id", "stop_id", "document_type", "order_number"}) {
                    String v = req.field(k);
                    if (v != null) doc.addProperty(k, v);
                }
                docs.add(doc);
            }
            t.add("_documents", docs);
            return message(f.size() + " file(s) uploaded");
        });
        route("POST", "/api/drivers/v3/orders/documents/([^/]+)/upload", (req, m) -> {
            driver(req);
            JsonObject o = orderByNumber(Http.decode(m.group(1)));
            if (o == null) throw new Fail(404, "Order not found");
            List<Http.Part> f = req.files();
            if (f.isEmpty()) throw new Fail(400, "File is required");
            JsonArray docs = o.has("_documents") ? o.getAsJsonArray("_documents") : new JsonArray();
            for (Http.Part p : f) docs.add(storeFile(p));
            o.add("_documents", docs);
            return message(f.size() + " file(s) uploaded");
        });
    }

    /** The driver's active vehicle (whose odometer the start form reads), or null. */
    private JsonObject driverVehicle(long driverId) {
        for (JsonObject v : vehicles) if (num(v, "_driver_id", -1) == driverId && "active".equals(str(v, "status"))) return v;
        return null;
    }

    private static String odometerMessage(JsonObject vehicle) {
        return "Reading must be at least " + num(vehicle, "_odometer", 0) + " km (last reading of " + str(vehicle, "registration_certificate_number") + ")";
    }

    private static JsonObject displayItem(String name, String display, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("display", display);
        o.addProperty("value", String.valueOf(value));
        o.addProperty("can_edit", false);
        return o;
    }

    private static Set<String> names(JsonElement e) {
        Set<String> out = new LinkedHashSet<>();
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static JsonObject orderLines(JsonObject stop, boolean updated) {
        if (!stop.has("order") || !stop.get("order").isJsonObject()) throw new Fail(404, "Order not found");
        JsonObject o = stop.getAsJsonObject("order");
        JsonArray lines = o.has("order_lines") ? o.getAsJsonArray("order_lines") : new JsonArray();
        double cod = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            cod += (num(l, "quantity", 0) - num(l, "qty_removed", 0)) * dbl(l, "each_item_price", 0);
        }
        if (dbl(o, "cash_on_delivery", 0) > 0) o.addProperty("cash_on_delivery", cod);
        JsonObject out = new JsonObject();
        out.add("data", lines);
        out.addProperty("cod_amount", dbl(o, "cash_on_delivery", 0) > 0 ? cod : 0.0);
        out.addProperty("is_updated", updated);
        out.addProperty("message", updated ? "Items updated" : null);
        return out;
    }

    private JsonObject orderByNumber(String number) {
        for (JsonObject t : trips) {
            for (JsonObject s : stops(t)) {
                if (s.has("order") && s.get("order").isJsonObject() && number.equals(str(s.getAsJsonObject("order"), "number"))) {
                    return s.getAsJsonObject("order");
                }
            }
        }
        List<JsonObject> own = ordersByNumber(number);                 // a trip's own order on no stop
        return own.isEmpty() ? null : own.get(0);
    }

    private List<JsonObject> ordersByNumber(String number) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trips) {
            if (t.has("order") && t.get("order").isJsonObject() && number.equals(str(t.getAsJsonObject("order"), "number"))) {
                out.add(t.getAsJsonObject("order"));
            }
            for (JsonObject s : stops(t)) {
                if (s.has("order") && s.get("order").isJsonObject() && number.equals(str(s.getAsJsonObject("order"), "number"))) {
                    out.add(s.getAsJsonObject("order"));
                }
            }
        }
        return out;
    }

    /** Orders the pending stops nearest-first from (lat, lng) or from the first pending stop. */
    private static void optimise(JsonObject trip, double lat, double lng) {
        List<JsonObject> todo = new ArrayList<>();
        long seq = Long.MAX_VALUE;
        for (JsonObject s : stops(trip)) {
            if (pending(s)) {
                todo.add(s);
                seq = Math.min(seq, num(s, "sequence", 0));
            }
        }
        if (todo.isEmpty()) return;
        double[] at = Double.isNaN(lat) ? point(todo.get(0)) : new double[]{lat, lng};
        while (!todo.isEmpty()) {
            JsonObject best = null;
            double bestD = Double.MAX_VALUE;
            for (JsonObject s : todo) {
                double[] p = point(s);
                double dd = p == null || at == null ? 0 : Math.hypot(p[0] - at[0], p[1] - at[1]);
                if (dd < bestD) {
                    bestD = dd;
                    best = s;
                }
            }
            todo.remove(best);
            best.addProperty("sequence", seq++);
            best.addProperty("is_stop_optimized", true);
            double[] p = point(best);
            if (p != null) at = p;
        }
        trip.addProperty("is_trip_optimized", true);
    }

    private static double[] point(JsonObject stop) {
        try {
            JsonArray c = stop.getAsJsonObject("shipping_address").getAsJsonObject("geopoint").getAsJsonArray("coordinates");
            return new double[]{c.get(1).getAsDouble(), c.get(0).getAsDouble()};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- orders: payments, hubs, bulk pickup, scan

    private void orderRoutes() {
        route("POST", "/api/drivers/v4/orders/(\\d+)/paymentstatus", (req, m) -> {
            driver(req);
            JsonObject o = null;
            for (JsonObject t : trips) {
                if (o == null && t.has("order") && t.get("order").isJsonObject() && num(t.getAsJsonObject("order"), "id", -1) == Long.parseLong(m.group(1))) o = t.getAsJsonObject("order");
                for (JsonObject s : stops(t)) {
                    if (s.has("order") && s.get("order").isJsonObject() && num(s.getAsJsonObject("order"), "id", -1) == Long.parseLong(m.group(1))) o = s.getAsJsonObject("order");
                }
            }
            if (o == null) throw new Fail(404, "Order not found");
            JsonObject out = new JsonObject();
            out.add("status", o.get("payment_status"));
            out.add("payment_mode", o.get("payment_mode"));
            out.addProperty("amount", dbl(o, "cash_on_delivery", dbl(o, "total_amount", 0)));
            return out;
        });
        route("GET", "/api/integrations/v1/payment/cashfree/generatetoken/([^/]+)", (req, m) -> {
            driver(req);
            String number = Http.decode(m.group(1));
            if (orderByNumber(number) == null) throw new Fail(404, "Order not found");
            JsonObject out = new JsonObject();
            byte[] b = new byte[16];
            random.nextBytes(b);
            // Cashfree issues this token from its own API for each order. Here it is 16 random
            // bytes in URL-safe Base64 without padding, and it is stored on every order with that
            // number.
            out.addProperty("token", java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b));
            out.addProperty("notifyUrl", "api/integrations/v1/payment/cashfree/notify/" + number);   // StaticHelper.getUrlWithOutPrefix adds the base URL
            for (JsonObject o : ordersByNumber(number)) o.addProperty("_payment_token", str(out, "token"));
            return out;
        });
        route("POST", "/api/integrations/v1/payment/cashfree/notify/([^/]+)", (req, m) -> {
            String number = Http.decode(m.group(1));
            List<JsonObject> os = ordersByNumber(number);
            if (os.isEmpty()) throw new Fail(404, "Order not found");
            boolean paid = "SUCCESS".equals(req.field("txStatus"));
            for (JsonObject o : os) {
                if (!paid) continue;
                o.addProperty("payment_status", "Paid");
                o.addProperty("payment_mode", "UPI");
            }
            JsonObject out = message(paid ? "Payment recorded" : "Payment not completed");
            out.addProperty("status", paid);                            // DataRepository.checkPaymentStatus reads it
            return out;
        });
        route("GET", "/api/orders/payment/([^/]+)", (req, m) -> {
            driver(req);
            String number = Http.decode(m.group(1));
            JsonObject o = orderByNumber(number);
            if (o == null) throw new Fail(404, "Order not found");
            // the Obronex UPI request the app hands to EzeAPI.upiTransaction as it is: the order number as its references
            // (the app's status check looks the payment up by it), the customer who pays
            JsonObject references = new JsonObject();
            references.addProperty("reference1", number);
            JsonArray additional = new JsonArray();
            additional.add(number);
            references.add("additionalReferences", additional);
            JsonObject c = o.has("customer") ? o.getAsJsonObject("customer") : new JsonObject();
            JsonObject customer = new JsonObject();
            customer.addProperty("name", str(c, "name"));
            customer.addProperty("mobileNo", str(c, "phone_number"));
            customer.addProperty("email", str(c, "email"));
            JsonObject options = new JsonObject();
            options.add("references", references);
            options.add("customer", customer);
            JsonObject out = new JsonObject();
            out.addProperty("amount", dbl(o, "cash_on_delivery", dbl(o, "total_amount", 0)));
            out.add("options", options);
            return out;
        });
        route("POST", "/api/obronex/([^/]+)/transaction", (req, m) -> {
            driver(req);
            String number = Http.decode(m.group(1));
            List<JsonObject> os = ordersByNumber(number);
            if (os.isEmpty()) throw new Fail(404, "Order not found");
            JsonObject b = req.json();
            String status = str(b, "status");
            boolean ok = status == null || status.toLowerCase().contains("success") || status.equalsIgnoreCase("AUTHORIZED");
            for (JsonObject o : os) {
                if (ok) o.addProperty("payment_status", "Paid");
                o.add("_transaction", b);
            }
            return message(ok ? "Transaction recorded" : "Transaction failed");
        });
        route("GET", "/api/drivers/v3/hubs", (req, m) -> {
            driver(req);
            String qr = req.query.get("qr");
            String customer = req.query.get("customer_id");
            String city = req.query.get("city_id");
            double lat = req.query.containsKey("lat") ? Double.parseDouble(req.query.get("lat")) : 0;
            double lng = req.query.containsKey("lng") ? Double.parseDouble(req.query.get("lng")) : 0;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : hubs) {
                if (qr != null && !qr.equals(str(h, "qr_code"))) continue;
                if (customer != null && !customer.equals(str(h, "customer_id"))) continue;
                if (city != null && !"null".equals(city) && h.has("city_id") && !city.equals(str(h, "city_id"))) continue;
                out.add(h);
            }
            out.sort((a, b) -> Double.compare(dist(a, lat, lng), dist(b, lat, lng)));
            JsonObject res = new JsonObject();
            res.add("result", array(out));
            res.add("next", JsonNull.INSTANCE);
            return res;
        });
        route("GET", "/api/drivers/v4/orders/bulkpickup", (req, m) -> {
            driver(req);
            long hub = Long.parseLong(required(jsonOf(req.query), "hub_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : parcels) if (num(p, "hub_id", -1) == hub && "Ready-For-Pickup".equals(str(p, "status"))) out.add(p);
            JsonObject res = new JsonObject();
            res.add("order_list", array(out));
            return res;
        });
        route("POST", "/api/drivers/v4/orders/bulkpickup", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject b = req.json();
            JsonObject pickHub = byId(hubs, num(b, "hub_id", -1));
            JsonObject dropHub = byId(hubs, num(b, "dropoff_hub_id", -1));
            if (pickHub == null || dropHub == null) throw new Fail(404, "Hub not found");
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("order_ids")) {
                JsonObject p = byId(parcels, e.getAsLong());
                if (p == null || num(p, "hub_id", -1) != pickHub.get("id").getAsLong()) throw new Fail(404, "Order " + e + " is not at this hub");
                if (!"Ready-For-Pickup".equals(str(p, "status"))) throw new Fail(400, "Order " + str(p, "number") + " is already " + str(p, "status"));
                chosen.add(p);
            }
            if (chosen.isEmpty()) throw new Fail(400, "Select at least one order");
            JsonObject t = targetTrip(d, b.has("trip_id") ? num(b, "trip_id", -1) : null, pickHub);
            JsonObject hubStop = newStop(t, "Hub", hubAddress(dropHub), null);
            JsonArray list = new JsonArray();
            for (JsonObject p : chosen) {
                p.addProperty("status", "Picked");
                list.add(str(p, "number"));
            }
            hubStop.add("hub_order_list", list);
            hubStop.addProperty("total_order_lines", chosen.size());
            return tripView(t);
        });
        route("GET", "/api/order/shipment/shipment-info", (req, m) -> {
            JsonObject d = driver(req);
            String ref = req.query.get("reference_number");
            String customer = req.query.get("customer_id");
            if (ref == null) throw new Fail(400, "reference_number is required");
            for (JsonObject p : parcels) {
                if ((ref.equals(str(p, "reference_number")) || ref.equals(str(p, "number")) || names(p.get("packages")).contains(ref))
                        && (customer == null || customer.isEmpty() || customer.equals(str(p, "customer_id")))) {
                    JsonObject out = new JsonObject();
                    JsonObject holder = p.has("_driver_id") ? byId(drivers, num(p, "_driver_id", -1)) : null;
                    out.addProperty("driver_name", holder == null ? null : str(holder, "name"));
                    out.addProperty("phone_number", holder == null ? null : str(holder, "phone_number"));
                    out.add("status", p.get("status"));
                    out.add("customer_id", p.get("customer_id"));
                    out.add("customer", p.get("customer_name"));
                    out.add("hub", p.get("delivery_hub"));
                    out.add("pincode", p.get("pincode"));
                    out.add("order_number", p.get("number"));
                    out.add("reference_number", p.get("reference_number"));
                    out.add("packages", p.get("packages"));
                    return out;
                }
            }
            throw new Fail(404, "Order not found");
        });
        route("POST", "/api/drivers/v4/orders/scan", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject b = req.json();
            Set<String> numbers = names(b.get("order_numbers"));
            if (numbers.isEmpty()) throw new Fail(400, "Scan at-least one order");
            List<JsonObject> chosen = new ArrayList<>();
            for (String n : numbers) {
                JsonObject p = null;
                for (JsonObject x : parcels) if (n.equals(str(x, "number")) || n.equals(str(x, "reference_number"))) p = x;
                if (p == null) throw new Fail(404, "Order " + n + " not found");
                if (p.has("_driver_id") && num(p, "_driver_id", -1) != d.get("id").getAsLong()) throw new Fail(400, "Order " + n + " is assigned to another driver");
                chosen.add(p);
            }
            Long tripId = b.has("trip_id") ? num(b, "trip_id", -1) : null;
            JsonObject t = targetTrip(d, tripId, byId(hubs, num(chosen.get(0), "hub_id", -1)));
            for (JsonObject p : chosen) {
                p.addProperty("_driver_id", d.get("id").getAsLong());
                p.addProperty("status", "Assigned");
                if (str(b, "associate_phone") != null) p.addProperty("_associate_phone", str(b, "associate_phone"));
                newStop(t, "Delivery", p.getAsJsonObject("_address").deepCopy(), parcelOrder(p, num(t, "trip_workflow_id", 1)));
            }
            return tripView(t);
        });
        route("GET", "/api/customers/shipment", (req, m) -> {
            driver(req);
            return data.get("customers");
        });
        route("GET", "/api/drivers/v3/order/deliveryoptions", (req, m) -> {
            driver(req);
            JsonArray a = new JsonArray();
            for (String s : new String[]{"Customer", "Family member", "Neighbour", "Security guard", "Reception"}) a.add(s);
            return a;
        });
    }

    private static JsonObject jsonOf(Map<String, String> map) {
        JsonObject o = new JsonObject();
        map.forEach(o::addProperty);
        return o;
    }

    private static double dist(JsonObject hub, double lat, double lng) {
        try {
            JsonArray c = hub.getAsJsonObject("address").getAsJsonObject("geopoint").getAsJsonArray("coordinates");
            return Math.hypot(c.get(1).getAsDouble() - lat, c.get(0).getAsDouble() - lng);
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    private JsonObject hubAddress(JsonObject hub) {
        JsonObject a = new JsonObject();
        a.addProperty("id", hub.get("id").getAsLong());
        a.add("hub_name", hub.get("name"));
        a.add("name", hub.get("name"));
        a.add("address", hub.getAsJsonObject("address").get("delivery_address"));
        a.add("geopoint", hub.getAsJsonObject("address").get("geopoint"));
        return a;
    }

    /** The driver's trip to add stops to: the one named, or a new accepted trip from the hub. */
    private JsonObject targetTrip(JsonObject driver, Long tripId, JsonObject hub) {
        long driverId = driver.get("id").getAsLong();
        if (tripId != null && tripId > 0) {
            JsonObject t = byId(trips, tripId);
            if (t == null || num(t, "_driver_id", -1) != driverId || !active(t)) throw new Fail(404, "Trip not found or completed");
            return t;
        }
        for (JsonObject t : trips) {
            if (num(t, "_driver_id", -1) == driverId && active(t)) throw new Fail(400, "Finish trip " + str(t, "trip_number") + " first");
        }
        JsonObject t = new JsonObject();
        long id = newId();
        t.addProperty("id", id);
        t.addProperty("trip_number", "TRP-" + id);
        t.addProperty("trip_workflow_id", workflows.isEmpty() ? 1 : workflows.get(0).get("id").getAsLong());
        t.addProperty("status", "Accepted");
        t.addProperty("scheduled_at", now("yyyy-MM-dd'T'HH:mm:ssZ"));
        t.addProperty("_driver_id", driverId);
        t.addProperty("_created_by_driver", true);
        if (hub != null) {
            JsonObject h = new JsonObject();
            h.add("id", hub.get("id"));
            h.add("name", hub.get("name"));
            h.add("qr_code", hub.get("qr_code"));
            h.add("address", hubAddress(hub));
            t.add("pickup_hub", h);
        }
        t.add("support_phone_number", data.get("support_phone_number"));
        t.add("stops", new JsonArray());
        trips.add(t);
        return t;
    }

    private JsonObject newStop(JsonObject trip, String type, JsonObject address, JsonObject order) {
        long seq = 0;
        for (JsonObject s : stops(trip)) seq = Math.max(seq, num(s, "sequence", 0));
        JsonObject s = new JsonObject();
        s.addProperty("id", newId());
        s.add("trip", trip.get("id"));
        s.addProperty("status", "New");
        s.addProperty("sequence", seq + 1);
        s.addProperty("stop_type", type);
        s.add("shipping_address", address);
        if (order != null) s.add("order", order);
        trip.getAsJsonArray("stops").add(s);
        if ("All-Stops-Done".equalsIgnoreCase(str(trip, "status"))) trip.addProperty("status", "In-Progress");
        return s;
    }

    // ---------------------------------------------------------------- fleet owner and driver-fleet links

    private void link(JsonObject fo, JsonObject driver) {
        driver.addProperty("owner_details", fo.get("id").getAsLong());
        JsonObject od = new JsonObject();
        od.add("id", fo.get("id"));
        od.add("phone_number", fo.get("phone_number"));
        od.add("name", fo.get("name"));
        driver.add("owner_data", od);
        JsonArray ids = fo.has("_driver_ids") ? fo.getAsJsonArray("_driver_ids") : new JsonArray();
        if (!ids.contains(driver.get("id"))) ids.add(driver.get("id"));
        fo.add("_driver_ids", ids);
    }

    private List<JsonObject> foDrivers(JsonObject fo) {
        List<JsonObject> out = new ArrayList<>();
        if (fo.has("_driver_ids")) for (JsonElement e : fo.getAsJsonArray("_driver_ids")) {
            JsonObject d = byId(drivers, e.getAsLong());
            if (d != null) out.add(d);
        }
        return out;
    }

    private JsonObject foDriverView(JsonObject d) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "name", "phone_number", "own_vehicle", "status", "photo", "father_name", "date_of_birth", "gender", "operating_city", "operating_city_id"}) {
            out.add(k, d.has(k) ? strip(d.get(k)) : JsonNull.INSTANCE);
        }
        out.add("vehicles", userView(d, false).get("vehicles"));
        return out;
    }

    private JsonObject mappingView(JsonObject r) {
        JsonObject out = strip(r).getAsJsonObject();
        JsonObject d = byId(drivers, num(r, "driver_id", -1));
        if (d != null) out.add("driver", foDriverView(d));
        return out;
    }

    private void fleetRoutes() {
        route("GET", "/api/fleets/v1/driver/search", (req, m) -> {
            fleetOwner(req);
            JsonObject d = userByPhone(false, req.query.get("mobile_number"));
            if (d == null) throw new Fail(404, "No driver found with this number");
            return userView(d, false);
        });
        route("GET", "/api/fleets/v1/drivers", (req, m) -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : foDrivers(fleetOwner(req))) out.add(foDriverView(d));
            return array(out);
        });
        route("DELETE", "/api/fleets/v1/drivers/(\\d+)", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject d = byId(drivers, Long.parseLong(m.group(1)));
            JsonArray ids = fo.has("_driver_ids") ? fo.getAsJsonArray("_driver_ids") : new JsonArray();
            if (d == null || !ids.contains(d.get("id"))) throw new Fail(404, "Driver is not linked to you");
            ids.remove(d.get("id"));
            d.remove("owner_details");
            d.remove("owner_data");
            for (JsonObject v : vehicles) if (num(v, "_driver_id", -1) == d.get("id").getAsLong() && num(v, "_owner_id", -1) == fo.get("id").getAsLong()) v.remove("_driver_id");
            return message("Driver unlinked");
        });
        route("GET", "/api/fleets/v1/vehicles", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : vehicles) {
                if (num(v, "_owner_id", -1) != fo.get("id").getAsLong()) continue;
                JsonObject x = strip(v).getAsJsonObject();
                for (String k : vehicleDocumentTypes.get(0).keySet()) if (!x.has(k)) x.add(k, vehicleDocumentTypes.get(0).get(k));
                JsonObject d = v.has("_driver_id") ? byId(drivers, num(v, "_driver_id", -1)) : null;
                x.addProperty("driver_id", d == null ? null : d.get("id").getAsLong());
                x.addProperty("driver_name", d == null ? null : str(d, "name"));
                out.add(x);
            }
            return array(out);
        });
        route("DELETE", "/api/fleets/v1/vehicles/(\\d+)", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject v = byId(vehicles, Long.parseLong(m.group(1)));
            if (v == null || num(v, "_owner_id", -1) != fo.get("id").getAsLong()) throw new Fail(404, "Vehicle not found");
            vehicles.remove(v);
            return message("Vehicle removed");
        });
        route("POST", "/api/fleets/v1/map/(\\d+)/(\\d+)", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject v = byId(vehicles, Long.parseLong(m.group(1)));
            JsonObject d = byId(drivers, Long.parseLong(m.group(2)));
            if (v == null || num(v, "_owner_id", -1) != fo.get("id").getAsLong()) throw new Fail(404, "Vehicle not found");
            if (d == null || !foDrivers(fo).contains(d)) throw new Fail(404, "Driver is not linked to you");
            for (JsonObject x : vehicles) if (num(x, "_driver_id", -1) == d.get("id").getAsLong()) x.remove("_driver_id");
            v.addProperty("_driver_id", d.get("id").getAsLong());
            return message("Vehicle " + str(v, "registration_certificate_number") + " assigned to " + str(d, "name"));
        });
        route("DELETE", "/api/fleets/v1/map/(\\d+)/(\\d+)", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject v = byId(vehicles, Long.parseLong(m.group(1)));
            if (v == null || num(v, "_owner_id", -1) != fo.get("id").getAsLong() || num(v, "_driver_id", -1) != Long.parseLong(m.group(2))) {
                throw new Fail(404, "Vehicle is not assigned to this driver");
            }
            v.remove("_driver_id");
            return message("Vehicle detached");
        });
        route("GET", "/api/fleets/v1/driver/trips", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : foDrivers(fo)) {
                for (JsonObject t : trips) {
                    if (num(t, "_driver_id", -1) != d.get("id").getAsLong() || !(active(t) || "New".equalsIgnoreCase(str(t, "status")))) continue;
                    JsonObject x = new JsonObject();
                    x.add("id", t.get("id"));
                    x.add("trip_number", t.get("trip_number"));
                    x.add("scheduled_at", t.get("scheduled_at"));
                    x.add("status", t.get("status"));
                    x.add("customers", t.has("customers") ? t.get("customers") : new JsonArray());
                    x.add("hub_address", t.has("pickup_hub") ? t.getAsJsonObject("pickup_hub").get("address") : JsonNull.INSTANCE);
                    x.add("driver", foDriverView(d));
                    out.add(x);
                }
            }
            return array(out);
        });
        route("POST", "/api/fleets/v1/drivers/trips/change", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject b = req.json();
            JsonObject t = byId(trips, num(b, "trip_id", -1));
            JsonObject d = byId(drivers, num(b, "new_driver_id", -1));
            List<JsonObject> mine = foDrivers(fo);
            if (t == null || mine.stream().noneMatch(x -> x.get("id").getAsLong() == num(t, "_driver_id", -2))) throw new Fail(404, "Trip not found");
            if (d == null || !mine.contains(d)) throw new Fail(404, "Driver is not linked to you");
            if ("In-Progress".equalsIgnoreCase(str(t, "status")) || "Vehicle-Loading".equalsIgnoreCase(str(t, "status"))) {
                throw new Fail(400, "A started trip cannot change driver");
            }
            t.addProperty("_driver_id", d.get("id").getAsLong());
            JsonObject note = new JsonObject();
            JsonObject inner = new JsonObject();
            inner.add("trip_id", t.get("id"));
            inner.add("trip_number", t.get("trip_number"));
            inner.addProperty("action", "new_trip");
            note.addProperty("mellefen_notification", gson.toJson(inner));
            notifyDriver(d.get("id").getAsLong(), note);
            return message("Trip " + str(t, "trip_number") + " assigned to " + str(d, "name"));
        });
        route("GET", "/api/fleets/v1/mapping", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : fleetRequests) if (num(r, "vendor_id", -1) == fo.get("id").getAsLong()) out.add(mappingView(r));
            return array(out);
        });
        route("PUT", "/api/fleets/v1/mapping/(\\d+)", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject r = byId(fleetRequests, Long.parseLong(m.group(1)));
            if (r == null || num(r, "vendor_id", -1) != fo.get("id").getAsLong()) throw new Fail(404, "Request not found");
            if (!"Pending".equals(str(r, "status"))) throw new Fail(400, "Request is already " + str(r, "status"));
            String response = required(req.json(), "response");
            boolean accept = response.toLowerCase().startsWith("accept") || response.equalsIgnoreCase("approved") || bool(response);
            r.addProperty("status", accept ? "Accepted" : "Rejected");
            r.addProperty("modified_time", isoTime());
            if (accept) {
                JsonObject d = byId(drivers, num(r, "driver_id", -1));
                if (d != null) link(fo, d);
            }
            return message(accept ? "Driver added to your fleet" : "Request rejected");
        });
        route("GET", "/api/fleets/v1/referrals", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : invites) {
                if (num(r, "vendor_id", -1) != fo.get("id").getAsLong()) continue;
                JsonObject x = strip(r).getAsJsonObject();
                JsonObject d = new JsonObject();
                d.add("name", r.get("_name"));
                d.add("phone_number", r.get("_phone_number"));
                JsonObject reg = userByPhone(false, str(r, "_phone_number"));
                if (reg != null) {
                    d = foDriverView(reg);
                    x.addProperty("driver_id", reg.get("id").getAsLong());
                }
                x.add("driver", d);
                out.add(x);
            }
            return array(out);
        });
        route("POST", "/api/fleets/v1/referrals", (req, m) -> {
            JsonObject fo = fleetOwner(req);
            JsonObject b = req.json();
            String number = phone(required(b, "phone_number"));
            if (!number.matches("[6-9]\\d{9}")) throw new Fail(400, "Enter a valid mobile number");
            for (JsonObject r : invites) if (number.equals(str(r, "_phone_number")) && num(r, "vendor_id", -1) == fo.get("id").getAsLong()) throw new Fail(409, "Driver already invited");
            JsonObject r = new JsonObject();
            r.addProperty("id", newId());
            r.addProperty("created_time", isoTime());
            r.addProperty("status", "Invited");
            r.addProperty("vendor_id", fo.get("id").getAsLong());
            r.addProperty("_name", str(b, "name"));
            r.addProperty("_phone_number", number);
            invites.add(r);
            // The invite is only printed to standard output and is not sent as a text message.
            System.out.println("SMS to " + number + ": " + str(fo, "name") + " invites you to drive with Mellefen. Invite code " + fo.get("id").getAsLong());
            return message("Invite sent to " + number);
        });
        // driver side
        route("GET", "/api/drivers/v4/fleet/search", (req, m) -> {
            driver(req);
            JsonObject fo = userByPhone(true, req.query.get("mobile_number"));
            if (fo == null) throw new Fail(404, "No fleet owner found with this number");
            return userView(fo, true);
        });
        route("GET", "/api/drivers/v4/fleet/map", (req, m) -> {
            JsonObject d = driver(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : fleetRequests) {
                if (num(r, "driver_id", -1) != d.get("id").getAsLong()) continue;
                JsonObject fo = byId(fleetOwners, num(r, "vendor_id", -1));
                JsonObject x = new JsonObject();
                x.add("id", r.get("id"));
                x.add("status", r.get("status"));
                x.addProperty("owner_name", fo == null ? null : str(fo, "name"));
                x.add("driver_name", d.get("name"));
                x.add("created_time", r.get("created_time"));
                x.add("modified_time", r.get("modified_time"));
                out.add(x);
            }
            return array(out);
        });
        route("POST", "/api/drivers/v4/fleet/map", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject fo = byId(fleetOwners, num(req.json(), "fleet_id", -1));
            if (fo == null) throw new Fail(404, "Fleet owner not found");
            if (num(d, "owner_details", -1) == fo.get("id").getAsLong()) throw new Fail(409, "You are already in this fleet");
            for (JsonObject r : fleetRequests) {
                if (num(r, "driver_id", -1) == d.get("id").getAsLong() && "Pending".equals(str(r, "status"))) throw new Fail(409, "You already have a pending request");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", newId());
            r.addProperty("created_time", isoTime());
            r.addProperty("modified_time", isoTime());
            r.addProperty("status", "Pending");
            r.addProperty("driver_id", d.get("id").getAsLong());
            r.addProperty("vendor_id", fo.get("id").getAsLong());
            fleetRequests.add(r);
            return message("Request sent to " + str(fo, "name"));
        });
        route("DELETE", "/api/drivers/v4/fleet/map/(\\d+)", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject r = byId(fleetRequests, Long.parseLong(m.group(1)));
            if (r == null || num(r, "driver_id", -1) != d.get("id").getAsLong()) throw new Fail(404, "Request not found");
            fleetRequests.remove(r);
            return message("Request withdrawn");
        });
    }

    // ---------------------------------------------------------------- mitra

    private JsonObject cart(JsonObject user, boolean create) {
        long id = user.get("id").getAsLong();
        for (JsonObject c : carts) if (num(c, "_user_id", -1) == id) return c;
        if (!create) return null;
        JsonObject c = new JsonObject();
        c.addProperty("_user_id", id);
        c.addProperty("basket_id", newId());
        c.add("products", new JsonArray());
        carts.add(c);
        return c;
    }

    private void mitraRoutes() {
        route("GET", "/api/mitra/product/services", (req, m) -> {
            JsonObject d = driver(req);
            long city = Long.parseLong(req.query.getOrDefault("operating_city_id", "0"));
            JsonObject out = new JsonObject();
            JsonArray classes = new JsonArray();
            for (JsonObject pc : list("product_classes")) {
                JsonObject x = pc.deepCopy();
                for (JsonElement pe : x.getAsJsonArray("partners")) {
                    JsonObject p = pe.getAsJsonObject();
                    p.addProperty("eligibility_url", url() + "api/mitra/partners/" + str(p, "identifier") + "/eligibility");
                    p.addProperty("apply_url", url() + "api/mitra/partners/" + str(p, "identifier") + "/apply");
                    JsonObject product = new JsonObject(); // the app reads a partner's product as a Product object
                    product.addProperty("title", str(p, "product"));
                    p.add("product", product);
                }
                classes.add(x);
            }
            out.add("product_classes", classes);
            List<JsonObject> hs = new ArrayList<>();
            for (JsonObject h : hubs) {
                if (city > 0 && h.has("city_id") && num(h, "city_id", -1) != city) continue;
                JsonObject x = new JsonObject();
                x.add("id", h.get("id"));
                x.add("name", h.get("name"));
                hs.add(x);
            }
            out.add("hub_list", array(hs));
            return out;
        });
        route("GET", "/api/mitra/product/list", (req, m) -> {
            driver(req);
            long cls = Long.parseLong(required(jsonOf(req.query), "product_class_id"));
            long partner = Long.parseLong(required(jsonOf(req.query), "partner_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : products) if (num(p, "_product_class_id", -1) == cls && num(p, "_partner_id", -1) == partner) out.add(p);
            JsonObject res = new JsonObject();
            res.add("filters", new JsonArray());
            res.add("products", array(out));
            return res;
        });
        route("GET", "/api/mitra/product/cart", (req, m) -> {
            JsonObject c = cart(driver(req), true);
            return c;
        });
        route("POST", "/api/mitra/product/cart", (req, m) -> {
            JsonObject c = cart(driver(req), true);
            JsonArray items = req.json().getAsJsonArray("cart_data");
            if (items == null) throw new Fail(400, "cart_data is required");
            JsonArray cartProducts = c.getAsJsonArray("products");
            for (JsonElement e : items) {
                JsonObject in = e.getAsJsonObject();
                JsonObject p = byId(products, "product_id", num(in, "product_id", -1));
                if (p == null) throw new Fail(404, "Product not found");
                long qty = num(in, "quantity", 0);
                if (qty < 0 || qty > num(p, "max_qty", Long.MAX_VALUE)) throw new Fail(400, "You can buy at most " + num(p, "max_qty", 0) + " of " + str(p, "title"));
                JsonObject existing = null;
                for (JsonElement ce : cartProducts) if (num(ce.getAsJsonObject(), "product_id", -1) == num(p, "product_id", -2)) existing = ce.getAsJsonObject();
                if (existing != null) cartProducts.remove(existing);
                if (qty > 0) {
                    JsonObject line = p.deepCopy();
                    line.addProperty("quantity", qty);
                    cartProducts.add(line);
                }
            }
            long count = 0;
            for (JsonElement ce : cartProducts) count += num(ce.getAsJsonObject(), "quantity", 0);
            JsonObject out = new JsonObject();
            out.addProperty("msg", "Cart updated");
            out.addProperty("cart_count", count);
            return out;
        });
        route("POST", "/api/mitra/order/create", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject c = cart(d, false);
            if (c == null || c.getAsJsonArray("products").size() == 0) throw new Fail(400, "Your cart is empty");
            JsonObject b = req.json();
            JsonObject hub = byId(hubs, num(b, "hub_id", -1));
            if (hub == null) throw new Fail(400, "Select a pickup hub");
            double total = 0;
            for (JsonElement e : c.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                total += (dbl(p, "price", 0) + dbl(p, "delivery_charge", 0)) * num(p, "quantity", 0);
            }
            long id = newId();
            String number = "MTR-" + id;
            for (JsonElement e : c.getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("_user_id", d.get("id").getAsLong());
                o.addProperty("_order_number", number);
                o.addProperty("_total", total);
                o.addProperty("status", "Placed");
                o.addProperty("order_date", now("dd MMM yyyy"));
                o.add("product", p.get("title"));
                JsonObject partner = null;
                for (JsonObject pc : list("product_classes")) for (JsonElement pe : pc.getAsJsonArray("partners")) {
                    if (num(pe.getAsJsonObject(), "id", -1) == num(p, "_partner_id", -2)) partner = pe.getAsJsonObject();
                }
                o.addProperty("brand", partner == null ? null : str(partner, "caption"));
                mitraOrders.add(o);
            }
            carts.remove(c);
            JsonObject out = new JsonObject();
            out.addProperty("order_number", number);
            return out;
        });
        route("GET", "/api/mitra/order/history", (req, m) -> {
            JsonObject d = driver(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mitraOrders) if (num(o, "_user_id", -1) == d.get("id").getAsLong()) out.add(o);
            JsonObject res = new JsonObject();
            res.add("order_history", array(out));
            return res;
        });
        route("GET", "/api/mitra/partners/([^/]+)/eligibility", (req, m) -> {
            JsonObject d = driver(req);   // LoanDetailFragment: SUCCESS shows Apply, APPLIED hides it, other statuses in red
            boolean ok = "active".equalsIgnoreCase(str(d, "status"));
            boolean applied = mitraOrders.stream().anyMatch(o -> num(o, "_user_id", -1) == d.get("id").getAsLong()
                && m.group(1).equals(str(o, "product")) && "Applied".equals(str(o, "status")));
            JsonObject out = new JsonObject();
            out.addProperty("status", applied ? "APPLIED" : ok ? "SUCCESS" : "NOT_ELIGIBLE");
            out.addProperty("message", applied ? "You have applied; the partner will call you"
                : ok ? "You are eligible" : "Only active drivers are eligible");
            return out;
        });
        route("POST", "/api/mitra/partners/([^/]+)/apply", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject o = new JsonObject();
            o.addProperty("_user_id", d.get("id").getAsLong());
            o.addProperty("status", "Applied");
            o.addProperty("order_date", now("dd MMM yyyy"));
            o.addProperty("product", m.group(1));
            o.addProperty("brand", m.group(1));
            o.add("_form", req.json());
            mitraOrders.add(o);
            return message("Application received");
        });
        route("POST", "/api/paytm/checksum/", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject b = req.json();
            JsonObject fields = b.get("data") != null && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : null;   // MitraRepository.generateCheckSum
            if (fields == null) throw new Fail(400, "data is required");
            JsonObject out = new JsonObject();
            JsonObject dd = new JsonObject();
            out.add("data", dd);
            if ("validate".equals(req.query.get("action"))) {
                String given = str(b, "checksum");
                dd.addProperty("status", given != null && given.equals(checksum(fields)));
                return out;
            }
            String orderId = str(fields, "ORDER_ID");
            if (mitraOrders.stream().noneMatch(o -> num(o, "_user_id", -1) == d.get("id").getAsLong() && String.valueOf(orderId).equals(str(o, "_order_number")))) {
                throw new Fail(404, "Order not found");
            }
            JsonObject signed = fields.deepCopy();                      // what the app hands on to Paytm
            signed.addProperty("CALLBACK_URL", str(fields, "CALLBACK_URL") + orderId);
            dd.addProperty("checksum", checksum(signed));
            dd.addProperty("paytm_order_id", orderId);
            out.add("errors", JsonNull.INSTANCE);
            return out;
        });
        for (String p : new String[]{"/api/paytm/order-status-update/", "/api/razorpay"}) {
            route("POST", p, (req, m) -> {
                JsonObject d = driver(req);
                JsonObject b = req.json();
                String number = str(b, "order_number") != null ? str(b, "order_number") : str(b, "ORDERID");
                int n = 0;
                for (JsonObject o : mitraOrders) {
                    if (num(o, "_user_id", -1) == d.get("id").getAsLong() && (number == null || number.equals(str(o, "_order_number")))) {
                        o.addProperty("status", "Paid");
                        o.add("_payment", b);
                        n++;
                    }
                }
                return message(n + " order(s) updated");
            });
        }
    }

    /**
     * Paytm makes its checksums with the merchant's key. This one uses no key: it is the SHA-256
     * of the sorted fields' map text, Base64 encoded, with CHECKSUMHASH left out. For example,
     * fields {B: "2", A: "1"} are hashed as the text "{A=1, B=2}". The validate action compares
     * against this same computation, not against Paytm's.
     */
    private static String checksum(JsonObject b) throws Exception {
        java.util.TreeMap<String, String> sorted = new java.util.TreeMap<>();
        for (String k : b.keySet()) if (!k.equals("CHECKSUMHASH")) sorted.put(k, str(b, k));
        java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
        byte[] h = md.digest(sorted.toString().getBytes(StandardCharsets.UTF_8));
        return java.util.Base64.getEncoder().encodeToString(h);
    }

    // ---------------------------------------------------------------- notifications, forms, referrals, earnings, gamification

    private int completedStops(long driverId, LocalDate from, LocalDate to) {
        int n = 0;
        for (JsonObject t : trips) {
            if (num(t, "_driver_id", -1) != driverId || !"Completed".equalsIgnoreCase(str(t, "status"))) continue;
            LocalDate day = t.has("_completed_date") ? LocalDate.parse(str(t, "_completed_date")) : null;
            if (from != null && (day == null || day.isBefore(from) || !day.isBefore(to))) continue;
            for (JsonObject s : stops(t)) if (!pending(s)) n++;
        }
        return n;
    }

    private long score(long driverId) {
        return completedStops(driverId, null, null) * num(data, "points_per_stop", 10);
    }

    private static LocalDate date(String s) {
        return s == null ? null : LocalDate.parse(s, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    private List<JsonObject> completedTrips(Req req) {
        Session s = auth(req);
        JsonObject u = me(req);
        long driverId = s.vendor ? num(jsonOf(req.query), "driver_id", -1) : u.get("id").getAsLong();
        if (s.vendor && foDrivers(u).stream().noneMatch(d -> d.get("id").getAsLong() == driverId)) throw new Fail(404, "Driver is not linked to you");
        LocalDate from = date(req.query.get("start_date"));
        LocalDate to = date(req.query.get("end_date"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : trips) {
            if (num(t, "_driver_id", -1) != driverId || !"Completed".equalsIgnoreCase(str(t, "status"))) continue;
            LocalDate day = t.has("_completed_date") ? LocalDate.parse(str(t, "_completed_date")) : null;
            if (from != null && (day == null || day.isBefore(from) || (to != null && !day.isBefore(to)))) continue;
            out.add(t);
        }
        return out;
    }

    /** The trip's customer: the one the trip names, else the customer of its first order (a trip made of bookings). */
    private static String customerName(JsonObject t) {
        if (t.has("customers") && t.getAsJsonArray("customers").size() > 0) return str(t.getAsJsonArray("customers").get(0).getAsJsonObject(), "name");
        for (JsonObject s : stops(t)) {
            if (s.has("order") && s.get("order").isJsonObject() && s.getAsJsonObject("order").has("customer")) return str(s.getAsJsonObject("order").getAsJsonObject("customer"), "name");
        }
        return null;
    }

    /** The trip's time as a driver reads it ("1 hr 5 min"): the GPS time the app sent at its end (seconds), else the
     *  time from its start to its completion. */
    private static String tripTime(JsonObject t) {
        long minutes;
        if (str(t, "_gps_total_time") != null) minutes = (long) Double.parseDouble(str(t, "_gps_total_time")) / 60;
        else if (str(t, "started_at") != null && str(t, "_completed_app_time") != null) {
            SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH);
            try {
                minutes = (f.parse(str(t, "_completed_app_time")).getTime() - f.parse(str(t, "started_at")).getTime()) / 60_000;
            } catch (java.text.ParseException e) {
                return null;
            }
        } else return null;
        return (minutes / 60) + " hr " + (minutes % 60) + " min";
    }

    private void otherRoutes() {
        route("GET", "/api/drivers/v3/notifications", (req, m) -> {
            JsonObject u = me(req);
            String only = req.query.get("notification_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : notifications) {
                if (num(n, "_user_id", -1) != u.get("id").getAsLong()) continue;
                if (only != null && !only.equals(str(n, "id"))) continue;
                out.add(n);
            }
            out.sort((a, b) -> String.valueOf(str(b, "sent_at")).compareTo(String.valueOf(str(a, "sent_at"))));
            return array(out);
        });
        route("PUT", "/api/drivers/v3/notifications/(\\d+)", (req, m) -> {
            JsonObject u = me(req);
            JsonObject n = byId(notifications, Long.parseLong(m.group(1)));
            if (n == null || num(n, "_user_id", -1) != u.get("id").getAsLong()) throw new Fail(404, "Message not found");
            n.addProperty("is_read", true);
            return message("Marked as read");
        });
        route("GET", "/api/drivers/v3/notification/events", (req, m) -> {
            JsonObject u = me(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : forms) {
                if (f.has("_user_ids") && !f.getAsJsonArray("_user_ids").contains(u.get("id"))) continue;   // a form for some users only
                boolean answered = false;
                for (JsonObject a : formAnswers) {
                    answered |= num(a, "_user_id", -1) == u.get("id").getAsLong() && num(a, "_form_id", -2) == f.get("id").getAsLong();
                }
                if (!answered) out.add(f);
            }
            return array(out);
        });
        route("POST", "/api/drivers/v3/notification/events", (req, m) -> {
            JsonObject u = me(req);
            JsonObject b = req.json();
            long formId = num(b, "form_id", -1);
            JsonObject f = byId(forms, formId);
            if (f == null) throw new Fail(404, "Form not found");
            Set<String> known = new LinkedHashSet<>();
            for (JsonElement fe : f.getAsJsonArray("fields")) known.add(str(fe.getAsJsonObject(), "id"));
            if (b.has("fields") && b.get("fields").isJsonArray()) {
                for (JsonElement fe : b.getAsJsonArray("fields")) {
                    String fieldId = str(fe.getAsJsonObject(), "field_id");
                    if (!known.contains(fieldId)) throw new Fail(400, "Unknown field " + fieldId);
                }
            }
            JsonObject a = b.deepCopy();
            a.addProperty("_user_id", u.get("id").getAsLong());
            a.addProperty("_form_id", formId);
            formAnswers.add(a);
            return message("Thank you for your response");
        });
        route("GET", "/api/drivers/v3/referrals", (req, m) -> {
            JsonObject d = driver(req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : referrals) {
                if (num(r, "_user_id", -1) != d.get("id").getAsLong()) continue;
                JsonObject x = new JsonObject();
                x.add("name", r.get("name"));
                x.add("created_date", r.get("created_date"));
                JsonObject joined = userByPhone(false, str(r, "phone_number"));
                boolean earned = joined != null && "active".equalsIgnoreCase(str(joined, "status"));
                x.addProperty("bonus_generated", String.valueOf(earned));
                x.addProperty("bonus_amount", earned ? "500" : "0");
                out.add(x);
            }
            JsonObject res = new JsonObject();
            res.addProperty("count", out.size());
            res.add("next", JsonNull.INSTANCE);
            res.add("previous", JsonNull.INSTANCE);
            res.add("result", array(out));
            return res;
        });
        route("POST", "/api/drivers/v3/referrals", (req, m) -> {
            JsonObject d = driver(req);
            String details = req.field("refer_driver_details");
            if (details == null) throw new Fail(400, "refer_driver_details is required");
            JsonObject r = JsonParser.parseString(details).getAsJsonObject();
            String number = phone(required(r, "phone_number"));
            if (!number.matches("[6-9]\\d{9}")) throw new Fail(400, "Enter a valid mobile number");
            if (userByPhone(false, number) != null) throw new Fail(409, "This driver is already registered");
            for (JsonObject x : referrals) if (number.equals(str(x, "phone_number"))) throw new Fail(409, "This driver is already referred");
            r.addProperty("_user_id", d.get("id").getAsLong());
            r.addProperty("phone_number", number);
            r.addProperty("created_date", now("yyyy-MM-dd"));
            referrals.add(r);
            System.out.println("SMS to " + number + ": " + str(d, "name") + " invites you to drive with Mellefen.");
            return message("Referral sent");
        });
        route("GET", "/api/drivers/v4/partner/earnings", (req, m) -> {
            double payPerStop = dbl(data, "pay_per_stop", 40);
            JsonArray list = new JsonArray();
            double unprocessed = 0, due = 0, processed = 0;
            for (JsonObject t : completedTrips(req)) {
                int n = 0;
                for (JsonObject s : stops(t)) if (!pending(s)) n++;
                double pay = n * payPerStop;
                LocalDate day = t.has("_completed_date") ? LocalDate.parse(str(t, "_completed_date")) : LocalDate.now();
                int sequence = day.isAfter(LocalDate.now().minusDays(7)) ? 1 : day.isAfter(LocalDate.now().minusDays(30)) ? 2 : 3;
                if (sequence == 1) unprocessed += pay;
                else if (sequence == 2) due += pay;
                else processed += pay;
                JsonObject e = new JsonObject();
                e.add("id", t.get("id"));
                e.addProperty("sequence", sequence);
                String d = day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
                e.addProperty("start_datetime", d);
                e.addProperty("end_datetime", d);
                String customer = customerName(t);
                e.addProperty("customer", customer);
                e.addProperty("trip_count", 1);
                e.addProperty("net_pay", pay);
                e.addProperty("calculation_breakup", n + " stops x " + payPerStop);
                e.addProperty("payment_type", "Per stop");
                JsonObject info = new JsonObject();
                info.add("actual_start_time", t.get("started_at"));
                info.addProperty("total_distance", str(t, "_distance_km") == null ? null : str(t, "_distance_km") + " Km");
                info.addProperty("customer_name", customer);
                int delivered = 0;
                double cash = 0;
                for (JsonObject s : stops(t)) if (s.has("order") && s.get("order").isJsonObject() && "Delivery".equals(str(s, "stop_type"))) {
                    if ("Delivered".equals(str(s.getAsJsonObject("order"), "status"))) delivered++;
                    cash += dbl(s.getAsJsonObject("order"), "cash_collected", 0);
                }
                info.addProperty("total_cash_collected", String.valueOf(cash));
                info.addProperty("assigned", stops(t).size());
                info.addProperty("attempted", n);
                info.addProperty("delivered", delivered);
                JsonArray infos = new JsonArray();
                infos.add(info);
                e.add("trip_details", infos);
                list.add(e);
            }
            JsonObject out = new JsonObject();
            out.add("data", list);
            out.addProperty("processed_amount", processed);
            out.addProperty("due_for_payment", due);
            out.addProperty("unprocessed_amount", unprocessed);
            return out;
        });
        route("GET", "/api/drivers/v4/trips/completed", (req, m) -> {
            List<JsonObject> done = completedTrips(req);
            JsonArray result = new JsonArray();
            double km = 0;
            for (JsonObject t : done) {
                JsonObject r = new JsonObject();
                r.add("trip_number", t.get("trip_number"));
                r.add("started_at", t.get("started_at"));
                r.add("completed_at", t.get("_completed_app_time"));   // TripResult.updateFormat reads "MMM dd, yyyy HH:mm"
                r.addProperty("num_of_stops", stops(t).size());
                String customer = customerName(t);
                r.addProperty("customer_name", customer);
                double cash = 0;
                for (JsonObject s : stops(t)) if (s.has("order") && s.get("order").isJsonObject() && "Delivery".equals(str(s, "stop_type"))) cash += dbl(s.getAsJsonObject("order"), "cash_collected", 0);
                r.addProperty("total_cash_collected", cash);
                r.addProperty("total_distance", str(t, "_distance_km") == null ? "0" : str(t, "_distance_km"));   // none reported: none travelled
                r.addProperty("total_time", tripTime(t));
                km += dbl(t, "_distance_km", 0);
                result.add(r);
            }
            JsonObject params = new JsonObject();
            params.addProperty("total_distance", km);
            params.addProperty("total_time", 0);
            JsonObject tripsObj = new JsonObject();
            tripsObj.addProperty("count", result.size());
            tripsObj.add("next", JsonNull.INSTANCE);
            tripsObj.add("previous", JsonNull.INSTANCE);
            tripsObj.add("result", result);
            JsonObject out = new JsonObject();
            out.add("trip_params", params);
            out.add("trips", tripsObj);
            return out;
        });
        route("GET", "/api/gamification/leaderboard/trip", (req, m) -> {
            me(req);
            String state = req.query.get("operating_city__state__name");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject d : drivers) {
                String st = stateOf(d);
                if (state != null && !state.isEmpty() && !state.equalsIgnoreCase(st)) continue;
                JsonObject r = new JsonObject();
                r.add("id", d.get("id"));
                r.add("name", d.get("name"));
                r.add("photo", d.get("photo"));
                r.addProperty("no_of_trips", completedTripCount(d.get("id").getAsLong()));
                r.add("city", d.get("operating_city"));
                r.add("operating_city", d.get("operating_city_id"));
                r.add("date_of_birth", d.get("date_of_birth"));
                r.addProperty("score", score(d.get("id").getAsLong()));
                r.addProperty("state", st);
                rows.add(r);
            }
            rows.sort((a, b) -> Long.compare(b.get("score").getAsLong(), a.get("score").getAsLong()));
            for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("rank", i + 1);
            JsonObject out = new JsonObject();
            out.addProperty("count", rows.size());
            out.add("next", JsonNull.INSTANCE);
            out.add("previous", JsonNull.INSTANCE);
            out.add("results", array(rows));
            return out;
        });
        route("GET", "/api/gamification/profile/driver/(\\d+)", (req, m) -> {
            me(req);
            JsonObject d = byId(drivers, Long.parseLong(m.group(1)));
            if (d == null) throw new Fail(404, "Driver not found");
            long id = d.get("id").getAsLong();
            long rank = 1;
            for (JsonObject o : drivers) if (score(o.get("id").getAsLong()) > score(id)) rank++;
            JsonObject out = new JsonObject();
            out.add("name", d.get("name"));
            out.add("id", d.get("id"));
            out.add("rating", d.get("driver_rating"));
            out.add("qr", d.get("qr_encoded_value"));
            out.add("photo", d.get("photo"));
            JsonElement vs = userView(d, false).get("vehicles");
            if (vs != null && vs.isJsonArray() && vs.getAsJsonArray().size() > 0) {
                JsonObject v = vs.getAsJsonArray().get(0).getAsJsonObject();
                JsonObject dv = new JsonObject();
                dv.add("id", v.get("id"));
                dv.add("number", v.get("registration_certificate_number"));
                dv.add("vehicle_model", v.get("vehicle_model"));
                dv.add("vehicle_class", v.get("vehicle_class"));
                out.add("vehicle", dv);
            }
            out.addProperty("rank", rank);
            long tripsDone = completedTripCount(id);
            out.addProperty("no_of_trips", tripsDone);
            JsonArray badges = new JsonArray();
            if (tripsDone > 0) {
                JsonObject cat = new JsonObject();
                cat.addProperty("id", 1);
                cat.addProperty("category", "Trips");
                JsonArray bs = new JsonArray();
                JsonObject badge = new JsonObject();
                badge.addProperty("id", 1);
                badge.addProperty("name", "First trip");
                badge.addProperty("description", "Completed a trip");
                badge.addProperty("count", tripsDone);
                bs.add(badge);
                cat.add("badges", bs);
                badges.add(cat);
            }
            out.add("badges", badges);
            out.add("trophies", new JsonArray());
            out.addProperty("trophy_count", 0);
            out.addProperty("score", score(id));
            return out;
        });
        route("GET", "/api/gamification/trip/(\\d+)", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject t = byId(trips, Long.parseLong(m.group(1)));
            if (t == null || num(t, "_driver_id", -1) != d.get("id").getAsLong()) throw new Fail(404, "Trip not found");
            long per = num(data, "points_per_stop", 10);
            int done = 0;
            for (JsonObject s : stops(t)) if (!pending(s)) done++;
            long earned = "Completed".equalsIgnoreCase(str(t, "status")) ? done * per : 0;
            long total = score(d.get("id").getAsLong());
            JsonObject out = new JsonObject();
            out.add("name", t.get("trip_number"));
            out.addProperty("earned_score", earned);
            out.addProperty("total_score", total);
            JsonArray metrics = new JsonArray();
            JsonObject metric = new JsonObject();
            metric.addProperty("name", "Stops completed");
            metric.addProperty("previous_score", total - earned);
            metric.addProperty("new_score", total);
            metric.addProperty("percentage", total == 0 ? 0 : 100.0 * earned / total);
            metrics.add(metric);
            out.add("metrics", metrics);
            return out;
        });
        bookingRoutes();
        route("GET", "/privacy-policy", (req, m) -> "Privacy policy of the Mellefen Driver app (served by the local backend stand-in).");
        route("GET", "/terms", (req, m) -> "Terms of service of the Mellefen Driver app (served by the local backend stand-in).");
    }

    // ---------------------------------------------------------------- bookings (M6) and quality checks

    /**
     * Offers a parcel to a driver as a booking: POST /stub/drivers/{id}/booking [{"order_number": n}] (a tester's
     * action, standing for the dispatcher). The driver's app gets it on MQTT topic message/driver/{id}.
     */
    public JsonObject offerBooking(long driverId, String orderNumber) {
        synchronized (this) {
            JsonObject d = byId(drivers, driverId);
            if (d == null) throw new Fail(404, "Driver not found");
            JsonObject p = null;
            for (JsonObject x : parcels) {
                if ("Ready-For-Pickup".equals(str(x, "status")) && (orderNumber == null || orderNumber.equals(str(x, "number")))) {
                    p = x;
                    break;
                }
            }
            if (p == null) throw new Fail(404, "No parcel is ready for pickup");
            JsonObject hub = byId(hubs, num(p, "hub_id", -1));
            JsonObject order = parcelOrder(p, 1);
            if (hub != null) order.add("pickup_address", hubAddress(hub));
            JsonObject dispatch = new JsonObject();
            dispatch.addProperty("id", newId());
            dispatch.addProperty("_driver_id", driverId);
            dispatch.addProperty("_parcel_id", p.get("id").getAsLong());
            dispatch.addProperty("_expires_at", System.currentTimeMillis() + 1000L * num(data, "booking_seconds", 30));
            dispatch.addProperty("status", "Sent");
            dispatches.add(dispatch);
            JsonObject inner = new JsonObject();
            inner.addProperty("action", "booking");
            inner.addProperty("dispatch_id", dispatch.get("id").getAsLong());
            inner.addProperty("dispatch_time", num(data, "booking_seconds", 30));
            inner.addProperty("data", gson.toJson(order));
            JsonObject note = new JsonObject();
            note.addProperty("mellefen_notification", gson.toJson(inner));
            notifyDriver(driverId, note);
            log("booking " + dispatch.get("id") + " of " + str(p, "number") + " offered to driver " + driverId);
            return inner;
        }
    }

    private JsonObject parcelOrder(JsonObject p, long workflowId) {
        JsonObject order = new JsonObject();
        order.add("id", p.get("id"));
        order.addProperty("order_workflow_id", workflowId);
        order.add("number", p.get("number"));
        order.add("reference_number", p.get("reference_number"));
        order.addProperty("order_type", "spot");
        order.addProperty("status", "Assigned");
        order.addProperty("payment_mode", "Prepaid");
        order.addProperty("payment_status", "Paid");
        order.addProperty("is_pod_required", true);
        order.addProperty("is_return_order", false);
        JsonObject customer = new JsonObject();
        customer.add("id", p.get("customer_id"));
        customer.add("name", p.get("customer_name"));
        order.add("customer", customer);
        order.add("shipping_address", p.get("_address").deepCopy());
        return order;
    }

    private void bookingRoutes() {
        route("POST", "/stub/drivers/(\\d+)/booking", (req, m) -> offerBooking(Long.parseLong(m.group(1)), str(req.json(), "order_number")));
        route("POST", "/api/drivers/v3/dispatch/ack", (req, m) -> {
            JsonObject d = driver(req);
            long dispatchId;
            try {
                dispatchId = Long.parseLong(String.valueOf(req.field("dispatch_id")).trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, "dispatch_id is required");
            }
            JsonObject dispatch = byId(dispatches, dispatchId);
            if (dispatch == null || num(dispatch, "_driver_id", -1) != d.get("id").getAsLong()) throw new Fail(404, "Booking not found");
            dispatch.addProperty("status", "Received");
            dispatch.addProperty("_via", req.field("notification_type"));
            return message("Acknowledged");
        });
        route("POST", "/api/drivers/v4/orders/(\\d+)/decision", (req, m) -> {
            JsonObject d = driver(req);
            JsonObject b = req.json();
            JsonObject dispatch = byId(dispatches, num(b, "dispatch_id", -1));
            if (dispatch == null || num(dispatch, "_driver_id", -1) != d.get("id").getAsLong()
                    || num(dispatch, "_parcel_id", -1) != Long.parseLong(m.group(1))) throw new Fail(404, "Booking not found");
            if (num(dispatch, "_expires_at", 0) < System.currentTimeMillis()) throw new Fail(410, "Booking request expired");
            String action = required(b, "action");
            JsonObject p = byId(parcels, num(dispatch, "_parcel_id", -1));
            if ("accept".equalsIgnoreCase(action)) {
                if (!"Ready-For-Pickup".equals(str(p, "status"))) throw new Fail(409, "Booking already taken");
                JsonObject hub = byId(hubs, num(p, "hub_id", -1));
                JsonObject t = targetTrip(d, null, hub);
                JsonObject order = parcelOrder(p, num(t, "trip_workflow_id", 1));
                if (hub != null) newStop(t, "Pickup", hubAddress(hub), order.deepCopy());
                newStop(t, "Delivery", p.getAsJsonObject("_address").deepCopy(), order);
                p.addProperty("_driver_id", d.get("id").getAsLong());
                p.addProperty("status", "Assigned");
                dispatch.addProperty("status", "Accepted");
                dispatch.addProperty("_trip_id", t.get("id").getAsLong());
                return message("Booking accepted: trip " + str(t, "trip_number"));
            } else if ("reject".equalsIgnoreCase(action) || "decline".equalsIgnoreCase(action)) {
                dispatch.addProperty("status", "Rejected");
                return message("Booking rejected");
            }
            throw new Fail(400, "Unknown action " + action);
        });
        route("GET", "/api/order/([^/]+)/qc", (req, m) -> {
            driver(req);
            String number = Http.decode(m.group(1));
            JsonObject o = orderByNumber(number);
            if (o == null) throw new Fail(404, "Order not found");
            String customer = o.has("customer") ? str(o.getAsJsonObject("customer"), "id") : null;
            JsonArray configs = new JsonArray();
            JsonArray lines = o.has("order_lines") ? o.getAsJsonArray("order_lines") : new JsonArray();
            if (lines.size() == 0) {
                // an order without lines is checked as one item
                JsonObject whole = new JsonObject();
                whole.add("id", o.get("id"));
                whole.add("sku", o.get("number"));
                lines = new JsonArray();
                lines.add(whole);
            }
            for (JsonElement le : lines) {
                JsonObject l = le.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.add("id", l.get("id"));
                c.addProperty("sku_id", str(l, "sku_id"));
                c.add("sku_name", l.get("sku"));
                JsonArray attrs = new JsonArray();
                for (JsonObject a : list("qc_attributes")) {
                    if (bool(str(a, "is_active")) && (customer == null || customer.equals(str(a, "customer")))) attrs.add(a);
                }
                c.add("qc_attributes", attrs);
                configs.add(c);
            }
            JsonObject out = new JsonObject();
            out.add("qc_config", configs);
            out.add("product_images", new JsonArray());
            return out;
        });
        route("POST", "/api/order/([^/]+)/qc", (req, m) -> {
            JsonObject d = driver(req);
            String number = Http.decode(m.group(1));
            JsonObject o = orderByNumber(number);
            if (o == null) throw new Fail(404, "Order not found");
            String text = req.field("data");
            if (text == null) throw new Fail(400, "data is required");
            JsonObject form = JsonParser.parseString(text).getAsJsonObject();
            Map<String, String> images = new HashMap<>();
            for (Http.Part f : req.files()) images.put(f.name, storeFile(f));
            if (form.has("qc_config")) for (JsonElement ce : form.getAsJsonArray("qc_config")) {
                JsonObject c = ce.getAsJsonObject();
                if (!c.has("qc_attributes")) continue;
                for (JsonElement ae : c.getAsJsonArray("qc_attributes")) {
                    JsonObject a = ae.getAsJsonObject();
                    boolean hasValue = a.has("value") && !a.get("value").isJsonNull() && !str(a, "value").isEmpty();
                    if ("file".equals(str(a, "type")) && hasValue) {   // the value names the part of its photo (QcFragment: "file<n>")
                        if (!images.containsKey(str(a, "value"))) throw new Fail(400, "The photo for " + str(a, "text") + " was not uploaded");
                        a.addProperty("_file", images.get(str(a, "value")));
                    }
                    if (bool(str(a, "required")) && !hasValue) {
                        throw new Fail(400, str(a, "text") + " is required for " + str(c, "sku_name"));
                    }
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("_order_number", number);
            result.addProperty("_driver_id", d.get("id").getAsLong());
            result.add("form", form);
            result.add("images", gson.toJsonTree(images));
            qcResults.add(result);
            o.addProperty("_qc_done", true);
            return message("Quality check saved");
        });
    }

    private long completedTripCount(long driverId) {
        long n = 0;
        for (JsonObject t : trips) if (num(t, "_driver_id", -1) == driverId && "Completed".equalsIgnoreCase(str(t, "status"))) n++;
        return n;
    }

    private String stateOf(JsonObject driver) {
        long city = num(driver, "operating_city_id", -1);
        for (JsonObject c : list("cities")) {
            if (num(c, "id", -2) == city) {
                JsonObject s = byId(list("states"), num(c, "_state_id", -1));
                return s == null ? null : str(s, "name");
            }
        }
        return null;
    }
}
