/*
 * Click handler for a banner: opens WebViewActivity from the hosting AddMobileFriendListActivity
 * and passes the banner entity's linkUrl under the "url" extra.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity;

class BannerClickListener implements View.OnClickListener{
	
	final AddMobileFriendListActivity activity;
	/**
	 * Kept by reference, so the linkUrl read at click time is the entity's current value.
	 */
	final Api_DOCTOR_BannerEntity entity;
	
	BannerClickListener(AddMobileFriendListActivity activity, Api_DOCTOR_BannerEntity entity){
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("url", entity.linkUrl);
		activity.startActivity(intent);
	}

}
