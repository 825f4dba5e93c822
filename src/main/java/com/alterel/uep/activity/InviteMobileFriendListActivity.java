/*
 * Reads the phone's address book, uploads it with Friend_ImportAddrBook, and shows the server's
 * matched entries in a grouped, expandable list. The "type" extra picks the mode. "meeting" and
 * "createPatient" each get a confirm button in the top bar, while any other value shows the bottom
 * confirm bar of the plain invite screen. The device contacts are read and saved through
 * LocalDataStore only when no update time is stored or a week has passed; otherwise taskWorking
 * reads them itself while building the import. Every request is chosen by the class name in
 * params[0], and a successful Friend_Request is passed to the activity's handler as message 100.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.ContactAdapter;
import com.alterel.uep.adapter.ContactSelectListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetAddrBook;
import com.alterel.uep.client.api.request.Friend_ImportAddrBook;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录好友
 */
public class InviteMobileFriendListActivity extends BaseActivity implements
        ContactSelectListener, TaskListener, ListScrollListener {

    CustomExpandableListView listView;
    ContactAdapter adapter;
    /**
     * Device contacts from readPhoneContacts. While this is null or empty, onResume and
     * taskWorking read the phone book again.
     */
    List<Api_FRIEND_AddrBookEntity> contacts;
    /**
     * Created in onCreate; public, so code outside this class can reach it.
     */
    public Map<String, Api_FRIEND_AddrBookResultEntity> contactMap;
    ImageView clearButton;
    EditText searchEdit;
    /**
     * Latest server response, replaced by each import or address-book fetch.
     */
    Api_FRIEND_AddrBookResultEntity_ArrayResp addrBookResult;
    TextView manCountView, ubCountView;

    final int pageLimit = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitemobileuser);
        setAsyncListener(this);

        // Read before the top bar is set up because it decides the title and buttons; a missing
        // extra gives null, which the checks below allow for.
        inviteType = getIntent().getStringExtra("type");

        contactMap = new HashMap<String, Api_FRIEND_AddrBookResultEntity>();

        manCountView = (TextView) findViewById(R.id.btn_hite_mancount);
        ubCountView = (TextView) findViewById(R.id.btn_hite_ubcount);

        // 标题栏
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new InviteCloseListener(this));
        if (inviteType != null && "meeting".equals(inviteType)) {
            setTopbarTitle(R.string.choice_add_meeting_user, null);
            setTopbarRightbtn(0, R.string.confirm, new InviteSelectResultListener(this));
        } else if (inviteType != null && "createPatient".equals(inviteType)) {
            setTopbarTitle(R.string.choice_create_patient_user, null);
            setTopbarRightbtn(0, R.string.confirm, new InviteCreatePatientListener(this));
        } else {
            setTopbarTitle(R.string.invitation_title, null);
            setTopbarRightbtn(0, R.string.cancel, new InviteBackListener(this));
            // 不是会诊 也不是创建病例时才显示
            ((RelativeLayout) findViewById(R.id.btn_ll)).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.btn_confirm)).setOnClickListener(new InviteConfirmListener(this));
        }

        clearButton = (ImageView) findViewById(R.id.ivDeleteText);
        searchEdit = (EditText) findViewById(R.id.etSearch); 
        clearButton.setOnClickListener(new InviteClearSearchListener(this));

        searchEdit.addTextChangedListener(new InviteSearchWatcher(this));

        // 列表
        adapter = new ContactAdapter(this);
        adapter.setContactSelectListener(this);
        listView = (CustomExpandableListView) findViewById(R.id.listview1);
        listView.setListener(this);
        listView.setAdapter(adapter);

        listView.setOnChildClickListener(new InviteChildClickListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only when no contacts are held, so returning to the screen after a successful read
        // does not repeat the work.
        if (contacts == null || contacts.size() <= 0) {
            loadContacts();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from a screen started here closes this list too.
        if (resultCode == RESULT_OK) {
            InviteMobileFriendListActivity.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called after each setData, because groups in an ExpandableListView start collapsed.
     */
    public void expandAllGroups() {
        for (int i = 0; i < adapter.groups.size(); i++) {
            listView.expandGroup(i);
        }
    }

    public void loadContacts() {
        long userId = 0;
        // Without a doctor entity, 0 is used as the user id for the stored update time and address
        // book.
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
        }
        long updateTime = LocalDataStore.getInstance().getAddressBookUpdateTime(userId);
        // re-import the address book at most once a week
        if (updateTime <= 0
                || (System.currentTimeMillis() - updateTime) >= (7 * 24 * 3600 * 1000)) {
            // Reached when no update time is stored (0 or less) or when at least 604,800,000 ms
            // have passed (7 × 24 × 3600 × 1000, which still fits in an int). An update time six
            // days old skips this block.
            contacts = readPhoneContacts();
            // An empty read is treated as missing contacts permission: the alert offers the
            // settings page, and no request is sent.
            if (contacts == null || contacts.size() <= 0) {
            	 showAlertDlg2("取联系人权限未开启，请在系统设置里面开启", R.string.dialogtitle,
                         R.string.go_seting, new InviteOpenSettingsListener(this), R.string.cancel,
                         new InviteDismissListener(this), true);
                return;
            } else {
                // Stores the fresh list under this user id before uploading it.
                LocalDataStore.getInstance().saveAddressBook(contacts, userId);
                getContent(Friend_ImportAddrBook.class.getName());
            }
        }
        // Outside the weekly window, contacts may still be null at this point, so taskWorking
        // reads the phone book when it builds the import.
        showProgressDlg();
        getContent(Friend_ImportAddrBook.class.getName());
    }

    /**
     * Queries one row per phone number, sorted by sort_key, so a contact with two numbers yields
     * two entries. Column 0 is display_name because of the projection order, and data1 holds the
     * number. A null cursor gives an empty list, never null.
     */
    public List<Api_FRIEND_AddrBookEntity> readPhoneContacts() {
        List<Api_FRIEND_AddrBookEntity> ls = new ArrayList<Api_FRIEND_AddrBookEntity>();

        // 得到手机通讯录联系人信息
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        Cursor cursor = getContentResolver().query(
                uri,
                new String[] { "display_name", "sort_key", "contact_id", "data1" },
                null, null, "sort_key");

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Api_FRIEND_AddrBookEntity contact = new Api_FRIEND_AddrBookEntity();
                    // 获取手机号
                    String Phone = cursor.getString(cursor.getColumnIndex("data1"));
                    String name = cursor.getString(0);

                    contact.name = name;
                    contact.phoneNumber = Phone;
                    ls.add(contact);
                } while (cursor.moveToNext());
            }
            // Closed after the loop to release the cursor.
            cursor.close();
        }
        return ls;
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean scrollStatus) {
        if (scrollStatus) {
            // A true scroll end uploads the address book again, without a progress dialog.
            getContent(Friend_ImportAddrBook.class.getName());
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public BaseRequest taskWorking(String[] params) {
        BaseRequest request = null;
        if (params[0].equals(Friend_ImportAddrBook.class.getName())) {
            // Covers imports started when loadContacts did not read the phone book itself.
            if (contacts == null || contacts.size() <= 0) {
                contacts = readPhoneContacts();
            }
            request = new Friend_ImportAddrBook(contacts);
        } else if (params[0].equals(Friend_GetAddrBook.class.getName())) {
            request = new Friend_GetAddrBook();
        } else if (params[0].equals(Friend_Request.class.getName())) {
            long inviteId = CommonUtils.toLong(params[1], 0);
            // Type 0 here, while the colleague list sends type 1.
            request = new Friend_Request();
            ((Friend_Request) request).setReqUserId(inviteId);
            ((Friend_Request) request).setType(0);
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] params) {
        // The dialog is removed before any check, so it closes even when the task failed.
        removeProgressDlg();
        if (request == null) {
            return;
        }

        if (params[0].equals(Friend_ImportAddrBook.class.getName())) {

            // The refresh indicator stops before the null check, so a null import response still
            // ends it.
            listView.stopRefresh();
            if (request.getResponse() == null) {
                return;
            }

            addrBookResult = (Api_FRIEND_AddrBookResultEntity_ArrayResp) request.getResponse();
            adapter.setData(addrBookResult);
            expandAllGroups();

        } else if (params[0].equals(Friend_GetAddrBook.class.getName())) {
            // Unlike the import branch, a null response here returns before stopRefresh is
            // reached.
            if (request.getResponse() == null) {
                return;
            }
            listView.stopRefresh();
            if (request.getResponse() == null) {
                return;
            }
            addrBookResult = (Api_FRIEND_AddrBookResultEntity_ArrayResp) request.getResponse();
            adapter.setData(addrBookResult);
            expandAllGroups();
        } else if (params[0].equals(Friend_Request.class.getName())) {
            if (request.getResponse() != null) {
                // Success is signalled to the handler as message 100; otherwise the server's
                // return message is shown.
                handler.sendEmptyMessage(100);
            } else {
                showToast(request.getReturnMessage());
            }
        }
    }

    Handler handler = new InviteFriendHandler(this);

    /**
     * Field initializers run before onCreate, where this "" is replaced by the "type" extra.
     */
    String inviteType = "";

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
