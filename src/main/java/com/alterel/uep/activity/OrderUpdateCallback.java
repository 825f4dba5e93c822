/*
 * Handles the order-update result for OrderDetailActivity, reached through two parent links. A
 * non-null result shows progress and reloads the doctor's orders with Order_GetOrdersByDr; a null
 * result shows a toast saying the status update failed.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import bolts.Continuation;
import bolts.Task;

class OrderUpdateCallback implements Continuation<Api_ORDER_UpdateOrderResData, Object>{
    final CompleteServiceConfirmListener parent;

    OrderUpdateCallback(CompleteServiceConfirmListener parent){
        this.parent=parent;
    }

    @Override
    public Object then(Task<Api_ORDER_UpdateOrderResData> task) {
        Api_ORDER_UpdateOrderResData res = task.getResult();
        if (res != null) {
            parent.parent.activity.showProgressDlg();
            parent.parent.activity.getContent(Order_GetOrdersByDr.class.getName());
        } else {
            parent.parent.activity.showToast("订单状态更新失败");
        }
        return null;
    }
}
