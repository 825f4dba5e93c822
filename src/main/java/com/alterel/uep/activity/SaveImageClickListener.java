/*
 * Saves the image on the current preview page to a file, reports the outcome in a toast, then
 * closes the preview whether or not the save worked.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;

class SaveImageClickListener implements View.OnClickListener {
	final ImagePreviewActivity activity;
	
	SaveImageClickListener(ImagePreviewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.showProgressDlg(R.string.saveing);
		DelayedImageView imageView = (DelayedImageView) activity.pageViews.get(activity.viewPager.getCurrentItem()).findViewById(R.id.imageView1);
		// The same current index picks both the page view and the path, so pageViews and paths
		// must line up. An empty returned path means the save failed.
		String savePath = imageView.cacheImageFile(activity.paths[activity.viewPager.getCurrentItem()]);
		activity.removeProgressDlg();
		if(!CommonUtils.isEmpty(savePath))
			activity.showToast("图片已保存在：" + savePath);
		else
			activity.showToast("图片保存失败");
		activity.finish();
	}
}
