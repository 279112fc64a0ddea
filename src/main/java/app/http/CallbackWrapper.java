package app.http;

import java.io.IOException;

import net.ResultHandler;

import app.utils.CallbackRunnable;
import net.HttpClientHolder;
import net.HttpResponseConverter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Kind 20 says how to read an answer (resultClass through converter); kind 19 is the request's
 * callback, reading the answer with the inner wrapper and handing the result or the error to the
 * handler on the main thread.
 */
public final class CallbackWrapper implements Callback {
    public final int kind;
    public boolean flag;
    public Class resultClass;
    public HttpResponseConverter converter;
    public CallbackWrapper inner;
    public ResultHandler handler;

    public CallbackWrapper(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public CallbackWrapper(CallbackWrapper inner, int kind, ResultHandler handler) {
        this.kind = kind;
        this.inner = inner;
        this.handler = handler;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HttpClientHolder.mainHandler.post(new CallbackRunnable(17, handler, e, false));
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Object result = inner.converter.parseResponse(response, inner.resultClass);
            HttpClientHolder.mainHandler.post(new CallbackRunnable(17, handler, result, true));
        } catch (Exception e) {
            HttpClientHolder.mainHandler.post(new CallbackRunnable(17, handler, e, false));
        }
    }
}
