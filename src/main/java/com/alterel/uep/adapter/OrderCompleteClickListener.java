/*
 * Handles the left button of an order in status 11. It passes the order to the ChatAdapter
 * listener's onOrderLongClick through the OrderButtonsCallback that created it, and does nothing
 * while no listener is set.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class OrderCompleteClickListener implements View.OnClickListener {
    final OrderButtonsCallback owner;
    final Api_ORDER_OrderEntity entity;

    OrderCompleteClickListener(OrderButtonsCallback owner, Api_ORDER_OrderEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }
    @Override
    public void onClick(View view) {
        if (owner.owner.listener != null) {
            owner.owner.listener.onOrderLongClick(entity);
        }
    }
}
