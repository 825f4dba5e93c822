/*
 * Rebuilds the service invite section from a server response: one row per invite, with an avatar,
 * a title naming the inviting user and an accept button that opens the invite's detail screen. It
 * reuses the session invite row layout but adds no header, divider handling or spacer.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

/**
 * 显示消费服务邀请列表UI
 */
class SkuInviteRenderer implements Runnable {
    final Api_PRODUCT_InviteSkuEntity_ArrayResp response;
    final SessionListFragment fragment;
    public void run() {
        // Cleared first, so a null or empty response leaves the section empty.
        fragment.secondSectionLayout.removeAllViews();
        if (this.response != null && this.response.value != null && this.response.value.size() > 0) {
            for (Api_PRODUCT_InviteSkuEntity skuInvite : this.response.value) {
                View inviteView = fragment.getActivity().getLayoutInflater().inflate(R.layout.cell_sessioninvite, null);
                RoundImageView photo = (RoundImageView) inviteView.findViewById(R.id.head);
                TextView inviteTitle = (TextView) inviteView.findViewById(R.id.invite_title);
                Button acceptBtn = (Button) inviteView.findViewById(R.id.acceptBtn);
                // The image is loaded only when isEmpty returns false for headImg, with the size
                // suffix appended.
                if(!CommonUtils.isEmpty(skuInvite.headImg)) {
                    // When isEmpty is true for headImg, no image is loaded and the row keeps
                    // whatever the inflated layout shows.
                    photo.loadImage(skuInvite.headImg + "@200w_1l_2o");
                }
                inviteTitle.setText(skuInvite.userName + "向您发起定制服务邀请");
                // Each button is bound to its own invite, so a tap opens the detail screen for
                // that row's id.
                acceptBtn.setOnClickListener(new SkuInviteClickListener(this, skuInvite));
                fragment.secondSectionLayout.addView(inviteView);
            }
        }
    }
    SkuInviteRenderer(SessionListFragment fragment, Api_PRODUCT_InviteSkuEntity_ArrayResp response) {
        super();
        this.fragment = fragment;
        this.response = response;
    }
}
