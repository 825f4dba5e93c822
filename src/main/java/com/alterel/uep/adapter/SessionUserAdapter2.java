/*
 * Lists the users held in the public response field, which must be assigned from outside; nothing
 * here notifies the list when it changes. Each row shows the user's real name and an avatar loaded
 * by the header image URL with a size suffix, or the default user icon when the URL is empty.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

public class SessionUserAdapter2 extends BaseAdapter {
	Activity activity;


	/**
	 * Indexes response.value directly, so response must be set and the index in range.
	 */
	public Api_SESSION_User getUser(int index) {
		return response.value.get(index);
	}

	public SessionUserAdapter2(Activity activity) {
		this.activity = activity;

	}

	/**
	 * 0 while response or its value list is null, so the list stays empty until a response
	 * arrives.
	 */
	public int getCount() {
		return response != null && response.value != null ? response.value.size() : 0;
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int index, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.cell_sessionuserlist, null);
		}
		Api_SESSION_User user = response.value.get(index);
		RoundImageView icon = (RoundImageView) view.findViewById(R.id.header_icon);
		icon.setTag(user);
		if(icon.getTag() == null){
			icon.setImageResource(R.drawable.usericon);
		}else{
			boolean found = false;
			if(!CommonUtils.isEmpty(((Api_SESSION_User)icon.getTag()).headerImageUrl)){
				found = true;
				icon.setDefaultResourceId(R.drawable.usericon);
				icon.setImageKey(((Api_SESSION_User)icon.getTag()).headerImageUrl + "@200w_1l_2o");
			}
			if(!found){
				icon.setImageResource(R.drawable.usericon);
			}
		}

		((TextView) view.findViewById(R.id.name)).setText(user.realName);
		return view;
	}

	public Api_SESSION_User_ArrayResp response;

}
