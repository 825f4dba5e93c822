/*
 * Opens a web page for a team once a parameter request finishes: it takes the first value of the
 * response, appends the team id as an articleId query, and starts WebViewActivity with that URL.
 * Nothing opens if the request, its response or the value list is null or empty.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class ArticleOpenRunnable implements Runnable {
        ArticleOpenRunnable(TeamDetailCallback teamDetailCallback, BaseRequest request) {
            this.owner = teamDetailCallback;
            this.request=request;
        }

        final TeamDetailCallback owner;
        final BaseRequest request;
        @Override
        public void run() {
            Intent intent = new Intent(owner.activity, WebViewActivity.class);
            if (null != request && null != request.getResponse()) {
                // The response must be an Api_COMMON_ParamEntity_ArrayResp, or this cast throws
                // ClassCastException.
                Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
                if (null != response && response.value.size() > 0) {
                    // For a value "page" and teamId 42 the extra becomes "page?articleId=42".
                    intent.putExtra("url", String.format("%s?articleId=%d", response.value.get(0).value, owner.teamId));
                    owner.activity.startActivity(intent);
                }
            }
        }
}
