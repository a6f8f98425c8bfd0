package com.didi.sdk.business.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The message cards the home page shows: a card is shown under its id, type and sub type, and hidden
 * by the same three.
 */
public final class HomeMsgProvider {

    private static final HomeMsgProvider INSTANCE = new HomeMsgProvider();

    /**
     * Keyed by type/subType/id. Showing a card again under the same three replaces it but keeps
     * its first place in the order, since a LinkedHashMap keeps insertion order on re-put.
     */
    private final Map<String, Card> cards = new LinkedHashMap<>();

    private HomeMsgProvider() {
    }

    public static HomeMsgProvider getInstance() {
        return INSTANCE;
    }

    public synchronized void showCard(String id, int type, int subType, String title, String content, String trackKey,
                                      String button, String buttonUrl, boolean closable) {
        cards.put(key(id, type, subType), new Card(title, content, trackKey, button, buttonUrl, closable));
    }

    /**
     * The reason is logged even when no card is shown under these three; removing an absent key
     * does nothing.
     */
    public synchronized void hideCard(String id, int type, int subType, String reason) {
        BusinessLogger.getInstance().log("HomeMsgProvider", "hide card " + id + ": " + reason);
        cards.remove(key(id, type, subType));
    }

    /** The cards shown now, oldest first, for the home page to list. */
    public synchronized List<Card> getCards() {
        // A copy, so the caller can walk it while other threads show or hide cards.
        return new ArrayList<>(cards.values());
    }

    private static String key(String id, int type, int subType) {
        // Example: id "a", type 2, sub type 5 gives "2/5/a".
        return type + "/" + subType + "/" + id;
    }

    /** One card: its texts, and the button that jumps to {@code buttonUrl} through {@link UrlJumper}. */
    public static final class Card {
        public final String title;
        public final String content;
        public final String trackKey;
        public final String button;
        public final String buttonUrl;
        public final boolean closable;

        Card(String title, String content, String trackKey, String button, String buttonUrl, boolean closable) {
            this.title = title;
            this.content = content;
            this.trackKey = trackKey;
            this.button = button;
            this.buttonUrl = buttonUrl;
            this.closable = closable;
        }
    }
}
