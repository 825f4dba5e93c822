/*
 * Lists session users for selection, leaving out the logged-in doctor. loadUsers takes the array
 * response from a request, removes the entry whose id equals the current doctor's id, and
 * refreshes the list. getView draws each row's avatar, name and a check image whose state comes
 * from selectedUsers, which callers fill by user id.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.util.HashMap;
import java.util.Map;

public class SessionUserAdapter extends BaseAdapter {
	Activity activity;
	Api_SESSION_User_ArrayResp response;
	/**已经选择的用户列表,键为用户id*/
	public Map <Long, Api_SESSION_User> selectedUsers = new HashMap<Long, Api_SESSION_User>();
	
	public SessionUserAdapter(Activity activity) {
		this.activity = activity;
	}
	
	public void loadUsers(BaseRequest request) {
		// response is replaced before the null check, so a null result makes getCount return 0,
		// though no refresh is triggered on that path.
		response = (Api_SESSION_User_ArrayResp)request.getResponse();
		if(response == null || response.value == null) {
			return;
		}
		
		for(Api_SESSION_User user : response.value){
			if(user.id == MainApplication.getInstance().getDoctorEntity().dbEntity.id){
				// Breaking right after the removal stops the for-each iterator before it can see
				// the changed list and throw. Only the first matching entry is removed.
				response.value.remove(user);
				break;
			}
		}
		
		this.notifyDataSetChanged();
	}
	
	public Api_SESSION_User getUser(int i) {
		// Assumes loadUsers has stored a non-null list and that i is within it.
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
			view = activity.getLayoutInflater().inflate(R.layout.cell_select_session_user, null);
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
		
		
		ImageView imgCheckView = (ImageView)view.findViewById(R.id.checkbtnview);
		if(selectedUsers.containsKey(user.id)){
			imgCheckView.setImageResource(R.drawable.invitecell_selceted_icon);
		}else{
			imgCheckView.setImageResource(R.drawable.invitecell_selcet_icon);
		}
		return view;
	}
}
