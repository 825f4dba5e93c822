/*
 * Binder that answers every transaction with the OpenUDID stored in the service's openudid_prefs
 * preferences.
 */
package com.alterel.uep.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Parcel;

class OpenUDIDBinder extends Binder {

    final OpenUDID_service service;

    OpenUDIDBinder(OpenUDID_service service) {
        super();
        this.service = service;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        SharedPreferences sharedpreferences = service.getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
        // For any transaction code, the reply first echoes the caller's leading int and then the
        // stored openudid, or null if none is saved; returning true marks the call as handled.
        reply.writeInt(data.readInt());
        reply.writeString(sharedpreferences.getString("openudid", null));
        return true;
    }
}
