/*
 * Runs doctor-related requests through the RequestExecutor send methods and keeps their results
 * where the screens read them. Profile lookups check the in-memory map before the request path.
 * Friend sync pages changes into LocalDataStore. Badge refreshes store the newest server mark,
 * then post updates so the named screens redraw. The blocking methods have background variants
 * built on bolts Task.callInBackground.
 */
package com.alterel.uep.cache;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.activity.CooperationGroupActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MyActivity;
import com.alterel.uep.activity.MyGroupActivity;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.client.api.request.Doctor_GetBusySet;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfoByUserId;
import com.alterel.uep.client.api.request.Doctor_GetFriendByTime;
import com.alterel.uep.client.api.request.Doctor_IsBusy;
import com.alterel.uep.client.api.request.Friend_GetInviteList;
import com.alterel.uep.client.api.request.Friend_GetInvitedJoinGroups;
import com.alterel.uep.client.api.request.Friend_GetRecommendTime;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.RecordInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import bolts.Task;

/**
 * Process-wide singleton for doctors: the signed-in doctor's profile, other doctors' profiles
 * (cached in memory by user id), the friend list kept in LocalDataStore, and the red dots for
 * friend requests, colleague-group invites, group join requests and new recommendations. Each dot
 * compares a "…_remote" parameter, raised here from the server, with the local one that the
 * screen showing the items sets when the doctor has seen them.
 */
public class DoctorService extends RequestExecutor {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static DoctorService instance;

    public static DoctorService getInstance() {
        if (instance == null) {
            instance = new DoctorService();
        }
        return instance;
    }

    /** Synchronized map written from pool threads; entries stay for the process's life. */
    Map<Long, Api_DOCTOR_DoctorEntity> doctorCache = Collections.synchronizedMap(new HashMap<Long, Api_DOCTOR_DoctorEntity>());

    // ---- profiles ----

    /** Reloads the signed-in doctor from the server into MainApplication and the response cache. */
    public Api_DOCTOR_DoctorEntity fetchCurrentDoctor() {
        Doctor_GetDoctorInfo request = new Doctor_GetDoctorInfo();
        sendAndCacheRequest(request);
        // A failed fetch leaves the previously stored doctor in MainApplication and returns null.
        if (request.getResponse() != null) {
            MainApplication.getInstance().doctorEntity = request.getResponse();
        }
        return request.getResponse();
    }

    /** Blocking; always asks the server and caches any answer. */
    public Api_DOCTOR_DoctorEntity fetchDoctorInfo(long userId) {
        Doctor_GetDoctorInfoByUserId request = new Doctor_GetDoctorInfoByUserId(userId);
        // A failed call returns null but leaves any older entry in doctorCache.
        sendRequest(request);
        if (request.getResponse() != null) {
            doctorCache.put(userId, request.getResponse());
        }
        return request.getResponse();
    }

    /** Blocking; the memory cache first, then the response cache or the server. */
    public Api_DOCTOR_DoctorEntity getCachedDoctorInfo(long userId) {
        if (doctorCache.get(userId) == null) {
            Doctor_GetDoctorInfoByUserId request = new Doctor_GetDoctorInfoByUserId(userId);
            ServerResponse response = sendCachedRequest(request);
            // Only a return code of 0 is cached. On any other code, or with no response, the map
            // has no entry for this id, so the method returns null and the next call tries again.
            if (response != null && response.getReturnCode() == 0) {
                doctorCache.put(userId, request.getResponse());
            }
        }
        return doctorCache.get(userId);
    }

    /** Calls back from a background thread with getCachedDoctorInfo's answer. */
    public void loadDoctorInfo(long userId, DoctorCallback callback) {
        // Returns at once. The callback runs on the background thread, so it must not touch views
        // directly.
        Task.callInBackground(new DoctorLoadTask(this, userId, callback));
    }

