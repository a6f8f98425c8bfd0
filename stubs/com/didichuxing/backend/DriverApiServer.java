/*
 * Stand-in for the driver API back end that the app's request layer talks to. Here it is a real HTTP
 * server on 127.0.0.1 (ephemeral port); each operation (the request path, e.g. "dUploadCallStatus")
 * is answered by its handler from the server's own state (sessions, orders, what was uploaded) and the
 * request's params, in the back end's envelope {"errno", "errmsg", "data"}. start(Context) also
 * writes the app's environment file so that the app's requests to every host it answers come here.
 */
package com.didichuxing.backend;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peltelin.driver.util.ServiceParamKeys;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public final class DriverApiServer {

    public static final int ERRNO_NOT_LOGIN = 101;
    public static final int ERRNO_BAD_SIGN = 102;
    public static final int ERRNO_UNKNOWN_ID = 404;

    /** Answers one operation from the server's state and the request's params; returns the reply's data. */
    public interface Operation {
        Object answer(DriverApiServer server, Map<String, String> params) throws ApiError;
    }

    /** A refusal: goes out as a reply with this errno. */
    public static final class ApiError extends Exception {
        final int errno;

        public ApiError(int errno, String message) {
            super(message);
            this.errno = errno;
        }
    }

    private final Map<String, Operation> operations = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> callStatuses = new ConcurrentHashMap<>();
    private final Map<String, String> config = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    private DriverApiServer() {
        PassportOperations.install(this);
        HomeOperations.install(this);
        SfcOperations.install(this);
        operations.put("dGetConfig/index", (server, params) -> new HashMap<>(server.config));
        operations.put("dUploadCallStatus", (server, params) -> {
            String uid = server.driver(params);
            String oid = server.knownOrder(params.get("oid"), uid);
            Map<String, String> record = new LinkedHashMap<>(params);
            record.remove("sign");
            server.callStatuses.computeIfAbsent(oid, k -> new ArrayList<>()).add(record);
            return null;
        });
        ServingOperations.install(this);
        PayOperations.install(this);
        BusinessOperations.install(this);
        AppStartOperations.install(this);
        LocationOperations.install(this);
        UserExpOperations.install(this);
    }

    /** The host settings whose operations this server answers: the driver API, billing, user experience. */
    private static final String[] HOSTS = {ServiceParamKeys.API_URL, "billing_host", "map_poi_host", "eco_map_host", "lambda_host"};

    /**
     * Starts a server on 127.0.0.1 and writes the app's environment file (in the context's files
     * folder) so that each host in HOSTS is this server's.
     */
    public static DriverApiServer start(Context context) throws IOException {
        DriverApiServer server = new DriverApiServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        File file = new File(context.getFilesDir(), ServiceParamKeys.DEV_CONFIG_FILE_NAME);
        try (OutputStream out = new FileOutputStream(file)) {
            for (String key : HOSTS) {
                out.write((key + "=" + server.baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
            }
        }
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Adds or replaces the handler of an operation. */
    public void addOperation(String name, Operation operation) {
        operations.put(name, operation);
    }

    /** A driver signed in with this token. */
    public void addSession(String uid, String token) {
        sessions.put(token, uid);
    }

    /** An order that this driver serves. */
    public void addOrder(String oid, String uid) {
        orders.put(oid, uid);
    }

    public void putConfig(String key, String value) {
        config.put(key, value);
    }

    public String config(String key) {
        return config.get(key);
    }

    /** The call statuses uploaded for an order, oldest first. */
    public List<Map<String, String>> callStatuses(String oid) {
        List<Map<String, String>> list = callStatuses.get(oid);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    /** The uid of the session the request's token names. */
    public String driver(Map<String, String> params) throws ApiError {
        String uid = params.get("token") != null ? sessions.get(params.get("token")) : null;
        if (uid == null) {
            throw new ApiError(ERRNO_NOT_LOGIN, "not logged in");
        }
        return uid;
    }

    /** The order id, if the order exists and this driver serves it. */
    public String knownOrder(String oid, String uid) throws ApiError {
        if (oid == null || !uid.equals(orders.get(oid))) {
            throw new ApiError(ERRNO_UNKNOWN_ID, "unknown order " + oid);
        }
        return oid;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Operation operation = operations.get(name);
        int status = 200;
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            if (operation == null) {
                status = 404;
            } else {
                Map<String, String> params = params(exchange);
                checkSign(params);
                Object data = operation.answer(this, params);
                reply.put("errno", 0);
                reply.put("errmsg", "ok");
                reply.put("data", data);
            }
        } catch (ApiError e) {
            reply.put("errno", e.errno);
            reply.put("errmsg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
        }
        byte[] body = status == 200 ? gson.toJson(reply).getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isEmpty()) {
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                params.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } else {
            decodeForm(body, params);
        }
        return params;
    }

    private static void decodeForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** A request that carries `sign` must carry the MD5 of its other params, sorted, as name=value&... */
    private static void checkSign(Map<String, String> params) throws ApiError {
        String sign = params.get("sign");
        if (sign == null) {
            return;
        }
        StringJoiner text = new StringJoiner("&");
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.add(entry.getKey() + "=" + entry.getValue());
            }
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            if (!String.format("%032x", new BigInteger(1, digest)).equals(sign)) {
                throw new ApiError(ERRNO_BAD_SIGN, "bad sign");
            }
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
