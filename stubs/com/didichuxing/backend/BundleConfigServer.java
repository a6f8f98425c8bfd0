/*
 * Stand-in for the React Native bundle config server and its file host. A real HTTP server on
 * 127.0.0.1 (ephemeral port), one per process: POST /bundle/api/single/query and
 * /bundle/api/batch/query answer from the bundles published to it, in the envelope
 * {"code", "message", "data"} (an unknown bundle or version is code 404); GET /bundle/files/<file>
 * serves a published bundle's file. start(Context) adds the app's `bundle_host` setting so that the
 * bundle manager's queries come here (start DriverApiServer first: it rewrites the settings file).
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BundleConfigServer {

    private static BundleConfigServer sInstance;

    /** name -> (version -> record), versions in publishing order (the last is the latest). */
    private final Map<String, Map<String, Map<String, String>>> bundles = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    private BundleConfigServer() {
    }

    public static synchronized BundleConfigServer start(Context context) throws IOException {
        if (sInstance == null) {
            BundleConfigServer server = new BundleConfigServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.http.createContext("/", server::handle);
            server.http.start();
            sInstance = server;
        }
        File file = new File(context.getFilesDir(), ServiceParamKeys.DEV_CONFIG_FILE_NAME);
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(("\nbundle_host=" + sInstance.baseUrl() + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return sInstance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Publishes a bundle version: its file (as the app downloads it) and the MD5 the config lists for it. */
    public void publish(String name, String version, byte[] file, String md5) {
        String fileName = name + "@" + version + ".zip";
        files.put(fileName, file);
        Map<String, String> record = new LinkedHashMap<>();
        record.put("name", name);
        record.put("version", version);
        record.put("url", baseUrl() + "bundle/files/" + fileName);
        record.put("md5", md5);
        Map<String, Map<String, String>> versions = bundles.computeIfAbsent(name, k -> new LinkedHashMap<>());
        versions.remove(version);
        versions.put(version, record);
    }

    private Map<String, String> find(String name, String version) {
        Map<String, Map<String, String>> versions = bundles.get(name);
        if (versions == null || versions.isEmpty()) {
            return null;
        }
        if (version == null || version.isEmpty()) {
            return new ArrayList<>(versions.values()).get(versions.size() - 1);
        }
        return versions.get(version);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/bundle/files/")) {
            body = files.get(path.substring("/bundle/files/".length()));
            type = "application/zip";
        } else {
            JsonObject query;
            try (InputStream in = exchange.getRequestBody()) {
                query = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                query = null;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            if (query != null && path.equals("/bundle/api/single/query")) {
                String name = query.has("bundleName") ? query.get("bundleName").getAsString() : null;
                String version = query.has("version") ? query.get("version").getAsString() : null;
                Map<String, String> record = find(name, version);
                reply.put("code", record != null ? 0 : 404);
                reply.put("message", record != null ? "ok" : "unknown bundle " + name + "@" + version);
                reply.put("data", record);
            } else if (query != null && path.equals("/bundle/api/batch/query")) {
                List<Map<String, String>> list = new ArrayList<>();
                if (query.has("bundleNames")) {
                    for (JsonElement name : query.getAsJsonArray("bundleNames")) {
                        Map<String, String> record = find(name.getAsString(), null);
                        if (record != null) {
                            list.add(record);
                        }
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("bundles", list);
                reply.put("code", 0);
                reply.put("message", "ok");
                reply.put("data", data);
            } else {
                reply = null;
            }
            body = reply != null ? gson.toJson(reply).getBytes(StandardCharsets.UTF_8) : null;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
