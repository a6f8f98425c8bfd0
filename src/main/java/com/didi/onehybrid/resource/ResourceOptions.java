/*
 * Holds four loading flags. By default forceRefresh is off, and the memory cache, disk persistence
 * and stale use are on. Values are set only through Builder, whose setters chain and write
 * straight into a single ResourceOptions instance.
 */
package com.didi.onehybrid.resource;

/**
 * The options for resource loading.
 */
@Deprecated
public class ResourceOptions {

    /* Prohibit user use the cache. */
    private boolean forceRefresh = false;

    /* Allow using the memory cache. */
    private boolean useMemoryCache = true;

    /* Allow to be persisted on disk. */
    private boolean persistable = true;
    private boolean allowStale = true;

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public boolean isUseMemoryCache() {
        return useMemoryCache;
    }

    public boolean getPersistable() {
        return persistable;
    }

    public boolean isAllowStale() {
        return allowStale;
    }

    public static class Builder {

        /**
         * Created once per Builder, and every setter changes this one object.
         */
        private ResourceOptions options = null;

        public Builder() {
            this.options = new ResourceOptions();
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.options.forceRefresh = forceRefresh;
            return this;
        }

        public Builder setUseMemoryCache(boolean useMemoryCache) {
            this.options.useMemoryCache = useMemoryCache;
            return this;
        }

        public Builder setPersistable(boolean persistable) {
            this.options.persistable = persistable;
            return this;
        }

        public Builder setAllowStale(boolean allowStale) {
            this.options.allowStale = allowStale;
            return this;
        }

        /**
         * Returns the same object the setters wrote into. A setter called after build() still
         * changes options already handed out, and repeated build() calls return one shared
         * instance.
         */
        public ResourceOptions build() {
            return this.options;
        }
    }
}
