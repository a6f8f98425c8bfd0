/*
 * Caches a time and distance pair per integer key, plus one standalone entry, and can mark entries
 * expired with a sentinel value. expire(proj) expires every mapped entry whose key is at most proj
 * and resets the others from the config defaults. After that, updates are accepted only for
 * entries that are not expired. Each accepted update sets the dirty flag and a timestamp, and
 * expire clears the flag again.
 */
package com.didi.hawiinav.route.hundredninetyfiveaxaehh;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

/**
 * 按序号缓存时间和距离，并可将其标记为过期
 */
public final class ExpireCache {

    /**
     * Sentinel equal to Integer.MIN_VALUE (-2147483648), so a real time or distance with this
     * value would also read as expired.
     */
    static final int EXPIRED_MARK = 0x80000000;

    public static class CacheEntry {
        private final int id;
        private int timeValue;
        private int distanceValue;

        CacheEntry(int id, int timeValue, int distanceValue) {
            this.id = id;
            this.timeValue = timeValue;
            this.distanceValue = distanceValue;
        }

        public void set(int timeValue, int distanceValue) {
            this.timeValue = timeValue;
            this.distanceValue = distanceValue;
        }

        /**
         * 判断是否过期
         */
        public boolean isExpired() {
            // Either field holding the sentinel is enough, although expire always writes both.
            return timeValue == EXPIRED_MARK || distanceValue == EXPIRED_MARK;
        }

        /**
         * 过期时返回默认值0
         */
        public int getTimeValue() {
            // Returns 0 instead of the sentinel, so callers never see the negative placeholder.
            if (isExpired()) {
                return 0;
            }
            return timeValue;
        }

        /**
         * 过期时返回默认值0
         */
        public int getDistanceValue() {
            if (isExpired()) {
                return 0;
            }
            return distanceValue;
        }

        public int getId() {
            return id;
        }
    }

    private final TravelInfo config;
    private final CacheEntry singleEntry;
    /**
     * Stays -1 until the first expire call, and volatile makes each write visible to other threads
     * that read it.
     */
    volatile int expireKey = -1;
    final Map<Integer, CacheEntry> entries = new HashMap<>();

    private boolean dirty;
    private long lastUpdated;

    ExpireCache(TravelInfo config) {
        this.config = config;
        // A positive timeSeconds wins; otherwise minutes are converted, so timeMinutes 4 gives 240
        // seconds. Later refreshes always use timeMinutes * 60.
        if (config.timeSeconds > 0) {
            singleEntry = new CacheEntry(-1, config.timeSeconds, config.distance);
        } else {
            singleEntry = new CacheEntry(-1, config.timeMinutes * 60, config.distance);
        }
    }

    /**
     * With keys 1, 2 and 3 and proj 2, keys 1 and 2 get the sentinel, and key 3 is reset to
     * timeMinutes * 60 and config.distance.
     */
    void expire(int proj) {
        dirty = false;
        expireKey = proj;
        for (Map.Entry<Integer, CacheEntry> pair : entries.entrySet()) {
            CacheEntry entry = pair.getValue();
            if (entry == null) {
                continue;
            }
            if (pair.getKey() <= expireKey) {
                entry.timeValue = EXPIRED_MARK;
                entry.distanceValue = EXPIRED_MARK;
            } else {
                entry.set(config.timeMinutes * 60, config.distance);
            }
        }
    }

    void clear() {
        entries.clear();
    }

    void refreshSingle() {
        singleEntry.set(config.timeMinutes * 60, config.distance);
    }

    /**
     * A missing or expired id returns false and leaves the dirty flag and timestamp untouched.
     */
    boolean updateEntry(int id, int timeValue, int distanceValue) {
        CacheEntry entry = entries.get(id);
        // 如果没有，或已经过期，那么无需更新记录
        if (entry == null || entry.isExpired()) {
            return false;
        }
        markDirty();
        entry.distanceValue = distanceValue;
        entry.timeValue = timeValue;
        return true;
    }

    boolean updateSingle(int timeValue, int distanceValue) {
        if (singleEntry.isExpired()) {
            return false;
        }
        markDirty();
        singleEntry.timeValue = timeValue;
        singleEntry.distanceValue = distanceValue;
        return true;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public CacheEntry getSingleEntry() {
        return this.singleEntry;
    }

    public CacheEntry getEntry(int id) {
        return this.entries.get(id);
    }

    /**
     * The timestamp moves on every accepted update, even when the cache is already dirty.
     */
    private void markDirty() {
        if (!this.dirty) {
            this.dirty = true;
        }
        this.lastUpdated = HWSystem.currentTime();
    }
}
