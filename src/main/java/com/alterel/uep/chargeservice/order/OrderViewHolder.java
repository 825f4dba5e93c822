/*
 * Holds one order row's child views so getView finds them once per inflated row and reuses them on
 * recycled rows.
 */
package com.alterel.uep.chargeservice.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.image.DelayedImageView;

public class OrderViewHolder {
    View rootView;
    //订单状态
    View statusLayout;
    TextView statusView;
    //评价星级
    View ratingLayout;
    LinearLayout starLayout;
    Button talkButton;
    Button actionButton;
    // 服务图标
    DelayedImageView avatarView;
    // 购买者
    TextView buyerView;
    //订单号
    TextView orderNumberView;
    // 价格
    TextView priceView;
    //服务名称
    TextView serviceNameView;
    //订单时间
    TextView timeView;

    /**
     * Shown or hidden later by EvaluationStatusContinuation, after the row has been bound.
     */
    TextView evaluationStatusView;
}
