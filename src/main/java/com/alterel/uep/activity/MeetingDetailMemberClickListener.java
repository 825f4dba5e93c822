/*
 * Builds the popup menu for the host entry of the detail screen, which is read from the activity's
 * host field rather than from a list position. A userId of -1 opens the add-user screen with
 * request code 1. Otherwise the menu starts with the name. The conference creator also gets a mute
 * toggle and redial, the current doctor gets only a mute toggle on their own entry, and anyone
 * else gets nothing more. Choices go to MeetingDetailMemberActionListener.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_CONFERENCE_DoctorInfoEntity;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;

class MeetingDetailMemberClickListener implements View.OnClickListener {
    final MeetingDetailActivity activity;

    MeetingDetailMemberClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        String menuItems[];
        MeetingDetailMemberActionListener listener;
        // host must be set before this click runs, since its userId is read at once.
        Api_CONFERENCE_DoctorInfoEntity info = activity.host;
        // A userId of -1 marks the "add participant" entry
        if (info.userId == -1) {
            Intent intent = new Intent(activity, MeetingAddUserActivity.class);
            activity.startActivityForResult(intent, 1);
        } else {
            // The creator may mute anyone and redial; other users may only mute themselves
            boolean isCreator = activity.conference != null
                    && MainApplication.getInstance().getDoctorEntity() != null
                    && activity.conference.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id;
            if (isCreator) {
                // Example: the creator tapping a host with mute 0 gets [name, 设置静音, 重新拨号接通]; with
                // mute 1 the middle entry becomes 解除静音.
                if (info.mute == 1) {
                    menuItems = new String[3];
                    menuItems[0] = info.name;
                    menuItems[1] = "解除静音"; 
                    menuItems[2] = "重新拨号接通"; 
                }
                else {
                    menuItems = new String[3];
                    menuItems[0] = info.name;
                    menuItems[1] = "设置静音";
                    menuItems[2] = "重新拨号接通";
                }
            }
            else if (MainApplication.getInstance().getDoctorEntity() != null && info.userId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                if (info.mute == 1) {
                    menuItems = new String[2];
                    menuItems[0] = info.name;
                    menuItems[1] = "解除静音";
                }
                else {
                    menuItems = new String[2];
                    menuItems[0] = info.name;
                    menuItems[1] = "设置静音";
                }
            }
            else {
                menuItems = new String[1];
                menuItems[0] = info.name;
            }
            listener = 
                new MeetingDetailMemberActionListener(this, info);
            PopupMenus.showStringMenu(
                activity, menuItems, listener);
        }
    }
}
