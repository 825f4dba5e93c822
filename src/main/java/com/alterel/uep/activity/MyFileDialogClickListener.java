/*
 * Dialog click listener that keeps a MyFileActivity reference; its onClick takes no action of its
 * own.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class MyFileDialogClickListener implements DialogInterface.OnClickListener {

    final MyFileActivity activity;

    MyFileDialogClickListener(MyFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
