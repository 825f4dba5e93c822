/*
 * Lists session users for management, leaving out one user id set by the caller. loadUsers stores
 * the array response from a request, removes the first entry whose id equals excludedUserId, and
 * refreshes the list. getView binds the avatar and name and hides the delete button on every row.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

public class UserManageAdapter extends BaseAdapter {
	Activity activity;
	Api_SESSION_User_ArrayResp response;
	/**
	 * With the default of 0, only a user whose id is 0 is removed. setExcludedUserId must be
	 * called before loadUsers, because the filter runs only during loading.
	 */
	long excludedUserId = 0L;
	
	public UserManageAdapter(Activity activity) {
		this.activity = activity;
		
	}
	
	public void setExcludedUserId(long userId) {
		this.excludedUserId = userId;
	}
	
	public void loadUsers(BaseRequest request) {
		response = (Api_SESSION_User_ArrayResp)request.getResponse();
		if(response == null || response.value == null) {
			// This path still refreshes, so a null response empties the visible list.
			this.notifyDataSetChanged();
			return;
		}
		
		for(Api_SESSION_User user : response.value){
			if(user.id == excludedUserId){
				// The break right after the removal keeps the for-each iterator from continuing
				// over the changed list, which would throw.
				response.value.remove(user);
				break;
			}
		}
		
		this.notifyDataSetChanged();
	}
	
	public Api_SESSION_User getUser(int i) {
		return response.value.get(i);
	}
	
	@Override
	public int getCount() {
		return (response != null && response.value != null) ? response.value.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup arg2) {
		View view = convertView;
		if(null == view) {
			view = activity.getLayoutInflater().inflate(R.layout.cell_user_manage, null);
		}
		
		Api_SESSION_User user = response.value.get(i);
		RoundImageView head = (RoundImageView)view.findViewById(R.id.header_icon);
		
		head.setTag(user);
		if(head.getTag() == null){
			head.setImageResource(R.drawable.usericon);
		}else if(CommonUtils.isEmpty(((Api_SESSION_User)head.getTag()).headerImageUrl) == false){
			head.setDefaultResourceId(R.drawable.usericon);
			head.setImageKey(((Api_SESSION_User)head.getTag()).headerImageUrl + "@200w_1l_2o");
		}else{
			head.setImageResource(R.drawable.usericon);
		}
		
		TextView textView = (TextView)view.findViewById(R.id.name);
		textView.setText(user.realName);
		
		Button btn = (Button)view.findViewById(R.id.delete_btn);
		btn.setVisibility(Button.GONE);
		
		return view;
	}
}
