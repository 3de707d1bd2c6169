// Stands in for the belnonor verification service (notp.belnonor.com) that com.belnonor.verification calls.
package com.mellefen.stubs.verification;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The verification service: starts flash-call and SMS OTP verifications and confirms them.
 *
 * <pre>
 * POST /v3/accounts/{sid}/flashcalls                  {phone_number, device_info, application_id}
 *      -> data {id, physical_numbers: [sha256hex(id + last digits of the caller)], number_of_digits}
 *         and "places" the call: the caller number is printed to the log
 * PUT  /v3/accounts/{sid}/flashcalls/{id}             {status, reference, phone_number}
 *      -> data {status: success | failed | expired}, or error 125 when the caller id is not the one issued
 * POST /v2/accounts/{sid}/verifications/sms           {application_id, phone_number, replacement_vars}
 *      -> data {verification_id, max_attempts, expiration_in_seconds}
 *         and "sends" the SMS: its text with the OTP is printed to the log
 * POST /v2/accounts/{sid}/verifications/sms/{id}      {code}
 *      -> data {status: success}, or error 1211 wrong OTP, 1210 expired, 1016 no attempts left
 * </pre>
 * Every answer is {"http_code": n, "response": {"code": n, "status", "error_data": {code, details, more_info}, "data"}}
 * with the same HTTP status. Requests authenticate with Basic appId:secret of an app registered for the account
 * (error 1010 otherwise); a "Verification-Fingerprint" header is checked (HMAC-SHA256 of the body keyed by the
 * package name) when the app was registered with its package name. Already confirmed verifications give 1017.
 *
 * Run alone: {@code java ... VerificationServer [port [accountSid appId secret [packageName]]]}.
 */
public class VerificationServer {

    public static final int DEFAULT_PORT = 8095;

    private static final Pattern E164 = Pattern.compile("^\\+[1-9]\\d{1,14}$");
    private static final Pattern FLASH_START = Pattern.compile("^/v3/accounts/([^/]+)/flashcalls/?$");
    private static final Pattern FLASH_CONFIRM = Pattern.compile("^/v3/accounts/([^/]+)/flashcalls/([^/]+)$");
    private static final Pattern SMS_START = Pattern.compile("^/v2/accounts/([^/]+)/verifications/sms/?$");
    private static final Pattern SMS_CONFIRM = Pattern.compile("^/v2/accounts/([^/]+)/verifications/sms/([^/]+)$");

    /** Digits of the caller number that make the flash-call code. */
    public int flashCallDigits = 4;
    public int flashCallSeconds = 120;
    public int otpLength = 6;
    public int smsMaxAttempts = 3;
    public int smsSeconds = 120;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();

    private final Map<String, App> apps = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> lastCallTo = new ConcurrentHashMap<>();
    private final Map<String, String> lastSmsTo = new ConcurrentHashMap<>();

    private static class App {
        String accountSid, appId, secret, packageName;
        String smsTemplate = "Your {#var#} verification code is {otp}";
    }

    private static class Session {
        String id, accountSid, appId, phone, secret; // secret: the caller number or the OTP
        boolean flashCall, verified;
        long expiresAt;
        int attempts, maxAttempts;
    }

    private static class Failure extends Exception {
        final int http, code;
        final String moreInfo;

        Failure(int http, int code, String details, String moreInfo) {
            super(details);
            this.http = http;
            this.code = code;
            this.moreInfo = moreInfo;
        }
    }

