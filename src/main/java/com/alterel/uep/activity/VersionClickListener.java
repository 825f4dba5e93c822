package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_CheckAppVersion;
import com.alterel.uep.client.api.resp.Api_COMMON_VersionResp;
import com.alterel.uep.util.CacheDateUtils;

/**
 * A tap on the version label asks common.checkAppVersion, as the start screen does: a newer
 * version opens its download address, none shows that this one is the newest.
 */
class VersionClickListener implements View.OnClickListener, RequestListener {
    final Activity activity;

    VersionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends the platform "android" and the installed version name; the server decides whether
        // a newer version exists.
        ApiRepository.getInstance().requestContentAsync(new Common_CheckAppVersion("android", CacheDateUtils.getAppVersionName()), this);
    }

    @Override
    public void onComplete(BaseRequest request) {
        // Any null response, including one from a failed request, is read as "no newer version"
        // and shows the toast.
        Api_COMMON_VersionResp res = (Api_COMMON_VersionResp) request.getResponse();
        if (res != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(res.url)));
        } else {
            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
