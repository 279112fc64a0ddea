/*
 * Writes the user's saved turntables to a timestamped .pwh file under the app's external files
 * directory and returns that file. The groups are cleared of selections, wrapped with the export
 * time in ExportData, serialized to JSON with Gson and passed through GzipCodec.compress. The
 * resulting bytes are what land on disk.
 */
package com.valroren.dice.util;

import android.content.Context;
import android.util.Log;

import common.AppUtils;
import app.ads.model.DislikeGroup;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public abstract class DataExporter {
    public static final byte[] EXTENSION_BYTES = "pwh".getBytes(StandardCharsets.UTF_8);

    public static File exportData(Context context) {
        // Mode 1 returns only turntables from the repository, so built-in templates are never
        // exported; with none saved, wheels is an empty list.
        ArrayList turntables = TurntableManager.getTurntablesByMode(1);
        if (!turntables.isEmpty()) {
            Iterator iterator = turntables.iterator();
            while (iterator.hasNext()) {
                ((DislikeGroup) iterator.next()).unSelectAll();
            }
        }
        ExportData pojo = new ExportData();
        pojo.exportTime = System.currentTimeMillis();
        pojo.wheels = turntables;

        // JSON 序列化 + 加密
        String json = new Gson().toJson(pojo);

        if (AppUtils.debug) {
            AppUtils.log("DataMigrationManager", "exportData from: " + json);
        }
        byte[] compressed;
        try {
            compressed = GzipCodec.compress(json);
        } catch (Exception e) {
            final String err = "encrypt error: " + e.getLocalizedMessage();
            if (AppUtils.debug) {
                Log.e("DataMigrationManager", err);
            }
            // If compression throws, a single zero byte replaces the payload and the export still
            // goes ahead with that byte as the file body.
            compressed = new byte[]{0};
        }

        // 生成文件名
        String fileName = "大转盘小决定_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".pwh";
        // 保存加密数据到文件
        File exportsDir = new File(context.getExternalFilesDir(null), "exports");
        // When the directory is removed here, the mkdirs step below recreates it before the stream
        // is opened.
        if (exportsDir.exists()) {
            exportsDir.delete();
        }
        File file = new File(exportsDir, fileName);
        try {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }

            try (FileOutputStream os = new FileOutputStream(file)) {
                os.write(compressed);
                os.flush();
            }
        } catch (IOException e) {
            String msg = "saveByte error: " + e.getLocalizedMessage();
            if (AppUtils.debug) {
                Log.e("FileUtil", msg);
            }
        }
        AppUtils.log("DataMigrationManager", "数据导出到: " + file.getAbsolutePath());
        return file;
    }
}
