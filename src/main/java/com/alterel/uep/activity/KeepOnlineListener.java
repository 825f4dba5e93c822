package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;

class KeepOnlineListener implements DialogInterface.OnClickListener {
    final BusyStatusCallback parent;
    final Api_DOCTOR_BusyEntity entity;

    KeepOnlineListener(BusyStatusCallback parent, Api_DOCTOR_BusyEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    /**
     * Passes 0 to setBusy to go back online, along with the entity's autoReply text.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.setBusy(0, this.entity.autoReply);
    }
}
