/*
 * Holds request settings: URL, token, app id, timeout, retry count, cache and refresh flags,
 * logging, tag and client name. Callers chain the nested Builder's setters and then call build(),
 * which copies the Builder's fields into a new RequestOptions. After that the object exposes only
 * getters. Any field that was never set keeps its Java default of zero, false or null.
 */
package com.didi.safety.god.request;

public class RequestOptions {
    private int timeoutMs;
    private boolean forceRefresh;
    private String clientName;
    private String appId;
    private String token;
    private String url;
    private boolean cacheEnabled;

    /**
     * Matches the Builder's default of 0; the constructor overwrites it with the Builder's value
     * in any case.
     */
    private int retryCount = 0;
    private String tag;

    private boolean logEnabled;


    /**
     * Private, so instances come only from Builder.build(). All ten fields are copied, so later
     * setter calls on the same Builder do not change an instance that was already built.
     */
    private RequestOptions(Builder builder) {
        this.timeoutMs = builder.timeoutMs;
        this.forceRefresh = builder.forceRefresh;
        this.clientName = builder.clientName;
        this.appId = builder.appId;
        this.token = builder.token;
        this.url = builder.url;
        this.cacheEnabled = builder.cacheEnabled;
        this.logEnabled = builder.logEnabled;
        this.retryCount = builder.retryCount;
        this.tag = builder.tag;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public String getClientName() {
        return clientName;
    }


    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returned as given, with no range check, so a zero or negative timeout set on the Builder
     * reaches the caller unchanged.
     */
    public int getTimeoutMs() {
        return timeoutMs;
    }


    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getTag() {
        return tag;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * A Builder can be reused: each build() call takes a separate snapshot of the values set so
     * far.
     */
    public static final class Builder {
        private int timeoutMs;
        private boolean forceRefresh;
        private String clientName;
        private String appId;
        private String token;
        private String url;
        private boolean cacheEnabled;

        private int retryCount = 0;

        private String tag;

        private boolean logEnabled;


        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder setClientName(String clientName) {
            this.clientName = clientName;
            return this;
        }

        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The parameter name differs from the field, but the call still sets logEnabled.
         */
        public Builder setLogEnabled(boolean enable) {
            logEnabled = enable;
            return this;
        }


        /**
         * No validation is done. For example, build() on a fresh Builder yields url, token, appId,
         * clientName and tag null, timeoutMs and retryCount 0, and every flag false.
         */
        public RequestOptions build() {
            return new RequestOptions(this);
        }

    }

}
