/*
 * Acts on the doctor menu choice: report opens ReportActivity with the doctor id, and
 * delete-friend shows a progress dialog and runs Friend_DelFriend.
 */
package com.alterel.uep.activity;

import android.content.Intent;

import com.alterel.uep.client.api.request.Friend_DelFriend;
import com.alterel.uep.view.ActionSheetListener3;

class DoctorMoreMenuCallback implements ActionSheetListener3 {

    final DoctorMoreClickListener owner;
    final String[] options;
    /**
     * @param owner  DoctorMoreClickListener
     * @param options String[]
     */
    DoctorMoreMenuCallback(DoctorMoreClickListener owner,String[] options) {
        this.owner=owner;
        this.options=options;
    }

    @Override
    public void onItemSelected(int position, String item) {
        // Matching on text rather than position works for both menu layouts, one item or two.
        if ("举报".equals(options[position])) {
            Intent intent = new Intent(owner.activity, ReportActivity.class);
            intent.putExtra("doctorId", owner.activity.doctorUserId);
            owner.activity.startActivity(intent);
        } else if ("删除好友".equals(options[position])) {
            owner.activity.showProgressDlg();
            // actionType picks the request argument: "invitate_friend" sends "1" and "friend"
            // sends "0".
            if ("invitate_friend".equals(owner.activity.actionType)) {
                owner.activity.getContent(Friend_DelFriend.class.getName(), "1");
            } else if ("friend".equals(owner.activity.actionType)) {
                owner.activity.getContent(Friend_DelFriend.class.getName(), "0");

            }
        }

    }

}
