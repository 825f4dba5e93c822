package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

import task.TaskRunner;

/**
 * On confirm, updates the order in the background and reports back on the UI thread.
 */
class UpdateOrderDialogListener implements DialogInterface.OnClickListener {
    final ChatListActivity activity;
    final Api_ORDER_OrderEntity order;

    UpdateOrderDialogListener(ChatListActivity activity, Api_ORDER_OrderEntity order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The network call runs off the UI thread; the callback touches views, so it runs on the
        // UI executor.
        TaskRunner.execute(new UpdateOrderTask(this), TaskRunner.BACKGROUND_EXECUTOR)
                .then(new UpdateOrderCallback(this), TaskRunner.UI_EXECUTOR);
    }
}
