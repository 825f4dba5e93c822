/*
 * UI-thread continuation for the order status update. A non-null response shows a success toast
 * and refreshes the message list. A null response shows a failure toast.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import bolts.Continuation;
import bolts.Task;

class UpdateOrderCallback implements Continuation<Api_ORDER_UpdateOrderResData, Object> {
    final UpdateOrderDialogListener owner;

    UpdateOrderCallback(UpdateOrderDialogListener updateOrderDialogListener) {
        this.owner = updateOrderDialogListener;
    }

    @Override
    public Object then(Task<Api_ORDER_UpdateOrderResData> task) {
        Api_ORDER_UpdateOrderResData res = task.getResult();
        // A failure reaches this point as a null result, so null is treated as failure.
        if (res != null) {
            owner.activity.showToast("订单状态更新成功");
            owner.activity.messageAdapter.notifyDataSetChanged();
        } else {
            owner.activity.showToast("订单状态更新失败");
        }
        return null;
    }
}
