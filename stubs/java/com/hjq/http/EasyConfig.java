// Stand-in for EasyHttp's EasyConfig (not served by any registry): only the members this app calls.
package com.hjq.http;

import okhttp3.OkHttpClient;

/** Process-wide HTTP settings: built with {@link #with}, applied by {@link #into}. */
public final class EasyConfig {

    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private boolean mLogEnabled = true;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private int mRetryCount;
    private IRequestInterceptor mInterceptor;

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The applied settings; null until {@link #into} ran once. */
    public static EasyConfig getInstance() {
        return sConfig;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        if (count < 0) {
            throw new IllegalArgumentException("retry count < 0");
        }
        mRetryCount = count;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** Makes these settings the process-wide ones. */
    public void into() {
        if (mServer == null || mHandler == null) {
            throw new IllegalArgumentException("server and handler are required");
        }
        sConfig = this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public boolean isLogEnabled() {
        return mLogEnabled;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }
}
