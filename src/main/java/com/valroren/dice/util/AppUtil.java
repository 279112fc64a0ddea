/*
 * Static helpers and app-wide fields. Two methods read content from a Uri, and one sets a
 * window-insets listener on newer Android. initAdIds loads ad id lists into AdPoiManager from a
 * bundled string resource and from saved preferences. The fields are plain public statics with no
 * locking, and the static block fills the PRESETS and LEVELS tables of int pairs.
 */
package com.valroren.dice.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.valroren.dice.app.App;

import ads.waterfall.AdPoiManager;

import common.AppUtils;

import app.holder.DispatchHolder;

import com.google.gson.reflect.TypeToken;

import app.ads.model.AdPopupConfig;

import androidx.core.view.ViewCompat;
import app.view.ViewTagStore;

import net.ResultHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

public abstract class AppUtil {
    public static AdPopupConfig adConfig;
    public static String firstUseVersion;
    public static long firstUseTime;
    public static String extraText;
    public static int firstCount;
    public static int secondCount;
    public static long startTime;
    public static long endTime;
    /** The distribution channel ("huawei", "oppo", "vivo" or "default"). */
    public static String lastVersion = "default";
    /** A yyyyMMdd day on which feed and rewarded-video ads are off. */
    public static String lastKey;
    /** When the app last went to the background, 0 before it ever has. */
    public static long backgroundTime;
    /** When the app last came to the foreground. */
    public static long foregroundTime;
    /** The launch count, kept under SP_0009. */
    public static int appStartCount;

    /**
     * Fourteen int pairs, set once in the static block.
     */
    public static final int[][] PRESETS;
    /**
     * Three int pairs, set in the static block.
     */
    public static final int[][] LEVELS;

    // Checks whether the content at the uri starts with the given bytes.
    public static boolean matchesHeader(Context context, Uri uri, byte[] header) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("open failure from uri: " + uri);
        }
        int length = header.length;
        byte[] buffer = new byte[length];
        // A read may return fewer bytes than asked, so reading goes on until the header is filled
        // or the content ends.
        int filled = 0;
        int read;
        // A read returning 0 or -1 also ends the loop. An empty header skips reading, and the
        // method returns true.
        while (filled < length && (read = inputStream.read(buffer, filled, length - filled)) > 0) {
            filled += read;
        }
        boolean matches = true;
        // Every byte is compared, with no early exit, before the stream is closed.
        for (int i = 0; i < length; i++) {
            if (buffer[i] != header[i]) {
                matches = false;
            }
        }
        inputStream.close();
        return matches;
    }

    public static void applyEdgeToEdgeInsets(final View view) {
        // Below API level 35 the view gets no listener from this method.
        if (Build.VERSION.SDK_INT >= 35) {
            ResultHandler listener = new ResultHandler(26);
            // reading the map loads ViewTagStore before the listener is set
            WeakHashMap viewMap = ViewTagStore.viewMap;
            ViewCompat.setOnApplyWindowInsetsListener(view, listener);
        }
    }

    public static void initAdIds(App app) {
        try {
            // The bundled list is parsed and registered first, then the list saved under SP_0004.
            // Any exception outside the inner try, such as bad bundled JSON, ends the method
            // before the saved list is read.
            String string = app.getString(2131886107);
            AppUtils.logDebug("AdConfigUtil", "adIds: " + string);
            Type type = new AdIdListType().getType();
            Gson gson = new Gson();
            List localIds = (List) gson.fromJson(string, TypeToken.get(type));
            AdPoiManager.registerPois(localIds);
            // Logs 0 when Gson returns null for the bundled string.
            AppUtils.logDebug("AdConfigUtil", "init local AdIds complete: " + (localIds == null ? 0 : localIds.size()));
            DispatchHolder prefsHolder = DispatchHolder.createPrefsHolder();
            Gson gson2 = new Gson();
            List serverIds = null;
            String string2 = ((SharedPreferences) prefsHolder.target).getString("SP_0004", null);
            // An empty or missing saved string skips parsing and leaves serverIds null.
            if (!TextUtils.isEmpty(string2)) {
                try {
                    serverIds = (List) gson2.fromJson(string2, TypeToken.get(type));
                } catch (Exception e) {
                    e.printStackTrace();
                    String str = "getObj Error: " + e;
                    if (AppUtils.debug) {
                        Log.e("SpUtil", str);
                    }
                }
            }
            // registerPois receives null when nothing was saved or parsing failed.
            AdPoiManager.registerPois(serverIds);
            AppUtils.logDebug("AdConfigUtil", "init server AdIds complete: " + (serverIds != null ? serverIds.size() : 0));
        } catch (Exception e) {
            AppUtils.logDebug("AdConfigUtil", "initAdIds error: " + e);
        }
    }

    public static byte[] readUriBytes(Context context, Uri uri, int offset) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            throw new IOException("open failure from uri: " + uri);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // A zero or negative offset reads from the start; a positive one calls skip on the first
        // bytes before copying.
        if (offset > 0) {
            inputStream.skip(offset);
        }
        // Copies chunks of up to 4096 bytes until read returns -1. For example, a 10000-byte
        // content needs at least three data reads (4096 + 4096 + 1808) before the -1.
        while (true) {
            int read = inputStream.read(buffer, 0, 4096);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                byteArrayOutputStream.flush();
                inputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    static {
        int[][] presets = new int[14][];
        presets[0] = new int[]{1, 31};
        presets[1] = new int[]{2, 1};
        presets[2] = new int[]{2, 2};
        presets[3] = new int[]{2, 3};
        presets[4] = new int[]{2, 4};
        presets[5] = new int[]{2, 5};
        presets[6] = new int[]{2, 6};
        presets[7] = new int[]{10, 1};
        presets[8] = new int[]{10, 2};
        presets[9] = new int[]{10, 3};
        presets[10] = new int[]{10, 4};
        presets[11] = new int[]{10, 5};
        presets[12] = new int[]{10, 6};
        presets[13] = new int[]{10, 7};
        PRESETS = presets;
        LEVELS = new int[][]{
                {1, 29},
                {1, 30},
                {10, 9}
        };
    }
}
