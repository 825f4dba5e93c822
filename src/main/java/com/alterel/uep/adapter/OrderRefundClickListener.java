package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

/**
 * Right button for status 11. Calls onOrderClick, like the status 3 button, and does nothing if
 * no listener is set.
 */
class OrderRefundClickListener implements View.OnClickListener {
    final OrderButtonsCallback owner;
    final Api_ORDER_OrderEntity entity;

    OrderRefundClickListener(OrderButtonsCallback owner, Api_ORDER_OrderEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        if (owner.owner.listener != null) {
            owner.owner.listener.onOrderClick(entity);
        }
    }
}
