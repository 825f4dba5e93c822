/*
 * Opens ConsultDetailActivity for one consult SKU when its row is tapped, passing the SKU id as
 * the "skuId" extra and starting the activity from the adapter's activity field.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ConsultDetailActivity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity;
import com.alterel.uep.util.CommonUtils;

/**
 * Click listener for consult invite items, navigating to the consult detail page.
 */
class ConsultClickListener implements View.OnClickListener {
    final ConsultAdapter adapter;
    final Api_PRODUCT_InviteSkuEntity entity;

    ConsultClickListener(ConsultAdapter adapter, Api_PRODUCT_InviteSkuEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        // The launch is skipped whenever CommonUtils.isDoubleClick() returns true, so only taps it
        // accepts open the detail page.
        if (!CommonUtils.isDoubleClick()) {
            Intent intent = new Intent(adapter.activity, ConsultDetailActivity.class);
            intent.putExtra("skuId", entity.id);
            adapter.activity.startActivity(intent);
        }
    }
}
