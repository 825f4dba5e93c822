/*
 * Grid adapter for the home screen's plugins. setPlugins stores the list, records each server
 * plugin's id in plugIds, then appends a synthetic "add more" entry with plugId -1. getView shows
 * the option icon only on the row whose id equals selectedPlugId, and shows either the plugin's
 * local icon or a default drawable.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;

import java.util.ArrayList;
import java.util.List;

class PluginsAdapter2 extends BaseAdapter {
	final HomeActivity homeActivity;
	List<Api_DOCTOR_PlugEntity> plugins;	//插件列表
	/**
	 * Ids of the server plugins only, without the trailing add-more entry. It is left unchanged
	 * when setPlugins receives null.
	 */
	long[] plugIds;
	/**
	 * 0 means no plugin is selected for deletion.
	 */
	long selectedPlugId = 0;
	Activity activity;
	
	public PluginsAdapter2(HomeActivity homeActivity,Activity activity){
		this.homeActivity = homeActivity;
		this.activity = activity;
	}
	
	public void setPlugins(List<Api_DOCTOR_PlugEntity> plugins){
		// With null input, the list is cut down to just the add-more entry, reusing the existing
		// list object when there is one.
		if(plugins == null) {
			if(this.plugins == null) {
				this.plugins = new ArrayList<Api_DOCTOR_PlugEntity>();
			}
			this.plugins.clear();
			Api_DOCTOR_PlugEntity plug = new Api_DOCTOR_PlugEntity();
			plug.plugId = -1;
			plug.plugName = "添加更多";
			this.plugins.add(plug);
			notifyDataSetChanged();
		} else {
			// The caller's list itself is kept and the add-more entry is appended to it, so the
			// caller's list gains that item too.
			this.plugins = plugins;
			this.plugIds = new long[plugins.size()];
			for(int i = 0 ; i < plugins.size(); i++) {
				Api_DOCTOR_PlugEntity plug = plugins.get(i);
				this.plugIds[i] = plug.plugId;
			}
			Api_DOCTOR_PlugEntity plug = new Api_DOCTOR_PlugEntity();
			plug.plugId = -1;
			plug.plugName = "添加更多";
			this.plugins.add(plug);
			notifyDataSetChanged();
		}
	}
	
	public List<Api_DOCTOR_PlugEntity> getPlugins(){
		return plugins == null ? null:plugins;
	}
	
	public long[] getPlugIds(){
		return plugIds;
	}
	
	public void setSelectedPlugId(long selectedPlugId){
		this.selectedPlugId = selectedPlugId;
	}
	
	public long getSelectedPlugId(){
		return this.selectedPlugId;
	}
	
	@Override
	public int getCount() {
		return plugins == null ? 0:plugins.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.row_plugins_item, null);
		}
		Api_DOCTOR_PlugEntity plug = plugins.get(position);
		ImageView optionIcon = (ImageView) convertView.findViewById(R.id.option_icon);
		if(plug.plugId == selectedPlugId)
			optionIcon.setVisibility(View.VISIBLE);
		else
			optionIcon.setVisibility(View.GONE);
		DelayedImageView icon = ((DelayedImageView) convertView.findViewById(R.id.item_icon));
		// Only positive ids use a stored local icon; the add-more entry (-1) gets the default
		// drawable.
		if(plug.plugId > 0) {
			icon.loadLocalImage(plug.icon);
		} else {
			icon.setImageResource(R.drawable.pointimg);
		}
		TextView tv = ((TextView) convertView.findViewById(R.id.item_text));
		tv.setText(plug.plugName);
		return convertView;
	}
}
