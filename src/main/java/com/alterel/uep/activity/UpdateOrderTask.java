/*
 * Background Callable that asks OrderService to process the owner's order with action code 12. The
 * remaining arguments are null or zero.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;

import java.util.concurrent.Callable;

class UpdateOrderTask implements Callable {
    final UpdateOrderDialogListener owner;

    UpdateOrderTask(UpdateOrderDialogListener updateOrderDialogListener) {
        this.owner = updateOrderDialogListener;
    }

    @Override
    public Object call() {
        return updateOrderStatus();
    }

    public Api_ORDER_UpdateOrderResData updateOrderStatus() {
        // A null return is how UpdateOrderCallback detects failure.
        return OrderService.getInstance().processOrder(12, owner.order.id, null, 0L, null);
    }
}
