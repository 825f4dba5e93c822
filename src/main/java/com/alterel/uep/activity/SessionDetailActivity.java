/*
 * Shows and edits the settings of one chat session: its name, the do-not-disturb and pin-to-top
 * switches, a one-row strip of member avatars, and either a patient panel (initPatientView) or
 * group actions (initGroupView). Server work is dispatched by class name: getContent passes a
 * request class name, taskWorking builds the matching request from fields such as sessionId,
 * selectedUserIds and the two switch values, and taskComplete applies the response for the same
 * name. Other loading runs in bolts Tasks on a background executor, with continuations on the UI
 * thread. The static sessionChanged flag makes onResume refetch members, and it is cleared once
 * they arrive.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.request.Session_AddUser2Session;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.request.Session_GetSessions;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.request.Session_QuitSession;
import com.alterel.uep.client.api.request.Session_UpdateSessionInfo;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import bolts.Task;

public class SessionDetailActivity extends BaseActivity implements TaskListener {

    /**
     * Static, so its value is shared by every instance; onResume refetches members while it is
     * true, and a Session_GetUsers response resets it to false.
     */
    public static boolean sessionChanged = false;
    /**
     * Matched in onActivityResult so that only this request's result is read as a list of selected
     * user ids.
     */
    public final int requestCode = 1;
    /**
     * Message code sent to handler after the server confirms that the selected users were added.
     */
    public final int messageAddSuccess = 100;
    /**
     * 消息免扰
     */
    Switch disturbSwitch;
    /**
     * 会话置顶
     */
    Switch topSwitch;
    /**
     * 患者详情
     */
    View patientLayout;
    TextView patientNameView;
    RoundImageView patientIcon;
    TextView tagView;
    ImageView sexIcon;
    TextView ageView;
    TextView serviceEndTimeView;
    Api_SESSION_Session session;
    EditText nameEdit;
    Api_SESSION_User_ArrayResp users;
    /**
     * Filled from the "userIds" extra in onActivityResult and read by both the add-user and
     * create-session requests.
     */
    long[] selectedUserIds;
    /**
     * Defaults to 0 when the intent has no "sessionId" extra; loadSession skips its work unless
     * this is positive.
     */
    long sessionId;
    LinearLayout usersLayout;
    /**
     * 免打扰
     */
    int messageDisturbValue;
    /**
     * 置顶
     */
    int showTopValue;
    /**
     * When it equals "session_detail", returning from the picker adds users, and onResume reloads
     * patient info for type 2 sessions.
     */
    String actionType;
    int counter = 0;
    /**
     * Receives messageAddSuccess and runs the SessionRefreshRunnable2 that is posted when sessions
     * arrive.
     */
    Handler handler = new SessionDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.head_sessiondetail);
        // Both extras are read before the first getContent and the tasks below, because each of
        // them uses sessionId.
        actionType = getIntent().getStringExtra("action_type");
        sessionId = getIntent().getLongExtra("sessionId", 0);
        // Registers this activity as the TaskListener, so the getContent call below is built in
        // taskWorking and answered in taskComplete.
        setAsyncListener(this);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishClickListener3(this));
        setTopbarTitle(R.string.session_setting, null);
        setTopbarRightbtn(0, R.string.complete, new UpdateSessionClickListener(this));
        nameEdit = (EditText) findViewById(R.id.session_name_tv);
        disturbSwitch = (Switch) findViewById(R.id.switch1);
        topSwitch = (Switch) findViewById(R.id.switch2);
        usersLayout = (LinearLayout) findViewById(R.id.session_users_ly);
        // Asks the server for this session only; the query carries nothing but sessionId.
        getContent(Session_GetSessions.class.getName());

        // LoadSessionCallable runs on a background thread, and its finished Task is handed to
        // SessionDetailCallback on the UI thread.
        Task.call(new LoadSessionCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new SessionDetailCallback(this), Task.UI_THREAD_EXECUTOR);
        loadSession();
    }

    /**
     * Runs ClearSessionCallable in the background with no continuation, and only for a positive
     * sessionId, so an id of 0 does nothing.
     */
    final void loadSession() {
        if (sessionId > 0) {
            Task.call(new ClearSessionCallable(this), Task.BACKGROUND_EXECUTOR);
        }
    }

    public void initSessionView() {
        nameEdit.setText(session.name);
        findViewById(R.id.session_users_view).setOnClickListener(new SessionDetailUserManageListener(this));
        findViewById(R.id.invite_doctor).setOnClickListener(new SessionDoctorSelectListener(this));
        findViewById(R.id.report_ly).setOnClickListener(new SessionReportListener(this));
        /**
         * 初始化messageDisturbValue值
         */
        if (session != null) {
            // Seeding from the session means an update sent without touching the switch keeps the
            // stored value.
            messageDisturbValue = session.messageDisturb;
        }
        // The switch is the inverse of the stored value: messageDisturb 0 shows checked, and 1 or
        // any other value shows unchecked.
        if (session != null && session.messageDisturb == 0) {
            disturbSwitch.setChecked(true);
        } else {
            disturbSwitch.setChecked(false);
        }
        // Attached after the initial setChecked, so setting the starting state does not call
        // MessageDisturbCheckListener.
        disturbSwitch.setOnCheckedChangeListener(new MessageDisturbCheckListener(this));

        // Attached before the setChecked below, so setting the starting state calls
        // ShowTopCheckListener whenever it changes the switch.
        topSwitch.setOnCheckedChangeListener(new ShowTopCheckListener(this));
        if (session != null) {
            showTopValue = session.showTop;
        }
        // Unlike the disturb switch, this one is direct: showTop 1 shows checked and any other
        // value shows unchecked.
        if (session != null && session.showTop == 1) {
            topSwitch.setChecked(true);
        } else {
            topSwitch.setChecked(false);
        }
    }

    public void initPatientView() {
        patientLayout = findViewById(R.id.patient_ly);
        patientLayout.setVisibility(View.VISIBLE);
        patientLayout.setOnClickListener(new PatientDetailClickListener2(this));
        patientIcon = (RoundImageView) findViewById(R.id.patient_icon);
        patientNameView = (TextView) findViewById(R.id.patient_name);
        sexIcon = (ImageView) findViewById(R.id.sex);
        tagView = (TextView) findViewById(R.id.tag);
        ageView = (TextView) findViewById(R.id.age);
        ((TextView) findViewById(R.id.invite_doctor_text)).setText("邀请医生共同随访");
        findViewById(R.id.visit_view).setOnClickListener(new VisitSessionClickListener(this));
        findViewById(R.id.patient_service_ly).setVisibility(View.VISIBLE);
        findViewById(R.id.charge_service_setting_ly).setOnClickListener(new ChargeServiceClickListener(this));
        View quitView = findViewById(R.id.quit_patient_session_ly);
        // The quit row is hidden only when the logged-in doctor created this session; with no
        // doctor entity loaded it stays visible.
        if (MainApplication.getInstance().getDoctorEntity() != null && session.createUserId ==
                MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
            quitView.setVisibility(View.GONE);
        } else {
            quitView.setVisibility(View.VISIBLE);
        }
        quitView.setOnClickListener(new QuitCooperationClickListener(this));
        serviceEndTimeView = (TextView) findViewById(R.id.service_end_time);
    }

    public void initGroupView() {
        ((TextView) findViewById(R.id.invite_doctor_text)).setText("邀请医生加入聊天");
        View addAllView = findViewById(R.id.add_all_ly);
        addAllView.setVisibility(View.VISIBLE);
        addAllView.setOnClickListener(new AddFriendClickListener(this));

        View quitView = findViewById(R.id.quit_patient_session_ly);
        ((TextView) findViewById(R.id.quit_session_text)).setText("退出会话");
        quitView.setVisibility(View.VISIBLE);
        // The same quit row as in the patient view, here labeled for leaving the session and wired
        // to QuitSessionClickListener.
        quitView.setOnClickListener(new QuitSessionClickListener(this));
    }

    public void showUsers(Api_SESSION_User_ArrayResp result) {
        // Clearing first lets onResume and taskComplete call this repeatedly without duplicating
        // avatars; a null result leaves the strip empty.
        usersLayout.removeAllViews();
        if (result == null || result.value == null) {
            return;
        }
        View usersView = findViewById(R.id.session_users_view);
        if (result.value.size() > 0) {
            usersView.setVisibility(View.VISIBLE);
        } else {
            usersView.setVisibility(View.GONE);
        }
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int span = CacheDateUtils.dpToPx(this, 40);
        // Each avatar cell is budgeted at 60 dp, and the loop stops at the first cell whose end
        // passes this width. If dpToPx gives 2 px per dp, a 720 px screen leaves 640 px, so cells
        // 1 to 5 (120 to 600 px) fit and the sixth (720 px) ends the loop.
        int screenWidth = dm.widthPixels - span;
        int no = 1;
        for (Api_SESSION_User user : result.value) {
            // 只显示一行能放下的成员
            if (CacheDateUtils.dpToPx(this, 60 * no) > screenWidth) {
                // Returning here ends the method, because nothing follows the loop.
                return;
            }
            no++;
            View friendView = getLayoutInflater().inflate(R.layout.cell_session_h_user, null);
            RoundImageView imageView = (RoundImageView) friendView.findViewById(R.id.friend_icon);
            TextView friendName = (TextView) friendView.findViewById(R.id.friend_name);
            // The same suffix is appended to the patient's head image URL in taskComplete.
            imageView.loadImage(user.headerImageUrl + "@200w_1l_2o");
            friendName.setText(user.realName);

            usersLayout.addView(friendView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Patient info is reloaded on every resume, but only in session_detail mode and only once
        // a type 2 session is loaded.
        if ("session_detail".equals(actionType)) {
            if (session != null && session.type == 2) {
                loadPatientInfo();
            }
        }
        // Redraws the cached member list, so a change in screen width or avatar count shows
        // without a new request.
        if (users != null) {
            showUsers(users);
        }
        if (sessionChanged) {
            getContent(Session_GetUsers.class.getName());
        }

    }

    public void loadPatientInfo() {
        // PurchaseServiceCallable runs in the background, and ServiceEndDateCallback handles its
        // Task on the UI thread.
        Task.call(new PurchaseServiceCallable(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new ServiceEndDateCallback(this), Task.UI_THREAD_EXECUTOR);
    }


    @Override
    public BaseRequest taskWorking(String[] actionName) {
        BaseRequest request = null;
        if (actionName[0].equals(Session_GetUsers.class.getName())) {
            request = new Session_GetUsers(sessionId);
            ((Session_GetUsers) request).setUserType(0);
        } else if (actionName[0].equals(Session_AddUser2Session.class.getName())) {
            request = new Session_AddUser2Session(sessionId, selectedUserIds);
        } else if (actionName[0].equals(Friend_Request.class.getName())) {
            request = new Friend_Request();
            ((Friend_Request) request).setReqUserId(CommonUtils.toLong(actionName[1], 0));
            ((Friend_Request) request).setType(0);
        } else if (actionName[0].equals(Session_CreateSession.class.getName())) {
            // An empty name field leaves the name unset, and selectedUserIds becomes the member
            // list.
            request = new Session_CreateSession(0);
            if (nameEdit.getText().length() > 0) {
                ((Session_CreateSession) request).setName(nameEdit
                        .getText().toString());
            }
            ((Session_CreateSession) request).setUserId(selectedUserIds);
        } else if (actionName[0].equals(Session_UpdateSessionInfo.class
                .getName())) {
            Session_UpdateSessionInfo info = new Session_UpdateSessionInfo();
            // The edited name and both switch values are laid over the locally stored session. If
            // the store has nothing for sessionId, request stays null and nothing is sent.
            Api_SESSION_Session sess = LocalDataStore.getInstance().getSession(
                    sessionId);
            if (sess != null) {
                if (!nameEdit.getText().toString().equals(sess.name)) {
                    sess.name = nameEdit.getText().toString();
                }
                // Both switch values are always written, since they were seeded from the session
                // in initSessionView.
                sess.messageDisturb = messageDisturbValue;
                sess.showTop = showTopValue;

                info.setSession(sess);
                request = info;
            }
        } else if (actionName[0].equals(Doctor_GetPatientDetails.class.getName())) {
            request = new Doctor_GetPatientDetails(CommonUtils.toLong(actionName[1], 0));
        } else if (actionName[0].equals(Session_GetSessions.class.getName())) {
            request = new Session_GetSessions();
            Api_SESSION_SessionQuery sessionQuery = new Api_SESSION_SessionQuery();
            sessionQuery.sessionId = sessionId;
            ((Session_GetSessions) request).setSessionQuery(sessionQuery);
        } else if (actionName[0].equals(Session_QuitSession.class.getName())) {
            request = new Session_QuitSession(sessionId);
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] actionName) {
        removeProgressDlg();
        if (request == null) {
            return;
        }
        if (actionName[0].equals(Session_GetUsers.class.getName())) {
            // Cleared before the response is checked, so a failed or empty reply does not cause
            // another refetch on the next resume.
            sessionChanged = false;
            users = (Api_SESSION_User_ArrayResp) request.getResponse();
            // An empty or missing member list closes the screen with action "close" instead of
            // showing an empty strip.
            if (users != null && users.value != null && users.value.size() > 0) {
                LocalDataStore.getInstance().replaceSessionUsers(users.value);
                showUsers(users);
            } else {
                Intent intent = new Intent();
                intent.putExtra("action", "close");
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (actionName[0].equals(Session_AddUser2Session.class.getName())) {
            Api_BoolResp result = (Api_BoolResp) request.getResponse();
            if (result != null && result.value) {
                // Success is reported through handler rather than handled inline.
                handler.sendEmptyMessage(messageAddSuccess);
            } else {
                showToast("添加失败");
            }
            // The session icon is refreshed and the cached list is flagged whether or not the add
            // succeeded.
            SessionManager.getInstance().forceUpdateIcon(sessionId, 0);
            SessionActivity.useCachedList = true;
        } else if (actionName[0].equals(Friend_Request.class.getName())) {
            Api_BoolResp result = (Api_BoolResp) request.getResponse();
        } else if (actionName[0].equals(Session_CreateSession.class.getName())) {
            Api_SESSION_Session s = (Api_SESSION_Session) request.getResponse();
            if (s != null) {
                SessionManager.getInstance().forceUpdateIcon(s.id, 0);
                SessionActivity.useCachedList = true;
                finish();
            } else {
                showToast("创建会话失败");
            }
        } else if (actionName[0].equals(Doctor_GetPatientDetails.class.getName())) {
            Api_DOCTOR_PatientBasicEntity p = (Api_DOCTOR_PatientBasicEntity) request.getResponse();
            if (p != null) {
                patientNameView.setText(p.name);
                patientIcon.loadImage(p.headImg + "@200w_1l_2o");
                if (CommonUtils.isEmpty(p.cancer)) {
                    tagView.setText("未知");
                } else {
                    tagView.setText(p.cancer);
                }
                // Any sex value other than "男", including null, gets the women icon.
                if ("男".equals(p.sex)) {
                    sexIcon.setImageResource(R.drawable.sex_men_icon);
                } else {
                    sexIcon.setImageResource(R.drawable.sex_women_icon);
                }
                String age = CacheDateUtils.getAge(p.birthday) + "岁";
                ageView.setText(age);
            }
        } else if (actionName[0].equals(Session_UpdateSessionInfo.class.getName())) {
            Api_SESSION_Session s = (Api_SESSION_Session) request.getResponse();
            if (s != null) {
                // The server's copy is saved and its row rebuilt, as a synced session is; the chat
                // gets the new name back.
                SessionManager.getInstance().processSession(s);
                SessionActivity.useCachedList = true;
                // The caller receives the saved name under "name".
                setResult(RESULT_OK, new Intent().putExtra("name", s.name));
                finish();
            } else {
                showToast("更新会话失败");
            }
        } else if (actionName[0].equals(Session_GetSessions.class.getName())) {
            Api_SESSION_Session_ArrayResp result
                    = (Api_SESSION_Session_ArrayResp) request.getResponse();
            if (result != null && result.value != null) {
                // The refresh is posted to handler, not applied inline; a null response or value
                // list skips it.
                handler.post(new SessionRefreshRunnable2(this, result));
            }

        } else if (actionName[0].equals(Session_QuitSession.class.getName())) {
            Api_BoolResp result = (Api_BoolResp) request.getResponse();
            // Only a true reply closes the screen with action "close", as an empty member list
            // does.
            if (result != null && result.value) {
                showToast("操作成功");
                Intent intent = new Intent();
                intent.putExtra("action", "close");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast("操作失败");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for requestCode 1 is read. Outside session_detail the ids are just
        // kept, which is where Session_CreateSession later reads them.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                selectedUserIds = data.getLongArrayExtra("userIds");
                if ("session_detail".equals(actionType)) {
                    getContent(Session_AddUser2Session.class.getName());
                }
            }
        }
    }
}
