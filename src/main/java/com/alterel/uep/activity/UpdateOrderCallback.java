package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import task.ResultCallback;
import task.TaskRunner;

/**
 * Toasts the update outcome; a null response counts as failure.
 */
class UpdateOrderCallback implements ResultCallback<Api_ORDER_UpdateOrderResData, Object> {
    final UpdateOrderDialogListener owner;

    UpdateOrderCallback(UpdateOrderDialogListener updateOrderDialogListener) {
        this.owner = updateOrderDialogListener;
    }

    @Override
    public Object onResult(TaskRunner<Api_ORDER_UpdateOrderResData> task) {
        Api_ORDER_UpdateOrderResData res = task.getResult();
        if (res != null) {
            owner.activity.showToast("订单状态更新成功");
            // Redraws rows so order status in messages refreshes.
            owner.activity.messageAdapter.notifyDataSetChanged();
        } else {
            owner.activity.showToast("订单状态更新失败");
        }
        return null;
    }
}
