/*
 * Singleton holding one list of TextContent items and string lists grouped by key, and returning
 * random picks from them. setContents and putTexts must be called first; until then randomContent
 * returns null and randomText returns EMPTY.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TextBubbleManager {

    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in picks.
     */
    private List<TextContent> contents;
    public static final String EMPTY = "";
    private Map<String, List<String>> textsByKey = new HashMap<>();

    private TextBubbleManager() {
    }

    public static TextBubbleManager getInstance() {
        return TextBubbleManager.SingletonHolder.INSTANCE;
    }

    public void setContents(List<TextContent> c) {
        contents = c;
    }

    /**
     * 随机取一条内容
     * @return
     */
    public TextContent randomContent() {
        if(!CollectionUtil.isEmpty(contents)) {
            // nextInt(size) yields 0 to size-1, so with 3 items each index 0, 1 or 2 is equally
            // likely. A new Random is created on every call.
            return contents.get(new Random().nextInt(contents.size()));
        }
        return null;
    }

    public void putTexts(String key, List<String> texts) {
        // An empty list is ignored, so an earlier list under the same key stays; a non-empty one
        // replaces it.
        if(!CollectionUtil.isEmpty(texts)) {
            textsByKey.put(key, texts);
        }
    }

    /**
     * 从指定子集里随机取一条
     * @param key 子集key名称
     * @return
     */
    public String randomText(String key) {
        if(!CollectionUtil.isEmpty(textsByKey)) {
            List<String> texts = textsByKey.get(key);
            if (!CollectionUtil.isEmpty(texts)) {
                return texts.get(new Random().nextInt(texts.size()));
            }
        }
        // EMPTY is returned both when no key has texts and when this key has none. Callers can't
        // tell these apart, so hasTexts answers that first.
        return EMPTY;
    }

    /**
     * 随机返回两条示例提示之一
     * @return
     */
    public String randomPrompt() {
        // Picks by the parity of uptime: at 1001 ms the first string is returned, and at 1002 ms
        // the second.
        if(SystemClock.uptimeMillis() % 2 ==  1) {
            return "搜索天安门";
        } else {
            return "导航到天安门";
        }
    }

    /**
     * Runs the same checks as randomText, so true means randomText(key) will return an item from
     * the list.
     */
    public boolean hasTexts(String key) {
        if (!CollectionUtil.isEmpty(textsByKey)) {
            return !CollectionUtil.isEmpty(textsByKey.get(key));
        }
        return false;
    }

    /**
     * The holder class is initialized on the first getInstance call, and that creates the single
     * instance then.
     */
    private static class SingletonHolder {
        static final TextBubbleManager INSTANCE = new TextBubbleManager();
    }
}
