/*
 * Supplies banner images to a Gallery as an endlessly repeating strip. After updateFromRequest
 * stores the banner list, getCount reports Integer.MAX_VALUE and getView maps each gallery
 * position back onto the real banners with a modulo. Each cell is a full-window-width image 200 dp
 * tall that shows a default background until its image loads by key. getBanner and getBannerCount
 * work on the real, unwrapped list.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;

public class BannerAdapter extends BaseAdapter {
	Activity activity;

	Api_DOCTOR_BannerEntity_ArrayResp bannerResponse;

	Gallery.LayoutParams layoutParams = null;

	public BannerAdapter(Activity a) {
		this.activity = a;
		// The cell size is computed once, here, from the display width at construction time.
		int windowWidth = activity.getWindowManager().getDefaultDisplay()
				.getWidth();
		int windowHeight = activity.getWindowManager().getDefaultDisplay()
				.getHeight();
		int bannerHeight = CacheDateUtils.dpToPx(activity, 200.0F);
		layoutParams = new Gallery.LayoutParams(windowWidth, bannerHeight);
	}

	public void updateFromRequest(BaseRequest request) {
		bannerResponse = (Api_DOCTOR_BannerEntity_ArrayResp) request
				.getResponse();
		notifyDataSetChanged();
	}

	/**
	 * Takes a real banner index, not a gallery position; a gallery position past the list size
	 * throws, so reduce it modulo getBannerCount first.
	 */
	public Api_DOCTOR_BannerEntity getBanner(int position) {
		return bannerResponse == null || bannerResponse.value == null ? null
				: bannerResponse.value.get(position);
	}

	public int getBannerCount() {
		return bannerResponse == null || bannerResponse.value == null ? 0
				: bannerResponse.value.size();
	}

	@Override
	public int getCount() {
		// effectively endless so the gallery can scroll around
		return bannerResponse == null || bannerResponse.value == null ? 0
				: Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DelayedImageView imageView;

		if (convertView == null) {
			imageView = new DelayedImageView(activity);
			imageView.setLayoutParams(layoutParams);
		} else {
			imageView = (DelayedImageView) convertView;
		}

		// Clearing the drawable first stops a recycled cell from showing the previous banner while
		// the new image loads.
		imageView.setImageDrawable(null);
		imageView.setBackgroundResource(R.drawable.default_banner);

		int count = bannerResponse == null || bannerResponse.value == null ? 0
				: bannerResponse.value.size();
		// Example: with 3 banners, gallery position 7 shows banner 7 % 3 = 1. The count > 0 test
		// avoids a division by zero when the list is empty.
		if (count > 0 && count > position % count) {
			Api_DOCTOR_BannerEntity banner = bannerResponse.value.get(position
					% count);
			if (banner != null)
				imageView.setImageKey(banner.imageUrl);
		}

		return imageView;
	}
}