    public void loadDoctorPatientInfo(long doctorId, long patientId, DoctorPatientCallback callback) {
        // Follows the same pattern as loadDoctorInfo, handing both ids to DoctorPatientLoadTask.
        Task.callInBackground(new DoctorPatientLoadTask(this, doctorId, patientId, callback));
    }

    public Api_DOCTOR_BusyEntity getBusySet() {
        Doctor_GetBusySet request = new Doctor_GetBusySet();
        sendRequest(request);
        return request.getResponse();
    }

    public Api_BoolResp isBusy(int busy, String content) {
        // Returns the request's response as it is; BusyStateTask calls this from a Callable.
        Doctor_IsBusy request = new Doctor_IsBusy(busy, content);
        sendRequest(request);
        return request.getResponse();
    }

    // ---- friends ----

    public Api_DOCTOR_User_ArrayResp getDoctorFriends() {
        // Reads only the local store; call syncDoctorFriends to bring it up to date.
        return LocalDataStore.getInstance().getDoctors();
    }

    public Api_DOCTOR_User getFriend(long userId) {
        return LocalDataStore.getInstance().getDoctor(userId);
    }

    /** A stored friend with status 0; removed friends keep their row with another status. */
    public boolean isFriend(long userId) {
        Api_DOCTOR_User friend = getFriend(userId);
        // A user with no stored row also returns false.
        return friend != null && friend.status == 0;
    }

    /**
     * Pulls friends changed since the newest stored change, 200 a page, until a page comes back
     * short; synchronized so two syncs don't fetch the same pages.
     */
    public synchronized void syncDoctorFriends() {
        int pageSize = 200;
        int resultSize = pageSize;
        int total = 0;
        // Starting resultSize at pageSize makes the first pass run. With 450 changes the pages
        // come back 200, 200 and 50, and the loop stops after the third. With exactly 400 changes,
        // a third request returns 0 and ends the loop.
        while (resultSize == pageSize) {
            // The update time is read on every pass, after the previous page was saved, so each
            // request asks for changes from the newest stored one onward.
            Doctor_GetFriendByTime request = new Doctor_GetFriendByTime(LocalDataStore.getInstance().getDoctorUpdateTime());
            request.setPageSize(pageSize);
            sendRequest(request);
            if (request.getResponse() != null && request.getResponse().value != null) {
                resultSize = request.getResponse().value.size();
                LocalDataStore.getInstance().saveDoctors(request.getResponse().value);
            } else {
                // A failed request ends paging at once; pages already saved stay saved.
                resultSize = 0;
            }
            total += resultSize;
        }
        // The list is reloaded only when something changed, so an unchanged list is not read back
        // again.
        if (total > 0) {
            LocalDataStore.getInstance().reloadDoctors();
        }
    }

    public void syncDoctorFriendsInBackground() {
        // Returns at once; FriendSyncTask runs the sync on a bolts background thread.
        Task.callInBackground(new FriendSyncTask(this));
    }

    // ---- red dots ----

    public boolean hasNewFriendItem() {
        return isAhead("new_friend_item_remote", "new_friend_item", "new_friend_item");
    }

    public boolean hasNewGroupFriend() {
        return isAhead("new_group_friend_remote", "new_group_friend", "new_group_friend");
    }

    public boolean hasNewFriendGroupInvites() {
        return isAhead("new_friend_group_req_remote", "new_friend_group_req", "new_friend_group_req");
    }

    public boolean hasRecommendTimeUpdate() {
        // This local key has its own _local suffix, unlike the other three dots, whose local key
        // is the bare type name.
        return isAhead("last_recommend_time_remote", "last_recommend_time_local", "last_recommend_time");
    }

    /** A missing record counts as 0, so only a remote value above the local one is new. */
    private boolean isAhead(String remoteKey, String localKey, String type) {
        RecordInfo remote = LocalDataStore.getInstance().getParam(remoteKey, type);
        RecordInfo local = LocalDataStore.getInstance().getParam(localKey, type);
        // The comparison is strictly greater: remote 1500 with local 1200 shows the dot, while
        // equal values or both missing (0 > 0) do not.
        return (remote == null ? 0 : remote.getValue()) > (local == null ? 0 : local.getValue());
    }

