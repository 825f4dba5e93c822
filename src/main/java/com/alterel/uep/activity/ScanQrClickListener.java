/*
 * Starts the QR scanner CaptureActivity for a result, using the R.string.getbarcode resource id as
 * the request code; the result handler has to match that same value.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import cn.hugo.android.scanner.CaptureActivity;

import com.alterel.uep.doctor.R;

class ScanQrClickListener implements View.OnClickListener {
    private final AddrBookActivity activity;

    ScanQrClickListener(AddrBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), R.string.getbarcode);
    }
}
