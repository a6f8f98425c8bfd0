/*
 * Process-wide registry of two string-keyed integer maps, one of handles in use and one of child
 * item ids. Entries are added with put and putId and read with getHandle and getId. releaseUnused
 * passes each handle that no id entry holds to HandleReleaser.releaseHandle and drops its key.
 * Each bulk removal first collects matching keys into a reused pending list and deletes
 * afterwards, so no map changes while its iterator runs.
 */
package com.didi.sdk.foundation.msg_audio_player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HandleManager {
    private static HandleManager instance;

    private HandleManager() {

    }

    /**
     * Creates the single instance on the first call; later calls return that same object.
     */
    public static HandleManager getInstance() {

        if (instance == null) {
            instance = new HandleManager();
        }
        return instance;
    }

    //保存所有正在使用的句柄（key：句柄）
    private final HashMap<String, Integer> handleMap = new HashMap<>();

    //临时保存要移除的句柄的key
    private final ArrayList<String> pendingKeys = new ArrayList<>();

    //保存所有子项的Id（key：Id）
    private final HashMap<String, Integer> idMap = new HashMap<>();

    //临时保存要移除的Id的key
    private final ArrayList<String> pendingIds = new ArrayList<>();

    /**
     * Empties both maps and both pending lists without passing any handle to HandleReleaser.
     */
    public void clear() {

        this.handleMap.clear();
        this.idMap.clear();
        this.pendingIds.clear();
        this.pendingKeys.clear();
    }

    public void releaseUnused() {

        final Iterator<Map.Entry<String, Integer>> iterator = this.handleMap.entrySet().iterator();
        // keys are collected first and removed after the iteration
        this.pendingKeys.clear();
        Map.Entry<String, Integer> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            int handle = (int) entry.getValue();
            // A handle is kept while any id entry holds the same number; for example, handle 7
            // survives while some idMap value equals 7.
            if (!idMap.containsValue(handle)) {
                HandleReleaser.releaseHandle(handle);
                pendingKeys.add(entry.getKey());
            }
        }
        for (String key : pendingKeys) {
            this.handleMap.remove(key);
        }
    }

    public void remove(String key) {

        this.handleMap.remove(key);
    }

    public void removeByValue(int handle) {

        Iterator<Map.Entry<String, Integer>> iterator = this.handleMap.entrySet().iterator();
        this.pendingKeys.clear();
        Map.Entry<String, Integer> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // The Integer is unboxed against the int, so this compares numbers, not references.
            if (entry.getValue() == handle) {
                String key = entry.getKey();
                this.pendingKeys.add(key);
            }
        }
        for (String key : pendingKeys) {
            this.handleMap.remove(key);
        }
    }

    public int getHandle(String key) {

        // Unboxing throws NullPointerException when the key is absent, so check containsHandle
        // first.
        return this.handleMap.get(key);
    }

    public boolean containsHandle(String key) {

        return this.handleMap.get(key) != null;
    }

    public void put(String key, int handle) {

        this.handleMap.put(key, handle);
    }

    //音频Uri：msgId
    public String toKey(String uri, String msgId) {

        // Plain concatenation with no separator, so uri "a" with msgId "bc" and uri "ab" with
        // msgId "c" both give "abc".
        return uri + msgId;
    }

    public void removeId(String key) {

        this.idMap.remove(key);
    }

    /**
     * Removes every id key mapped to this value, using pendingIds as removeByValue uses
     * pendingKeys.
     */
    public void removeIdByValue(int handle) {

        Iterator<Map.Entry<String, Integer>> iterator = this.idMap.entrySet().iterator();
        this.pendingIds.clear();
        Map.Entry<String, Integer> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            if (entry.getValue() == handle) {
                String key = entry.getKey();
                this.pendingIds.add(key);
            }
        }
        for (String key : pendingIds) {
            this.idMap.remove(key);
        }
    }

    public int getId(String key) {

        // Throws NullPointerException for an absent key; check containsId first.
        return this.idMap.get(key);
    }

    public boolean containsId(String key) {

        return this.idMap.get(key) != null;
    }

    public void putId(String key, int id) {

        this.idMap.put(key, id);
    }

    //子项Id的key直接使用原值
    public String toIdKey(String key) {

        return key;
    }
}