    /** Raises a remote mark to time; the mark never goes back. */
    private void raiseRemote(String remoteKey, String type, long time) {
        RecordInfo stored = LocalDataStore.getInstance().getParam(remoteKey, type);
        // With 1500 stored and a time of 1400, 1500 is kept. A missing record is written even when
        // the time is 0.
        if (stored == null || stored.getValue() < time) {
            LocalDataStore.getInstance().saveParam(remoteKey, type, time);
        }
    }

    /** Friend requests (reqType 0): the newest request date becomes the remote mark. */
    public void fetchFriendInvites() {
        raiseRemote("new_friend_item_remote", "new_friend_item", fetchLatestInvite(0));
        // The dots are redrawn whether or not the mark moved.
        notifyFriendChanged();
    }

    /** Colleague-group invites (reqType 1). */
    public void fetchGroupFriendInvites() {
        raiseRemote("new_group_friend_remote", "new_group_friend", fetchLatestInvite(1));
        notifyGroupFriendChanged();
    }

    private long fetchLatestInvite(int reqType) {
        Friend_GetInviteList request = new Friend_GetInviteList();
        request.setReqType(reqType);
        sendRequest(request);
        // Starting at 0 means an empty list or a failed request gives 0, and raiseRemote never
        // lowers an existing mark with it.
        long latest = 0;
        if (request.getResponse() != null && request.getResponse().value != null) {
            for (Api_FRIEND_FriendInviteEntity invite : request.getResponse().value) {
                // reqDate is compared as a number, so the largest value wins whatever the list
                // order.
                latest = Math.max(latest, invite.reqDate);
            }
        }
        return latest;
    }

    /** Group join requests: the remote mark is their count, which the screens copy when seen. */
    public void fetchNewFriendGroupInvites() {
        Friend_GetInvitedJoinGroups request = new Friend_GetInvitedJoinGroups();
        sendRequest(request);
        if (request.getResponse() != null && request.getResponse().value != null) {
            // The count is saved directly rather than through raiseRemote, so it can go down. With
            // the local count at 3, a fourth request shows the dot; if one is then withdrawn, 2 >
            // 3 is false and no dot shows.
            LocalDataStore.getInstance().saveParam("new_friend_group_req_remote", "new_friend_group_req", (long) request.getResponse().value.size());
            // The three screens are told only after a successful fetch; a failed one changes
            // nothing.
            UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "new_friend_group_req");
            UpdateNotifier.getInstance().postUpdate(MyActivity.class.getName(), "new_friend_group_req");
            UpdateNotifier.getInstance().postUpdate(CooperationGroupActivity.class.getName(), "new_friend_group_req");
        }
    }

    public void refreshRecommendTime() {
        Friend_GetRecommendTime request = new Friend_GetRecommendTime();
        sendRequest(request);
        // A failed request neither moves the mark nor notifies the screens.
        if (request.getResponse() != null) {
            raiseRemote("last_recommend_time_remote", "last_recommend_time", request.getResponse().value);
            notifyFriendChanged();
        }
    }

    /** Tells the tab bar and the contacts tab to redraw their friend dots. */
    public void notifyFriendChanged() {
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "friend");
        UpdateNotifier.getInstance().postUpdate(AddrBookActivityV2.class.getName(), "friend");
    }

    public void notifyGroupFriendChanged() {
        // Colleague-group changes go to the tab bar and MyGroupActivity under their own
        // "group_friend" tag.
        UpdateNotifier.getInstance().postUpdate(MainTabActivity.class.getName(), "group_friend");
        UpdateNotifier.getInstance().postUpdate(MyGroupActivity.class.getName(), "group_friend");
    }
}
