/*
 * Opens a two-entry string menu for the group avatar and hands the same array to
 * CooperationSettingPhotoChooser. There, the first entry leads to the camera and the second to the
 * gallery.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.view.PopupMenus;

class CooperationSettingAvatarListener implements View.OnClickListener {
    final CooperationSettingActivity activity;

    CooperationSettingAvatarListener(CooperationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] options = new String[2];
        options[0] = "拍照";
        options[1] = "从相册选择";
        PopupMenus.showStringMenu(this.activity, options, new CooperationSettingPhotoChooser(this, options));
    }
}
