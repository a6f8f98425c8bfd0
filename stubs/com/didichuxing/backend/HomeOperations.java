/*
 * Part of the driver API back-end stand-in: the home page's operations. Each answer comes from the
 * state kept here per driver (the feature switches, the notices added), the content a run gives per
 * driver and city through the put methods (the reward head, the growth levels, the quick links, the
 * popup, the boom ranges) and the request's params; a request without a signed-in session is refused
 * (the popup's ad-tracking ping needs none).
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
    private static final Map<String, Map<String, Object>> contents = new ConcurrentHashMap<>();

    private HomeOperations() {
    }

    /** The reward list's head (title, jump_text, jump_url) of the home activities. */
    public static void putRewardHead(String uid, String city, Map<String, Object> head) {
        content(uid, city).put("head", head);
    }

    /** The growth centre of the home index: its title, the driver's current stage and the level names, lowest first. */
    public static void putGrowthLevels(String uid, String city, String title, int currentStage, List<String> levels) {
        List<Object> names = new ArrayList<>();
        levels.forEach(name -> names.add(map("level_name", name)));
        content(uid, city).put("growth_center", map("title", title, "growth_level_info",
                map("growth_level_progress", map("current_stage", currentStage, "growth_levels", names))));
    }

    /** The quick links (name, url, log_data) of the home index. */
    public static void putQuickLinks(String uid, String city, List<Map<String, Object>> links) {
        content(uid, city).put("quick_links", links);
    }

    /** The resource popup's banners (title, image, url, tracks). */
    public static void putPopup(String uid, String city, List<Map<String, Object>> banners) {
        content(uid, city).put("home_banner", banners);
    }

    /** The order-boom ranges. */
    public static void putBoomRanges(String uid, String city, List<Integer> ranges) {
        content(uid, city).put("ranges", ranges);
    }

    private static Map<String, Object> content(String uid, String city) {
        return contents.computeIfAbsent(uid + "/" + city, k -> new ConcurrentHashMap<>());
    }

    static void install(DriverApiServer s) {
        contents.clear();
        HomeOperations home = new HomeOperations();
        s.addOperation("dIndex/index", (server, p) -> home.index(server.driver(p), city(p)));
        s.addOperation("dGetIndexActs/index", (server, p) -> map("head", content(server.driver(p), city(p)).get("head")));
        s.addOperation("dInfo/index", (server, p) -> map("uid", server.driver(p), "city_id", city(p)));
        s.addOperation("dGetHomeCard", (server, p) -> map("uid", server.driver(p), "cards", new ArrayList<>()));
        s.addOperation("dGetRunningDispatchs", (server, p) -> map("uid", server.driver(p), "dispatch_ids", new ArrayList<>()));
        s.addOperation("dGetBoomRangeList", (server, p) -> map("ranges", content(server.driver(p), city(p)).get("ranges")));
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
        s.addOperation("dIndexPopup/index", (server, p) ->
                map("home_banner", content(server.driver(p), city(p)).get("home_banner")));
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
        Map<String, Object> content = content(uid, city);
        return map(
                "data_panel", List.of(map("name", "City", "value", city), map("name", "Features on", "value", String.valueOf(onFeatures))),
                "growth_center", content.get("growth_center"),
                "quick_links", content.get("quick_links"),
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
