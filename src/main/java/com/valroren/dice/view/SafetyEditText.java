/*
 * Wraps the key-up handling of an edit text so that an exception thrown by the base class is
 * caught, logged and reported to Analytics instead of crashing the app.
 */
package com.valroren.dice.view;

import common.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import analytics.Analytics;

import com.valroren.dice.R;

import java.util.HashMap;

/**
 * 捕获onKeyUp产生的异常，避免崩溃并上报
 */

public class SafetyEditText extends AppCompatEditText {
    public SafetyEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        String TAG = "EditText.onKeyUp";
        try {
            // The normal path returns the base result; only a thrown exception reaches the final
            // return true, which reports the key as handled.
            return super.onKeyUp(keyCode, event);
        } catch (Exception e) {
            AppUtils.log("SafetyEditText", TAG + "出现异常了：" + e);
            String errMessage = e.toString();
            HashMap<String, String> params = new HashMap<>();
            String id = String.valueOf(getId());
            // Known field ids are reported by name, and any other id as its number.
            if (getId() == R.id.et_weight) {
                id = "R.id.et_weight";
            } else if (getId() == R.id.et_text) {
                id = "R.id.et_text";
            } else if (getId() == R.id.et_title) {
                id = "R.id.et_title";
            }
            params.put(TAG, "EditText(" + id + ") throws an Exception. " + errMessage);
            Analytics.logParams("custom_exception206", params);
        }
        return true;
    }
}
