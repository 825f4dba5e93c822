/*
 * Shows the phone's contacts as a grouped list of people to invite or to request as friends, under
 * a banner header. Contacts are read from the device, cached in LocalDataStore and uploaded with
 * Friend_ImportAddrBook, and the server's grouped answer fills AddrBookAdapter. All network work
 * goes through the async listener: getContent passes a request class name, taskWorking builds the
 * matching request, and taskComplete applies its response to the views. The contacts field is
 * shared: loadContacts fills it and taskWorking uploads it.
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

import com.alterel.uep.adapter.AddrBookClickListener;
import com.alterel.uep.adapter.AddrBookAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetBanner;
import com.alterel.uep.client.api.request.Friend_GetAddrBook;
import com.alterel.uep.client.api.request.Friend_ImportAddrBook;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BannerEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AddMobileFriendListActivity extends BaseActivity implements AddrBookClickListener, TaskListener, ListScrollListener {
    AddrBookAdapter adapter;
    EditText searchEdit;
    ImageView clearButton;
    CustomExpandableListView contactList;
    /**
     * Latest grouped result from either the import or the fetch call; each completion replaces it.
     */
    Api_FRIEND_AddrBookResultEntity_ArrayResp response;
    DelayedImageView banner;
    /**
     * Device contacts, filled by loadContacts or lazily by taskWorking; null until one of them
     * reads the phone.
     */
    List<Api_FRIEND_AddrBookEntity> contacts;
    final int addFriendMessage = 100;
    /**
     * Receives addFriendMessage (100) after a friend request succeeds.
     */
    Handler handler = new AddMobileFriendHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrbook);
        setTopbarTitle(R.string.invitation_title, null);
        setTopbarLeftbtn(R.drawable.topbtn_back,0, new AddFriendCloseListener2(this));

        View head = getLayoutInflater().inflate(R.layout.head_invitebanner,null);
        banner = (DelayedImageView)head.findViewById(R.id.banner);
        banner.setOnClickListener(new OpenInviteListClickListener(this));

        RelativeLayout myFriend = (RelativeLayout)head.findViewById(R.id.add_friend);
        myFriend.setOnClickListener(new OpenInviteListButtonListener(this));

        Button addbtn = (Button) head.findViewById(R.id.addbtn);
        addbtn.setOnClickListener(new RequestFriendClickListener(this));

        clearButton = (ImageView) findViewById(R.id.ivDeleteText);
        searchEdit = (EditText) findViewById(R.id.etSearch);
        searchEdit.setHint("输入姓名查询");
        clearButton.setOnClickListener(new ClearSearchClickListener3(this));
        searchEdit.addTextChangedListener(new FriendSearchTextWatcher(this));

        adapter = new AddrBookAdapter(this);
        adapter.setListener(this);
        contactList = (CustomExpandableListView) findViewById(R.id.listview1);
        contactList.addHeaderView(head);
        contactList.setListener(this);
        contactList.setAdapter(adapter);

        setAsyncListener(this);

        // The banner is fetched before the contacts; the progress dialog shown below is removed by
        // whichever request completes first.
        getContent(Doctor_GetBanner.class.getName());
        loadContacts();
        showProgressDlg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume uploads the contacts again and also fetches the server list, so the list
        // refreshes whenever the user returns here.
        getContent(Friend_ImportAddrBook.class.getName());
        getContent(Friend_GetAddrBook.class.getName());
    }

    /**
     * Called after each setData so that every group the adapter holds is expanded; with zero
     * groups nothing happens.
     */
    public void expandAllGroups() {
        for(int i=0;i<adapter.groups.size();i++) {
            contactList.expandGroup(i);
        }
    }

    public void loadContacts() {
        // Doctor id 0 is used as the cache key when no doctor is logged in.
        long doctorId = 0;
        if(MainApplication.getInstance().getDoctorEntity() != null) {
            doctorId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
        }

        // Re-import the phone contacts at most once a week
        long lastTime = LocalDataStore.getInstance().getAddressBookUpdateTime(doctorId);
        // 604800000 ms is 7 × 24 × 3600 × 1000, seven days. A lastTime of 0 means nothing has been
        // saved yet, so it forces a fresh read.
        if(lastTime>0 && System.currentTimeMillis()-lastTime<604800000) {
            getCacheRefresh(Friend_GetAddrBook.class.getName());

        } else {
            // If the phone has no contacts, nothing is saved or uploaded and the list stays empty
            // until onResume's requests return.
            contacts = readPhoneContacts();
            if(contacts!=null && contacts.size()>0) {
                LocalDataStore.getInstance().saveAddressBook(contacts, doctorId);
                getContent(Friend_ImportAddrBook.class.getName());
            }
        }
    }

    /**
     * Returns an empty list, never null, when the query gives no cursor or no rows.
     */
    public List<Api_FRIEND_AddrBookEntity> readPhoneContacts() {
        List<Api_FRIEND_AddrBookEntity> contacts = new ArrayList<Api_FRIEND_AddrBookEntity>();
        Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        // Querying the Phone table yields one row per phone number, so a contact with two numbers
        // becomes two entries. Rows come back ordered by the primary sort key.
        Cursor cursor = getContentResolver().query(
                uri,
                new String[] { ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                        ContactsContract.CommonDataKinds.Phone.NUMBER}, null,
                null, ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    Api_FRIEND_AddrBookEntity entity = new Api_FRIEND_AddrBookEntity();
                    String contact = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    // Column 0 is DISPLAY_NAME, the first entry of the projection above.
                    entity.name = cursor.getString(0);
                    entity.phoneNumber = contact;
                    contacts.add(entity);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return contacts;
    }

    @Override
    public BaseRequest taskWorking(String[] args) {
        BaseRequest request = null;
        // args[0] is the request class name passed to getContent; an unmatched name returns null,
        // which taskComplete ignores.
        if(args[0].equals(Friend_ImportAddrBook.class.getName())) {
            // Covers the case where onResume's import runs before loadContacts has read the phone.
            if(contacts==null || contacts.size()<=0) {
                contacts = readPhoneContacts();
            }
            request = new Friend_ImportAddrBook(contacts);

        } else if(args[0].equals(Friend_GetAddrBook.class.getName())) {
            request = new Friend_GetAddrBook();

        } else if(args[0].equals(Friend_Request.class.getName())) {
            // args[1] carries the user id as text; an unparsable value becomes 0.
            long id = CommonUtils.toLong(args[1], 0);
            request = new Friend_Request();
            ((Friend_Request)request).setReqUserId(id);
            ((Friend_Request)request).setType(0);
        } else if(args[0].equals(Doctor_GetBanner.class.getName())) {
            request = new Doctor_GetBanner();
            ((Doctor_GetBanner)request).setFeatures("invite_android");
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] args) {
        // The dialog is removed on every completion, including failed (null) requests.
        removeProgressDlg();
        if(request == null) {
            return;
        }
        // Import and fetch both return the same grouped response type, so both branches replace
        // the adapter data in the same way.
        if(args[0].equals(Friend_ImportAddrBook.class.getName())) {
            contactList.onRefreshComplete();
            if(request.getResponse() != null) {
                response = (Api_FRIEND_AddrBookResultEntity_ArrayResp) request.getResponse();
                adapter.setData(response);
                expandAllGroups();
            }
        } else if(args[0].equals(Friend_GetAddrBook.class.getName())) {
            contactList.onRefreshComplete();
            if(request.getResponse() != null) {
                response = (Api_FRIEND_AddrBookResultEntity_ArrayResp) request.getResponse();
                adapter.setData(response);
                expandAllGroups();
            }
        } else if(args[0].equals(Friend_Request.class.getName())) {
            if(request.getResponse() != null) {
                handler.sendEmptyMessage(addFriendMessage);

            } else if(request.getReturnMessage() != null) {
                showToast(request.getReturnMessage());
            } else {
                showToast("添加好友失败");
            }
        } else if(args[0].equals(Doctor_GetBanner.class.getName())) {
            Api_DOCTOR_BannerEntity_ArrayResp response = (Api_DOCTOR_BannerEntity_ArrayResp)request.getResponse();
            // Only the first banner is used; with an empty or missing list the header keeps its
            // default image and click listener.
            if(response != null && response.value != null && !response.value.isEmpty()) {
                Api_DOCTOR_BannerEntity first = response.value.get(0);
                String link = first.features;
                String imageUrl = first.imageUrl;
                banner.loadLocalImage(imageUrl);
                // Replaces the click listener set in onCreate, so a loaded banner opens its own
                // target instead.
                banner.setOnClickListener(new BannerClickListener(this, first));
            }
        }
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean more) {
        // A scroll end that reports more data just fetches the whole list again; there is no
        // paging.
        if(more) {
            getContent(Friend_GetAddrBook.class.getName());
        }
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void onInvite(Api_FRIEND_AddrBookResultEntity entity) {
        // Shows the selected name and number before opening the invitation screen with both as
        // extras.
        showToast(entity.name+":"+entity.phoneNumber);
        Intent intent = new Intent(this, InvitationActivity.class);
        intent.putExtra("name", entity.name);
        intent.putExtra("phone", entity.phoneNumber);
        startActivity(intent);
    }

    @Override
    public void onRequestFriend(Api_FRIEND_AddrBookResultEntity entity) {
        // Converts the address book entry into a doctor entity; relatedUserId becomes the id that
        // RequestFriendActivity receives.
        Api_DOCTOR_DoctorBasicEntity doctor = new Api_DOCTOR_DoctorBasicEntity();
        doctor.id = entity.relatedUserId;
        doctor.headerImageUrl = entity.imageUrl;
        doctor.name = entity.name;

        Intent intent = new Intent(this, RequestFriendActivity.class);
        try {
            // The doctor is passed as a JSON string; if serialize throws, the exception is
            // swallowed and no screen opens.
            intent.putExtra("doctor", doctor.serialize().toString());
            startActivity(intent);
        } catch (JSONException e) {

        }
    }
}
