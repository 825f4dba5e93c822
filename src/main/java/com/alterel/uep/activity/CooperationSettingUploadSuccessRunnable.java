/*
 * Stores the static avatarPath as the activity's groupHead, then asks the activity for the
 * Friend_UpdateFriendGroup request. It runs on the UI thread when posted from
 * CooperationSettingUploadCallback.onStart.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Friend_UpdateFriendGroup;

class CooperationSettingUploadSuccessRunnable implements Runnable {
    final CooperationSettingUploadCallback listener;

    CooperationSettingUploadSuccessRunnable(CooperationSettingUploadCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.activity.groupHead = CooperationSettingActivity.avatarPath;
        this.listener.activity.getContent(Friend_UpdateFriendGroup.class.getName());
    }
}
