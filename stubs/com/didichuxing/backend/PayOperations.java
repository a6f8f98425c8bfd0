/*
 * The pay-sign (billing) operations of the back-end stand-in. getBankCardInfo answers, for the
 * signed-in driver the token names, the card a test signed with sign(...); otherwise "not signed".
 * No card is ever signed by the app itself.
 */
package com.didichuxing.backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PayOperations {

    private static final Map<DriverApiServer, Map<String, Map<String, Object>>> CARDS = new ConcurrentHashMap<>();

    private PayOperations() {
    }

    static void install(DriverApiServer s) {
        s.addOperation("getBankCardInfo", (server, params) -> {
            String uid = server.driver(params);
            Map<String, Object> card = CARDS.getOrDefault(server, new ConcurrentHashMap<>()).get(uid);
            if (card != null) {
                return card;
            }
            Map<String, Object> none = new LinkedHashMap<>();
            none.put("signStatus", 0);
            return none;
        });
    }

    /** Signs a bank card for this driver, as the bank's sign page would. */
    public static void sign(DriverApiServer server, String uid, String bankName, String cardSuffix) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("signStatus", 1);
        card.put("bankName", bankName);
        card.put("cardSuffix", cardSuffix);
        CARDS.computeIfAbsent(server, k -> new ConcurrentHashMap<>()).put(uid, card);
    }
}
