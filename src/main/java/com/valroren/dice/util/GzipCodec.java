/*
 * Converts a string to UTF-8 gzip bytes with the PREFIX bytes in front, and converts gzip bytes
 * back to a UTF-8 string.
 */
package com.valroren.dice.util;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipCodec {
    /**
     * Three bytes long, since each of these characters takes one byte in UTF-8.
     */
    public static final byte[] PREFIX = "pwh".getBytes(StandardCharsets.UTF_8);

    public static byte[] compress(String str) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
        gZIPOutputStream.write(str.getBytes(StandardCharsets.UTF_8));
        // Closing the gzip stream writes its trailer, so toByteArray has to come after it.
        gZIPOutputStream.close();
        byte[] zipData = byteArrayOutputStream.toByteArray();
        // The result is PREFIX.length + zipData.length bytes with the prefix first; for example, a
        // 20-byte gzip body gives 23 bytes.
        byte[] resultWithPrefix = new byte[PREFIX.length + zipData.length];
        System.arraycopy(PREFIX, 0, resultWithPrefix, 0, PREFIX.length);
        System.arraycopy(zipData, 0, resultWithPrefix, PREFIX.length, zipData.length);
        return resultWithPrefix;
    }

    public static String decompress(byte[] data) throws IOException {
        // Reads data as plain gzip from byte 0. A compress result therefore needs its
        // PREFIX.length leading bytes dropped first, or the gzip header check throws.
        GZIPInputStream gZIPInputStream = new GZIPInputStream(new ByteArrayInputStream(data));
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gZIPInputStream, StandardCharsets.UTF_8));
        StringBuilder sbAppend = new StringBuilder();
        while (true) {
            String line = bufferedReader.readLine();
            if (line == null) {
                break;
            }
            sbAppend.append(line);
        }
        bufferedReader.close();
        return sbAppend.toString();
    }
}
