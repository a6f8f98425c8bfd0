package com.didi.flp.utils;

import android.content.Context;

import com.didi.sdk.business.api.BusinessLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Copies the asset folder assetDir, with its sub-folders, into destDir; a file that cannot be
     * copied is logged and skipped.
     */
    public static void copyAssets(Context context, String assetDir, String destDir) {
        try {
            // list gives an empty array for a file, which is how files are told apart from folders
            // below.
            String[] names = context.getAssets().list(assetDir);
            new File(destDir).mkdirs();
            for (String name : names) {
                String asset = assetDir + "/" + name;
                String[] children = context.getAssets().list(asset);
                if (children != null && children.length > 0) {
                    // destDir must end with a slash, because sub-folder paths are joined by plain
                    // concatenation. For example, dest/ and fonts give dest/fonts/.
                    copyAssets(context, asset, destDir + name + "/");
                    continue;
                }
                try (InputStream in = context.getAssets().open(asset);
                     OutputStream out = new FileOutputStream(new File(destDir, name))) {
                    in.transferTo(out);
                } catch (IOException e) {
                    // A file that fails is skipped, and the rest of the folder is still copied.
                    BusinessLogger.getInstance().warn("copyAssets " + asset + " failed", e);
                }
            }
        } catch (IOException e) {
            // A folder that cannot be listed stops the copy of that folder only.
            BusinessLogger.getInstance().warn("copyAssets " + assetDir + " failed", e);
        }
    }
}
