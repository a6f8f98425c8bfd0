/*
 * Extracts a zip archive into a target directory, creating that directory if it is absent. The
 * public unzip opens the archive as a buffered ZipInputStream and passes it, with the directory's
 * absolute path, to unzipEntries. That method reads one entry, creates its directory or writes its
 * file, then calls itself for the next entry until getNextEntry returns null. An entry whose
 * canonical path falls outside the target directory stops extraction with an IOException, and
 * files written before it remain.
 */
package com.draberio.bundle.manager.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    public static void unzip(String zipPath, File file) throws IOException {
        // An empty child name resolves to the given directory itself.
        File unzipFolder = new File(file, "");
        if (!unzipFolder.exists()) {
            // mkdir creates only the last path level, not any missing parents.
            unzipFolder.mkdir();
        }

        File zipFile = new File(zipPath);
        FileInputStream fis = new FileInputStream(zipFile);

        // The stream is not closed here once all entries are read.
        unzipEntries(new ZipInputStream(new BufferedInputStream(fis)), file.getAbsolutePath());
    }

    // 解压某个子项
    private static void unzipEntries(ZipInputStream inZip, String outPath)
            throws IOException {
        // Each call consumes exactly one entry, and a null entry means the archive is exhausted,
        // which ends the recursion.
        ZipEntry zipEntry = inZip.getNextEntry();
        if (null != zipEntry) {
            // 获取部分路径（entry中除去zip的部分）
            String entryName = zipEntry.getName();
            // For example outPath /data/b and entry x/y.js give /data/b/x/y.js.
            String path = outPath + File.separator + entryName;

            File out = new File(path);

            // 拒绝跳出解压目录的条目
            if (!out.getCanonicalPath().startsWith(new File(outPath).getCanonicalPath() + File.separator)) {
                throw new IOException("Illegal zip entry: " + entryName);
            }

            // 表示为路径，以"/"结尾
            if (zipEntry.isDirectory()) {
                if (!out.exists()) {
                    out.mkdirs();
                }
                // 更换entry
                unzipEntries(inZip, outPath);
            } else {// 表示为文件

                // 创建父路径
                File parent = out.getParentFile();
                if (parent != null && (!parent.exists())) {
                    parent.mkdirs();
                }

                FileOutputStream out_stream = null;
                try {
                    // 创建文件，并写出数据(覆盖)
                    out_stream = new FileOutputStream(out);
                    byte[] buffer = new byte[1024];
                    int readLength = 0;
                    // read returns -1 at the end of the current entry, so only this entry's bytes
                    // are copied.
                    while ((readLength = inZip.read(buffer)) != -1) {
                        out_stream.write(buffer, 0, readLength);
                    }
                    out_stream.flush();
                } catch(Exception e) {
                    // 写入失败时抛出异常，终止解压
                    throw new IOException("Failed to unzip entry: " + entryName, e);
                } finally {
                    // Closing in finally releases the file handle even when the copy fails and the
                    // wrapped exception propagates.
                    if (out_stream != null) {
                        out_stream.close();
                    }
                }

                // 读下一个子项
                inZip.closeEntry();
                unzipEntries(inZip, outPath);
            }
        }
    }
}
