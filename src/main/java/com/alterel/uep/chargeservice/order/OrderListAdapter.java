/*
 * Binds a list of orders to rows of the cell_my_order layout, keeping each row's child views in an
 * OrderViewHolder stored as the view's tag. For each row, getView picks the icon, button labels
 * and click handlers from the order's skuType and status. It also works out the price shown to the
 * signed-in doctor and may start a background check whose result shows or hides the evaluation
 * label. The small listener, callable and continuation classes in this package hold the adapter
 * and call back into it: confirm and call go through the OrderActionListener, talk through
 * openChatWithUser, and row taps through openOrderDetail.
 */
package com.alterel.uep.chargeservice.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.OrderDetailActivity;
import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuDetailEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import bolts.Task;

@SuppressLint("ResourceAsColor")
public class OrderListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, load drawables and start the chat and detail screens.
     */
    Activity activity;
    /**
     * Null until setOrders runs; getCount then reports 0, so getView is not asked for any row.
     */
    List<Api_ORDER_OrderEntity> orders;

    public OrderListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list is replaced by an empty one. A non-null list is kept by reference, so later
     * changes to it show only after another notifyDataSetChanged.
     */
    public void setOrders(List<Api_ORDER_OrderEntity> orders) {
        this.orders = orders;
        if(this.orders==null){
          this.orders =new ArrayList<Api_ORDER_OrderEntity>();
            notifyDataSetChanged();
        }else{
            notifyDataSetChanged();
        }
    }
    /**
     * May stay null. The confirm and call handlers read it at click time, so setting it after rows
     * are bound still takes effect.
     */
    OrderActionListener listener;
    public void setListener(OrderActionListener l){
        listener = l;
    }

    @Override
    public int getCount() {
        return orders != null ? orders.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and getItemId returns 0; rows reach their order through
        // the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderViewHolder itemHolder;

        // A new row is inflated and its child views are looked up once into a holder stored as the
        // tag; a recycled row gets its holder back from the tag.
        if (convertView == null) {
            itemHolder = new OrderViewHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_my_order, null);

            itemHolder.rootView = convertView.findViewById(R.id.cell_root_view);
            itemHolder.avatarView = (DelayedImageView)convertView.findViewById(R.id.service_icon);
            itemHolder.buyerView = (TextView)convertView.findViewById(R.id.buyer);
            itemHolder.orderNumberView=(TextView)convertView.findViewById(R.id.order_number);
            // 价格信息
            itemHolder.priceView = (TextView)convertView.findViewById(R.id.order_price);
            itemHolder.serviceNameView = (TextView)convertView.findViewById(R.id.service_name);

            itemHolder.timeView = (TextView)convertView.findViewById(R.id.order_time);

            itemHolder.statusView = (TextView)convertView.findViewById(R.id.order_status);
            itemHolder.statusLayout = convertView.findViewById(R.id.order_status_view);

            // 评价星级
            itemHolder.ratingLayout = convertView.findViewById(R.id.order_rating_view);
            LinearLayout starLayout = (LinearLayout) convertView.findViewById(R.id.start_view);
            itemHolder.starLayout = starLayout;
            itemHolder.talkButton = (Button)convertView.findViewById(R.id.button1);
            itemHolder.actionButton = (Button)convertView.findViewById(R.id.button2);

            itemHolder.evaluationStatusView = (TextView)convertView.findViewById(R.id.evaluation_status);

            convertView.setTag(itemHolder);
        } else {
            itemHolder = (OrderViewHolder) convertView.getTag();
        }

        //订单状态信息
        final Api_ORDER_OrderEntity record = orders.get(position);

        try {
            // Rows are recycled, so both buttons and the evaluation label are hidden and the talk
            // handler is cleared before each bind. The branches below turn back on what they need;
            // without this a row would keep a previous order's buttons.
            itemHolder.talkButton.setVisibility(View.GONE);
            itemHolder.talkButton.setOnClickListener(null);
            itemHolder.actionButton.setVisibility(View.GONE);
            itemHolder.evaluationStatusView.setVisibility(View.GONE);

            //服务图标
            if (record.skuType == 0) {
                // skuType 0 and 4 set only an icon, so both buttons stay hidden.
                itemHolder.avatarView.setImageResource(R.drawable.service_type0);
            }else if (record.skuType == 1) {
                itemHolder.avatarView.setImageResource(R.drawable.service_type1);

                // A skuType 1 order gets a chat icon and a talk handler that opens a chat with the
                // order's user.
                itemHolder.talkButton.setVisibility(View.VISIBLE);
                itemHolder.talkButton.setText("对话");
                Drawable chatImg = activity.getResources().getDrawable(R.drawable.talk_icon);
                itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(chatImg, null, null, null);
                itemHolder.actionButton.setVisibility(View.GONE);
                itemHolder.talkButton.setOnClickListener(new TalkClickListener(this, record));
            } else if (record.skuType ==4) {
                itemHolder.avatarView.setImageResource(R.drawable.service_type4);
            } else if (record.skuType == 6) {
                itemHolder.avatarView.setImageResource(R.drawable.service_type6);
                // For skuType 6, statuses 12 to 16 and 9 show a plain label with no icon. The
                // handler cleared above stays null, so a tap does nothing.
                if (record.status == 12) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("等待患者确认");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status== 13) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("客服介入处理");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 14) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("已完成");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 15) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("患者申诉中");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status ==16 || record.status == 9) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("已退款");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    // Every other skuType 6 status, for example 3, shows the confirm and call
                    // buttons, both routed to the OrderActionListener.
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("确认");
                    Drawable chatImg = activity.getResources().getDrawable(R.drawable.setting_icon);
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(chatImg, null, null, null);
                    itemHolder.talkButton.setOnClickListener(new ConfirmClickListener(this, record));

                    itemHolder.actionButton.setVisibility(View.VISIBLE);
                    itemHolder.actionButton.setText("拨打");
                    itemHolder.actionButton.setOnClickListener(new CallClickListener(this, record));
                    Drawable callImg = activity.getResources().getDrawable(R.drawable.call_icon4);
                    itemHolder.actionButton.setCompoundDrawablesWithIntrinsicBounds(callImg, null, null, null);
                }

            } else if (record.skuType == 7) {
                itemHolder.avatarView.setImageResource(R.drawable.consult_icon);
                // skuType 7 adds a label for status 3 ahead of the same labels as skuType 6. Other
                // statuses take their text from OrderService.getOrderStatusText, and no skuType 7
                // case gets a handler.
                if (record.status == 3) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("患者已付款");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 12) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("等待患者确认");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status ==13) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("客服介入处理");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 14) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("已完成");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status ==15) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("患者申诉中");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 16 || record.status == 9) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("已退款");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText(OrderService.getInstance().getOrderStatusText(record.status));
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }

            } else if(record.skuType == 8){
                itemHolder.avatarView.setImageResource(R.drawable.consult_icon);

                // skuType 8 labels only statuses 3, 14 and 7, 9 or 16; any other status leaves the
                // talk button hidden.
                if (record.status == 3) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("进行中");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 14) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("已完成");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else if (record.status == 7 || record.status == 9 || record.status == 16) {
                    itemHolder.talkButton.setVisibility(View.VISIBLE);
                    itemHolder.talkButton.setText("已退款");
                    itemHolder.talkButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
            } else {
                // Any skuType not listed above, for example 5, gets the default image and no
                // buttons.
                itemHolder.avatarView.setImageResource(R.drawable.default_image);
            }

            //患者姓名
            itemHolder.buyerView.setText(record.username);

            //服务名称
            itemHolder.serviceNameView.setText(record.name);

            //订单号
            itemHolder.orderNumberView.setText(String.valueOf(record.id));

            //医生价格
            long currentUserId = 0;
            // With no doctor entity the id stays 0, so the comparisons below match only a receiver
            // or list entry whose id is 0.
            if(MainApplication.getInstance().getDoctorEntity()!=null)
                currentUserId =MainApplication.getInstance().getDoctorEntity().dbEntity.id;

            long receiverId = record.receiverUserId;
            float finalMoneyF = 0;
            // The receiver sees the whole amount in cents: totalPayment 1990 plus luckMoney 10 is
            // 2000, shown as ￥20.00.
            if(receiverId == currentUserId){
                finalMoneyF = (record.totalPayment+record.luckMoney)/100.0F;
                itemHolder.priceView.setText(String.format("￥%.2f",finalMoneyF));
            }else{
                int finalMoney = 0;
                try {
                    // Anyone else sees their own share: the first entry in the skuDetail list
                    // whose userId matches. Its integral is in cents, so 1550 shows as ￥15.50.
                    Api_PRODUCT_SkuDetailEntity skuEntity = Api_PRODUCT_SkuDetailEntity.deserialize(record.skuDetail);
                    //遍历查找
                    if(skuEntity!=null && skuEntity.list!=null && skuEntity.list.size()>0){
                        for(Api_PRODUCT_DoctorBasicEntity entity:skuEntity.list){
                            if(entity.userId==currentUserId){
                                finalMoney = entity.integral;
                                break;
                            }
                        }
                    }
                } catch (JSONException e){
                    //没有解析 不做处理
                }
                // No matching entry, an empty list or a parse failure leaves finalMoney at 0 and
                // shows ￥0.00.
                finalMoneyF = ((float)finalMoney/(float)100);
                itemHolder.priceView.setText(String.format("￥%.2f",finalMoneyF));
            }

            //评价和投诉
            if (record.isOpinion == 1) {
                // Only orders with isOpinion 1 start the evaluation check on the background
                // executor, and the label is set on the UI thread. For the rest the label stays
                // hidden from the reset.
                Task.call(new PatientCheckCallable(this,record),
                        Task.BACKGROUND_EXECUTOR).continueWith(new EvaluationStatusContinuation(this,itemHolder),Task.UI_THREAD_EXECUTOR);
            }

           itemHolder.timeView.setText(CacheDateUtils.formatDateSlash(record.gmtCreate));
           // Set on every bind so a recycled row opens its current order.
           itemHolder.rootView.setOnClickListener(new OrderDetailClickListener(this, record));

        } catch (Exception ex) {

        }

        return convertView;
    }

    //点击对话按钮
    public void openChatWithUser(final Long userId, final String name) {
        // The session is created off the UI thread. The chat screen starts back on the UI thread
        // only when a session comes back, with the name carried along.
        Task.call(new SessionFetchCallable(this,userId), Task.BACKGROUND_EXECUTOR).continueWith(new OpenChatContinuation(this,name),Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Passes the name, session id, a type of 2 and an actionType of "patient" as extras to
     * ChatListActivity.
     */
    public void startChatActivity(long sessionId, String name){
        Intent i = new Intent(activity, ChatListActivity.class);
        i.putExtra("name", name);
        i.putExtra("sessionId", sessionId);
        i.putExtra("type", 2);
        i.putExtra("actionType", "patient");
        activity.startActivity(i);
    }

    /**
     * A null record is ignored; only the order id goes to OrderDetailActivity.
     */
    public void openOrderDetail(Api_ORDER_OrderEntity record){
        if(record!=null){
            Intent intent = new Intent(activity, OrderDetailActivity.class);
            intent.putExtra("orderId", record.id);
            activity.startActivity(intent);
        }
    }
}
