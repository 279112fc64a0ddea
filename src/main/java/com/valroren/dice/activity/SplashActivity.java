/*
 * Runs the launch screen. onCreate first fires an asynchronous GET for ad configuration; when a
 * response converter is registered, the parameters are re-encoded into a single data field. It
 * then either shows the agreement dialog or starts the timed jump. scheduleJump posts message 1 to
 * SplashHandler after a delay that keeps the screen up for at least minDisplayMs. The lifecycle
 * callbacks keep the resumed and stopped flags, and onResume jumps at once when the ad-dismissed
 * flag is set, or when the screen has stopped after an ad click. jumpToMain empties the handler
 * queue before starting MainActivity and finishing.
 */
package com.valroren.dice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import app.ads.model.AdDislikeInfo;
import app.base.BaseActivity;
import app.codec.ParamEncoder;
import app.http.CallbackWrapper;
import app.listener.DialogActionListener;
import tasks.TaskRunnable;
import format.MessageFormatter;
import app.ui.dialog.AgreementDialog;
import common.AppUtils;
import app.utils.CallbackRunnable;
import com.valroren.dice.R;
import com.valroren.dice.util.AgreementState;
import com.valroren.dice.util.AppUtil;
import com.valroren.dice.util.DeviceCompat;
import net.HttpClientHolder;
import net.HttpMethod;
import net.HttpRequestConfig;
import net.HttpResponseConverter;
import net.ResultHandler;

