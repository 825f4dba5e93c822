/*
 * Routes a choice from the session list's popup menu to the next screen by comparing the selected
 * text with the four labels MenuClickListener adds. Only the label decides the route, and a label
 * that matches none of them does nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import cn.hugo.android.scanner.CaptureActivity;

import com.alterel.uep.view.ActionSheetListener3;

class MenuItemSelectListener implements ActionSheetListener3 {

    final MenuClickListener owner;

    MenuItemSelectListener(MenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    //订阅右上角 Popu item 的onItemClick事件, 进行页面跳转
    public void onItemSelected(int args, String value) {
        if ("发起医生讨论".equals(value)) {
            Intent intent = new Intent(owner.activity, SelectDoctorActivityV2.class);
            owner.activity.startActivity(intent);
        } else if ("发起患者随访".equals(value)) {
            Intent intent = new Intent(owner.activity, SelectPatientActivity.class);
            intent.putExtra("type", SelectPatientActivity.openSessionKey);
            intent.putExtra("patient_type", 1);
            owner.activity.startActivity(intent);
        } else if ("添加朋友".equals(value)) {
            owner.activity.startActivity(new Intent(owner.activity, AddFriendActivity.class));
        } else if ("扫一扫".equals(value)) {
            // Only the scanner is started for a result. It uses the activity's requestCode so its
            // answer can be recognised when it comes back to the activity.
            owner.activity.startActivityForResult(new Intent(owner.activity, CaptureActivity.class), owner.activity.requestCode);
        }
    }
}
