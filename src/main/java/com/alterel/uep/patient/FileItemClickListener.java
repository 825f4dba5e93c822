/*
 * Opens ShowPatientTeachActivity for a tapped file and sends the file entity as a JSON string.
 * When the fragment was given a fromAction, it also forwards the action context and expects a
 * result.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alterel.uep.activity.ShowPatientTeachActivity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.util.CommonUtils;

import org.json.JSONException;

class FileItemClickListener implements ExpandableListView.OnChildClickListener {
	final TeachFileListFragment fragment;
	
	FileItemClickListener(TeachFileListFragment fragment){
		this.fragment = fragment; 
	}
	
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int group, int child, long id) {
		Api_FILE_UserFileEntity e = fragment.adapter.getFileEntity(group, child);
		if(e!=null){
			Intent intent = new Intent(fragment.getActivity(), ShowPatientTeachActivity.class);
			
			// With a fromAction, the activity is started for result with request code 1001 even if
			// serialization fails; only the file extra is left out. Without one, a serialization
			// failure means nothing starts.
			if(!CommonUtils.isEmpty(fragment.fromAction)){
				intent.putExtra("fromAction", fragment.fromAction);
				intent.putExtra("actionType", fragment.actionType);
				intent.putExtra("sessionId", fragment.sessionId);
				try {
					intent.putExtra("file", e.serialize().toString());
				} catch (JSONException e1) {
					/* NOOP */
				}
				fragment.getActivity().startActivityForResult(intent,1001);
			} else {
				try {
					intent.putExtra("file", e.serialize().toString());
					fragment.getActivity().startActivity(intent);
				} catch (JSONException e1) {
					/* NOOP */
				}
			}
			
		}
		return false;
	}
}
