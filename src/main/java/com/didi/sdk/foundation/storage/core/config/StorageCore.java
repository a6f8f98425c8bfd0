package com.didi.sdk.foundation.storage.core.config;

import java.util.concurrent.atomic.AtomicReference;

/**
 * State the storage core shares: the log switch, set from the StorageConfig given to the
 * StorageManager (off until one is given).
 */
public final class StorageCore {

    /**
     * AtomicReference, so a LogConfig set from one thread is seen by all. Each LogConfig is
     * immutable, so a new one is set on change.
     */
    public static final AtomicReference<LogConfig> logConfig = new AtomicReference<>(new LogConfig(false));

    private StorageCore() {
    }

    public static final class LogConfig {
        private final boolean enabled;

        public LogConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
