/*
 * Shows the doctor's friend list as expandable groups, under a header with entries for adding
 * friends, colleague groups and public platforms. Each resume marks friends and group friends as
 * changed in DoctorService, loads friends locally, and then runs a background sync whose callback
 * runs on the UI thread. Requests made through the async listener are built in taskWorking and
 * rendered in taskComplete. As an Observer, the activity updates its new-friend and group-friend
 * tips when notified, always switching to the UI thread first. Barcode scan results come back
 * through onActivityResult and open the matching detail screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import bolts.Task;

import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.Observable;
import java.util.Observer;

public class AddrBookActivity extends BaseActivity implements
        TaskListener, ListScrollListener, Observer {
    /**
     * Replaced by a new instance on each completed friends request.
     */
    FriendExpandableAdapter adapter;
    EditText searchBox;
    RoundImageView newFriendsTip;
    RoundImageView groupFriendsTip;
    ImageView clearButton;
    CustomExpandableListView contactList;
    Api_DOCTOR_User_ArrayResp friendsResponse;
    /**
     * Analytics page key, shared by pageStart in onResume and pageEnd in onPause.
     */
    private final String pageName = "address_list_page";

    // 使用Handler分发UI事件
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrbook);
        setTopbarTitle(R.string.addrbook, null);
        setTopbarLeftbtn(R.drawable.topleftbtn, 0, new HomeBroadcastClickListener(this));
        setTopbarRightbtn(R.drawable.scanbtn, 0, new ScanQrClickListener(this));
        contactList = (CustomExpandableListView) findViewById(R.id.listview1);

        View head = getLayoutInflater().inflate(R.layout.head_addrbook, null);

        // 添加朋友
        View add_friend = head.findViewById(R.id.add_friend);
        newFriendsTip = (RoundImageView)head.findViewById(R.id.new_friends_tip);
        // Both tips start hidden; only the group tip is shown here, and only when DoctorService
        // reports a new group friend.
        newFriendsTip.setVisibility(View.GONE);
        add_friend.setOnClickListener(new AddrBookAddFriendClickListener(this));

        // 同事群
        head.findViewById(R.id.mygroup).setOnClickListener(
                new MyGroupClickListener(this));
        groupFriendsTip = (RoundImageView)head.findViewById(R.id.new_friends_tip3);
        groupFriendsTip.setVisibility(View.GONE);
        if (DoctorService.getInstance().hasNewGroupFriend()) {
            groupFriendsTip.setVisibility(View.VISIBLE);
        }

        // 公共平台
        head.findViewById(R.id.public_plantform).setOnClickListener(
                new PublicSessionClickListener(this));

        contactList.addHeaderView(head);
        contactList.setListener(this);

        adapter = new FriendExpandableAdapter(this);
        contactList.setAdapter(adapter);

        contactList.setOnChildClickListener(new FriendChildClickListener(this));
        contactList.setOnGroupClickListener(new FriendGroupClickListener(this));

        setAsyncListener(this);

        // The new-friend tip is shown once onCreate has finished.
        handler.post(new NewFriendTipShowRunnable(this));

        clearButton = (ImageView) findViewById(R.id.ivDeleteText);
        searchBox = (EditText) findViewById(R.id.etSearch);
        clearButton.setOnClickListener(new ClearSearchClickListener5(this));
        searchBox.addTextChangedListener(new AddrBookSearchTextWatcher(this));

        // The dialog is removed in taskComplete, so it stays up until a friends request finishes.
        showProgressDlg();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pageEnd is called on pause and pageStart on resume; the page analytics depend on this
        // pairing as written.
        AnalyticsManager.getInstance().pageEnd(pageName);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.getInstance().pageStart(pageName);
        // Both change notifications are sent before the friends reload below.
        DoctorService.getInstance().notifyFriendChanged();
        DoctorService.getInstance().notifyGroupFriendChanged();
        loadFriends();

        // The sync runs on the background executor and LoadFriendsCallback runs afterwards on the
        // UI thread, so it can touch views once the sync has finished.
        Task.call(new SyncFriendsCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new LoadFriendsCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    public void loadFriends() {
        new LoadFriendsTask(this).execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The request and result codes reuse string resource ids as identifiers; the scanner must
        // return the same ids for a branch to match.
        if (requestCode == R.string.getbarcode) {
            if (resultCode == R.string.scandoctor) {
                Intent newIntent = new Intent(this, DoctorDetailActivity.class);
                // The scanned name and id are copied as they are; the id defaults to 0 when the
                // extra is absent.
                newIntent.putExtra("name", intent.getStringExtra("name"));
                newIntent.putExtra("id", intent.getLongExtra("id", 0));
                startActivity(newIntent);
            } else if (resultCode == R.string.scanpatient) {
                Intent newIntent = new Intent(this, PatientDetailActivity.class);
                newIntent.putExtra("name", intent.getStringExtra("name"));
                newIntent.putExtra("id", intent.getLongExtra("id", 0));
                startActivity(newIntent);
            } else if (resultCode == R.string.scanpublic) {
                // Only the public platform branch checks for a null result intent before reading
                // extras.
                if (intent == null) {
                    return;
                }
                Intent newIntent = new Intent(this,
                        PublicSessionDetailActivity.class);
                newIntent.putExtra("title", intent.getStringExtra("title"));
                newIntent.putExtra("type", "apply");
                newIntent.putExtra("sessionId", intent.getLongExtra("id", 0));
                newIntent.putExtra("session", intent.getStringExtra("session"));
                startActivity(newIntent);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for BACK lets the system handle it; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean more) {
        if (more) {
            loadFriends();
        }
        // Returning false here is the same whether or not a reload started.
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean canLoadMore() {
        // Always false, so the list never offers incremental loading.
        return false;
    }

    @Override
    public BaseRequest taskWorking(String[] args) {
        // Doctor_GetFriends is the only request built here; any other name yields null, which
        // taskComplete treats as a finished refresh.
        if (args[0].equals(Doctor_GetFriends.class.getName())) {
            Doctor_GetFriends request = new Doctor_GetFriends();
            return request;
        }
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] args) {
        removeProgressDlg();
        if (request == null) {
            // The pull-to-refresh state is cleared even when no request was made.
            contactList.onRefreshComplete();
            return;
        }
        if (args[0].equals(Doctor_GetFriends.class.getName())) {
            contactList.onRefreshComplete();
            friendsResponse = (Api_DOCTOR_User_ArrayResp) request
                    .getResponse();
            // A fresh adapter is set before the data is applied, so groups from the previous
            // response are dropped entirely.
            this.adapter = new FriendExpandableAdapter(this);
            contactList.setAdapter(adapter);
            adapter.setData(friendsResponse);
            // Every group is expanded after each load, so groups always appear expanded.
            for(int i=0;i<adapter.groups.size();i++) {
                contactList.expandGroup(i);
            }
        }
    }

    @Override
    public void update(Observable arg0, Object arg1) {
        // The notifier payload is expected to be a String array of target class name and change
        // kind.
        String[] args = (String[])arg1;
        // Only notices aimed at this class are handled: "friend" updates the new-friend tip and
        // "group_friend" the group tip. View changes are posted to the UI thread.
        if(args[0].equals(AddrBookActivity.class.getName()) && args[1].equals("friend")) {
            runOnUiThread(new NewFriendTipRunnable(this));
        } else if(args[0].equals(AddrBookActivity.class.getName()) && args[1].equals("group_friend")) {
            runOnUiThread(new GroupFriendTipRunnable(this));
        }
    }
}
