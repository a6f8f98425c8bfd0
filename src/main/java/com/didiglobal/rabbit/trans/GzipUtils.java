/*
 * Compresses and decompresses byte arrays in gzip format entirely in memory; both methods return
 * null for null input.
 */
package com.didiglobal.rabbit.trans;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {

    public static byte[] compress(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(bos);
        gzip.write(data);
        // Closing first is required: close writes the remaining compressed data and the gzip
        // trailer, so an earlier toByteArray would be incomplete.
        gzip.close();
        return bos.toByteArray();
    }

    /**
     * Throws IOException for data that is not gzip, because the GZIPInputStream constructor reads
     * the header before the try block.
     */
    public static byte[] decompress(byte[] data) throws IOException {
        if (data == null) {
            return null;
        }
        // 用于接收解压数据
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 创建一个新的输入流
        ByteArrayInputStream bais = new ByteArrayInputStream(data);
        // 使用默认缓冲区大小创建新的输入流
        GZIPInputStream gzip = new GZIPInputStream(bais);
        try {
            // 定义数据块缓冲区
            byte[] buf = new byte[256];
            int num = -1;
            // Appends chunks of up to 256 bytes until read returns -1 at end of stream.
            while ((num = gzip.read(buf)) >= 0) {
                bos.write(buf, 0, num);
            }
            bos.flush();
            return bos.toByteArray();
        } finally {
            bos.close();
            bais.close();
            gzip.close();
        }
    }
}
