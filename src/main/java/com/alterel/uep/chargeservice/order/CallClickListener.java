/*
 * Forwards a tap on an order row's call button to the adapter's OrderActionListener with that
 * row's order.
 */
package com.alterel.uep.chargeservice.order;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class CallClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final Api_ORDER_OrderEntity order;

    CallClickListener(OrderListAdapter adapter, Api_ORDER_OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // A null listener makes the tap do nothing.
        if(adapter.listener!=null)
            adapter.listener.onCall(order);
    }
}
