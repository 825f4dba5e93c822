/*
 * Reacts to a tap on a home-screen banner by finding the banner behind the tapped position and
 * following its link, either in WebViewActivity or through a cached parameters lookup.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity;

class BannerItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;
	
	BannerItemClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		int count = activity.bannerAdapter.getBannerCount();
		// Leaves early when no banners are loaded, which also keeps the modulo below from dividing
		// by zero.
		if(count == 0) return;
		// Folds the gallery position back onto the real banners. For example, position 7 with 3
		// banners gives banner 1.
		int truePosition = position % count;
		Api_DOCTOR_BannerEntity banner = activity.bannerAdapter.getBanner(truePosition);
		if(banner != null){
			Uri uri = Uri.parse(banner.linkUrl);
			// Only the schemes "http" and "https" open the web view; any other scheme except "uep" is
			// ignored.
			if("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())){
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", banner.linkUrl);
				activity.startActivity(intent);
			} else if("uep".equals(uri.getScheme())){
				// A "uep" link's host becomes the parameter key for an "android" Common_GetParams
				// cache lookup.
				activity.getCache(Common_GetParams.class.getName() , "android", uri.getHost());
			}
		}
	}	
}
