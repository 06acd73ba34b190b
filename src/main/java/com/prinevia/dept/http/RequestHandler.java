/*
 * Turns a raw OkHttp response into the type HttpModule asks for, parsing the body with Gson.
 * Because failures come back as IOException, HttpModule's retry loop treats a bad status the same
 * as a network error.
 */
package com.prinevia.dept.http;

import android.app.Application;

import com.google.gson.Gson;
import com.hjq.http.IRequestHandler;
import com.prinevia.dept.R;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Parses the server's JSON answer; an HTTP failure becomes an IOException with the request error text.
 */
public class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    private final Gson mGson = new Gson();

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSucceed(Response response, Type type) throws Exception {
        // Try-with-resources closes the body on every path, including the throw. For example, a
        // 500 reply gives the request error text followed by " (500)".
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException(mApplication.getString(R.string.status_layout_error_request)
                        + " (" + response.code() + ")");
            }
            // string() reads the whole body into memory, and it must happen inside the try, before
            // the body is closed.
            return mGson.fromJson(body.string(), type);
        }
    }
}
