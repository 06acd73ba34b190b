package com.prinevia.dept.view;

import com.prinevia.dept.http.RequestServer;

/**
 * The server's agreement page of extra "type": 7 user agreement, 8 privacy policy.
 */
public class ProtocolActivity extends ContentDetailActivity {

    @Override
    protected String getUrl() {
        return new RequestServer().getHost() + "agreement?type=" + getIntent().getIntExtra("type", 7);
    }
}
