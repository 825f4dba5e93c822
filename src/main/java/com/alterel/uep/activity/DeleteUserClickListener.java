/*
 * Dialog button handler that removes one user from a session. It shows a progress dialog and
 * passes the delete request's class name and the user's id, as a string, to
 * UserManageActivity.getContent.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_DelUser4Session;
import com.alterel.uep.client.api.resp.Api_SESSION_User;

class DeleteUserClickListener implements DialogInterface.OnClickListener {
    final UserManageActivity activity;
    final Api_SESSION_User user;

    DeleteUserClickListener(UserManageActivity activity, Api_SESSION_User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showProgressDlg();
        // A user id of 7 goes out as "7". The pressed button index is not checked.
        activity.getContent(Session_DelUser4Session.class.getName(), user.id + "");
    }
}
