package com.didi.sdk.business.api;

/**
 * Key-value storage of the app, one storage per category; its provider is found through the
 * service loader (META-INF/services).
 */
public interface StorageService {

    /**
     * Applies to storages opened after the call, not to those already held.
     */
    void setConfig(StorageConfig config);

    StorageConfig getConfig();

    Storage getStorage(String category);

    /**
     * With secureKey the keys are not kept in plain text, so the values are apart from those
     * stored under the same keys without it.
     */
    Storage getStorage(String category, boolean secureKey);

    /**
     * StorageHandle adds nothing to Storage, so a handle is read and written like any storage.
     */
    StorageHandle openStorage(String category);

    StorageHandle openStorage(String category, boolean secureKey);

    /**
     * Values of one category, kept across process starts.
     */
    interface Storage {
        /**
         * defValue comes back when the key holds no boolean.
         */
        boolean getBoolean(String key, boolean defValue);

        void putBoolean(String key, boolean value);

        int getInt(String key, int defValue);

        /**
         * Stores a Boolean, Integer, Long or Float as such and any other value as its string.
         */
        void put(String key, Object value);
    }

    /**
     * A storage as opened by the provider.
     */
    interface StorageHandle extends Storage {
    }
}
