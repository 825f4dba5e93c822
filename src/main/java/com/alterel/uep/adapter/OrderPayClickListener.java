/*
 * Handles the left button of an order in status 3. It passes the order to the ChatAdapter
 * listener's onOrderClick, reached through the owning OrderButtonsCallback, and a null listener
 * makes the tap do nothing.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class OrderPayClickListener implements View.OnClickListener {
       final OrderButtonsCallback owner;
       final Api_ORDER_OrderEntity entity;

       OrderPayClickListener(OrderButtonsCallback o, Api_ORDER_OrderEntity e) {
           this.owner = o;
           this.entity = e;
       }

        @Override
        public void onClick(View view) {
            if (owner.owner.listener != null) {
                owner.owner.listener.onOrderClick(entity);
            }
        }
    }
