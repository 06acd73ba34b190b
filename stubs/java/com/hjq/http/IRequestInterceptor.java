// Stand-in for EasyHttp's IRequestInterceptor (not served by any registry): only the members this app calls.
package com.hjq.http;

import java.util.Map;

/** Sees each request's path, form fields and headers before it is sent, and may change them. */
public interface IRequestInterceptor {

    void interceptArguments(String api, Map<String, String> params, Map<String, String> headers);
}
