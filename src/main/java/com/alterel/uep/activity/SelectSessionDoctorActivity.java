/*
 * Lets the doctor pick doctors from the friend list, with a search box and confirm and back
 * buttons. Ids passed in as "sessionUsers" become a map that is handed to the adapter with the
 * friend list. The cached list from DoctorService is shown first. A Doctor_GetFriends response
 * then replaces the adapter with one built from the new data, again with every group expanded.
 * onActivityResult handles a barcode result by opening a doctor or patient detail screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alterel.uep.adapter.CooperationInviteAdapter2;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 群聊 邀请 选择医生
 */
public class SelectSessionDoctorActivity extends BaseActivity implements TaskListener,
        ListScrollListener {

    CustomExpandableListView listView;
    CooperationInviteAdapter2 adapter;

    ImageView clearButton;
    EditText searchEdit;

    /**
     * The "sessionUsers" extra can be null when absent; buildSelectedMap checks for that.
     */
    long[] sessionUsers;

    /**
     * Holds null when the "type" intent extra is missing.
     */
    String type = "";

    Api_DOCTOR_User_ArrayResp friends;

    /**
     * Belongs to the thread that created the activity; onScrollEnd posts the load task through it.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_doctor);

        type = this.getIntent().getStringExtra("type");
        sessionUsers = this.getIntent().getLongArrayExtra("sessionUsers");

        // A "title" extra overrides the default title resource; without it the default string is
        // used.
        String title = this.getIntent().getStringExtra("title");
        if (title == null) {
            this.setTopbarTitle(R.string.select_session_doctor, null);
        } else {
            this.setTopbarTitle(this.getIntent().getStringExtra("title"), null);

        }
        this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
                new SessionDoctorCloseClickListener(this));
        this.setTopbarRightbtn(0, R.string.confirm,
                new SessionDoctorConfirmClickListener(this));

        adapter = new CooperationInviteAdapter2(this);

        listView = (CustomExpandableListView) this
                .findViewById(R.id.listview1);
        listView.setListener(this);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new SessionDoctorChildClickListener(this));
        listView.setOnGroupClickListener(new SessionDoctorGroupClickListener(this));

        // Registered before any request so Doctor_GetFriends results reach taskComplete.
        setAsyncListener(this);

        friends = DoctorService.getInstance().getDoctorFriends();

        adapter = new CooperationInviteAdapter2(this);
        listView.setAdapter(adapter);

        // With no cached friends the list starts empty, and groups are expanded only after setData
        // builds adapter.groups.
        if (friends != null) {
            adapter.setData(friends, buildSelectedMap());
            for (int i = 0; i < adapter.groups.size(); i++) {
                listView.expandGroup(i);
            }
        }

        clearButton = (ImageView) this.findViewById(R.id.ivDeleteText);
        searchEdit = (EditText) this.findViewById(R.id.etSearch);
        searchEdit.setHint("输入医生姓名");

        clearButton.setOnClickListener(new SessionDoctorClearClickListener(this));
        searchEdit.addTextChangedListener(new SessionDoctorSearchWatcher(this));
    }

    /**
     * Builds a new map of each id to itself, for example [12, 40] gives {12=12, 40=40}. A null or
     * empty array gives an empty map, and repeated ids collapse into one entry.
     */
    public Map<Long, Long> buildSelectedMap() {
        Map<Long, Long> tmpMap = new HashMap<Long, Long>();
        if (sessionUsers != null && sessionUsers.length > 0) {
            for (int i = 0; i < sessionUsers.length; i++) {
                tmpMap.put(sessionUsers[i], sessionUsers[i]);
            }
        }
        return tmpMap;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request and result codes are compared with string resource ids. A scanned doctor or
        // patient opens its detail screen with the name and id, and the id defaults to 0.
        if (requestCode == R.string.getbarcode) {
            if (resultCode == R.string.scandoctor) {
                Intent intent = new Intent(this, DoctorDetailActivity.class);
                intent.putExtra("name", data.getStringExtra("name"));
                intent.putExtra("id", data.getLongExtra("id", 0));
                this.startActivity(intent);
            } else if (resultCode == R.string.scanpatient) {
                Intent intent = new Intent(this, PatientDetailActivity.class);
                intent.putExtra("name", data.getStringExtra("name"));
                intent.putExtra("id", data.getLongExtra("id", 0));
                this.startActivity(intent);
            }
        }

    }

    /**
     * Back finishes the activity and is consumed; other keys go on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                           int visibleItemCount, int totalItemCount) {

    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean outOfScreen) {
        // Posts SessionDoctorLoadTask only once the list is scrolled past its end; false is
        // returned either way.
        if (outOfScreen) {
            handler.post(new SessionDoctorLoadTask(this));
        }
        return false;
    }

    @Override
    public boolean canLoadMore() {
        // Always false.
        return false;
    }

    @Override
    public BaseRequest taskWorking(String[] taskNames) {
        BaseRequest baseRequest = null;
        // Only Doctor_GetFriends is recognised; other task names yield null.
        if (taskNames[0].equals(Doctor_GetFriends.class.getName())) {
            baseRequest = new Doctor_GetFriends();
        }
        return baseRequest;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] taskNames) {
        removeProgressDlg();
        if (req == null) {
            return;
        }

        if (taskNames[0].equals(Doctor_GetFriends.class.getName())) {
            // Called before the response is read, so the refresh indicator stops even if the data
            // is empty.
            listView.onRefreshComplete();
            Api_DOCTOR_User_ArrayResp mFriends = (Api_DOCTOR_User_ArrayResp) req
                    .getResponse();
                adapter = null;
                // Each response gets a fresh adapter, and the selected map is rebuilt from
                // sessionUsers rather than taken from the previous adapter.
                adapter = new CooperationInviteAdapter2(this);
                listView.setAdapter(adapter);
                adapter.setData(mFriends, buildSelectedMap());
                for (int i = 0; i < adapter.groups.size(); i++) {
                    listView.expandGroup(i);
                }
        }
    }


}
