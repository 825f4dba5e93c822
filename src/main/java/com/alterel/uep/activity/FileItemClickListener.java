/*
 * Handles taps on the file-list rows of MyFileActivity. In browser mode, tapping a directory opens
 * a nested browser for it with the same browse type and waits for a result; every tap in this mode
 * also marks the row as selected. Outside browser mode, a directory opens a plain nested file
 * screen and any other entry opens the preview screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;

class FileItemClickListener implements AdapterView.OnItemClickListener {
	final MyFileActivity activity;
	
	FileItemClickListener(MyFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Api_FILE_UserFileEntity fEntity = activity.files.get(position);
        if (activity.isBrowser) {
            if (fEntity.type == 1) {
                Intent intent = new Intent(activity, MyFileActivity.class);
                intent.putExtra("dirId", fEntity.id);
                intent.putExtra("dirName", fEntity.fileName);
                intent.putExtra("isBrowser", true);
                intent.putExtra("browseType", activity.browseType);
                activity.startActivityForResult(intent, R.string.choose_file);
            }
            // The selection is stored in the adapter, which is then redrawn, and in the activity,
            // where FileConfirmClickListener reads it.
            activity.adapter.setSelectedPosition(position);
            activity.adapter.notifyDataSetChanged();
            activity.selectedPosition = position;
        } else {
            if (fEntity.type == 1) {
                Intent intent = new Intent(activity, MyFileActivity.class);
                intent.putExtra("dirId", fEntity.id);
                intent.putExtra("dirName", fEntity.fileName);
                activity.startActivity(intent);
            } else {
                // The preview screen receives the entry's name, key, size and type as extras.
                Intent intent = new Intent(activity, FilePreviewActivity.class);
                intent.putExtra("name", fEntity.fileName);
                intent.putExtra("path", fEntity.fileKey);
                intent.putExtra("filesize", fEntity.fileSize);
                intent.putExtra("filetype", fEntity.fileType);
                activity.startActivity(intent);
            }
        }
    }
}
