package com.alterel.uep.activity;

import android.content.DialogInterface;

import a.k;

/**
 * Runs the order update in the background, then handles the result on the k.b executor.
 */
class CompleteServiceConfirmListener implements DialogInterface.OnClickListener{
    final CompleteServiceClickListener parent;

    CompleteServiceConfirmListener(CompleteServiceClickListener parent){
        this.parent=parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        k.a(new OrderUpdateTask(this),
                k.a_3).a(new OrderUpdateCallback(this),
                k.b);
    }
}
