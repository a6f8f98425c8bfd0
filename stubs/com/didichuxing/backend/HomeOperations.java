/*
 * Part of the driver API back-end stand-in: the home page's operations. Each answer comes from the
 * state kept here per driver (the home index, the reward head, the feature switches, the notices
 * added) and the request's params; a request without a signed-in session is refused (the popup's ad-tracking ping needs none).
 */
package com.didichuxing.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeOperations {
    public static final int ERRNO_BAD_PARAM = 400;

    private final Map<String, Map<String, Object>> features = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> notices = new ConcurrentHashMap<>();
    private final Map<String, Integer> callbacks = new ConcurrentHashMap<>();

    private HomeOperations() {
    }

    static void install(DriverApiServer s) {
        HomeOperations home = new HomeOperations();
        s.addOperation("dIndex/index", (server, p) -> home.index(server.driver(p), city(p)));
        s.addOperation("dGetIndexActs/index", (server, p) -> {
            server.driver(p);
            city(p);
            return map("head", map("title", "Rewards", "jump_text", "All", "jump_url", "https://rewards.driver.example/list"));
        });
        s.addOperation("dInfo/index", (server, p) -> map("uid", server.driver(p), "city_id", city(p)));
        s.addOperation("dGetHomeCard", (server, p) -> map("uid", server.driver(p), "cards", new ArrayList<>()));
        s.addOperation("dGetRunningDispatchs", (server, p) -> map("uid", server.driver(p), "dispatch_ids", new ArrayList<>()));
        s.addOperation("dGetBoomRangeList", (server, p) -> {
            server.driver(p);
            city(p);
            return map("ranges", List.of(1, 3, 5));
        });
        s.addOperation("dGetActivityInfo", (server, p) -> {
            String uid = server.driver(p);
            String tag = required(p, "data_tag");
            List<Object> buttons = new ArrayList<>();
            home.features.getOrDefault(uid, Map.of()).forEach((k, v) -> buttons.add(map("feature", k, "status", v)));
            return map("data_tag", tag, "buttons", buttons, "dispatch_id", p.get("dispatch_id"));
        });
        s.addOperation("dUpdateDriverFeature/index", (server, p) -> {
            String uid = server.driver(p);
            JsonArray list = JsonParser.parseString(required(p, "update_features")).getAsJsonArray();
            Map<String, Object> mine = home.features.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
            list.forEach(e -> mine.put(e.getAsJsonObject().get("feature").getAsString(), e.getAsJsonObject().get("status").getAsInt()));
            return null;
        });
        s.addOperation("dGeneralCallbackData", (server, p) -> {
            home.callbacks.merge(server.driver(p) + "/" + required(p, "biz_scene"), 1, Integer::sum);
            return null;
        });
        s.addOperation("dOnboarding", (server, p) -> map("uid", server.driver(p)));
        s.addOperation("dIndexPopup/index", (server, p) -> {
            server.driver(p);
            city(p);
            String image = "1".equals(p.get("is_launch")) ? "https://img.driver.example/launch.png" : "https://img.driver.example/popup.png";
            return map("home_banner", List.of(map("title", "Welcome back", "image", image, "url", "https://act.driver.example/welcome",
                    "tracks", List.of(server.baseUrl() + "dAdTrack?banner=welcome", ""))));
        });
        s.addOperation("dAdTrack", (server, p) -> map("banner", required(p, "banner")));
        s.addOperation("dAddOrderBoomNotice", (server, p) -> {
            String uid = server.driver(p);
            Map<String, String> notice = map("title", p.get("title"), "content", required(p, "content"));
            home.notices.computeIfAbsent(uid, k -> new ArrayList<>()).add(notice);
            return null;
        });
        s.addOperation("dGetPrivilegeList", (server, p) -> {
            String uid = server.driver(p);
            List<Object> children = new ArrayList<>();
            for (Map<String, String> notice : home.notices.getOrDefault(uid, List.of())) {
                children.add(map("title", notice.get("title"), "sub_title", notice.get("content"), "tips", List.of(notice.get("content"))));
            }
            return map("children", children);
        });
    }

    private Map<String, Object> index(String uid, String city) {
        int onFeatures = (int) features.getOrDefault(uid, Map.of()).values().stream().filter(v -> Integer.valueOf(1).equals(v)).count();
        return map(
                "data_panel", List.of(map("name", "City", "value", city), map("name", "Features on", "value", String.valueOf(onFeatures))),
                "growth_center", map("title", "Growth", "growth_level_info", map("growth_level_progress",
                        map("current_stage", 1, "growth_levels", List.of(map("level_name", "Bronze"), map("level_name", "Silver"), map("level_name", "Gold"))))),
                "quick_links", List.of(map("name", "Wallet", "url", "https://wallet.driver.example/", "log_data", map("id", "q1")),
                        map("name", "Help", "url", "https://help.driver.example/", "log_data", map("id", "q2"))),
                "serv_info", map("title", "Platform rules", "content", "Serve orders under the platform's rules for city " + city),
                "web_tab", map("url", "https://act.driver.example/home?city=" + city, "full_screen", false));
    }

    private static String city(Map<String, String> p) throws DriverApiServer.ApiError {
        return required(p, "city_id");
    }

    static String required(Map<String, String> p, String key) throws DriverApiServer.ApiError {
        String value = p.get(key);
        if (value == null || value.isEmpty()) {
            throw new DriverApiServer.ApiError(ERRNO_BAD_PARAM, "missing " + key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <V> Map<String, V> map(Object... kv) {
        Map<String, V> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], (V) kv[i + 1]);
        }
        return m;
    }
}
