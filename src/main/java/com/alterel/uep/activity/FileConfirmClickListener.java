/*
 * Confirms a choice in the file browser, hands it back to the caller through setResult, then
 * finishes. Browse type 0 returns the selected file; any other browse type returns the current
 * directory's id and name.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

import org.json.JSONException;

class FileConfirmClickListener implements View.OnClickListener {
	final MyFileActivity activity;
	
	FileConfirmClickListener(MyFileActivity activity) {
		this.activity = activity;
    }
	
	@Override
	public void onClick(View v) {
		if (activity.browseType == 0) {
	        // With a negative selectedPosition nothing is returned and the screen stays open.
	        if (activity.selectedPosition >= 0) {
	            Api_FILE_UserFileEntity fitEntity = activity.files.get(activity.selectedPosition);
	            // Type 1 entries are the ones FileItemClickListener opens as directories, so they
	            // are not accepted as a file result here.
	            if (fitEntity.type != 1) {
	                Intent intent = new Intent();
	                try {
	                    // The file entity travels as its serialized JSON text under the "file"
	                    // extra.
	                    intent.putExtra("file", fitEntity.serialize().toString());
	                    activity.setResult(Activity.RESULT_OK, intent);
	                    activity.finish();
	                } catch (JSONException e) {
	                }
	            }
	        }
	    } else {
	        Intent intent = new Intent();
	        intent.putExtra("dirId", activity.dirId);
	        intent.putExtra("dirName", activity.dirName);
	        activity.setResult(Activity.RESULT_OK, intent);
	        activity.finish();
	    }
	}
	
}
