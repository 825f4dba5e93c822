/*
 * Carries out the removal of one doctor from the cooperation group when its dialog button is
 * pressed: it shows a progress dialog and requests Friend_DelUser4FriendGroup for that doctor.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Friend_DelUser4FriendGroup;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;

class CooperationUserListDeleteMemberListener implements DialogInterface.OnClickListener {
    final CooperationUserListActivity activity;
    final Api_FRIEND_DoctorInfoEntity doctorEntity;

    CooperationUserListDeleteMemberListener(CooperationUserListActivity activity, Api_FRIEND_DoctorInfoEntity doctorEntity) {
        this.activity = activity;
        this.doctorEntity = doctorEntity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDlg();
        // The user id is passed as a string, e.g. id 42 becomes "42".
        this.activity.getContent(Friend_DelUser4FriendGroup.class.getName(), "" + this.doctorEntity.userInfoEntity.id);
    }
}
