package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * The app's entry to KV storage: opens the storage of a category through the StorageService
 * provider that the service loader finds.
 */
public final class KVStorageServiceManager {

    private static final KVStorageServiceManager INSTANCE = new KVStorageServiceManager();

    /**
     * Looked up once, when the class loads; every category opened later goes through this same
     * provider.
     */
    private final StorageService service = ServiceLoader.load(StorageService.class).get();

    private KVStorageServiceManager() {
    }

    public static KVStorageServiceManager getInstance() {
        return INSTANCE;
    }

    public StorageService.Storage getStorage(String category) {
        return service.getStorage(category);
    }
}
