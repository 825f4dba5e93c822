/*
 * Shows the doctor's friends grouped in an expandable list. On every resume they are read from the
 * DoctorService cache and all groups are expanded. An optional "title" extra replaces the default
 * title, "showRightBar" adds a search button, and the search box passes its text changes to
 * DoctorSearchTextWatcher2 and has a clear button. Results from other screens come back in
 * onActivityResult: a scanned code opens the matching doctor or patient detail, and request 1001
 * returns the first selected user id to the caller. Load-more is turned off, and a
 * Doctor_GetFriends response arriving in taskComplete replaces the adapter data the same way
 * onResume does.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

public class DoctorFriendListActivity extends BaseActivity implements TaskListener, ListScrollListener{

	CustomExpandableListView friendListView;
	FriendExpandableAdapter adapter;
	ImageView clearButton;
	EditText searchEdit;
	/**
	 * Holds the latest friend data, taken either from the cache or from a Doctor_GetFriends
	 * response.
	 */
	Api_DOCTOR_User_ArrayResp friends;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrbook);
        this.initViews();
        this.setAsyncListener(this);
	}
	
	private void initViews()
	{
		// 基础信息部分
		String title = getIntent().getStringExtra("title");
		boolean search = getIntent().getBooleanExtra("showRightBar", false);
		// An empty or missing title falls back to the recommended-doctor string.
		setTopbarTitle(CommonUtils.isEmpty(title)? getResources().getString(R.string.choose_recommendate_doctor) : title, null);
		
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new DoctorFriendListFinishListener(this));
		if (search)
		{
			setTopbarRightbtn(R.drawable.topbar_search_icon, R.string.search, new DoctorSearchClickListener2(this));
		}
      
        adapter = new FriendExpandableAdapter(this);
		friendListView = (CustomExpandableListView) findViewById(R.id.listview1);
		friendListView.setAdapter(adapter);
		friendListView.setOnChildClickListener(new DoctorChildClickListener2(this));
		friendListView.setOnGroupClickListener(new DoctorGroupClickListener2(this));
		
		// 搜索栏
		searchEdit = (EditText)findViewById(R.id.etSearch);
		searchEdit.setHint("请输入姓名");
		clearButton = (ImageView) this.findViewById(R.id.ivDeleteText);
		clearButton.setOnClickListener(new ClearSearchClickListener4(this));
		searchEdit.addTextChangedListener(new DoctorSearchTextWatcher2(this));  
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Re-read on each resume so that changes made elsewhere appear; a null result leaves the
		// adapter as it was.
		friends = DoctorService.getInstance().getDoctorFriends();
		if(friends != null)
		{
			adapter.setData(friends);

			// Every group is expanded after setData so that no friend is hidden under a collapsed
			// header.
			for (int i = 0; i < adapter.groups.size(); i++)
			{
				friendListView.expandGroup(i);
			}
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Request and result codes here are resource ids used as plain ints. The scan result
		// carries "name" and "id" (0 if absent), and both are forwarded to the detail screen.
		if (requestCode == R.string.getbarcode)
		{
			if (resultCode == R.string.scandoctor)
			{
				Intent intent = new Intent(DoctorFriendListActivity.this, DoctorDetailActivity.class);//跳转到该医生的详细信息
				intent.putExtra("name", data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id", 0));
				this.startActivity(intent);
			}
			else if (resultCode == R.string.scanpatient)
			{
				Intent intent = new Intent(DoctorFriendListActivity.this, PatientDetailActivity.class);//跳转到该病患的详细信息
				intent.putExtra("name", data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id", 0));
				this.startActivity(intent);
			}
		}
		else if (requestCode == 1001)
		{
			// Only the first of the returned userIds is sent back, under "id" with RESULT_OK, and
			// then this screen closes.
			if (data != null) {
				long[] doctorIds = data.getLongArrayExtra("userIds");
				if (doctorIds.length > 0) {
					Intent intent = new Intent();
					intent.putExtra("id", doctorIds[0]);
					setResult(Activity.RESULT_OK, intent);
					finish();
				}
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen and consumes the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			//返回事件
			finish();
			return true;
		}
		// Keys other than back go on to the default handling.
		return super.onKeyDown(keyCode, event);

	}
	
	@Override
	public boolean onScrollEnd(AbsListView view, boolean mIsFooterReady) {
		// Returns false and requests nothing, matching canLoadMore.
		return false;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) 
	{
		
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		
	}

	@Override
	public BaseRequest taskWorking(String... params) {
		if(params[0].equals(Doctor_GetFriends.class.getName()))
		{
			Doctor_GetFriends request = new Doctor_GetFriends();
			return request;
		}
		
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String... params) {
		this.removeProgressDlg();
		if(request != null)
		{
			if(params[0].equals(Doctor_GetFriends.class.getName()))
			{
				// Ends the refresh indicator before swapping in the new data and expanding every
				// group.
				friendListView.onRefreshComplete();
				
				friends = (Api_DOCTOR_User_ArrayResp)request.getResponse();
				
				adapter.setData(friends);

				for (int i = 0; i < adapter.groups.size(); i++)
				{
					friendListView.expandGroup(i);
				}
			}
		}
	}
}
