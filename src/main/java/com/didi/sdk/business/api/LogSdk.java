package com.didi.sdk.business.api;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Entry of the log SDK. Once given its settings it catches the app's uncaught throwables: each one's
 * report, written by the settings' crash-message builder, is kept in files/crash/ until it is
 * uploaded to the settings' URL (the upload server is not part of this app), then the previous
 * handler runs.
 */
public final class LogSdk {

    private static final String TAG = "LogSdk";
    private static final LogSdk INSTANCE = new LogSdk();

    private volatile LogConfig config;

    private LogSdk() {
    }

    public static LogSdk getInstance() {
        return INSTANCE;
    }

    public void init(LogConfig config) {
        // Only the first init installs the handler. A later init just swaps the settings, which
        // the handler reads at crash time.
        boolean first = this.config == null;
        this.config = config;
        BusinessLogger.getInstance().info(TAG, "init: uploads to " + config.uploadUrl + ", uid " + config.uid);
        if (first) {
            // Chained so that the handler in place before still runs once the report is saved.
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                saveCrash(throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    public LogConfig getConfig() {
        return config;
    }

    /** Keeps the report of the throwable for upload; returns its file, or null if none was written. */
    File saveCrash(Throwable throwable) {
        // Read once, so the whole report uses one settings object even if init runs meanwhile.
        LogConfig settings = config;
        if (settings == null || settings.crashMessageBuilder == null) {
            return null;
        }
        File dir = new File(settings.app.getFilesDir(), "crash");
        // One file per crash, named by the time in milliseconds, e.g. crash_123.txt.
        File file = new File(dir, "crash_" + System.currentTimeMillis() + ".txt");
        // The result is not checked; if the folder cannot be made, the writer fails and null is
        // returned.
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(settings.crashMessageBuilder.build(throwable));
            return file;
        } catch (IOException e) {
            BusinessLogger.getInstance().error(TAG, "crash report not kept", e);
            return null;
        }
    }
}
