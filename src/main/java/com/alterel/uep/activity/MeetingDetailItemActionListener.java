/*
 * Carries out the action picked from the popup menu for one participant in the detail list.
 * Actions are matched by menu title, not by index, so these titles must equal the ones built in
 * MeetingDetailItemClickListener. Mute and unmute send the set-mute request with the phone number,
 * "1" or "0", and the user id. Redial replaces the activity's invitedUsers with this one
 * participant and sends the invite request. Cancelling, or picking a title that matches none of
 * the three, does nothing.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Conference_InvitJoinConf;
import com.alterel.uep.client.api.request.Conference_SetConfMute;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;
import com.alterel.uep.view.ActionSheetListener2;

class MeetingDetailItemActionListener implements ActionSheetListener2 {
    final MeetingDetailItemClickListener parent;
    final Api_CONFERENCE_DoctorInfoEntity entity;

    MeetingDetailItemActionListener(MeetingDetailItemClickListener meetingDetailItemClickListener, Api_CONFERENCE_DoctorInfoEntity infoEntity) {
        parent = meetingDetailItemClickListener;
        entity = infoEntity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onItemSelected(int index, String title) {
        if ("设置静音".equals(title)) {
            parent.activity.showProgressDlg();
            String value = Conference_SetConfMute.class.getName();
            // getContent takes strings; appending to an empty builder turns the phone number into
            // text, and a null object would become the text "null".
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(entity.cellPhoneNumber);
            String cellPhoneNumber = sb.toString();
            // "1" requests mute; the unmute branch sends "0" with the same other arguments.
            String valueMute = "1";
            sb = new StringBuilder();
            sb.append("");
            sb.append(entity.userId);
            String userIdAsString = sb.toString();
            parent.activity.getContent(value, cellPhoneNumber, valueMute, userIdAsString);
        } else {
            if ("解除静音".equals(title)) {
                parent.activity.showProgressDlg();
                String value = Conference_SetConfMute.class.getName();
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(entity.cellPhoneNumber);
                String cellPhoneNumber = sb.toString();
                String valueMute = "0";
                sb = new StringBuilder();
                sb.append("");
                sb.append(entity.userId);
                String userIdAsString = sb.toString();
                parent.activity.getContent(value, cellPhoneNumber, valueMute, userIdAsString);
            } else {
                if ("重新拨号接通".equals(title)) {
                    // Redial happens only for statuses 0, 1 and 3. Any other status shows a toast
                    // saying the participant is already in the meeting; for example, status 2
                    // gives "<name>已经在会议中".
                    if (entity.status == 0 ||
                            entity.status == 1 ||
                            entity.status == 3) {
                        parent.activity.showProgressDlg();
                        // The invite request gets no user argument, so invitedUsers is cleared and
                        // filled with only this participant before getContent is called.
                        parent.activity.invitedUsers.clear();
                        Api_CONFERENCE_InvitedUserEntity invited = new Api_CONFERENCE_InvitedUserEntity();
                        invited.userId = entity.userId;
                        invited.phoneNum = entity.cellPhoneNumber;
                        invited.name = entity.name;
                        parent.activity.invitedUsers.add(invited);
                        String value = Conference_InvitJoinConf.class.getName();
                        parent.activity.getContent(value);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append(entity.name);
                        sb.append("已经在会议中");
                        String message = sb.toString();
                        parent.activity.showToast(message);
                    }
                }
            }
        }
    }
}
