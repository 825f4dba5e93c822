/*
 * Handles taps on the license screen by view id. The sample buttons show one of two example
 * pictures in a shared image view, and tapping that view hides it. The description row opens a
 * chat session, and the license image opens a menu to take a photo or pick one from the album,
 * handled by LicensePhotoPickerCallback.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

import java.util.List;

class LicenseClickListener implements View.OnClickListener {
    final DoctorLicenseActivity activity;

    LicenseClickListener(DoctorLicenseActivity doctorlicenseactivity) {
        activity = doctorlicenseactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.show_image:
                // The single showImage view is shared by both sample buttons; a tap on it hides it
                // again.
                activity.showImage.setVisibility(View.GONE);
                return;
            case R.id.show_btn1_image:
            // The button and its icon show the same sample.
            case R.id.show_btn1:
                activity.showImage.setImageResource(R.drawable.license_icon1);
                activity.showImage.setVisibility(View.VISIBLE);
                return;
            case R.id.show_btn2_image:
            case R.id.show_btn2:
                activity.showImage.setImageResource(R.drawable.license_icon2);
                activity.showImage.setVisibility(View.VISIBLE);
                return;
            case R.id.license_desc_ly:
                // Only the first stored session returned for these arguments is opened. A null or
                // empty list, or a null first entry, leaves the tap with no effect.
                List<SessionInfo> sessionBeansList = LocalDataStore.getInstance().getSessionBeans(6, 1);
                if (sessionBeansList != null && sessionBeansList.size() > 0) {
                    SessionInfo sessionInfo = sessionBeansList.get(0);
                    if (sessionInfo != null) {
                        Intent intent = new Intent(activity, ChatListActivity.class);
                        intent.putExtra("name", sessionInfo.groupDesc);
                        intent.putExtra("sessionId", sessionInfo.id);
                        intent.putExtra("type", sessionInfo.type);
                        activity.startActivity(intent);
                    }
                }
                return;
            case R.id.license_image:
                // The options are "take photo" and "choose from album". The array goes to the
                // callback, which matches the selected text against the same strings.
                String as[] = {"拍照", "从相册选择"};
                PopupMenus.showStringMenu(activity, as, new LicensePhotoPickerCallback(this, as));
                return;
        }
    }

}