    public VerificationServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
    }

    public void registerApp(String accountSid, String appId, String secret, String packageName) {
        App app = new App();
        app.accountSid = accountSid;
        app.appId = appId;
        app.secret = secret;
        app.packageName = packageName;
        apps.put(accountSid + "/" + appId, app);
    }

    public void start() {
        http.start();
        log("listening on " + url());
    }

    public void stop() {
        http.stop(0);
    }

    /** Base address to give the app, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The number the last flash call to this phone came from (what the phone shows as caller id). */
    public String lastCallTo(String phone) {
        return lastCallTo.get(phone);
    }

    /** The text of the last SMS sent to this phone. */
    public String lastSmsTo(String phone) {
        return lastSmsTo.get(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        String body = read(exchange.getRequestBody());
        int status;
        JsonObject data = null;
        Failure failure = null;
        try {
            Matcher m;
            if ("POST".equals(method) && (m = FLASH_START.matcher(path)).matches()) {
                data = startFlashCall(authenticate(exchange, m.group(1), body), json(body));
            } else if ("PUT".equals(method) && (m = FLASH_CONFIRM.matcher(path)).matches()) {
                data = confirmFlashCall(authenticate(exchange, m.group(1), body), m.group(2), json(body));
            } else if ("POST".equals(method) && (m = SMS_START.matcher(path)).matches()) {
                data = startSms(authenticate(exchange, m.group(1), body), json(body));
            } else if ("POST".equals(method) && (m = SMS_CONFIRM.matcher(path)).matches()) {
                data = confirmSms(authenticate(exchange, m.group(1), body), m.group(2), json(body));
            } else {
                throw new Failure(404, 1004, "No such resource: " + method + " " + path, null);
            }
            status = 200;
        } catch (Failure f) {
            failure = f;
            status = f.http;
        }

        JsonObject response = new JsonObject();
        response.addProperty("code", status);
        response.addProperty("status", failure == null ? "success" : "failure");
        if (failure != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", failure.code);
            error.addProperty("details", failure.getMessage());
            error.addProperty("more_info", failure.moreInfo);
            response.add("error_data", error);
            log(method + " " + path + " -> " + status + " error " + failure.code + ": " + failure.getMessage());
        }
        if (data != null) response.add("data", data);
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("http_code", status);
        wrapper.add("response", response);

        byte[] out = gson.toJson(wrapper).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private App authenticate(HttpExchange exchange, String accountSid, String body) throws Failure {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            throw new Failure(401, 1010, "Authentication required", null);
        }
        String user, password;
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = decoded.indexOf(':');
            user = decoded.substring(0, Math.max(colon, 0));
            password = colon < 0 ? "" : decoded.substring(colon + 1);
        } catch (IllegalArgumentException e) {
            throw new Failure(401, 1010, "Malformed credentials", null);
        }
        App app = apps.get(accountSid + "/" + user);
        if (app == null || !app.secret.equals(password)) {
            throw new Failure(401, 1010, "Authentication failed for app " + user + " of account " + accountSid, null);
        }
        String fingerprint = exchange.getRequestHeaders().getFirst("Verification-Fingerprint");
        if (fingerprint != null && app.packageName != null && !fingerprint.equals(hmac(app.packageName, body))) {
            throw new Failure(401, 1010, "Request fingerprint does not match the app", null);
        }
        return app;
    }

    private JsonObject startFlashCall(App app, JsonObject request) throws Failure {
        String phone = phoneOf(request);
        checkApplication(app, request);

        Session s = newSession(app, phone, true, flashCallSeconds);
        s.secret = "+9180" + digits(8);
        String code = s.secret.substring(s.secret.length() - flashCallDigits);
        sessions.put(s.id, s);
        lastCallTo.put(phone, s.secret);
        log("FLASH CALL to " + phone + " from " + s.secret + " (code " + code + ", verification " + s.id + ")");

        JsonObject data = new JsonObject();
        data.addProperty("id", s.id);
        JsonArray hashes = new JsonArray();
        hashes.add(sha256Hex(s.id + code));
        data.add("physical_numbers", hashes);
        data.addProperty("number_of_digits", flashCallDigits);
        return data;
    }

    private JsonObject confirmFlashCall(App app, String id, JsonObject request) throws Failure {
        Session s = sessionOf(app, id, true);
        JsonObject data = new JsonObject();
        synchronized (s) {
            if (s.verified) throw new Failure(409, 1017, "Verification already done", s.id);
            if (System.currentTimeMillis() > s.expiresAt) {
                data.addProperty("status", "expired");
                return data;
            }
            if (!"success".equalsIgnoreCase(string(request, "status"))) {
                data.addProperty("status", "failed");
                return data;
            }
            String got = digitsOf(string(request, "phone_number"));
            String issued = digitsOf(s.secret);
            if (got.length() < flashCallDigits || !lastDigits(issued, 10).equals(lastDigits(got, 10))) {
                throw new Failure(400, 125, "The caller id does not match the verification call", s.id);
            }
            s.verified = true;
        }
        log("flash call " + s.id + " to " + s.phone + " confirmed");
        data.addProperty("status", "success");
        return data;
    }

    private JsonObject startSms(App app, JsonObject request) throws Failure {
        String phone = phoneOf(request);
        checkApplication(app, request);

        Session s = newSession(app, phone, false, smsSeconds);
        s.secret = digits(otpLength);
        s.maxAttempts = smsMaxAttempts;
        sessions.put(s.id, s);

        String text = app.smsTemplate;
        JsonElement vars = request.get("replacement_vars");
        if (vars != null && vars.isJsonArray()) {
            for (JsonElement var : vars.getAsJsonArray()) {
                text = text.replaceFirst(Pattern.quote("{#var#}"), Matcher.quoteReplacement(var.getAsString()));
            }
        }
        text = text.replace("{#var#} ", "").replace("{#var#}", "").replace("{otp}", s.secret);
        lastSmsTo.put(phone, text);
        log("SMS to " + phone + ": \"" + text + "\" (verification " + s.id + ")");

        JsonObject data = new JsonObject();
        data.addProperty("verification_id", s.id);
        data.addProperty("max_attempts", s.maxAttempts);
        data.addProperty("expiration_in_seconds", smsSeconds);
        return data;
    }

    private JsonObject confirmSms(App app, String id, JsonObject request) throws Failure {
        Session s = sessionOf(app, id, false);
        synchronized (s) {
            if (s.verified) throw new Failure(409, 1017, "Verification already done", s.id);
            if (System.currentTimeMillis() > s.expiresAt) throw new Failure(400, 1210, "OTP expired", s.id);
            if (s.attempts >= s.maxAttempts) throw new Failure(429, 1016, "Maximum attempts made", s.id);
            s.attempts++;
            if (!s.secret.equals(string(request, "code"))) {
                throw new Failure(400, 1211, "Invalid OTP", (s.maxAttempts - s.attempts) + " attempts left");
            }
            s.verified = true;
        }
        log("SMS verification " + s.id + " of " + s.phone + " confirmed");
        JsonObject data = new JsonObject();
        data.addProperty("status", "success");
        return data;
    }

    private Session newSession(App app, String phone, boolean flashCall, int seconds) {
        Session s = new Session();
        s.id = hex(16);
        s.accountSid = app.accountSid;
        s.appId = app.appId;
        s.phone = phone;
        s.flashCall = flashCall;
        s.expiresAt = System.currentTimeMillis() + seconds * 1000L;
        return s;
    }

    private Session sessionOf(App app, String id, boolean flashCall) throws Failure {
        Session s = sessions.get(id);
        if (s == null || s.flashCall != flashCall || !s.accountSid.equals(app.accountSid) || !s.appId.equals(app.appId)) {
            throw new Failure(404, 1004, "No such verification: " + id, null);
        }
        return s;
    }

    private void checkApplication(App app, JsonObject request) throws Failure {
        String appId = string(request, "application_id");
        if (appId != null && !appId.equals(app.appId)) {
            throw new Failure(400, 1001, "application_id " + appId + " is not the authenticated app", null);
        }
    }

    private String phoneOf(JsonObject request) throws Failure {
        String phone = string(request, "phone_number");
        if (phone == null || !E164.matcher(phone).matches()) {
            throw new Failure(400, 1002, "Invalid phone number: " + phone, "E.164 expected");
        }
        return phone;
    }

    private static JsonObject json(String body) throws Failure {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new Failure(400, 1005, "The body is not a JSON object", null);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String digitsOf(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String lastDigits(String s, int n) {
        return s.length() <= n ? s : s.substring(s.length() - n);
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static void log(String message) {
        System.out.println("[verification-server] " + message);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        VerificationServer server = new VerificationServer(port);
        if (args.length >= 4) {
            server.registerApp(args[1], args[2], args[3], args.length > 4 ? args[4] : null);
        } else {
            server.registerApp("demo_sid", "demo_app", "demo_secret", null);
            log("registered app demo_app (secret demo_secret) of account demo_sid");
        }
        server.start();
    }
}
