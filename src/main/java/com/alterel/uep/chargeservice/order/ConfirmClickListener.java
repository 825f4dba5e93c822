/*
 * Forwards a tap on an order row's confirm button to the adapter's OrderActionListener with that
 * row's order.
 */
package com.alterel.uep.chargeservice.order;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class ConfirmClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final Api_ORDER_OrderEntity order;

    ConfirmClickListener(OrderListAdapter adapter, Api_ORDER_OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no listener has been set.
        if(adapter.listener!=null)
            adapter.listener.onConfirm(order);
    }
}