public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public ViewGroup contentView;
    public TextView skipText;
    public long startTime;
    public final SplashHandler handler = new SplashHandler(this, 1);

    public final int minDisplayMs = 2000; // 最小展示时间
    public final int maxWaitMs = 5000;
    public boolean isAdClick = false;
    public boolean isResumed = false;
    public boolean hasStopped = false;
    public boolean isAdDismissed = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.log("开屏页", "onCreate: " + savedInstanceState);
        if (!isTaskRoot()) {
            // 不是任务栈的根页面时直接关闭
            Log.d("SplashActivity", "SplashActivity Not isTaskRoot");
            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        contentView = findViewById(R.id.wrapGdtContent);
        skipText = findViewById(R.id.skip_view);
        final ImageView appIcon = findViewById(R.id.app_icon);

        // 请求广告配置
        HashMap params = MessageFormatter.hashMapOf("version", "2.2.7");
        params.put("versionCode", 227);
        params.put("channel", AppUtil.lastVersion);
        OkHttpClient client = HttpClientHolder.httpClient;
        HttpRequestConfig requestConfig = new HttpRequestConfig();
        // getMethod holds GET so the request-building branch below can compare the config's method
        // by identity, even after the config object is replaced.
        HttpMethod getMethod = requestConfig.method = HttpMethod.GET;
        requestConfig.url = "http://app.example/api/189/adConfig";
        requestConfig.params = params;
        HttpResponseConverter converter = new HttpResponseConverter();
        // With no converter registered, the request is sent with the plain parameters. Otherwise
        // they are replaced by channel, version and an encoded data field.
        if (HttpResponseConverter.converter == null) {
            AppUtils.log("HttpUtil", "Please setZlApiConverter first");
        } else {
            // 将原参数拼成查询串，编码后作为 data 参数发送
            HashMap originalParams = requestConfig.params;
            HashMap encodedParams = new HashMap<>();
            encodedParams.put("channel", AppUtil.lastVersion);
            encodedParams.put("version", "2.2.7");
            String query;
            if (originalParams != null && !originalParams.isEmpty()) {
                StringBuffer buffer = new StringBuffer();
                for (Map.Entry entry : (Set<Map.Entry>) originalParams.entrySet()) {
                    buffer.append("&");
                    buffer.append((String) entry.getKey());
                    buffer.append("=");
                    buffer.append(entry.getValue());
                }
                // Every entry is prefixed with an ampersand, so substring(1) drops only the first
                // one. For example, entries version and versionCode give
                // "version=2.2.7&versionCode=227".
                query = buffer.substring(1, buffer.length());
            } else {
                query = "";
            }
            String encoded;
            try {
                encoded = ParamEncoder.encode(query);
            } catch (Exception e) {
                e.printStackTrace();
                // An encoder failure leaves data empty rather than stopping the request.
                encoded = "";
            }
            // Removes every whitespace character, line breaks included, from the encoded text. A
            // null result becomes an empty string.
            encodedParams.put("data", encoded != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(encoded).replaceAll("") : "");
            HttpRequestConfig encodedConfig = new HttpRequestConfig();
            encodedConfig.method = requestConfig.method;
            encodedConfig.url = requestConfig.url;
            encodedConfig.params = encodedParams;
            // The original plain parameters are dropped; only the encoded set is sent.
            requestConfig = encodedConfig;
        }

        OkHttpClient httpClient = HttpClientHolder.httpClient;
        Request.Builder requestBuilder = new Request.Builder();
        HttpMethod method = requestConfig.method;
        // GET appends each parameter to the URL as a query parameter, while POST puts them in a
        // form body. In both cases a null value is sent as an empty string.
        if (method == getMethod) {
            requestBuilder.method("GET", null);
            String url = requestConfig.url;
            HashMap queryParams = requestConfig.params;
            // With no URL or no parameters, the URL is used unchanged.
            if (url != null && queryParams != null && !queryParams.isEmpty()) {
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (String key : (Set<String>) queryParams.keySet()) {
                    Object value = queryParams.get(key);
                    builder.appendQueryParameter(key, value == null ? "" : String.valueOf(value));
                }
                url = builder.build().toString();
            }
            requestBuilder.url(url);
        } else if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            HashMap formParams = requestConfig.params;
            if (formParams != null && !formParams.isEmpty()) {
                for (String key : (Set<String>) formParams.keySet()) {
                    Object value = formParams.get(key);
                    String text;
                    if (value == null) {
                        text = "";
                    } else {
                        text = String.valueOf(value);
                    }
                    form.add(key, text);
                }
            }
            requestBuilder.method("POST", form.build());
            requestBuilder.url(requestConfig.url);
        }
        Request request = requestBuilder.build();

        CallbackWrapper resultCallback = new CallbackWrapper(20, false);
        resultCallback.resultClass = AdDislikeInfo.class;
        resultCallback.converter = converter;
        ResultHandler responseHandler = new ResultHandler(24);
        try {
            CallbackWrapper wrappedCallback = new CallbackWrapper(resultCallback, 19, responseHandler);
            // enqueue returns immediately, so onCreate goes on to the agreement check without
            // waiting for the response.
            httpClient.newCall(request).enqueue(wrappedCallback);
        } catch (IllegalStateException e) {
            // An IllegalStateException from enqueue is posted through HttpClientHolder.mainHandler
            // to responseHandler, so it does not escape onCreate.
            HttpClientHolder.mainHandler.post(new CallbackRunnable(17, responseHandler, e, false));
        }

        // 检查用户是否已经同意协议
        if (!AgreementState.INSTANCE.userAgreed) {
            // 如果用户还没有同意协议，显示协议弹窗
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.linkClickListener = new DialogActionListener(this, dialog, 3);
            dialog.show();
        } else {
            // At compatLevel 100 the timed jump starts here. Any other level defers to a
            // TaskRunnable posted on contentView, which runs on a later pass of the view's message
            // queue.
            if (DeviceCompat.compatLevel != 100) {
                contentView.post(new TaskRunnable(22, this));
            } else {
                // 记录开始时间并安排跳转
                startTime = System.currentTimeMillis();
                scheduleJump();
            }
        }

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        BackPressCallback backCallback = new BackPressCallback(0, true);
        dispatcher.addCallback(backCallback);
    }

    // 保证开屏页至少展示 minDisplayMs 后再跳转
    public final void scheduleJump() {
        // Dropping any earlier message 1 means repeated calls leave exactly one pending.
        handler.removeMessages(1);
        long time = System.currentTimeMillis() - startTime;
        long minTime = minDisplayMs;
        // With 500 ms elapsed the delay is 2000 - 500 = 1500 ms, and with 2500 ms elapsed it is 0.
        // If startTime was never set it is still 0, the elapsed time is the whole clock value and
        // the message goes out at once.
        handler.sendEmptyMessageDelayed(1, time > minTime ? 0L : minTime - time);
    }

    public final void jumpToMain() {
        // Clearing the queue first stops a delayed message 1 from still firing after this jump.
        handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        AppUtils.log("开屏页", "onDestroy");
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Immersive sticky mode with hidden navigation is reapplied on every resume and focus
        // change. The system can show the bars again while the screen is in the background or
        // unfocused.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        isResumed = true;
        AppUtils.log("开屏页", "onResume() -> hasStop: " + hasStopped + ", isAdClick: " + isAdClick + ", isAdDismissed: " + isAdDismissed);
        // Leaving for an ad click triggers onStop, which sets hasStopped. On return, both flags
        // are true and the screen jumps. A dismissed ad causes the jump on its own.
        boolean shouldJump = isAdDismissed || (hasStopped && isAdClick);
        AppUtils.log("开屏页", "shouldJumpToMain onResume: " + shouldJump);
        if (shouldJump) {
            jumpToMain();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AppUtils.log("开屏页", "onPause");
        isResumed = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // No shown code resets this flag, so after the first stop any later resume with isAdClick
        // set jumps.
        hasStopped = true;
        AppUtils.log("开屏页", "onStop");
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
