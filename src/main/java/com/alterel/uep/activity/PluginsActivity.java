/*
 * Shows the plugin catalog in a grid and lets the doctor add a plugin to the home page. The ids
 * already on the home page arrive as a long-array intent extra and are kept in addedPluginIds.
 * Each resume fetches the catalog with Doctor_GetPlugs. An add request carries the plugin id in
 * param[1]; on success that id is recorded and the static HomeActivity.needRefreshPlugins flag is
 * set. Both requests are built in taskWorking and handled in taskComplete, keyed by the request
 * class name.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_AddPlug;
import com.alterel.uep.client.api.request.Doctor_GetPlugs;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class PluginsActivity extends BaseActivity implements TaskListener {

	PluginsAdapter pluginAdapter;
	Handler handler = new PluginsHandler(this);
	Api_DOCTOR_PlugEntity_ArrayResp plugsResponse;

	/**
	 * The extra may be absent, so pluginIds can be null; the loop in onCreate checks for null
	 * before reading its length.
	 */
	public long[] pluginIds;
	/**
	 * Used as a set: each key maps to itself, so adding the same id twice leaves a single entry.
	 */
	Map<Long, Long> addedPluginIds = new HashMap<Long, Long>();

	List<Api_CONFERENCE_InvitedUserEntity> invitedUsers = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SessionManager.activityState = "onCreate";
		setContentView(R.layout.activity_plugins);

		// 获得已经添加到首页的插件列表
		pluginIds = getIntent().getLongArrayExtra("plugins");
		for (int i = 0; pluginIds != null && i < pluginIds.length; i++) {
			addedPluginIds.put(pluginIds[i], pluginIds[i]);
		}
		setAsyncListener(this);
		setTopbarTitle(R.string.home_plugins, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new PluginsBackListener(this));
		pluginAdapter = new PluginsAdapter(this, this);
		GridView gridview = ((GridView) findViewById(R.id.gridview));
		gridview.setAdapter(pluginAdapter);
		gridview.setOnItemClickListener(new PluginItemClickListener(this));
		gridview.setOnItemLongClickListener(new PluginItemLongClickListener(
				this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		getContent(Doctor_GetPlugs.class.getName());
	}

	@Override
	public BaseRequest taskWorking(String[] param) {
		BaseRequest request = null;
		// 获得插件列表
		if (param[0].equals(Doctor_GetPlugs.class.getName())) {
			request = new Doctor_GetPlugs();
			// 将指定插件添加到首页
		} else if (param[0].equals(Doctor_AddPlug.class.getName())) {
			// The plugin id travels as text in param[1] and is converted with 0 passed as the
			// default value.
			long plugId = CommonUtils.toLong(param[1], 0);
			request = new Doctor_AddPlug(plugId);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] param) {
		removeProgressDlg();
		if (request != null) {
			if (param[0].equals(Doctor_GetPlugs.class.getName())) {
				plugsResponse = (Api_DOCTOR_PlugEntity_ArrayResp) request
						.getResponse();
				// A missing or empty catalog leaves whatever the adapter already shows.
				if (plugsResponse != null && plugsResponse.value != null
						&& plugsResponse.value.size() > 0) {
					pluginAdapter.setPlugs(plugsResponse.value);
				}
			} else if (param[0].equals(Doctor_AddPlug.class.getName())) {
				Api_BoolResp boolResp = (Api_BoolResp) request.getResponse();
				if (boolResp != null) {
					if (boolResp.value) {
						showToast("插件已经添加到首页");
						long plugId = CommonUtils.toLong(param[1], 0);
						addedPluginIds.put(plugId, plugId);
						HomeActivity.needRefreshPlugins = true;
					} else {
						showToast(request.getReturnMessage());
					}
				} else {
					showToast("添加插件失败");
				}

				// The selection is cleared whatever the add outcome. The adapter is then given the
				// last fetched catalog again, so the grid is rebound without a new request.
				pluginAdapter.setSelectedPlugId(0L);

				if (plugsResponse != null && plugsResponse.value != null
						&& plugsResponse.value.size() > 0) {
					pluginAdapter.setPlugs(plugsResponse.value);
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);

		String[] param = (String[]) data;
	}
}
