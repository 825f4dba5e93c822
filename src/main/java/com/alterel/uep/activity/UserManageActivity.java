/*
 * Shows the users of one session and lets the user remove one of them after confirming. initView
 * reads the session id, doctor id and session type from the Intent and binds the list adapter. It
 * then starts the user-list request and a background doctor load. Requests go through getContent:
 * taskWorking builds the request named by parameter[0] and taskComplete handles its response, so
 * both methods must recognise the same class-name keys. A successful removal fetches the list
 * again.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.adapter.UserManageAdapter2;
import com.alterel.uep.adapter.UserSelectListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_DelUser4Session;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

/**
 * 会话用户管理界面
 * 
 */
public class UserManageActivity extends BaseActivity implements
		UserSelectListener,TaskListener {

	/** 参与者列表View */
	private ListView listView;
	/** 参与者列表Adapter */
	private UserManageAdapter2 adapter;
	/** 会话Id */
	private long sessionId;

	/** 医生Id */
	long doctorId;

	/** 圈子类型 */
	private int sessionType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_manage);
		// Makes this activity's taskWorking and taskComplete serve every getContent call; it has
		// to come before initView, which already issues a request.
		setAsyncListener(this);
		
		initView();
	}

	/**
	 * 初始化视图
	 */
	public void initView() {
		// When an extra is missing, the ids fall back to 0 and the type to -1, and the checks
		// below rely on these defaults.
		sessionId = this.getIntent().getLongExtra("sessionId", 0);
		doctorId = this.getIntent().getLongExtra("doctorId", 0);
		sessionType = this.getIntent().getIntExtra("sessionType", -1);

		setTopbarTitle(R.string.user_manage, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseClickListener22(this));

		listView = (ListView) this.findViewById(R.id.listview1);
		adapter = new UserManageAdapter2(this);
		// The adapter gets the doctor id as its owner id and this activity as its selection
		// listener, so row picks arrive in onSelect.
		adapter.setOwnerId(doctorId);
		adapter.setSelectListener(this);
		listView.setAdapter(adapter);

		// Type 2 keeps the layout's own header texts; any other value, including -1 when the extra
		// is missing, relabels the headers as creator and participants.
		if(sessionType != 2){
			TextView tv = (TextView)this.findViewById(R.id.create_textView);
			tv.setText("创建者");
			tv = (TextView)this.findViewById(R.id.other_textView);
			tv.setText("参与者");
		}

		// Without a doctorId extra the id is 0, so the creator row gets no click listener.
		if (doctorId > 0) {
			findViewById(R.id.create_view).setOnClickListener(new DoctorDetailClickListener2(this));
		}

		// The dialog shown here is removed at the start of taskComplete.
		showProgressDlg(R.string.loading_more);

		// 获取会话用户列表
		getContent(Session_GetUsers.class.getName());

		// The loader and callback are chained with two constants from class Task; this runs
		// alongside the user-list request started just above.
		Task.call(new LoadDoctorTask(this), Task.BACKGROUND_EXECUTOR)
				.continueWith(new DoctorInfoCallback(this), Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public void onSelect(Api_SESSION_User user) {
		// The removal runs only when the confirm button is pressed; the cancel button has a null
		// listener.
		showAlertDlg2(
				"确定移除" + user.realName + "吗？",
				0, R.string.cancel,null,
				R.string.confirm,new DeleteUserClickListener(this, user), false);
	}

	@Override
	public BaseRequest taskWorking(String[] parameter) {

		BaseRequest request = null;
		// parameter[0] is the request class name given to getContent; an unknown key returns null,
		// and taskComplete then returns early.
		if (parameter[0].equals(Session_GetUsers.class.getName())) {
			request = new Session_GetUsers(sessionId);
			((Session_GetUsers) request).setUserType(0);
		} else if (parameter[0].equals(Session_DelUser4Session.class.getName())) {
			// parameter[1] holds the user id as text, parsed with 0 as the default; the API takes
			// an array, here holding one id.
			long[] userIds = new long[]{CommonUtils.toLong(parameter[1],0)};

			request = new Session_DelUser4Session(sessionId, userIds);
		}
		
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] parameter) {
		removeProgressDlg();
		
		if(request == null)
			return;
		
		if (parameter[0].equals(Session_GetUsers.class.getName())) {
			Api_SESSION_User_ArrayResp resp = (Api_SESSION_User_ArrayResp) request.getResponse();
			adapter.removeUser(request);
			// The local store is replaced only for a non-empty list, so an empty or missing reply
			// leaves the stored users as they were.
			if (resp != null && resp.value != null && resp.value.size() > 0)
				LocalDataStore.getInstance().replaceSessionUsers(resp.value);
		} else if(parameter[0].equals(Session_DelUser4Session.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			// A null response counts as a failure.
			if(resp!=null && resp.value==true){
				showToast("操作成功");
				// Fetching the list again drops the removed user from view, and the static flag
				// marks the session as changed for SessionDetailActivity.
				getContent(Session_GetUsers.class.getName());
				SessionDetailActivity.sessionChanged = true;
			}else{
				showToast("操作失败");
			}			
		}
		
	}

}
