// Stand-in for EasyHttp's IRequestHandler (not served by any registry): only the members this app calls.
package com.hjq.http;

import java.lang.reflect.Type;

import okhttp3.Response;

/** Turns an HTTP response into the caller's type. */
public interface IRequestHandler {

    Object requestSucceed(Response response, Type type) throws Exception;
}
