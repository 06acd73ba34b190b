/*
 * Builds each backend request as an RxJava Observable that does nothing until it is subscribed.
 * Every public endpoint method passes its fields to one of the two post overloads, which turn them
 * into a form body; uploadFile goes straight to call with a multipart body. On each subscription,
 * call reads EasyConfig, adds the token header from SPUtils and lets the configured interceptor
 * edit the arguments and headers. It then runs the request synchronously on an io thread, retrying
 * on IOException up to the configured count, and has the handler parse the reply into
 * BaseResponse.
 */
package com.prinevia.dept.http;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.IRequestInterceptor;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Every backend call: a POST to api/&lt;method name&gt; with the saved token as a header, through
 * the client, host, handler and retry count that EasyConfig holds. Answers arrive on the main thread.
 */
public class HttpModule {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile HttpModule sInstance;

    public static HttpModule getInstance() {
        // The first check skips the lock once the instance exists; the second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (HttpModule.class) {
                if (sInstance == null) {
                    sInstance = new HttpModule();
                }
            }
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain the shared instance.
     */
    private HttpModule() {
    }

    public Observable<BaseResponse> sendCode(String phone, String type) {
        return post("sendCode", "phone", phone, "type", type);
    }

    public Observable<BaseResponse> login(String phone, String code, String platform, String oaid) {
        // If oaid or any other value is null, it is still put in the map and post(Map) sends it as
        // an empty form value.
        return post("login", "phone", phone, "code", code, "platform", platform, "oaid", oaid);
    }

    public Observable<BaseResponse> appVersionInfo() {
        // With no pairs the form body is empty, but the request is still a POST with the token
        // header.
        return post("appVersionInfo");
    }

    public Observable<BaseResponse> getHomeBanner(String type) {
        return post("getHomeBanner", "type", type);
    }

    public Observable<BaseResponse> cases() {
        return post("cases");
    }

    public Observable<BaseResponse> cooperations() {
        return post("cooperations");
    }

    public Observable<BaseResponse> getIscs() {
        return post("getIscs");
    }

    public Observable<BaseResponse> getUserInfo() {
        return post("getUserInfo");
    }

    public Observable<BaseResponse> handler() {
        return post("handler");
    }

    public Observable<BaseResponse> setLogout() {
        return post("setLogout");
    }

    public Observable<BaseResponse> getPlatformInfo() {
        return post("getPlatformInfo");
    }

    public Observable<BaseResponse> getAddress() {
        return post("getAddress");
    }

    public Observable<BaseResponse> addAddressData(Map<String, String> map) {
        // post copies this map, so the interceptor's edits never reach the caller's map, and
        // caller changes made after this call are not sent.
        return post("addAddressData", map);
    }

    public Observable<BaseResponse> editAddressData(Map<String, String> map) {
        return post("editAddressData", map);
    }

    public Observable<BaseResponse> deleteAddress(String id) {
        return post("deleteAddress", "id", id);
    }

    public Observable<BaseResponse> setAddressDefault(String id) {
        return post("setAddressDefault", "id", id);
    }

    public Observable<BaseResponse> getAddressData() {
        return post("getAddressData");
    }

    public Observable<BaseResponse> setUserDept(Map<String, String> map) {
        return post("setUserDept", map);
    }

    public Observable<BaseResponse> userAdjust(Map<String, String> map) {
        return post("userAdjust", map);
    }

    public Observable<BaseResponse> update(Map<String, String> map) {
        return post("update", map);
    }

    public Observable<BaseResponse> applyList() {
        return post("applyList");
    }

    public Observable<BaseResponse> userAdjustList() {
        return post("userAdjustList");
    }

    public Observable<BaseResponse> getPlatformList(String type) {
        return post("getPlatformList", "type", type);
    }

    public Observable<BaseResponse> setInadmissible(String state) {
        return post("setInadmissible", "state", state);
    }

    public Observable<BaseResponse> setRealName(String idCard, String realname) {
        return post("setRealName", "idCard", idCard, "realname", realname);
    }

