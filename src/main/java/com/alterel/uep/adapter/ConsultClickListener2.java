/*
 * Opens ConsultDetailActivity for one SKU when its view is tapped, passing the id as the "skuId"
 * extra and starting the screen from the owning ChatAdapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ConsultDetailActivity;
import com.alterel.uep.util.CommonUtils;

class ConsultClickListener2 implements View.OnClickListener {
     final ChatAdapter owner;
     final long skuId;

     ConsultClickListener2(ChatAdapter owner, long skuId) {
         this.owner = owner;
         this.skuId = skuId;
     }

    @Override
    public void onClick(View view) {
       // The screen starts only when CommonUtils.isDoubleClick returns false for this tap.
       if (!CommonUtils.isDoubleClick()) {
           Intent intent = new Intent(
                   owner.activity, ConsultDetailActivity.class);
           intent.putExtra("skuId", skuId);
           owner.activity.startActivity(intent);
       }

    }
}
