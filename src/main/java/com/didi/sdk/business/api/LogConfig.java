package com.didi.sdk.business.api;

import android.app.Application;

/**
 * Settings of the log SDK: the application, whether it is a debug build, the URL that logs and
 * crash reports are uploaded to, the driver they belong to and how a crash report is written.
 */
public final class LogConfig {

    /** Writes the report of an uncaught throwable. */
    public interface CrashMessageBuilder {
        String build(Throwable throwable);
    }

    /**
     * Package-private so that LogSdk, in this package, reads them directly; only the upload URL
     * has a public getter.
     */
    final Application app;
    final boolean debug;
    final String uploadUrl;
    final String phone;
    final String uid;
    /**
     * When null, LogSdk writes no crash report at all.
     */
    final CrashMessageBuilder crashMessageBuilder;

    /**
     * Values are taken at build time, so later builder calls do not change a built config.
     */
    private LogConfig(Builder builder) {
        app = builder.app;
        debug = builder.debug;
        uploadUrl = builder.uploadUrl;
        phone = builder.phone;
        uid = builder.uid;
        crashMessageBuilder = builder.crashMessageBuilder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    /**
     * Nothing is required: an unset field stays null, or false for debug.
     */
    public static final class Builder {
        private Application app;
        private boolean debug;
        private String uploadUrl;
        private String phone;
        private String uid;
        private CrashMessageBuilder crashMessageBuilder;

        public Builder app(Application app) {
            this.app = app;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder uploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
            return this;
        }

        public Builder phone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder crashMessageBuilder(CrashMessageBuilder crashMessageBuilder) {
            this.crashMessageBuilder = crashMessageBuilder;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
