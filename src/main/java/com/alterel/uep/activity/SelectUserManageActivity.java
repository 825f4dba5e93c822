/*
 * Shows the users of one session in a list, with one user id handed to the adapter to exclude.
 * initView reads the session id, doctor id and session type from intent extras and wires the list
 * and click listeners. It then starts two loads without waiting for either: a Session_GetUsers
 * request through getContent, and a background Task whose result is handled on the UI thread. The
 * class name passed to getContent comes back as param[0], which taskWorking matches to build the
 * request and taskComplete matches to fill the adapter.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.UserManageAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;

import bolts.Task;

public class SelectUserManageActivity extends BaseActivity implements TaskListener{
    private ListView listView;
    long doctorId;
    private long sessionId;
    private int sessionType;
    
    UserManageAdapter userAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manage);
        setAsyncListener(this);
        initView();
    }

    public void initView(){
        sessionId = getIntent().getLongExtra("sessionId", 0);
        doctorId = getIntent().getLongExtra("doctorId", 0);
        // A missing sessionType extra defaults to -1, which counts as not 2 below, so the two
        // header labels are replaced.
        sessionType = getIntent().getIntExtra("sessionType",-1);
        setTopbarTitle(R.string.user_manage, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new UserManageCloseClickListener(this));

        listView = (ListView) findViewById(R.id.listview1);
        userAdapter = new UserManageAdapter(this);
        // The adapter gets doctorId before any users load; when the extra is absent the value is
        // 0.
        userAdapter.setExcludedUserId(doctorId);
        listView.setAdapter(userAdapter);
        listView.setOnItemClickListener( new UserManageItemClickListener(this) );

        if(sessionType != 2) {
            ((TextView)findViewById(R.id.create_textView)).setText("创建者");
            ((TextView)findViewById(R.id.other_textView)).setText("参与者");
        }
        findViewById(R.id.create_view).setOnClickListener(new UserManageTransferClickListener(this));
        showProgressDlg(R.string.loading_more);
        getContent(Session_GetUsers.class.getName());
        Task.call( new UserManageDoctorLoader(this), Task.BACKGROUND_EXECUTOR ).continueWith( new UserManageDoctorCallback(this), Task.UI_THREAD_EXECUTOR );
    }

    @Override
    public BaseRequest taskWorking(String[] param) {
        BaseRequest request = null;
        if( param[0].equals( Session_GetUsers.class.getName() ) ){
            // 获取主题下的参与者
            request = new Session_GetUsers( sessionId );
            ((Session_GetUsers)request).setUserType(0);
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] param) {
        removeProgressDlg();
        // The progress dialog is removed before this check, so it closes even when taskWorking
        // built no request.
        if( request == null ) return;
        if( param[0].equals( Session_GetUsers.class.getName() ) ){
            Api_SESSION_User_ArrayResp userResp = (Api_SESSION_User_ArrayResp)request.getResponse();
            // The adapter receives the request even for an empty or missing response, but only a
            // non-empty user list replaces the users kept in LocalDataStore, so an empty reply
            // leaves the stored list as it was.
            userAdapter.loadUsers(request);
            if( userResp != null && userResp.value != null && userResp.value.size() > 0){
                LocalDataStore.getInstance().replaceSessionUsers(userResp.value);
            }
        }
    }

}