    /** Sends the first picked image as the multipart part "file"; data is the URL it is served at. */
    public Observable<BaseResponse> uploadFile(List<LocalMedia> files) {
        // The params map is empty, so the interceptor and the log see no fields. The body is built
        // only on subscription, so an empty list throws IndexOutOfBoundsException inside
        // fromCallable and reaches the subscriber's error callback.
        return call("uploadFile", new HashMap<>(), () -> {
            LocalMedia media = files.get(0);
            // Uses the real path, and falls back to getPath when the real path is null or empty.
            File file = new File(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
        });
    }

    public Observable<BaseResponse> setPay(String id, String type) {
        return post("setPay", "id", id, "type", type);
    }

    public Observable<BaseResponse> payEntrust(String amount, String type) {
        return post("payEntrust", "amount", amount, "type", type);
    }

    public Observable<BaseResponse> payEntrustResult(String orderNo) {
        return post("payEntrustResult", "orderNo", orderNo);
    }

    public Observable<BaseResponse> getProgramDetail(String programId) {
        return post("getProgramDetail", "programId", programId);
    }

    /** Form POST of name/value pairs. */
    private Observable<BaseResponse> post(String method, String... pairs) {
        // Reads the varargs two at a time as key, then value. For example, ("id", "7") gives
        // {id=7}, a repeated key keeps its last value, and an odd count makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            params.put(pairs[i], pairs[i + 1]);
        }
        return post(method, params);
    }

    private Observable<BaseResponse> post(String method, Map<String, String> map) {
        Map<String, String> params = new HashMap<>(map);
        return call(method, params, () -> {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string rather than passed to the form builder.
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return form.build();
        });
    }

    /**
     * Lets call put off building the body until it is inside fromCallable, so reading a file and
     * any IOException happen on the io thread and go to the error callback.
     */
    private interface BodyMaker {
        RequestBody make() throws IOException;
    }

    private Observable<BaseResponse> call(String method, Map<String, String> params, BodyMaker body) {
        // fromCallable runs the whole lambda on every subscription, so subscribing twice to one
        // Observable sends the request twice.
        return Observable.fromCallable(() -> {
            EasyConfig config = EasyConfig.getInstance();
            // The path is added to the host by plain concatenation, so the host text must end with
            // a slash for api/... to become its own path segment.
            String api = "api/" + method;
            Map<String, String> headers = new HashMap<>();
            // The token is read when the request runs, not when the Observable is built, so a
            // token saved between the two is the one sent.
            headers.put("token", SPUtils.getInstance().getString("token"));
            IRequestInterceptor interceptor = config.getInterceptor();
            if (interceptor != null) {
                // The interceptor edits the same params map that the form body maker reads later,
                // so its changes reach form requests; for uploadFile they only reach the log.
                interceptor.interceptArguments(api, params, headers);
            }
            // body.make() runs once, before the retry loop, so every retry sends this same
            // RequestBody instance.
            Request.Builder request = new Request.Builder()
                    .url(config.getServer().getHost() + api)
                    .post(body.make());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value for the same name; a null header value
                // becomes empty text.
                request.header(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            if (config.isLogEnabled()) {
                // Only the path and parameters are logged; the headers, including the token, are
                // not.
                Log.d("HttpModule", api + " " + params);
            }
            // attempt counts failures. With a retry count of 2, tries 0, 1 and 2 run and the third
            // IOException is rethrown. Other exceptions skip the retry and go straight to the
            // subscriber.
            for (int attempt = 0; ; attempt++) {
                try {
                    // RequestHandler throws IOException for a non-2xx status or a missing body, so
                    // HTTP errors are retried here just like network failures.
                    return (BaseResponse) config.getHandler().requestSucceed(
                            config.getClient().newCall(request.build()).execute(), BaseResponse.class);
                } catch (IOException e) {
                    if (attempt >= config.getRetryCount()) {
                        throw e;
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
