package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;

class KeepBusyListener implements DialogInterface.OnClickListener {
    final BusyStatusCallback parent;
    final Api_DOCTOR_BusyEntity entity;

    KeepBusyListener(BusyStatusCallback parent, Api_DOCTOR_BusyEntity entity) {
        this.parent = parent;
        this.entity = entity;
    }

    /**
     * Passes 1 to setBusy to keep busy mode, along with the entity's autoReply text.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.setBusy(1, this.entity.autoReply);
    }
}
