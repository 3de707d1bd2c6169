/*
 * Keeps ePOS orders in memory, keyed by eposOrderId in insertion order, and routes every request
 * through one handler that picks an endpoint by method and path and turns any RuntimeException
 * into a 400 JSON error. Creating an order checks the x-app-id and x-jwt headers and the body,
 * then stores a PENDING order with a fresh per-order jwtToken. That token, or the seller's token,
 * is later needed to read the order's status, and only the order's own token can cancel it. Paying
 * moves a PENDING order to SUCCESS and cancelling moves an unpaid order to CANCELLED, both under
 * the order's lock, so a paid order cannot be cancelled and a cancelled one cannot be paid.
 */
package com.mellefen.stubs.cashfree;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement of the Cashfree ePOS payment API that com.cashfree.epos_sdk calls (CreateOrderApi,
 * VerifyOrderApi, CancelOrderApi). Point the SDK at it with BaseApi.setBaseUrl("TEST", getBaseUrl()).
 *
 * The SDK's endpoints (JSON bodies, headers x-app-id and x-jwt):
 *   POST /eposapi/v1/payment/qr                 create an order paid by UPI QR   -> {eposOrderId, transactionId, jwtToken, qr: "data:image/png;base64,..."}
 *   POST /eposapi/v1/payment/link               create an order paid by a link   -> {eposOrderId, transactionId, jwtToken, paymentLink}
 *   GET  /eposapi/v1/orders/{id}/status         the order's transaction status   -> {txStatus: PENDING|SUCCESS|CANCELLED, txMsg, orderId, orderAmount, ...}
 *   POST /eposapi/v1/orders/{id}/status/drop    cancel (body {jwtToken, transactionId}, x-jwt = the order's jwtToken)
 * The customer's side (what the customer's UPI app or browser would do):
 *   POST /stub/orders/{id}/pay                  the customer pays the order (QR scanned, or link paid)
 *   GET  /pay/{id}, POST /pay/{id}              the payment link's page and its "Pay" form
 *   GET  /stub/orders                           every order and its state (for a tester)
 * Out-of-band messages (the link's SMS, the merchant notification) are printed to stdout.
 *
 * Run by itself: java ... com.mellefen.stubs.cashfree.EposStubServer [port]   (default 8096)
 */
public class EposStubServer {

    public static final int DEFAULT_PORT = 8096;

    public enum Status { PENDING, SUCCESS, CANCELLED }

    /** One ePOS order and its transaction. */
    public static final class Order {
        public final String eposOrderId;
        public final String transactionId;
        public final String jwtToken;
        public final String sellerToken;
        public final String appId;
        public final String orderId;
        public final String orderAmount;
        public final String orderCurrency;
        public final String customerName;
        public final String customerPhone;
        public final String customerEmail;
        public final String agentAlias;
        public final String notifyUrl;
        public final String mode;
        public final String upiPayload;
        Status status = Status.PENDING;
        String referenceId;
        String txTime;

        Order(String eposOrderId, String transactionId, String jwtToken, String sellerToken, JsonObject body,
              String orderAmount, String orderCurrency, String mode) {
            this.eposOrderId = eposOrderId;
            this.transactionId = transactionId;
            this.jwtToken = jwtToken;
            this.sellerToken = sellerToken;
            this.appId = str(body, "appId");
            this.orderId = str(body, "orderId");
            this.orderAmount = orderAmount;
            this.orderCurrency = orderCurrency;
            this.customerName = str(body, "customerName");
            this.customerPhone = str(body, "customerPhone");
            this.customerEmail = str(body, "customerEmail");
            this.agentAlias = str(body, "agentAlias");
            this.notifyUrl = str(body, "notifyUrl");
            this.mode = mode;
            // the UPI intent the QR code carries: pay the agent's collect address this amount, for this transaction
            this.upiPayload = "upi://pay?pa=" + enc(agentAlias.isEmpty() ? appId : agentAlias).toLowerCase() + "@epos"
                    + "&pn=" + enc(agentAlias) + "&tr=" + transactionId + "&tn=" + enc("Order " + orderId)
                    + "&am=" + orderAmount + "&cu=" + orderCurrency;
        }

        public synchronized Status getStatus() {
            return status;
        }
    }

    private static final Pattern STATUS = Pattern.compile("^/eposapi/v1/orders/([^/]+)/status$");
    private static final Pattern DROP = Pattern.compile("^/eposapi/v1/orders/([^/]+)/status/drop$");
    private static final Pattern STUB_PAY = Pattern.compile("^/stub/orders/([^/]+)/pay$");
    private static final Pattern LINK_PAGE = Pattern.compile("^/pay/([^/]+)$");

    private final HttpServer server;
    private final Map<String, Order> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Gson gson = new Gson();
    private int sequence;

    private EposStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the replacement on port (0: any free port). */
    public static EposStubServer start(int port) throws IOException {
        EposStubServer s = new EposStubServer(port);
        s.server.start();
        log("listening on " + s.getBaseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    public void stop() {
        server.stop(0);
    }

    /** The address to give BaseApi.setBaseUrl, ending with "/". */
    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public Order getOrder(String eposOrderId) {
        return orders.get(eposOrderId);
    }

    /**
     * The customer pays the order (scans the QR with a UPI app and pays, or pays through the link).
     * @return null when paid, else why it cannot be paid
     */
    public String pay(String eposOrderId) {
        Order order = orders.get(eposOrderId);
        if (order == null) return "Order not found";
        synchronized (order) {
            if (order.status == Status.CANCELLED) return "Order cancelled";
            if (order.status == Status.SUCCESS) return "Order already paid";
            order.status = Status.SUCCESS;
            order.referenceId = String.valueOf(100000000L + nextSequence());
            order.txTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
        log("payment received for " + order.eposOrderId + " (order " + order.orderId + ", Rs." + order.orderAmount
                + ", UPI ref " + order.referenceId + ")");
        if (!order.notifyUrl.isEmpty()) {
            log("notification to the merchant -> POST " + order.notifyUrl + " orderId=" + order.orderId
                    + "&orderAmount=" + order.orderAmount + "&referenceId=" + order.referenceId
                    + "&txStatus=SUCCESS&paymentMode=UPI&txTime=" + order.txTime);
        }
        return null;
    }

    private synchronized int nextSequence() {
        return ++sequence;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Matcher m;
            if ("POST".equals(method) && path.equals("/eposapi/v1/payment/qr")) {
                createOrder(ex, "QR");
            } else if ("POST".equals(method) && path.equals("/eposapi/v1/payment/link")) {
                createOrder(ex, "LINK");
            } else if ("GET".equals(method) && (m = STATUS.matcher(path)).matches()) {
                status(ex, m.group(1));
            } else if ("POST".equals(method) && (m = DROP.matcher(path)).matches()) {
                cancel(ex, m.group(1));
            } else if ("POST".equals(method) && (m = STUB_PAY.matcher(path)).matches()) {
                payRequest(ex, m.group(1));
            } else if ((m = LINK_PAGE.matcher(path)).matches()) {
                linkPage(ex, m.group(1), "POST".equals(method));
            } else if ("GET".equals(method) && path.equals("/stub/orders")) {
                listOrders(ex);
            } else {
                error(ex, 404, "No such endpoint: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            error(ex, 400, "Bad request: " + e.getMessage());
        } finally {
            ex.close();
        }
    }

    private void createOrder(HttpExchange ex, String mode) throws IOException {
        String appId = header(ex, "x-app-id");
        String sellerToken = header(ex, "x-jwt");
        JsonObject body = readJson(ex);
        if (appId.isEmpty() || sellerToken.isEmpty() || !appId.equals(str(body, "appId"))) {
            error(ex, 401, "Authentication failed");
            return;
        }
        if (str(body, "orderId").isEmpty()) {
            error(ex, 400, "orderId is required");
            return;
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(body, "orderAmount")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            error(ex, 400, "orderAmount is invalid");
            return;
        }
        if (mode.equals("LINK") && str(body, "customerPhone").isEmpty()) {
            error(ex, 400, "customerPhone is required for a payment link");
            return;
        }
        String currency = str(body, "orderCurrency").isEmpty() ? "INR" : str(body, "orderCurrency");
        int n = nextSequence();
        String eposOrderId = "EPOS" + (1000 + n);
        String transactionId = "TXN" + System.currentTimeMillis() + n;
        String jwtToken = UUID.randomUUID().toString().replace("-", "");
        Order order = new Order(eposOrderId, transactionId, jwtToken, sellerToken, body,
                amount.toPlainString(), currency, mode);
        orders.put(eposOrderId, order);

        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("eposOrderId", eposOrderId);
        reply.addProperty("transactionId", transactionId);
        reply.addProperty("jwtToken", jwtToken);
        reply.addProperty("orderId", order.orderId);
        reply.addProperty("orderAmount", order.orderAmount);
        String payUrl = getBaseUrl() + "stub/orders/" + eposOrderId + "/pay";
        if (mode.equals("QR")) {
            reply.addProperty("qr", "data:image/png;base64," + qrPng(order.upiPayload));
            log("QR order " + eposOrderId + " for order " + order.orderId + ", Rs." + order.orderAmount
                    + ": " + order.upiPayload + "  (customer pays: POST " + payUrl + ")");
        } else {
            String link = getBaseUrl() + "pay/" + eposOrderId;
            reply.addProperty("paymentLink", link);
            log("SMS to " + order.customerPhone + ": Pay Rs." + order.orderAmount + " to " + order.agentAlias
                    + " for order " + order.orderId + ": " + link);
        }
        send(ex, 200, reply);
    }

    private void status(HttpExchange ex, String eposOrderId) throws IOException {
        Order order = orders.get(eposOrderId);
        if (order == null) {
            error(ex, 404, "Order not found");
            return;
        }
        String token = header(ex, "x-jwt");
        if (!order.appId.equals(header(ex, "x-app-id"))
                || !(token.equals(order.sellerToken) || token.equals(order.jwtToken))) {
            error(ex, 401, "Authentication failed");
            return;
        }
        JsonObject reply = new JsonObject();
        synchronized (order) {
            reply.addProperty("eposOrderId", order.eposOrderId);
            reply.addProperty("orderId", order.orderId);
            reply.addProperty("orderAmount", order.orderAmount);
            reply.addProperty("orderCurrency", order.orderCurrency);
            reply.addProperty("txStatus", order.status.name());
            reply.addProperty("txMsg", TX_MESSAGES.get(order.status));
            if (order.status == Status.SUCCESS) {
                reply.addProperty("referenceId", order.referenceId);
                reply.addProperty("paymentMode", "UPI");
                reply.addProperty("txTime", order.txTime);
            }
        }
        send(ex, 200, reply);
    }

    private void cancel(HttpExchange ex, String eposOrderId) throws IOException {
        Order order = orders.get(eposOrderId);
        JsonObject body = readJson(ex);
        if (order == null) {
            error(ex, 404, "Order not found");
            return;
        }
        if (!order.appId.equals(header(ex, "x-app-id")) || !order.jwtToken.equals(header(ex, "x-jwt"))
                || !order.jwtToken.equals(str(body, "jwtToken"))) {
            error(ex, 401, "Authentication failed");
            return;
        }
        if (!order.transactionId.equals(str(body, "transactionId"))) {
            error(ex, 400, "transactionId does not match the order");
            return;
        }
        synchronized (order) {
            if (order.status == Status.SUCCESS) {
                error(ex, 409, "Order already paid");
                return;
            }
            order.status = Status.CANCELLED;
        }
        log("order " + eposOrderId + " (order " + order.orderId + ") cancelled");
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("eposOrderId", eposOrderId);
        reply.addProperty("txStatus", Status.CANCELLED.name());
        send(ex, 200, reply);
    }

    private void payRequest(HttpExchange ex, String eposOrderId) throws IOException {
        String problem = pay(eposOrderId);
        if (problem != null) {
            error(ex, problem.equals("Order not found") ? 404 : 409, problem);
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "OK");
        reply.addProperty("eposOrderId", eposOrderId);
        reply.addProperty("txStatus", Status.SUCCESS.name());
        reply.addProperty("referenceId", orders.get(eposOrderId).referenceId);
        send(ex, 200, reply);
    }

    private void linkPage(HttpExchange ex, String eposOrderId, boolean paying) throws IOException {
        Order order = orders.get(eposOrderId);
        if (order == null) {
            sendText(ex, 404, "text/html", "<html><body><p>Order not found</p></body></html>");
            return;
        }
        String text;
        if (paying) {
            String problem = pay(eposOrderId);
            text = problem == null ? "Paid. UPI reference " + order.referenceId : problem;
        } else if (order.getStatus() == Status.PENDING) {
            text = "<form method=\"post\"><button type=\"submit\">Pay Rs." + order.orderAmount + "</button></form>";
        } else {
            text = "Order " + order.getStatus().name().toLowerCase();
        }
        sendText(ex, 200, "text/html", "<html><body><h3>" + order.agentAlias + "</h3><p>Order " + order.orderId
                + ": Rs." + order.orderAmount + "</p><p>" + text + "</p></body></html>");
    }

    private void listOrders(HttpExchange ex) throws IOException {
        List<Map<String, String>> list = new ArrayList<>();
        synchronized (orders) {
            for (Order o : orders.values()) {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("eposOrderId", o.eposOrderId);
                row.put("orderId", o.orderId);
                row.put("orderAmount", o.orderAmount);
                row.put("mode", o.mode);
                row.put("txStatus", o.getStatus().name());
                list.add(row);
            }
        }
        sendText(ex, 200, "application/json", gson.toJson(list));
    }

    private static final Map<Status, String> TX_MESSAGES = new EnumMap<>(Status.class);

    static {
        TX_MESSAGES.put(Status.PENDING, "Payment pending");
        TX_MESSAGES.put(Status.SUCCESS, "Payment successful");
        TX_MESSAGES.put(Status.CANCELLED, "Order cancelled");
    }

    // ---- helpers

    private static String qrPng(String payload) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 300, 300, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("QR code: " + e.getMessage(), e);
        }
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (text.isEmpty()) return new JsonObject();
            JsonElement el = JsonParser.parseString(text);
            if (!el.isJsonObject()) throw new IllegalArgumentException("the body is not a JSON object");
            return el.getAsJsonObject();
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "ERROR");
        reply.addProperty("message", message);
        send(ex, code, reply);
    }

    private void send(HttpExchange ex, int code, JsonObject reply) throws IOException {
        sendText(ex, code, "application/json", gson.toJson(reply));
    }

    private static void sendText(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void log(String line) {
        System.out.println("[epos-stub] " + line);
    }
}
