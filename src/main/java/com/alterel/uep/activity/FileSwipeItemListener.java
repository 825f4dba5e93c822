/*
 * Acts on the swipe-menu buttons built by FileSwipeMenuCreator, where index 0 is the move button
 * and index 1 is the delete button.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.util.Log;

import com.alterel.uep.client.api.request.File_DeleteFile;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;
import com.alterel.uep.view.swipemenulistview.SwipeMenuItemClickListener;

class FileSwipeItemListener implements SwipeMenuItemClickListener {
	final MyFileActivity activity;
	
	FileSwipeItemListener(MyFileActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        Log.i("myfile", String.format("%d - %d", position, index));
        Api_FILE_UserFileEntity fEntity = activity.files.get(position);
        // Delete shows a progress dialog, then sends the entry's id as text with a File_DeleteFile
        // request.
        if (index == 1) {
            activity.showProgressDlg(R.string.submiting);
            activity.getContent(File_DeleteFile.class.getName(), "" + fEntity.id);
        } else if (index == 0) {
            // Move records the row first, then opens the file screen as a directory browser with
            // browse type 1, so the chosen target directory comes back as a result under the
            // move_file request code.
            activity.selectedPosition = position;
            Intent intent = new Intent(activity, MyFileActivity.class);
            intent.putExtra("isBrowser", true);
            intent.putExtra("browseType", 1);
            activity.startActivityForResult(intent, R.string.move_file);
        }
    }
}
