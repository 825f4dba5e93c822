/*
 * Backs a list of consult invite SKUs: setEntities stores the list and refreshes the view,
 * getCount sizes the list from it, and getView fills one row from the entity at that position.
 * Each row gets a ConsultClickListener holding its entity, which opens the detail page through
 * this adapter's activity. Rows come back as convertView for reuse, so every bind sets the texts
 * and the click listener again for the current position.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class ConsultAdapter extends BaseAdapter {
    /**
     * SKU 数据列表
     */
    List<Api_PRODUCT_InviteSkuEntity> entities;
    /**
     * 创建适配器中的Activity对象
     */
    Activity activity;

    public ConsultAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置SKU数据。
     *
     * @param entities 数据集合
     */
    public void setEntities(List<Api_PRODUCT_InviteSkuEntity> entities) {
        // Both branches store the argument and refresh, so passing null empties the list because
        // getCount then reports 0 rows.
        if (null == entities) {
            this.entities = null;
            notifyDataSetChanged();
        } else {
            this.entities = entities;
            notifyDataSetChanged();
        }
    }

    /**
     * 返回数据条数
     */
    @Override
    public int getCount() {
        // A null list counts as zero rows, so getView is not asked for a row before data is set.
        return null != entities ? entities.size() : 0;
    }

    /**
     * No item object or row id is exposed; a row's entity reaches the click handler through the
     * listener attached in getView instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 返回列表项视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_consult, null);
        }
        // position is below getCount, so entities is non-null whenever a row is requested.
        Api_PRODUCT_InviteSkuEntity inviteSku = entities.get(position);
        // 服务图标
        DelayedImageView serviceIcon = (DelayedImageView) convertView.findViewById(R.id.service_icon);
        // The icon is loaded only for a non-empty URL, with a fixed suffix appended to the stored
        // value.
        if (!CommonUtils.isEmpty(inviteSku.icon)) {
            serviceIcon.loadImage(inviteSku.icon + "@200w_1l_2o");
        }
        // 患者姓名
        TextView cellTitle = (TextView) convertView.findViewById(R.id.cell_title);
        cellTitle.setText(inviteSku.patientName);
        // 创建时间
        TextView lastTotalPrice = (TextView) convertView.findViewById(R.id.crt_time);
        lastTotalPrice.setText(CacheDateUtils.formatMonthDay(inviteSku.createTime));

        // 服务名称
        TextView serviceName = (TextView) convertView.findViewById(R.id.service_name);
        serviceName.setText(inviteSku.name);
        // 发起人
        TextView createUser = (TextView) convertView.findViewById(R.id.create_user);
        // type 0 means the current user started the consult and shows 我发起; any other type shows
        // the entity's userName with 发起 appended.
        if (inviteSku.type == 0) {
            createUser.setText("我发起");
        } else {
            createUser.setText(inviteSku.userName + "发起");
        }

        // A fresh listener on every bind keeps a reused row from opening the entity it showed
        // before.
        convertView.setOnClickListener(new ConsultClickListener(this, inviteSku));
        return convertView;
    }

}
