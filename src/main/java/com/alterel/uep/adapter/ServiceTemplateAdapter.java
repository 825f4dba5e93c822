/*
 * Backs a list of service templates (SPUs): setEntities stores the list and refreshes, getCount
 * sizes it, and getView binds icon, name, price and description into a reused or newly inflated
 * row. Unlike the consult and group adapters it attaches no click listener; callers read a row's
 * data through getEntity.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class ServiceTemplateAdapter extends BaseAdapter {
    /**
     * SPU 数据列表
     */
    List<Api_PRODUCT_SpuInfoEntity> entities;
    /**
     * 创建适配器中的Activity对象
     */
    Activity activity;

    public ServiceTemplateAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置SPU数据。
     *
     * @param entities 数据集合
     */
    public void setEntities(List<Api_PRODUCT_SpuInfoEntity> entities) {
        if (null == entities) {
            this.entities = null;
            notifyDataSetChanged();
        } else {
            this.entities = entities;
            notifyDataSetChanged();
        }
    }

    /**
     * 返回指定索引的列表项数据
     *
     * @param position 列表项索引
     * @return 指定索引的列表项数据
     */
    public Api_PRODUCT_SpuInfoEntity getEntity(int position) {
        // No bounds or null check: position must be below getCount and the list must have been
        // set.
        return entities.get(position);
    }

    /**
     * 返回数据条数
     */
    @Override
    public int getCount() {
        // A null list yields zero rows.
        return null != entities ? entities.size() : 0;
    }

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
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_consult_template, null);
        }
        Api_PRODUCT_SpuInfoEntity spuInfoEntity = entities.get(position);
        // 服务图标
        DelayedImageView serviceIcon = (DelayedImageView) convertView.findViewById(R.id.service_icon);
        // The icon is loaded only when its URL is non-empty, with the shared fixed suffix
        // appended.
        if (!CommonUtils.isEmpty(spuInfoEntity.icon)) {
            serviceIcon.loadImage(spuInfoEntity.icon + "@200w_1l_2o");
        }
        // 服务名称
        TextView serviceName = (TextView) convertView.findViewById(R.id.service_name);
        serviceName.setText(spuInfoEntity.name);
        // 服务价格
        TextView servicePrice = (TextView) convertView.findViewById(R.id.service_price);
        // price is divided by 100 before display; if price is an integer type the division
        // truncates, e.g. 1999 shows as "19".
        servicePrice.setText("" + spuInfoEntity.price / 100);
        // 服务描述
        TextView serviceDesc = (TextView) convertView.findViewById(R.id.service_desc);
        serviceDesc.setText(spuInfoEntity.description);
        return convertView;
    }

}
