package com.didi.sdk.foundation.storage.core.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.foundation.storage.core.config.StorageCore;
import com.didi.sdk.foundation.storage.util.LogHelper;
import com.peltelin.driver.app.AppHolder;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Opens the KV storage of a category: one SharedPreferences file per category. A secure-key
 * storage keeps its keys as SHA-256 digests. The config is held statically for every storage.
 */
public class StorageManager {

    private static final String TAG = "StorageManager";

    /**
     * Volatile, so a config set on one thread is seen by getConfig on others.
     */
    private static volatile StorageConfig sConfig;

    public static void setConfig(StorageConfig config) {
        sConfig = config;
        // A null config turns logging off.
        StorageCore.logConfig.set(new StorageCore.LogConfig(config != null && config.isLogEnabled()));
    }

    public static StorageConfig getConfig() {
        return sConfig;
    }

    public StorageService.StorageHandle open(String category) {
        return open(category, false);
    }

    public StorageService.StorageHandle open(String category, boolean secureKey) {
        LogHelper.INSTANCE.d(TAG, "open " + category + (secureKey ? " (secure key)" : ""), true);
        // The category is the file name. Opening one category with secureKey true and with false
        // gives two handles on one file whose key names differ.
        SharedPreferences prefs = AppHolder.getApplication().getSharedPreferences(category, Context.MODE_PRIVATE);
        return new PrefsStorage(prefs, secureKey);
    }

    private static final class PrefsStorage implements StorageService.StorageHandle {
        private final SharedPreferences prefs;
        private final boolean secureKey;

        PrefsStorage(SharedPreferences prefs, boolean secureKey) {
            this.prefs = prefs;
            this.secureKey = secureKey;
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key(key), defValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key(key), value).apply();
        }

        @Override
        public int getInt(String key, int defValue) {
            return prefs.getInt(key(key), defValue);
        }

        /**
         * Boolean, Integer, Long and Float keep their type. Anything else is stored as
         * String.valueOf text, so null becomes "null".
         */
        @Override
        public void put(String key, Object value) {
            SharedPreferences.Editor editor = prefs.edit();
            String k = key(key);
            if (value instanceof Boolean) {
                editor.putBoolean(k, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(k, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(k, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(k, (Float) value);
            } else {
                editor.putString(k, String.valueOf(value));
            }
            // apply writes to disk in the background; reads on the same prefs see the new value at
            // once.
            editor.apply();
        }

        /**
         * Secure storage hashes the key, so the same key always maps to the same 64-character hex
         * name. The plain key is never stored.
         */
        private String key(String key) {
            if (!secureKey) {
                return key;
            }
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
                // %064x pads with leading zeros so a digest starting with zero bytes still gives
                // 64 characters. BigInteger(1, …) treats the digest as positive.
                return String.format("%064x", new BigInteger(1, digest));
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide SHA-256, so this is not expected to happen.
                throw new IllegalStateException(e);
            }
        }
    }
}
