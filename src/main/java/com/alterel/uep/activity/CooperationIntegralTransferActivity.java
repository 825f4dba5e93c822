/*
 * Lists a cooperation group's members, excluding the creator, shows the group's integral balance,
 * and opens a transfer screen for the member chosen. The group, related user and creator ids come
 * from the intent. Each onResume builds a new adapter and fires the group and integral requests,
 * whose responses are routed by key[0]. onTransferRequested reads the balance back from
 * integralView's text.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.DoctorTransferAdapter;
import com.alterel.uep.adapter.TransferCallback;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetFriendGroupById;
import com.alterel.uep.client.api.request.Friend_GetGroupIntegral;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;
import com.alterel.uep.client.api.resp.Api_NumberResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CooperationIntegralTransferActivity extends BaseActivity implements TransferCallback, TaskListener {
	
	/**
	 * Each id defaults to 0 when the intent lacks that extra.
	 */
	long groupId,relatedUserId,createUserId;
	
	private TextView integralView;
	
	private ListView listView;
	private DoctorTransferAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_integral_transfer);
		setAsyncListener(this);
		initData();
	}
	
	public void initData(){
		groupId = getIntent().getLongExtra("groupId", 0);
		relatedUserId = getIntent().getLongExtra("relatedUserId", 0);
		createUserId = getIntent().getLongExtra("createUserId", 0);
		setTopbarTitle(R.string.title_cooperation_integral, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new IntegralTransferCloseListener(this));
		setTopbarRightbtn(0, R.string.title_detail, new IntegralTransferDetailClickListener(this));
		integralView=(TextView) findViewById(R.id.cooperation_integral);
		listView=(ListView) findViewById(R.id.listview1);
		
		// Shown once at creation and dismissed by the first response to arrive in taskComplete.
		showProgressDlg();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadData();
	}
	/**
	 * 加载数据
	 */
	public void loadData(){
		// A new adapter is built on each resume, so the list stays empty until the group response
		// arrives.
		adapter=new DoctorTransferAdapter(this);
		adapter.setUserId(relatedUserId);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		getContent(Friend_GetFriendGroupById.class.getName());
		getContent(Friend_GetGroupIntegral.class.getName());
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
	}

	@Override
	public void onTransferRequested(Api_FRIEND_DoctorInfoEntity current) {
		// Parses the displayed balance with a fallback of 0. Text that cannot be parsed, including
		// whatever the view holds before the integral response arrives, counts as 0 and shows the
		// alert instead of opening the transfer screen.
		long groupIntegral=CommonUtils.toLong(integralView.getText().toString(), 0);
		if(groupIntegral<=0){
			showAlertDlg2("协作组可用积分0，无法转账", 0, R.string.confirm, null, 0, null, false);
		}else{
			Intent intent=new Intent(this,AccountTransferActivity.class);
			intent.putExtra("userId", current.userInfoEntity.id);
			intent.putExtra("groupId", groupId);
			intent.putExtra("groupIntegral", groupIntegral);
			startActivity(intent);
			AnalyticsManager.getInstance().event(this, "group_transfer");
		}
	}

	@Override
	public BaseRequest taskWorking(String[] key) {
		BaseRequest request =null;
		if(key[0].equals(Friend_GetFriendGroupById.class.getName())){
			request = new Friend_GetFriendGroupById(groupId);
		}else if(key[0].equals(Friend_GetGroupIntegral.class.getName())){
			request = new Friend_GetGroupIntegral(groupId);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest response, String[] key) {
		removeProgressDlg();
		if(response!=null){
			if(key[0].equals(Friend_GetFriendGroupById.class.getName())){
				Api_FRIEND_FriendGroupEntityResp result = (Api_FRIEND_FriendGroupEntityResp)response.getResponse();
				if(result!=null){
					List<Api_FRIEND_DoctorInfoEntity> memberList = new ArrayList<>();
					if(result.userEntityList!=null){
						for(Api_FRIEND_DoctorInfoEntity found:result.userEntityList){
							// The group creator is left out of the transfer list.
							if(found.userInfoEntity.id!=createUserId){
								memberList.add(found);
							}
						}
					}
					// An empty list is handed to the adapter as null, the same as a missing
					// result.
					adapter.setDoctors(memberList.size()>0?memberList:null);
				}else{
					adapter.setDoctors((List<Api_FRIEND_DoctorInfoEntity>)null);
				}
			}else if(key[0].equals(Friend_GetGroupIntegral.class.getName())){
				Api_NumberResp result=(Api_NumberResp) response.getResponse();
				if(result!=null){
					integralView.setText(result.value+"");
				}
			}
		}
	}
}
