package com.alterel.uep.activity;

import android.content.DialogInterface;

import bolts.Task;

/**
 * Runs the order update in the background, then handles the result on Task.UI_THREAD_EXECUTOR.
 */
class CompleteServiceConfirmListener implements DialogInterface.OnClickListener{
    final CompleteServiceClickListener parent;

    CompleteServiceConfirmListener(CompleteServiceClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Task.call(new OrderUpdateTask(this),
                Task.BACKGROUND_EXECUTOR).continueWith(new OrderUpdateCallback(this),
                Task.UI_THREAD_EXECUTOR);
    }
}
