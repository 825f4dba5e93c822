/*
 * Lists the members of one chat session so some can be chosen, with a complete button that
 * confirms the choice. onCreate reads "sessionId", wires the list and top bar, then starts a
 * Session_GetUsers task. The results return through taskComplete, which loads the users into the
 * adapter.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.alterel.uep.adapter.SessionUserAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.doctor.R;

public class SelectSessionUsersActivity extends BaseActivity implements TaskListener{

    ListView listView;

    SessionUserAdapter adapter;

    /**
     * From the "sessionId" extra, 0 when missing; it is passed unchanged to Session_GetUsers.
     */
    long sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_session_users);
        setAsyncListener(this);
        sessionId = this.getIntent().getLongExtra("sessionId", 0);
        this.setTopbarTitle(R.string.choice_add_meeting_user, null);
        this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
                new SessionUsersCloseClickListener(this));
        this.setTopbarRightbtn(0, R.string.complete,
                new SessionUsersConfirmClickListener(this));

        adapter = new SessionUserAdapter(this);

        listView = (ListView) this.findViewById(R.id.listview1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SessionUsersItemClickListener(this));
        // Starts the task whose name taskWorking matches, which then builds the request for
        // sessionId.
        getContent(Session_GetUsers.class.getName());
    }

    @Override
    public BaseRequest taskWorking(String[] taskNames) {
        BaseRequest baseRequest = null;
        if (taskNames[0].equals(Session_GetUsers.class.getName())
                ) {
            baseRequest = new Session_GetUsers(sessionId);
            ((Session_GetUsers) baseRequest).setUserType(0);
        }
        return baseRequest;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] taskNames) {
        removeProgressDlg();
        if (req == null) {
            return;
        }

        if (taskNames[0].equals(Session_GetUsers.class.getName())) {
            Api_SESSION_User_ArrayResp users =(Api_SESSION_User_ArrayResp) req.getResponse();
            // A null or empty result leaves the adapter unchanged; when there are users, the
            // adapter gets the whole request rather than the list.
            if (users != null && users.value != null && users.value.size() > 0) {
                adapter.loadUsers(req);
            }

        }
    }
}
