package com.didi.sdk.business.api;

import android.util.Log;

import com.peltelin.driver.app.AppHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's business log: every level goes to logcat; logToFile also appends the line to
 * files/business.log.
 */
public final class BusinessLogger {

    private static final String TAG = "BusinessLogger";
    private static final BusinessLogger INSTANCE = new BusinessLogger();

    private BusinessLogger() {
    }

    public static BusinessLogger getInstance() {
        return INSTANCE;
    }

    public void log(String msg) {
        // String.valueOf makes a null message log as "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void warn(String msg, Throwable t) {
        Log.w(TAG, String.valueOf(msg), t);
    }

    public void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public void warn(String tag, String msg, Throwable t) {
        Log.w(tag, String.valueOf(msg), t);
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void error(String tag, String msg, Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    /**
     * synchronized so that lines from several threads never interleave in the file.
     */
    public synchronized void logToFile(String msg) {
        Log.i(TAG, String.valueOf(msg));
        // Before the application is set, the line goes to logcat only.
        if (AppHolder.getApplication() == null) {
            return;
        }
        File file = new File(AppHolder.getApplication().getFilesDir(), "business.log");
        // The file is opened in append mode and closed on each call. It is never trimmed, so it
        // grows with every call.
        try (FileWriter writer = new FileWriter(file, true)) {
            // A new SimpleDateFormat is made on each call because that class is not thread-safe.
            // Locale.US keeps the digits ASCII.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write(time + " " + msg + "\n");
        } catch (IOException e) {
            Log.e(TAG, "logToFile failed", e);
        }
    }
}
