/*
 * Confirm-button handler that updates the captured order's status. UpdateOrderTask runs on a
 * background executor, and UpdateOrderCallback runs on the UI thread.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

import bolts.Task;

class UpdateOrderDialogListener implements DialogInterface.OnClickListener {
    final ChatListActivity activity;
    final Api_ORDER_OrderEntity order;

    UpdateOrderDialogListener(ChatListActivity activity, Api_ORDER_OrderEntity order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // continueWith runs the callback even if the task faulted, and getResult is then null,
        // which leads to the failure toast.
        Task.call(new UpdateOrderTask(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new UpdateOrderCallback(this), Task.UI_THREAD_EXECUTOR);
    }
}
