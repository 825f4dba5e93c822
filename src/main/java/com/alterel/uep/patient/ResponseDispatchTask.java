/*
 * UI-thread step that shows a throttled network-error toast when a request came back without a
 * response and the network is down, then always forwards the request and keys to the fragment's
 * handler.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

/**
 * Fragment的回调点
 */
public class ResponseDispatchTask implements Runnable {

    final BaseFragment fragment;
    private String[] keys = null;
    private BaseRequest request = null;

    public ResponseDispatchTask(BaseFragment fragment, BaseRequest request, String[] keys) {
        this.fragment = fragment;
        this.request = request;
        this.keys = keys;
    }

    @Override
    public void run() {
        if (this.request != null && request.getResponse() == null) {
            if (!CommonUtils.isNetworkAvailable(fragment.getActivity())) {
                long now = System.currentTimeMillis();
                // 网络错误提示最多每分钟显示一次
                if (now - MainApplication.sessionStart > 60000) {
                    fragment.showToastResource(R.string.network_error);
                    // The shared static timestamp is reset only when the toast shows: a toast at t
                    // and another at t+61000 ms both appear, but nothing shows at t+30000.
                    MainApplication.sessionStart = now;
                }
            }
        }
        fragment.requestHandler.onResponse(request, keys);
    }
}
