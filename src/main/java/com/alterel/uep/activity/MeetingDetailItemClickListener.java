/*
 * Builds the popup menu for a tapped row of the participant list. The row is looked up by position
 * in the adapter's doctor list; a userId of -1 opens the add-user screen with request code 1
 * instead. Otherwise every menu starts with the participant's name. The remaining entries depend
 * on whether the current doctor created the conference, is the tapped participant, or neither. The
 * chosen entry goes to MeetingDetailItemActionListener.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_CONFERENCE_DoctorInfoEntity;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;

import java.util.List;

class MeetingDetailItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final MeetingDetailActivity activity;

    MeetingDetailItemClickListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List itemsList = activity.userAdapter.getDoctors();
        // The position indexes the adapter's list directly, so the list view must have no header
        // rows ahead of the items.
        Api_CONFERENCE_DoctorInfoEntity info = (Api_CONFERENCE_DoctorInfoEntity) itemsList.get(position);
        // A userId of -1 marks the "add participant" entry
        if (info.userId == -1) {
            Intent intent = new Intent(activity, MeetingAddUserActivity.class);
            int requestCode = 1;
            activity.startActivityForResult(intent, requestCode);
        } else {
            String[] menuItems;
            // The creator may mute anyone and redial; other users may only mute themselves
            boolean isCreator = activity.conference != null
                    && MainApplication.getInstance().getDoctorEntity() != null
                    && activity.conference.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id;
            if (isCreator) {
                // A mute value of 1 means muted now, so the menu offers unmute; any other value
                // offers mute. Example: the creator taps a muted participant and gets [name, 解除静音,
                // 重新拨号接通].
                if (info.mute == 1) {
                    menuItems = new String[3];
                    menuItems[0] = info.name;
                    menuItems[1] = "解除静音";
                    menuItems[2] = "重新拨号接通";
                } else {
                    menuItems = new String[3];
                    menuItems[0] = info.name;
                    menuItems[1] = "设置静音";
                    menuItems[2] = "重新拨号接通";
                }
            } else if (MainApplication.getInstance().getDoctorEntity() != null && info.userId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                if (info.mute == 1) {
                    menuItems = new String[2];
                    menuItems[0] = info.name;
                    menuItems[1] = "解除静音";
                } else {
                    menuItems = new String[2];
                    menuItems[0] = info.name;
                    menuItems[1] = "设置静音";
                }
            } else {
                // Any other row shows only the name; when no doctor entity is loaded, every row
                // ends up here.
                menuItems = new String[1];
                menuItems[0] = info.name;
            }
            MeetingDetailItemActionListener listener = new MeetingDetailItemActionListener(this, info);
            PopupMenus.showStringMenu(activity, menuItems, listener);
        }
    }
}
