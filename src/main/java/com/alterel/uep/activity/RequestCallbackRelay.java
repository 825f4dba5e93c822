/*
 * Request listener that, when a request completes, posts an UrlOpenTask built from itself and that
 * request to the activity's handler, so the task runs on the handler's thread.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.RequestListener;
import com.alterel.uep.client.BaseRequest;

class RequestCallbackRelay implements RequestListener {
    final AddFriendCardClickListener owner;

    RequestCallbackRelay(AddFriendCardClickListener addfriendcardclicklistener) {
        owner = addfriendcardclicklistener;
    }

    @Override
    public void onComplete(BaseRequest baserequest) {
        owner.activity.handler.post(new UrlOpenTask(this, baserequest));
    }
}
