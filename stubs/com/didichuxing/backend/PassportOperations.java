/*
 * Part of the driver API back-end stand-in: the sign-in operations (the passport service is not
 * rebuilt). A signed-in driver changes to a sub-company and gets a ticket for it; a known ticket
 * answers whether an id-card number is needed and signs in (a new session) when the number given
 * matches; the push channel's ticket request is answered for a signed-in session. Unknown tickets
 * and sessions are refused.
 */
package com.didichuxing.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PassportOperations {
    public static final int ERRNO_BAD_PARAM = HomeOperations.ERRNO_BAD_PARAM;
    public static final int ERRNO_UNKNOWN_TICKET = 403;
    /** The id-card number does not match: the app sends the driver to the web page. */
    public static final int ERRNO_JUMP_WEB = 2172;

    /** ticket -> uid and the id-card number on file for that driver ("" when none is needed). */
    private final Map<String, String[]> tickets = new ConcurrentHashMap<>();
    private final Map<String, String> idCards = new ConcurrentHashMap<>();

    private static final Map<DriverApiServer, PassportOperations> BY_SERVER =
            java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private PassportOperations() {
    }

    static void install(DriverApiServer s) {
        PassportOperations passport = new PassportOperations();
        BY_SERVER.put(s, passport);
        s.addOperation("dChangeTicket", (server, p) -> {
            String uid = server.driver(p);
            String company = HomeOperations.required(p, "sub_company_id");
            String ticket = UUID.randomUUID().toString();
            passport.tickets.put(ticket, new String[]{uid, company});
            return Map.of("ticket", ticket);
        });
        s.addOperation("dCheckIdCardStatus/index", (server, p) -> {
            String[] owner = passport.ticket(p.get("token"));
            return Map.of("need_id_card", passport.idCards.containsKey(owner[0]) ? 1 : 0);
        });
        s.addOperation("dLogin/index", (server, p) -> {
            String[] owner = passport.ticket(p.get("token"));
            String idCard = passport.idCards.get(owner[0]);
            if (idCard != null && !idCard.equals(p.get("id_card_no"))) {
                throw new DriverApiServer.ApiError(ERRNO_JUMP_WEB, "id card does not match");
            }
            passport.tickets.remove(p.get("token"));
            String token = UUID.randomUUID().toString();
            server.addSession(owner[0], token);
            return Map.of("token", token, "uid", owner[0]);
        });
        s.addOperation("passport/login/v5/pushTicket", (server, p) -> {
            String q = p.get("q");
            if (q == null) {
                throw new DriverApiServer.ApiError(ERRNO_BAD_PARAM, "q is required");
            }
            JsonObject json = JsonParser.parseString(q).getAsJsonObject();
            Map<String, String> session = new ConcurrentHashMap<>();
            session.put("token", json.has("ticket") ? json.get("ticket").getAsString() : "");
            return Map.of("uid", server.driver(session));
        });
    }

    /** The driver whose id-card number must be given at sign-in. */
    public static void requireIdCard(DriverApiServer server, String uid, String idCardNo) {
        BY_SERVER.get(server).idCards.put(uid, idCardNo);
    }

    private String[] ticket(String ticket) throws DriverApiServer.ApiError {
        String[] owner = ticket != null ? tickets.get(ticket) : null;
        if (owner == null) {
            throw new DriverApiServer.ApiError(ERRNO_UNKNOWN_TICKET, "unknown ticket");
        }
        return owner;
    }
}
