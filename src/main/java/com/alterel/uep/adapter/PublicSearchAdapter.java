/*
 * Shows session search results from a request's response, one cell_public_search row each with
 * icon, name and intro. setResponse reads the response off a BaseRequest and redraws; getCount
 * treats a missing response or value list as empty. getSession gives callers the session behind a
 * position.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

public class PublicSearchAdapter extends BaseAdapter {
	
	Activity activity;
	
	public PublicSearchAdapter(Activity activity) {
		this.activity = activity;
	}

	Api_SESSION_Session_ArrayResp response;
	
	public void setResponse(BaseRequest request) {
		// The cast requires the request's response to be an Api_SESSION_Session_ArrayResp; any
		// other type throws ClassCastException here.
		response = (Api_SESSION_Session_ArrayResp) request.getResponse();
		if (response == null || response.value == null) {
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Valid only after setResponse supplied a non-null value list, and only for positions below
	 * getCount.
	 */
	public Api_SESSION_Session getSession(int position) {
		return response.value.get(position);
	}
	
	@Override
	public int getCount() {
		return response != null && response.value != null ? response.value.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_public_search, null);
		}
		Api_SESSION_Session entity = response.value.get(position);
		RoundImageView icon = (RoundImageView) convertView.findViewById(R.id.public_icon);
		// An empty icon key leaves the image view as it is; otherwise the key is handed to
		// RoundImageView to load.
		if (!CommonUtils.isEmpty(entity.icon)) {
			icon.setImageKey(entity.icon);
		}
		TextView name = (TextView) convertView.findViewById(R.id.public_name);
		name.setText(entity.name);
		TextView intro = (TextView) convertView.findViewById(R.id.public_intro);
		intro.setText(entity.intro);
		
		return convertView;
	}

}
