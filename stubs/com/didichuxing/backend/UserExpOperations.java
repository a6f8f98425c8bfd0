/*
 * The user-experience operations of the back-end stand-in (the vote, comment and car-circle RPC
 * servers, whose hosts a run points here). "postExpComment" publishes a comment (event_id, content no
 * longer than the config's max_length) and answers its comment_id; "fetchCommentList" lists an
 * event's comments with their likes; "addExpGreat"/"delExpGreat" add or take back a like of a
 * comment_id; "fetchEventVoteDetail" counts an event's comments and likes. An unknown id is an error.
 */
package com.didichuxing.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UserExpOperations {

    private static final int MAX_LENGTH = 140;

    private UserExpOperations() {
    }

    static void install(DriverApiServer s) {
        Map<String, List<Map<String, Object>>> events = new ConcurrentHashMap<>();
        Map<String, Map<String, Object>> comments = new ConcurrentHashMap<>();
        s.addOperation("fetchCommentConfig", (server, params) -> Map.of("max_length", MAX_LENGTH));
        s.addOperation("postExpComment", (server, params) -> {
            String content = params.getOrDefault("content", "");
            if (params.get("event_id") == null || content.isEmpty() || content.length() > MAX_LENGTH) {
                throw new DriverApiServer.ApiError(HomeOperations.ERRNO_BAD_PARAM, "bad comment");
            }
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("comment_id", "c" + (comments.size() + 1));
            comment.put("content", content);
            comment.put("great", 0);
            comments.put((String) comment.get("comment_id"), comment);
            events.computeIfAbsent(params.get("event_id"), k -> new ArrayList<>()).add(comment);
            return Map.of("comment_id", comment.get("comment_id"));
        });
        s.addOperation("fetchCommentList", (server, params) -> Map.of("list", event(events, params.get("event_id"))));
        s.addOperation("addExpGreat", (server, params) -> great(comments, params.get("comment_id"), 1));
        s.addOperation("delExpGreat", (server, params) -> great(comments, params.get("comment_id"), -1));
        s.addOperation("fetchEventVoteDetail", (server, params) -> {
            List<Map<String, Object>> list = event(events, params.get("event_id"));
            int greats = 0;
            for (Map<String, Object> comment : list) {
                greats += (int) comment.get("great");
            }
            return Map.of("comment_count", list.size(), "great_count", greats);
        });
    }

    private static List<Map<String, Object>> event(Map<String, List<Map<String, Object>>> events, String id) throws DriverApiServer.ApiError {
        List<Map<String, Object>> list = id != null ? events.get(id) : null;
        if (list == null) {
            throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown event " + id);
        }
        return list;
    }

    private static Map<String, Object> great(Map<String, Map<String, Object>> comments, String id, int delta) throws DriverApiServer.ApiError {
        Map<String, Object> comment = id != null ? comments.get(id) : null;
        if (comment == null) {
            throw new DriverApiServer.ApiError(DriverApiServer.ERRNO_UNKNOWN_ID, "unknown comment " + id);
        }
        synchronized (comment) {
            comment.put("great", Math.max(0, (int) comment.get("great") + delta));
        }
        return comment;
    }
}
