package com.prinevia.dept.http;

import com.hjq.http.IRequestServer;
import com.prinevia.dept.MainApplication;
import com.prinevia.dept.R;

/**
 * The backend's address, from the server_host setting.
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return MainApplication.mContext.getString(R.string.server_host);
    }
}
