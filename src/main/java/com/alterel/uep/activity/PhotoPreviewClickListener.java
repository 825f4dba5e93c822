/*
 * Click handler shared by the sample license previews: two button pairs each load a different
 * sample image into the full-size preview view, and tapping that preview hides it again.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class PhotoPreviewClickListener implements View.OnClickListener {

	final RegisterPhotoActivity activity;

	PhotoPreviewClickListener(RegisterPhotoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Each button and its image sibling fall into the same case, so either view shows one
		// preview; unknown ids are ignored.
		switch (v.getId()) {
		case R.id.show_btn1_image:
		case R.id.show_btn1:
			activity.showImage.setImageResource(R.drawable.license_icon1);
			activity.showImage.setVisibility(View.VISIBLE);
			break;
		case R.id.show_image:
			activity.showImage.setVisibility(View.GONE);
			break;
		case R.id.show_btn2_image:
		case R.id.show_btn2:
			activity.showImage.setImageResource(R.drawable.license_icon2);
			activity.showImage.setVisibility(View.VISIBLE);
			break;
		}
	}
}
