/*
 * Acts on the photo source sheet. The "拍照" label starts the camera writing to a new file, and the
 * "相册" label opens the gallery picker. The chosen position is looked up in the options array
 * passed in by the toolbar listener, so the label text decides the action, not the order.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.view.ActionSheetListener;

import java.io.File;
import java.util.UUID;

class PhotoPickDialogListener implements ActionSheetListener {
	final ChatListToolbarClickListener holder;
	final String[] options;

	PhotoPickDialogListener(ChatListToolbarClickListener holder,String[] options) {
		this.holder = holder;
		this.options = options;
	}

	@Override
	public void onItemClick(int position) {
		// options[position] throws ArrayIndexOutOfBoundsException if position is outside the
		// array.
		if ("拍照".equals(options[position])) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			if (CommonUtils.isExternalStorageMounted()) {
				// cameraPath is static and set before the camera starts, so the photo upload
				// callback can read it later. It is set only when external storage is mounted.
				ChatListActivity.cameraPath = "attachment/" + UUID.randomUUID().toString() + ".jpg";
				String fileName = FileNameUtil.getFileName(ChatListActivity.cameraPath);
				// The output file goes into CacheDateUtils.getImageDir() under the name
				// FileNameUtil.getFileName gives for cameraPath.
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(new File(
								CacheDateUtils.getImageDir(), fileName)));
				// 启动目标活动，带请求码
				holder.activity.startActivityForResult(intent, 2);
			} else {
				holder.activity.showToast("内置存储不可用");
			}
		} else if ("相册".equals(options[position])) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// Request code 0 marks a gallery pick and 2 marks a camera shot in the activity's
			// result handling.
			holder.activity.startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onCancel() {
		
	}
	
	
	
	
}
