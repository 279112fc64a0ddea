/*
 * Static helpers for debug-gated logging, toasts, dp-to-pixel rounding, null-tolerant equality,
 * showing the soft keyboard and scrolling a list. Every log helper ends in a debug check, so
 * nothing reaches Logcat until the flag is set. Several methods are plain aliases that forward to
 * one shared implementation.
 */
package common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.Objects;

/**
 * Shared helpers: logging (only while the debug switch is on), toasts, dp conversion, null-safe
 * comparisons, keyboard and list scrolling.
 */
public final class AppUtils {
    /**
     * Global switch, false until set, and read on each log call, so changing it takes effect at
     * once.
     */
    public static boolean debug;

    private AppUtils() {
    }

    public static void log(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public static void logWarn(String tag, String message) {
        if (debug) {
            Log.w(tag, message);
        }
    }

    public static void logUntagged(String message) {
        log("AppUtils", message);
    }

    public static void showToast(Context context, int duration, String text) {
        Toast.makeText(context, text, duration).show();
    }

    public static void toast(Context context, int duration, String text) {
        showToast(context, duration, text);
    }

    public static void showMessage(Context context, int duration, String text) {
        showToast(context, duration, text);
    }

    /**
     * Adding 0.5 before the int cast truncates rounds non-negative values to the nearest pixel:
     * 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A null collection counts as empty.
     */
    public static boolean isNotEmpty(Collection collection) {
        return collection != null && !collection.isEmpty();
    }

    /**
     * Null-tolerant: two nulls are equal, but null and a non-null value are not.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean isSameId(Long a, Long b) {
        return Objects.equals(a, b);
    }

    /**
     * TextUtils.equals also treats two nulls as equal, and it compares the text exactly, with case
     * counting.
     */
    public static boolean isSameDay(String day, String other) {
        return TextUtils.equals(day, other);
    }

    public static boolean matches(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static void showKeyboard(EditText editText) {
        // Focus comes first because the input method shows the keyboard only for the focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void focusEditText(EditText editText) {
        showKeyboard(editText);
    }

    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
    }
}
