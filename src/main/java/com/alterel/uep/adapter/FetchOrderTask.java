/*
 * Callable that loads one order by id from OrderService, so that a bolts Task can run the lookup
 * on the executor it is given and pass the Api_ORDER_OrderEntity on to a continuation.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

import java.util.concurrent.Callable;

class FetchOrderTask implements Callable {
    final ChatAdapter owner;
    final long id;

    FetchOrderTask(ChatAdapter owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Api_ORDER_OrderEntity call() {
        Api_ORDER_OrderEntity order = OrderService
                .getInstance().getOrder(id);
        return order;
    }
}
