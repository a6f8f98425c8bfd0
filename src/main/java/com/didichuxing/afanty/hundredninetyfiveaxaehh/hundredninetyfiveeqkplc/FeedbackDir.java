/*
 * Keeps a static root for feedback files, a "feedback" folder in the app cache directory. get
 * returns null until init runs with a non-null Context.
 */
package com.didichuxing.afanty.hundredninetyfiveaxaehh.hundredninetyfiveeqkplc;

import android.content.Context;

import java.io.File;

/**
 * 反馈要用到的文件存放根目录
 */
public class FeedbackDir {

    private static File feedbackDir;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        File realDir = context.getCacheDir();
        feedbackDir = new File(realDir, "feedback");
        ensureDir(feedbackDir);
    }

    public static File get() {
        return feedbackDir;
    }

    /**
     * mkdirs also creates missing parents, and its result is not checked.
     */
    public static void ensureDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
