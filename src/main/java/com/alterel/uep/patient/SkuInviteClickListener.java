/*
 * Opens the consultation detail screen for one service invite and passes the invite's id under the
 * "skuId" extra. The renderer gives each row its own listener, bound to that row's invite.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ConsultDetailActivity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity;

/**
 * 定义服务邀请点击事件
 */
class SkuInviteClickListener implements View.OnClickListener {
    final Api_PRODUCT_InviteSkuEntity skuInvite;
    final SkuInviteRenderer renderer;
    public void onClick(View view) {
        Intent consultIntent = new Intent(renderer.fragment.getActivity(), ConsultDetailActivity.class);
        consultIntent.putExtra("skuId", skuInvite.id);
        renderer.fragment.startActivity(consultIntent);
    }
    SkuInviteClickListener(SkuInviteRenderer renderer, Api_PRODUCT_InviteSkuEntity skuInvite) {
        super();
        this.renderer = renderer;
        this.skuInvite = skuInvite;
    }
}
