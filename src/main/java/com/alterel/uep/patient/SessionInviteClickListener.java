/*
 * Handles the accept button on one session invite row. It first marks one more session invite as
 * seen and notifies the main tab, then shows the accept/reject confirmation with the row's title
 * as the message.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.RecordInfo;

/**
 * 定义会话邀请点击事件
 */
class SessionInviteClickListener implements View.OnClickListener {
    final Api_SESSION_ApplyJoinSession invite;
    final TextView titleView;
    final SessionInviteRenderer renderer;
    public void onClick(View view) {
        RecordInfo record = LocalDataStore.getInstance().getParam("new_session_invite_remote", "new_session_invite");
        // The local count becomes the remote count plus one: a remote 4 stores 5, and no remote
        // record stores 1.
        long count = record == null ? 0 : record.getLength();
        LocalDataStore.getInstance().saveParam("new_session_invite", "new_session_invite", count+1);
        // Posted before the dialog opens, so the main tab updates even if the user then dismisses
        // the dialog.
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "session");
        renderer.fragment.showConfirmDialog(titleView.getText().toString(), R.string.invitetitle, R.string.accept, new AcceptInviteListener(this), R.string.reject, new RejectInviteListener(this), true);
    }
    SessionInviteClickListener(SessionInviteRenderer renderer, TextView titleView, Api_SESSION_ApplyJoinSession invite) {
        super();
        this.renderer = renderer;
        this.titleView = titleView;
        this.invite = invite;
    }
}
