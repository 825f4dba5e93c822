/*
 * Handles taps on HomeActivity's plugin grid. The trailing entry with plugId -1 opens
 * PluginsActivity with the current plugin ids. While a plugin is selected for deletion, a tap
 * either deletes it or clears the selection. Otherwise a type-1 plugin launches the Android
 * activity named in androidContent, and other types open http or https links in WebViewActivity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.request.Doctor_DelPlug;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;
import com.alterel.uep.util.CommonUtils;

import java.util.Map;
import java.util.Set;

class PluginItemClickListener2 implements AdapterView.OnItemClickListener {
	final HomeActivity activity;
	
	PluginItemClickListener2(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Api_DOCTOR_PlugEntity plug = activity.pluginAdapter.getPlugins().get(position);
		if(plug.plugId == -1) {
			Intent intent = new Intent(activity,PluginsActivity.class);
			intent.putExtra("plugins",activity.pluginAdapter.getPlugIds());
			activity.startActivity(intent);
			return;
		}
		// A selected id of 0 means no delete button is shown. Tapping the selected plugin again
		// sends Doctor_DelPlug with its id.
		if(activity.pluginAdapter.getSelectedPlugId() != 0){
			if(activity.pluginAdapter.getSelectedPlugId() == plug.plugId){
				activity.showProgressDlg();
				activity.getContent(Doctor_DelPlug.class.getName(), ""+plug.plugId);
			} else {
				//点击其他插件，取消“删除”按钮
				activity.pluginAdapter.setSelectedPlugId(0);
				activity.pluginAdapter.notifyDataSetChanged();
			}
			return;
		}
		if(plug.type == 1) {
			if(CommonUtils.isEmpty(plug.androidContent)) {
				return;
			}
			try {
				// The class is resolved first, so an unknown class name jumps to the empty catch
				// before handlePlugClick runs or anything starts.
				Class<?> activityClass = Class.forName(plug.androidContent);
				activity.handlePlugClick(plug);
				Intent intent = new Intent(activity, activityClass);
				if(!CommonUtils.isEmpty(plug.features)) {
					// features holds JSON whose "android" object supplies string extras. For
					// example, {"android":{"tab":"2"}} adds the extra tab=2.
					Map map = activity.gson.fromJson(plug.features, Map.class);
					if(map.containsKey("android")){
						Map<String,String> params = (Map<String,String>)map.get("android");
						Set<String> keys = params.keySet();
						for(String key : keys) {
							intent.putExtra(key, params.get(key));
						}
					}
				}
				activity.startActivity(intent);
			} catch (ClassNotFoundException e) {
			}
		} else {
			Uri uri = Uri.parse(plug.iosContent);
			if("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())){
				Intent intent = new Intent(activity, WebViewActivity.class);
				intent.putExtra("url", plug.iosContent);
				activity.startActivity(intent);
			} 
		}
	}
}
