/*
 * Continuation that takes an order from a finished Task and sets up the two action buttons of a
 * chat row according to order.status. For statuses 3 and 11 it wires clickable buttons to
 * OrderPayClickListener, OrderCompleteClickListener or OrderRefundClickListener, which pass the
 * order back to the ChatAdapter's listener. Statuses 12 to 16 and 9 show a fixed, disabled label
 * on the left button. Any other status leaves the buttons unchanged, so a recycled row keeps what
 * it showed before.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.Button;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.doctor.R;

class OrderButtonsCallback implements
        Continuation {
    final ChatAdapter owner;
    final View rootView;

    OrderButtonsCallback(ChatAdapter owner, View viewRoot) {
        this.owner = owner;
        this.rootView = viewRoot;
    }

    @Override
    public Object then(Task task) {
        Api_ORDER_OrderEntity order = (Api_ORDER_OrderEntity) task
                .getResult();
        // Both the containers and the buttons are looked up. Statuses 3 and 11 set visibility on
        // the containers, while the disabled statuses hide the right button itself.
        View lView = this.rootView
                .findViewById(R.id.left_btn_view);
        View rView = this.rootView
                .findViewById(R.id.right_btn_view);
        Button lBtn = (Button) this.rootView
                .findViewById(R.id.left_btn);
        Button rBtn = (Button) this.rootView
                .findViewById(R.id.right_btn);
        // Status 3 shows one left button with a call icon and hides the right container.
        if (order.status == 3) {
            lBtn.setText("拨通患者");
            lView.setVisibility(View.VISIBLE);
            lBtn.setCompoundDrawablesWithIntrinsicBounds(
                    this.owner.activity.getResources()
                            .getDrawable(R.drawable.call_icon4),
                    null, null, null);
            rView.setVisibility(View.GONE);
            lBtn.setOnClickListener(new OrderPayClickListener(this, order));
        } else if (order.status == 11) {
            lBtn.setText("完成");
            lBtn.setCompoundDrawablesWithIntrinsicBounds(
                    this.owner.activity.getResources().getDrawable(
                            R.drawable.setting_icon), null,
                    null, null);
            lBtn.setOnClickListener(new OrderCompleteClickListener(this, order));
            rBtn.setText("重拨");
            rBtn.setOnClickListener(new OrderRefundClickListener(this, order));
            lView.setVisibility(View.VISIBLE);
            rView.setVisibility(View.VISIBLE);
            rBtn.setCompoundDrawablesWithIntrinsicBounds(
                    this.owner.activity.getResources()
                            .getDrawable(R.drawable.call_icon4),
                    null, null, null);
        } else if (order.status == 12) {
            // Each disabled state clears the left icon so that an icon from an earlier binding
            // does not remain.
            lBtn.setText("等待患者确认");
            lView.setVisibility(View.VISIBLE);
            lBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            lBtn.setEnabled(false);
            rBtn.setVisibility(View.GONE);
        } else if (order.status == 13) {
            lBtn.setText("客服介入处理");
            lView.setVisibility(View.VISIBLE);
            lBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            lBtn.setEnabled(false);
            rBtn.setVisibility(View.GONE);
        } else if (order.status == 14) {
            lBtn.setText("已完成");
            lView.setVisibility(View.VISIBLE);
            lBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            lBtn.setEnabled(false);
            rBtn.setVisibility(View.GONE);
        } else if (order.status == 15) {
            lBtn.setText("患者申诉中");
            lView.setVisibility(View.VISIBLE);
            lBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            lBtn.setEnabled(false);
            rBtn.setVisibility(View.GONE);
        } else if (order.status == 16
                || order.status == 9) {
            lBtn.setText("已退款");
            lView.setVisibility(View.VISIBLE);
            lBtn.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            lBtn.setEnabled(false);
            rBtn.setVisibility(View.GONE);
        }
        // No value is passed on to a following task.
        return null;
    }
}
