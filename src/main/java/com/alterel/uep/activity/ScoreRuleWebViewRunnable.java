package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;

/**
 * Opens WebViewActivity at the URL held in the first returned parameter entry. If the request or
 * its response is null, it shows a connection-error toast instead.
 */
class ScoreRuleWebViewRunnable implements Runnable {

    final ScoreRuleRequestCallback parent;
    final BaseRequest request;

    ScoreRuleWebViewRunnable(ScoreRuleRequestCallback parent, BaseRequest request) {
        this.parent = parent;
        this.request = request;
    }

    @Override
    public void run() {
        Intent intent = new Intent(parent.parent.activity, WebViewActivity.class);
        if (request != null && request.getResponse() != null) {
            Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
            // When there is a response but its value list is empty, nothing happens: no page opens
            // and no toast is shown.
            if (resp != null && resp.value.size() > 0) {
                intent.putExtra("url", resp.value.get(0).value);
                parent.parent.activity.startActivity(intent);
            }
        } else {
            parent.parent.activity.showToast(R.string.connect_server_error);
        }
    }
}
