/*
 * Confirm handler for leaving a session. The progress dialog goes up before the
 * Session_QuitSession request is started through getContent, keyed by the request's class name.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Session_QuitSession;

class QuitSessionConfirmListener implements DialogInterface.OnClickListener {
    
    final QuitSessionClickListener owner;

    QuitSessionConfirmListener(QuitSessionClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.showProgressDlg();
        owner.activity.getContent(Session_QuitSession.class.getName());
    }
}
