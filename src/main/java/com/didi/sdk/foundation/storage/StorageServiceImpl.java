/*
 * Serves StorageService by delegating to StorageManager: configuration goes through its static
 * setConfig and getConfig, while each openStorage call builds a new StorageManager and opens the
 * category, optionally with secureKey. The getStorage overloads only forward to openStorage and
 * return its handle as a Storage.
 */
package com.didi.sdk.foundation.storage;

import com.didi.sdk.business.api.StorageConfig;
import com.didi.sdk.business.api.StorageService;
import com.didi.sdk.foundation.storage.core.impl.StorageManager;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * Marked as the StorageService provider for the SPI lookup.
 */
@ServiceProvider(value = StorageService.class)
public class StorageServiceImpl implements StorageService {


    @Override
    public void setConfig(StorageConfig config) {
        StorageManager.setConfig(config);
    }

    @Override
    public StorageConfig getConfig() {
        return StorageManager.getConfig();
    }

    @Override
    public StorageService.Storage getStorage(String category) {
        return openStorage(category);
    }

    @Override
    public StorageService.Storage getStorage(String category, boolean secureKey) {
        return openStorage(category, secureKey);
    }

    @Override
    public StorageService.StorageHandle openStorage(String category) {
        // No manager or handle is cached here, so every call opens anew.
        return new StorageManager().open(category);
    }

    @Override
    public StorageService.StorageHandle openStorage(String category, boolean secureKey) {
        return new StorageManager().open(category, secureKey);
    }
}
