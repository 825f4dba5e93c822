/*
 * Callable that asks OrderService to process the order whose id OrderDetailActivity holds, passing
 * 12 as the first argument and null or 0 for the rest. Its result goes to OrderUpdateCallback.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;
import com.alterel.uep.cache.OrderService;

import java.util.concurrent.Callable;

class OrderUpdateTask implements Callable<Api_ORDER_UpdateOrderResData>{
    final CompleteServiceConfirmListener parent;

    OrderUpdateTask(CompleteServiceConfirmListener parent){
        this.parent=parent;
    }
    @Override
    public Api_ORDER_UpdateOrderResData call() {
        return updateOrder();
    }

    public Api_ORDER_UpdateOrderResData updateOrder(){
        // CompleteServiceConfirmListener runs this on Task.BACKGROUND_EXECUTOR, so this blocking
        // service call stays off the UI thread.
        return OrderService.getInstance().processOrder(
                12, parent.parent.
                        activity.orderId,
                null, 0L, null);
    }

}
