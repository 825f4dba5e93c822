/*
 * A long press on a real plugin marks it selected in the adapter, so its row shows the delete
 * icon. The add-more entry (plugId -1) is skipped.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;

class PluginItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
	final HomeActivity activity;
	
	PluginItemLongClickListener2(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Api_DOCTOR_PlugEntity plug = activity.pluginAdapter.getPlugins().get(position);
		if(plug.plugId != -1) {
			activity.pluginAdapter.setSelectedPlugId(plug.plugId);//显示“删除按钮”
			activity.pluginAdapter.notifyDataSetChanged();
		}
		// Returning true consumes the long press, so no regular item click follows it.
		return true;
	}
}
