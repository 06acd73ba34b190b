// Stand-in for EasyHttp's IRequestServer (not served by any registry): only the members this app calls.
package com.hjq.http;

/** Where requests go. */
public interface IRequestServer {

    /** Base URL, ending in "/". */
    String getHost();
}
