/*
 * Builds the sessions tab page and keeps it current. onResume, reaching the top of the list, the
 * load-all row, a successful quit and SessionActivity notices from UpdateNotifier each call
 * loadSessions. Every request goes through BaseFragment's getContent, is built by createRequest
 * from its keys, and returns in onResponse, which dispatches on keys[0], the request class name.
 * keys[1] and keys[2] carry the id and reply value for the reply and quit calls. The fragment
 * observes UpdateNotifier from onCreateView until onDestroy.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.adapter.OnLoadMoreClickListener;
import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetInvitedJoinGroups;
import com.alterel.uep.client.api.request.Friend_ReplyJoinGroup;
import com.alterel.uep.client.api.request.Product_GetSkuInvite;
import com.alterel.uep.client.api.request.Session_ApplyJoinSession;
import com.alterel.uep.client.api.request.Session_ApplyReply;
import com.alterel.uep.client.api.request.Session_QuitSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The page of the sessions tab: the three invitation sections, the shortcut row and the session
 * list (pinned, others and a load-all row). Session updates are posted under SessionActivity's
 * name, so this page listens for that name.
 */
public class SessionListFragment extends BaseFragment implements ApiRequestHandler, ListScrollListener,
        OnLoadMoreClickListener, ExpandableListView.OnChildClickListener, Observer {
    static boolean firstLaunch = false;
    private final int pageSize = 20;
    /**
     * limit only ever holds pageSize (20) or Integer.MAX_VALUE, and onLoadMoreClick switches
     * between the two.
     */
    int limit = pageSize;
    SessionExpandableAdapter adapter;
    CustomExpandableListView sessionList;
    LinearLayout firstSectionLayout, secondSectionLayout, inviteLayout;
    View badge2Layout;
    TextView badge2Text;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and removed in onDestroy; update also checks getActivity, because
        // notices can still arrive while the fragment is detached.
        UpdateNotifier.getInstance().addObserver(this);
        setRequestHandler(this);
        View view = inflater.inflate(R.layout.fragment_session_list, container, false);
        firstSectionLayout = (LinearLayout) view.findViewById(R.id.session_invite_ly);
        secondSectionLayout = (LinearLayout) view.findViewById(R.id.sku_invite_ly);
        inviteLayout = (LinearLayout) view.findViewById(R.id.group_invite_ly);
        badge2Layout = view.findViewById(R.id.badge2_ly);
        badge2Text = (TextView) view.findViewById(R.id.badge2_text);
        view.findViewById(R.id.shortcut_ly).setOnClickListener(new EmptyClickListener(this));
        view.findViewById(R.id.patient_question_btn).setOnClickListener(new PatientQuestionClickListener(this));
        view.findViewById(R.id.my_service_btn).setOnClickListener(new MyServiceClickListener(this));
        view.findViewById(R.id.my_score_btn).setOnClickListener(new MyScoreClickListener(this));
        view.findViewById(R.id.cooperation_group_ly).setOnClickListener(new CooperationGroupClickListener(this));
        view.findViewById(R.id.visit_center_btn).setOnClickListener(new VisitCenterClickListener(this));

        adapter = new SessionExpandableAdapter(getActivity());
        adapter.setListener(this);
        sessionList = (CustomExpandableListView) view.findViewById(R.id.listview1);
        sessionList.setAdapter(adapter);
        // No group indicator is drawn, since refreshView expands every group instead of leaving
        // them to be toggled.
        sessionList.setGroupIndicator(null);
        sessionList.setListener(this);
        sessionList.setOnChildClickListener(this);
        sessionList.setOnGroupClickListener(new NoopGroupClickListener(this));
        sessionList.setOnItemLongClickListener(new SessionLongClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadSessions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpdateNotifier.getInstance().deleteObserver(this);
    }

    /**
     * Reads the stored sessions in the background; the task then fetches the three invite lists.
     */
    public void loadSessions() {
        new LoadInvitesTask(this).execute(new Integer[]{9999});
    }

    /**
     * One row per cooperation group invite; its button opens the accept/reject dialog.
     */
    public void showInvites(List<Api_FRIEND_FriendGroupInviteEntity> invites) {
        // Rows are only appended to inviteLayout; nothing here removes rows added earlier.
        for (Api_FRIEND_FriendGroupInviteEntity invite : invites) {
            View inviteView = getActivity().getLayoutInflater().inflate(R.layout.cell_sessioninvite, null);
            RoundImageView photo = (RoundImageView) inviteView.findViewById(R.id.head);
            TextView inviteTitle = (TextView) inviteView.findViewById(R.id.invite_title);
            if (!CommonUtils.isEmpty(invite.inviteHeadImg)) {
                // A non-empty head image URL is loaded with a fixed suffix appended; otherwise the
                // view keeps its default image.
                photo.loadImage(invite.inviteHeadImg + "@200w_1l_2o");
            }
            inviteTitle.setText(invite.inviteUsername + "邀请您加入协作组" + invite.groupName);
            // Each row's button gets its own listener, which holds this row's title view and
            // invite.
            inviteView.findViewById(R.id.acceptBtn).setOnClickListener(new FriendGroupInviteClickListener(this, inviteTitle, invite));
            inviteLayout.addView(inviteView);
        }
    }

    /**
     * Hides the loading indicator and expands every group the adapter holds; with three groups,
     * positions 0, 1 and 2 are expanded.
     */
    public void refreshView() {
        hideLoading();
        for (int i = 0; i < adapter.groups.size(); i++) {
            sessionList.expandGroup(i);
        }
    }

    /**
     * The tab's red dot is worked out by MainTabActivity from the stored read marks.
     */
    public void updateUnreadCount() {
        // Nothing is counted here: the call only posts "session" under MainTabActivity's name, and
        // observers of that name recompute.
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "session");
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SessionInfo info = adapter.getChildItem(groupPosition, childPosition);
        // The load-all row (id -1) handles its own click.
        if (info.id != -1) {
            // Before the chat opens, the session's last message date is stored under "sessionitem"
            // plus its id as the read mark for that session.
            LocalDataStore.getInstance().saveParam("sessionitem" + info.id, "sessionitem",
                    LocalDataStore.getInstance().getLastMessageDate(info.id));
            Intent intent = new Intent(getActivity(), ChatListActivity.class);
            intent.putExtra("name", info.groupDesc);
            intent.putExtra("sessionId", info.id);
            intent.putExtra("type", info.type);
            // Type 2 sessions open as patient chats, and every other type opens as a doctor chat.
            intent.putExtra("actionType", info.type == 2 ? "patient" : "doctor");
            startActivity(intent);
        }
        // Returns true for every child, including the load-all row, so the list does no default
        // handling of its own.
        return true;
    }

    @Override
    public void onLoadMoreClick(TextView v) {
        // The load-all row lifts the limit; a second click goes back to one page.
        limit = limit == pageSize ? Integer.MAX_VALUE : pageSize;
        // Mode 0 goes with the one-page limit and mode 1 with no limit. The first click sets
        // MAX_VALUE and mode 1, and a second click restores 20 and mode 0.
        adapter.setMode(limit == pageSize ? 0 : 1);
        loadSessions();
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean top) {
        // Only reaching the top reloads the sessions. The bottom does nothing, in line with
        // canLoadMore returning false.
        if (top) {
            loadSessions();
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public BaseRequest createRequest(String[] keys) {
        // keys[0] is a request class name, and any name not listed here gives null.
        if (keys[0].equals(Session_ApplyJoinSession.class.getName())) {
            return new Session_ApplyJoinSession();
        } else if (keys[0].equals(Product_GetSkuInvite.class.getName())) {
            return new Product_GetSkuInvite();
        } else if (keys[0].equals(Friend_GetInvitedJoinGroups.class.getName())) {
            return new Friend_GetInvitedJoinGroups();
        } else if (keys[0].equals(Session_ApplyReply.class.getName())) {
            // keys[1] and keys[2] are parsed with 0 and -1 as the defaults, so reply calls need
            // three keys and a quit call needs two.
            return new Session_ApplyReply(CommonUtils.toLong(keys[1], 0), CommonUtils.toInt(keys[2], -1));
        } else if (keys[0].equals(Friend_ReplyJoinGroup.class.getName())) {
            return new Friend_ReplyJoinGroup(CommonUtils.toLong(keys[1], 0), CommonUtils.toInt(keys[2], -1));
        } else if (keys[0].equals(Session_QuitSession.class.getName())) {
            return new Session_QuitSession(CommonUtils.toLong(keys[1], 0));
        }
        return null;
    }

    @Override
    public void onResponse(BaseRequest request, String[] keys) {
        // Loading is hidden for every response, including failures and a null request.
        hideLoading();
        // Only a null request ends the list's refresh state here.
        if (request == null) {
            sessionList.onRefreshComplete();
        } else if (keys[0].equals(Session_ApplyJoinSession.class.getName())) {
            // Rendering is posted to the UI thread, and the renderer gets the response as it is,
            // which may be null.
            getActivity().runOnUiThread(new SessionInviteRenderer(this, (Api_SESSION_ApplyJoinSession_ArrayResp) request.getResponse()));
        } else if (keys[0].equals(Product_GetSkuInvite.class.getName())) {
            getActivity().runOnUiThread(new SkuInviteRenderer(this, (Api_PRODUCT_InviteSkuEntity_ArrayResp) request.getResponse()));
        } else if (keys[0].equals(Friend_GetInvitedJoinGroups.class.getName())) {
            getActivity().runOnUiThread(new FriendGroupInviteRenderer(this, (Api_FRIEND_FriendGroupInviteEntity_ArrayResp) request.getResponse()));
            // The invites are on screen now, so the red dot for them goes out.
            Task.call(new ClearNewFlagsTask(this), Task.BACKGROUND_EXECUTOR);
        } else {
            // The three reply calls answer with a boolean, and a null response counts as failure.
            Api_BoolResp resp = (Api_BoolResp) request.getResponse();
            boolean ok = resp != null && resp.value;
            if (keys[0].equals(Session_ApplyReply.class.getName())) {
                if (ok) {
                    // After an accepted session reply, the invite list is refreshed in the
                    // background first, and JoinSessionTask runs on the UI thread only after that.
                    Task.call(new RefreshInvitesTask(this), Task.BACKGROUND_EXECUTOR)
                            .continueWith(new JoinSessionTask(this), Task.UI_THREAD_EXECUTOR);
                } else {
                    showToast("请求失败");
                }
            } else if (keys[0].equals(Friend_ReplyJoinGroup.class.getName())) {
                if (ok) {
                    // A successful group reply refetches the group invites; that response redraws
                    // them and clears their new flags again.
                    getContent(Friend_GetInvitedJoinGroups.class.getName());
                } else {
                    showToast("请求失败");
                }
            } else if (keys[0].equals(Session_QuitSession.class.getName())) {
                if (ok) {
                    showToast("删除会话成功");
                    // The stored session, whose id is keys[1], is removed before reloading so the
                    // list no longer shows it.
                    LocalDataStore.getInstance().removeSession(CommonUtils.toLong(keys[1], 0));
                    loadSessions();
                } else {
                    showToast("删除会话失败");
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // The notice data must be a String array whose first entry names the target screen.
        String[] params = (String[]) data;
        if (params[0].equals(SessionActivity.class.getName()) && getActivity() != null) {
            loadSessions();
        }
    }
}
