/*
 * Lists the users from a request's response with the owner removed, showing each avatar and real
 * name; row taps open the user's detail screen. removeUser takes the response and notifies, while
 * getCount and getView read userResponse.value directly. The delete button appears only when
 * ownerId is the signed-in doctor's id, and its tap goes to selectListener. ownerId must be set
 * before removeUser for the owner to be left out.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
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
import com.alterel.uep.util.MainApplication;

public class UserManageAdapter2 extends BaseAdapter {
	Activity activity;
	Api_SESSION_User_ArrayResp userResponse;
	UserSelectListener selectListener;
	/**
	 * Defaults to 0, so if it is never set no user is removed and the delete button shows only for
	 * a signed-in doctor whose id is 0.
	 */
	long ownerId = 0L;

	public UserManageAdapter2(Activity act) {
		activity = act;
	}

	public void setSelectListener(UserSelectListener selectListener) {
		this.selectListener = selectListener;
	}
	
	public void setOwnerId(long id){
		ownerId=id;	
	}

	/**
	 * The response list itself is changed, so the owner is gone for any other holder of that
	 * response too.
	 */
	public void removeUser(BaseRequest mRequest) {
		userResponse  = (Api_SESSION_User_ArrayResp) mRequest.getResponse();
		
		if( userResponse != null){
			// leave the owner out of the listed users
			if( userResponse.value != null && userResponse.value.size()>0){
				for(Api_SESSION_User o : userResponse.value){
					if(o.id == this.ownerId){
						// The break is required: removing from the list inside a for-each and then
						// continuing would throw ConcurrentModificationException. Only the first
						// user with the owner's id is removed.
						userResponse.value.remove(o);
						break;
					}
				}
			}
			notifyDataSetChanged();
		}else{
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		if (userResponse != null && userResponse.value != null) {
			return userResponse.value.size();
		}
		return 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.cell_user_manage, null);
		}
		// getView runs only for positions below getCount, which is non-zero only when userResponse
		// and its value are non-null.
		Api_SESSION_User data = userResponse.value.get(position);

		RoundImageView logo = (RoundImageView) view.findViewById(R.id.header_icon);
		logo.setTag(data);
		if (logo.getTag() == null) {
			logo.setImageResource(R.drawable.usericon);
		} else if (!CommonUtils.isEmpty(((Api_SESSION_User)logo.getTag()).headerImageUrl)) {
			logo.setDefaultResourceId(R.drawable.usericon);
			logo.setImageKey(((Api_SESSION_User)logo.getTag()).headerImageUrl + "@200w_1l_2o");
		} else {
			logo.setImageResource(R.drawable.usericon);
		}
		
		TextView name = (TextView) view.findViewById(R.id.name);
		name.setText(data.realName);

		Button btn = (Button) view.findViewById(R.id.delete_btn);
		// Requires a signed-in doctor entity; the button is hidden or shown on every bind, so a
		// recycled row never keeps the wrong visibility.
		if(ownerId==MainApplication.getInstance().getDoctorEntity().dbEntity.id){
			btn.setVisibility(View.VISIBLE);
			btn.setOnClickListener(new DeleteClickListener(this, data));
		}else{
			btn.setVisibility(View.GONE);
		}
		
		view.setOnClickListener(new DoctorDetailClickListener2(this, data));
		return view;
	}
}
