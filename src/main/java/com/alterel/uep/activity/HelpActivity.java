/*
 * Shows the help menu in a list. Its content is requested from the common params under the help
 * and menu keys, and the result goes to HelpRequestCallback; item clicks go to
 * HelpItemClickListener.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_MsgSwitchSet;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HelpActivity extends BaseActivity implements TaskListener {
	Handler handler = new Handler();
	List<Map<String, String>> helpItems = new ArrayList<Map<String, String>>();
	HelpListAdapter helpAdapter;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_help);
		
		setAsyncListener(this);

		setTopbarTitle(R.string.left_help_only, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new HelpFinishListener(this));
		ListView listView = (ListView) findViewById(R.id.listview1);
		helpAdapter = new HelpListAdapter(this);
		listView.setAdapter(helpAdapter);
		listView.setOnItemClickListener(new HelpItemClickListener(this));

		// This fetch goes through ApiRepository with its own callback, so it bypasses taskWorking
		// and taskComplete.
		ApiRepository.getInstance().fetchCommonParams("help", "menu", new HelpRequestCallback(this));
	}
	
	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest dispatcher = null;
		// Only Doctor_MsgSwitchSet is mapped; any other name yields a null request.
		if (args[0].equals(Doctor_MsgSwitchSet.class.getName())) {
			dispatcher = new Doctor_MsgSwitchSet();
		}
		return dispatcher;
	}
	
	@Override
	public void taskComplete(BaseRequest dispatcher, String[] args) {
		removeProgressDlg();
		if (dispatcher != null) {
			if (args[0].equals(Doctor_MsgSwitchSet.class.getName())) {
			}
		}
	}
}
