/*
 * Saves the cooperation group settings on click, uploading the new avatar first when one was
 * chosen.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Friend_UpdateFriendGroup;
import com.alterel.uep.util.CommonUtils;

class CooperationSettingUpdateListener implements View.OnClickListener {
    final CooperationSettingActivity activity;

    CooperationSettingUpdateListener(CooperationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (CommonUtils.isDoubleClick()) {
            return;
        }

        // An empty avatarPath sends Friend_UpdateFriendGroup at once. Otherwise croppedPath, not
        // avatarPath, is what gets uploaded.
        if (CommonUtils.isEmpty(CooperationSettingActivity.avatarPath)) {
            this.activity.showProgressDlg();
            this.activity.getContent(Friend_UpdateFriendGroup.class.getName());
            return;
        }

        this.activity.uploadAvatar(this.activity.croppedPath);
    }
}
