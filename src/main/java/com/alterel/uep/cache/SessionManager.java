/*
 * Keeps the doctor's chat sessions, their messages and system notifications in step with the
 * server and the local store. Server calls go through the inherited sendRequest, and each result
 * is read back from the request object. Results are written to LocalDataStore, while a SessionInfo
 * per session is kept both in the store and in the in-memory sessionCache, which getSessionInfo
 * fills lazily. Session syncing pages through changed sessions, stores each one and queues it on
 * the static sessionQueue, starting a SessionDispatchThread whenever dispatchRunning is false.
 * Message, notification and invite refreshes compare server ids or times with marks saved through
 * saveParam, then show notifications, play a sound or post updates to screens through
 * UpdateNotifier.
 */
package com.alterel.uep.cache;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import cn.kongnannan.circularavatar.JoinBitmaps;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.CooperationUserListActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MeetingDetailActivity;
import com.alterel.uep.activity.MyActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.SessionActivity;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.client.api.request.Doctor_GetNotification;
import com.alterel.uep.client.api.request.Doctor_HasNotification;
import com.alterel.uep.client.api.request.Session_ApplyJoinSession;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.request.Session_GetAllUsers;
import com.alterel.uep.client.api.request.Session_GetSessions;
import com.alterel.uep.client.api.request.Session_GetSessionsV2;
import com.alterel.uep.client.api.request.Session_GetTalksById;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.request.Session_QueryChanges;
import com.alterel.uep.client.api.resp.Api_COMMON_TokenResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_NotificationEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_NotificationEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_LongResp;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_PagingQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_Session_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.service.NotificationHelper;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.RecordInfo;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.UploadManager;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.json.JSONException;

/**
 * Reached mostly through getInstance. The static fields meetingActive, activityState, sessionQueue
 * and dispatchRunning are shared by every instance, while sessionCache, stringCache and the other
 * maps belong to the instance that filled them.
 */
public class SessionManager extends RequestExecutor {

    /**
     * 全局SessionManager
     */
    private static SessionManager instance = null;

    public SessionManager() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards. The public
     * constructor still allows separate instances, which would share the static state but not the
     * caches.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    private Map<Long, String> sessionNames = new LinkedHashMap<Long, String>();

    /**
     * Used as a set of strings: putCachedString stores each key as its own value, so
     * getCachedString returns the key itself once it was put, and null otherwise.
     */
    private Map<String, String> stringCache = new HashMap<String, String>();

    /**
     * One Gson shared for the JSON message bodies decoded in getMessagePreview.
     */
    Gson gson = new Gson();

    /**
     * In-memory SessionInfo per session id, filled by getSessionInfo from the store and by
     * updateSession and processSession. It is public, so code outside this class can read or
     * replace entries directly.
     */
    public HashMap<Long, SessionInfo> sessionCache = new HashMap<Long, SessionInfo>();

    /**
     * 清楚所有本地缓存
     */
    public void clearCache() {
        // Empties only these two maps; stored sessions, stored SessionInfo rows and stringCache
        // stay, so the next getSessionInfo call reloads from LocalDataStore.
        sessionNames.clear();
        sessionCache.clear();
    }

    public static String TAG = "SessionService";

    /**
     * Static flag set by handleNotification when it opens the meeting screen and cleared by a
     * conference end notice; while it is true, further start or join notices do not open the
     * screen again.
     */
    private static boolean meetingActive = false;

    // 界面状态
    public static String activityState = "onCreate";

    /**
     * Sessions stored by processSession are appended here for the dispatcher that startDispatch
     * launches.
     */
    public static Queue<Api_SESSION_Session> sessionQueue = new LinkedList<Api_SESSION_Session>();

    /**
     * Only read in this class: processSession starts a new dispatcher whenever this is false.
     */
    public static boolean dispatchRunning = false;

    /**
     * Each call creates and starts a new SessionDispatchThread given this manager; the lock covers
     * only creating and starting it.
     */
    public synchronized void startDispatch() {
        SessionDispatchThread dispatcher = new SessionDispatchThread(this);
        dispatcher.start();
    }

    /**
     * 强制更新图标
     */
    public void forceUpdateIcon(long id, int type) {
        DebugLogCat.LogDbg(TAG, "强制更新图标 id:" + id + ",type:" + type);
        // The rebuild is handed to the application's single-thread executor, so icon updates
        // queued this way run one after another and off the caller's thread.
        SessionRecordUpdater updater = new SessionRecordUpdater(this, id, type);
        MainApplication.getInstance().singleThreadExecutor
                       .execute(updater);
    }

    /**
     * 更新会话时,更新相关信息
     */
    public void updateSession(Api_SESSION_Session session) {
        // 更新icon,name
        try {
            // A null session is ignored. Any exception in this block is caught below and dropped,
            // so every step after the failing one is skipped for that call.
            if (session != null) {
                SessionInfo sessionInfo = this.getSessionInfo(session.id);
                // A session with no SessionInfo in either the cache or the store starts from a
                // fresh object.
                if (sessionInfo == null) {
                    sessionInfo = new SessionInfo();
                }
                // Icon and name are rebuilt only when the server copy is newer than the cached
                // one; both builders can send requests and write image files, so unchanged
                // sessions skip that work. The comparison runs before copyFrom, so it sees the
                // cached modifiedTime and not anything copyFrom writes.
                if (session.modifiedTime > sessionInfo.modifiedTime) {
                    sessionInfo.groupAvatar = this.buildSessionIcon(session);
                    sessionInfo.groupDesc = this.buildSessionName(session);
                }
                sessionInfo.copyFrom(session);
                // Last-message fields come from the newest stored chat message of this session,
                // not from the server session object.
                Api_SESSION_SessionMessage message =
                                                   LocalDataStore.getInstance()
                                                                 .getLastChatMessage(session.id);
                if (message != null) {
                    sessionInfo.lastMessageType = message.type;
                    sessionInfo.lastMessageContent = message.content;
                    // The date only moves forward. For example, a cached date of 500 and a stored
                    // message dated 450 keep 500, while a message dated 520 sets 520.
                    if (message.date > sessionInfo.lastMessageDate) {
                        sessionInfo.lastMessageDate = message.date;
                    }
                } else {
                    // With no stored message, the session's modifiedTime becomes lastMessageDate,
                    // so the session still carries a date.
                    sessionInfo.lastMessageDate = session.modifiedTime;
                }
                // The raw session and the SessionInfo are both saved before the cache entry is
                // replaced, so store and memory hold the same object state afterwards.
                LocalDataStore.getInstance()
                              .saveSession(session);
                LocalDataStore.getInstance()
                              .saveSessionBean(sessionInfo);
                this.sessionCache.put(session.id, sessionInfo);
            }
        } catch (Exception e) {
        }
    }


    /**
     * 发送信息
     */
    public Api_SESSION_SessionMessage sendTalk(long sessionId, String content, int type) {
        // Returns the message object from the response, or null when the request produced no
        // response.
        Session_DoTalk request = new Session_DoTalk(sessionId, content, type);
        this.sendRequest(request);
        if (request.getResponse() != null) {
            return request.getResponse();
        }

        return null;
    }

    /**
     * Creates a session through Session_CreateSession(2) for the patient, then sends the first
     * message into it. Returns null when creation gave no response; otherwise it returns whatever
     * sendTalk returns, which can also be null.
     */
    public Api_SESSION_SessionMessage createSessionAndTalk(long patientId, String content, int type) {
        Session_CreateSession request = new Session_CreateSession(2);
        request.setPatientId(patientId);

        sendRequest(request);

        if (request.getResponse() != null) {
            Api_SESSION_Session session = request.getResponse();
            if (session != null) {
                Api_SESSION_SessionMessage talk = this.sendTalk(session.id, content, type);
                return talk;
            }
        }
        return null;
    }

    /**
     * Read-through cache: on a miss the SessionInfo is loaded from LocalDataStore and cached only
     * if found. An unknown id therefore returns null and is looked up in the store again on every
     * later call.
     */
    public SessionInfo getSessionInfo(long sessionId) {
        if (!sessionCache.containsKey(sessionId)) {
            SessionInfo info = LocalDataStore.getInstance()
                                             .getSessionBean(sessionId);
            // 缓存记录
            if (info != null) {
                sessionCache.put(sessionId, info);
            }
        }
        return sessionCache.get(sessionId);
    }

    /**
     * Reads straight from LocalDataStore without going through or filling sessionCache.
     */
    public List<SessionInfo> getSessionsByType(int type) {
        List<SessionInfo> sessions = LocalDataStore.getInstance()
                                                   .getSessionBeansByType(type);
        return sessions;
    }

    /**
     * Also reads straight from the store, so entries changed only in sessionCache by outside code
     * are not seen here.
     */
    public List<SessionInfo> getSessions(int type, int sessionType) {
        List<SessionInfo> sessions = LocalDataStore.getInstance()
                                                   .getSessionBeans(type, sessionType);
        return sessions;
    }

    /**
     * Returns an icon reference for a session, or null. Types 0, 1 and 3 get a composite image
     * built from member avatars and saved under a local name; type 2 uses the patient's image URL;
     * type 10 uses the session's own icon. Missing avatar files are requested from UploadManager
     * but not waited for, so an early call can use fewer avatars than a later one.
     */
    String buildSessionIcon(Api_SESSION_Session session) {
        String returnIcon = null;

        try {
            if (session != null) {
                if (session.type == 0 || session.type == 1 || session.type == 3) {
                    // 群组和多人

                    List<Api_SESSION_User> users = this.getCachedSessionUsers(session.id);
                    // Members come from the store first; only when none are stored is the server
                    // asked, and its reply is saved so later calls skip the request.
                    if (users == null) {
                        Session_GetUsers request = new Session_GetUsers(session.id);

                        sendRequest(request);
                        if (request.getResponse() != null) {
                            Api_SESSION_User_ArrayResp resp = request.getResponse();
                            users = resp.value;

                            // 保存users
                            LocalDataStore.getInstance()
                                          .saveSessionUsers(session.id, resp.value);
                        }
                    }

                    if (users != null) {

                        ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();

                        DebugLogCat.LogDbg(TAG, "==========> users:" + users.size());

                        // 排除自己图标
                        for (Api_SESSION_User user : users) {
                            DebugLogCat.LogDbg(TAG, "=========>" + user.realName);
                            // Members without an avatar URL are skipped before any download or
                            // count, so they never take one of the five slots.
                            if (user.headerImageUrl == null) {
                                continue;
                            }
                            // The local path is the image directory plus a hash of the URL with
                            // the suffix appended; the same suffixed string is what downloadImage
                            // receives below.
                            String imageUrl =
                                              CacheDateUtils.getImageDir() + "/"
                                                      + FileNameUtil.hashName(user.headerImageUrl
                                                                                      + "@200w_1l_2o");

                            File icon = new File(imageUrl);
                            if (!icon.exists()) {
                                // 下载图片
                                UploadManager.getInstance()
                                             .downloadImage(user.headerImageUrl + "@200w_1l_2o");
                            }

                            // Collects at most five bitmaps and stops the loop once five are held.
                            // The current doctor's own avatar is left out, and when the doctor
                            // entity is not loaded no bitmap is added at all. Example: six members
                            // with avatars on disk, one being the doctor, give five bitmaps from
                            // the other five. An avatar whose file is not yet on disk yields no
                            // bitmap here.
                            if (bitmaps.size() < 5) {
                                if (MainApplication.getInstance()
                                                   .getDoctorEntity() != null
                                        && MainApplication.getInstance()
                                                          .getDoctorEntity().dbEntity != null
                                        && user.id != MainApplication.getInstance()
                                                                     .getDoctorEntity().dbEntity.id) {
                                    Bitmap bitmap = BitmapCache.getInstance()
                                                               .getBitmap(imageUrl);
                                    if (bitmap != null) {
                                        bitmaps.add(bitmap);
                                    }
                                }
                            } else {
                                break;
                            }
                        }

                        // When no avatar bitmap was available, no composite is made and the method
                        // returns null for these types.
                        if (bitmaps.size() > 0) {
                            // JoinBitmaps merges the collected avatars into a single 200 by 200
                            // bitmap.
                            Bitmap bitmap = JoinBitmaps.createBitmap(200, 200, bitmaps);
                            if (null != bitmap) {
                                FileOutputStream fos = null;
                                // The returned reference is a local name keyed by session id, for
                                // example localfile/812.jpg for session 812. The JPEG is written
                                // to the path derived from that name in the same way as for
                                // downloaded images.
                                String icon = "localfile/" + session.id + ".jpg";
                                try {
                                    String imageUrl =
                                                      CacheDateUtils.getImageDir() + "/"
                                                              + FileNameUtil.hashName(icon
                                                                                              + "@200w_1l_2o");

                                    File file = new File(imageUrl);
                                    try {

                                        fos = new FileOutputStream(file);
                                        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                            fos.flush();
                                            fos.close();
                                        }

                                        DebugLogCat.LogDbg(TAG, "会话图标一已经生成" + imageUrl);
                                    } catch (FileNotFoundException e) {
                                    } catch (IOException e) {
                                    }
                                } catch (Exception e) {
                                }
                                // 无论写文件是否成功都返回本地图标路径
                                returnIcon = icon;
                            }
                        }

                    }
                } else if (session.type == 2) {
                    // 获取患者头像
                    Api_SESSION_User user =
                                          LocalDataStore.getInstance()
                                                        .getSessionUser(session.id, session.relatedPatientId);

                    // For a patient session the member entry for relatedPatientId is looked up
                    // locally first; its URL is returned as is, and the image download is only
                    // started, not awaited.
                    if (user != null) {
                        if (!CommonUtils.isEmpty(user.headerImageUrl)) {
                            returnIcon = user.headerImageUrl;

                            String imageUrl =
                                              CacheDateUtils.getImageDir() + "/"
                                                      + FileNameUtil.hashName(returnIcon
                                                                                      + "@200w_1l_2o");

                            File icon = new File(imageUrl);
                            if (!icon.exists()) {
                                // 下载图片
                                UploadManager.getInstance()
                                             .downloadImage(returnIcon + "@200w_1l_2o");
                            }
                        }

                    } else {
                        // With no stored member entry, the patient record from PatientService
                        // supplies headImg instead.
                        Api_DOCTOR_PatientBasicEntity patient =
                                                              PatientService.getInstance()
                                                                            .fetchPatient(session.relatedPatientId);

                        if (patient != null) {
                            if (!CommonUtils.isEmpty(patient.headImg)) {
                                returnIcon = patient.headImg;
                                String imageUrl =
                                                  CacheDateUtils.getImageDir() + "/"
                                                          + FileNameUtil.hashName(returnIcon
                                                                                          + "@200w_1l_2o");

                                File icon = new File(imageUrl);
                                if (!icon.exists()) {
                                    // 下载图片
                                    UploadManager.getInstance()
                                                 .downloadImage(returnIcon + "@200w_1l_2o");
                                }
                            }

                        }
                    }

                } else if (session.type == 10) {
                    // 官方公众号头像

                    String imageUrl =
                                      CacheDateUtils.getImageDir() + "/"
                                              + FileNameUtil.hashName(session.icon + "@200w_1l_2o");

                    File icon = new File(imageUrl);

                    // returnIcon is set only for a non-empty session icon; otherwise type 10
                    // returns null.
                    if (!CommonUtils.isEmpty(session.icon)) {
                        returnIcon = session.icon;
                    }

                    if (!icon.exists()) {
                        // 下载图片
                        UploadManager.getInstance()
                                     .downloadImage(session.icon + "@200w_1l_2o");
                    }
                }
            }
        } catch (Exception e) {
        }
        // After a caught exception, whatever returnIcon held at that point is returned.
        return returnIcon;
    }

    /**
     * Returns a display name: the session's own name when set, otherwise one derived from members
     * for types 0, 1 and 3, the patient's name for type 2, a fixed label for type 6, and null for
     * other types or on any exception. Types 0, 1 and 3 may send a Session_GetUsers request when
     * no members are stored.
     */
    String buildSessionName(Api_SESSION_Session session) {

        String returnName = null;

        try {
            if (session != null) {
                if (!CommonUtils.isEmpty(session.name)) {
                    return session.name;
                } else if (session.type == 0 || session.type == 1 || session.type == 3) {
                    // 群组,多人和协作

                    List<Api_SESSION_User> users = this.getCachedSessionUsers(session.id);

                    Session_GetUsers request = new Session_GetUsers(session.id);

                    if (users == null) {
                        sendRequest(request);

                        if (request.getResponse() != null) {
                            Api_SESSION_User_ArrayResp resp = request.getResponse();
                            users = resp.value;

                            // 保存users
                            LocalDataStore.getInstance()
                                          .saveSessionUsers(session.id, resp.value);
                        }
                    }

                    // Without members from either the store or the server there is nothing to
                    // build a name from, so null is returned.
                    if (users == null) {
                        return returnName;
                    }

                    // With exactly two members the name is the other user's realName; if neither
                    // member differs from the current user id, the name stays null.
                    if (users.size() == 2) {
                        // 双人显示对方的名字
                        long currentUserId =
                                             SharedDataStore.getInstance()
                                                            .getUserId();
                        for (Api_SESSION_User user : users) {
                            if (user.id != currentUserId) {
                                returnName = user.realName;
                                break;
                            }
                        }
                    } else {

                        // 最多取4个他人名字
                        int loop = 0;
                        int count = 0;
                        String userName = "";
                        // Walks members in order, skipping the current user, and joins up to four
                        // other names with commas. Example: members [me, A, B, C, D, E] give
                        // "A,B,C,D"; [A, me, B] gives "A,B". A comma goes in only when a name is
                        // already collected and the next member is someone else, so skipping the
                        // current user leaves no empty entry. If every member is the current user,
                        // the result is an empty string, not null.
                        while (loop <= users.size() - 1 && count < 4) {
                            if (loop > 0) {
                                if (userName.length() > 0) {
                                    if (users.get(loop).id != SharedDataStore.getInstance()
                                                                             .getUserId()) {
                                        userName += ",";
                                    }
                                }
                            }

                            if (users.get(loop).id == SharedDataStore.getInstance()
                                                                      .getUserId()) {
                                loop++;
                            } else {
                                userName += users.get(loop).realName;
                                count++;
                                loop++;
                            }
                        }
                        returnName = userName;
                    }
                } else if (session.type == 2) {
                    // 从本地查询
                    Api_SESSION_User user =
                                          LocalDataStore.getInstance()
                                                        .getSessionUser(session.id, session.relatedPatientId);
                    // A patient session is named after the stored member entry for the patient,
                    // falling back to the patient record from PatientService.
                    if (user != null) {
                        returnName = user.realName;
                    } else {

                        Api_DOCTOR_PatientBasicEntity patient =
                                                              PatientService.getInstance()
                                                                            .getPatient(session.relatedPatientId);

                        // In this fallback a missing patient, an empty name or the literal text
                        // "null" all give an empty string instead of null.
                        returnName =
                                     (patient != null && !CommonUtils.isEmpty(patient.name) && !"null".equals(patient.name) ? patient.name
                                                                                                                            : "");

                    }

                } else if (session.type == 6) {
                    // 优医秘书
                    returnName = "优医秘书";
                }
            }
        } catch (Exception e) {
            // Any exception gives null, even if part of a name was already built.
            returnName = null;
        }

        return returnName;
    }

    /**
     * Fetches the members of all sessions in one request and passes them to replaceSessionUsers; a
     * missing or empty reply leaves the stored member lists untouched.
     */
    public void syncSessionUsers() {
        DebugLogCat.LogDbg(TAG, "updateSessionUsers start");
        Session_GetAllUsers request = new Session_GetAllUsers();
        this.sendRequest(request);

        if (request.getResponse() != null && request.getResponse().value != null
                && request.getResponse().value.size() > 0) {
            DebugLogCat.LogDbg(TAG, "Session Users Size:" + request.getResponse().value.size());
            LocalDataStore.getInstance()
                          .replaceSessionUsers(request.getResponse().value);
        }

        DebugLogCat.LogDbg(TAG, "updateSessionUsers end");
    }

    /**
     * Returns the raw sessions held in the store; the unread checks below iterate this list.
     */
    public List<Api_SESSION_Session> getAllSessions() {
        return LocalDataStore.getInstance()
                             .loadAllSessions();

    }

    public String getCachedString(String key) {

        return stringCache.get(key);
    }

    /**
     * The key doubles as the value, so this records only that the string was seen.
     */
    public void putCachedString(String key) {
        stringCache.put(key, key);
    }

    /**
     * Builds a paging query for one session anchored at pageQueryId, with page size 20 and
     * currentPage -1. This differs from loadRecentMessages, which leaves sessionId unset and uses
     * currentPage 1.
     */
    public List<Api_SESSION_SessionMessage> getTalks(long id, long pageQueryId) {

        Session_GetTalksById request = new Session_GetTalksById();
        Api_SESSION_PagingQuery query = new Api_SESSION_PagingQuery();

        query.sessionId = id;
        query.id = pageQueryId;
        query.pageSize = 20;
        query.currentPage = -1;

        request.setPageQuery(query);
        ServerResponse response = sendRequest(request);

        // A non-zero return code, a missing response or an empty page all return null. A non-empty
        // page is stored and also updates the sessions' last-message fields before it is returned.
        if (response != null && response.getReturnCode() == 0) {
            Api_SESSION_SessionMessage_ArrayResp talks = request.getResponse();
            if (talks != null && talks.value != null && talks.value.size() > 0) {
                LocalDataStore.getInstance()
                              .saveChatMessages(talks.value);
                // 更新Session
                updateSessionsFromMessages(talks.value);

                return talks.value;
            }
        }
        return null;
    }

    /**
     * 最近聊天记录
     */
    public Api_SESSION_SessionMessage_ArrayResp loadLatestMessages() {
        // A fixed page of 20; checkNewMessages uses this for the first load when no message is
        // stored yet.
        return loadRecentMessages(20);
    }

    /**
     * Requests messages across all sessions, anchored at the newest stored message id. Unlike
     * getTalks, an empty list still counts as success: it is stored, applied and returned as a
     * non-null response.
     */
    public Api_SESSION_SessionMessage_ArrayResp loadRecentMessages(int pageSize) {
        long talkId =
                      LocalDataStore.getInstance()
                                    .getLastMessageId();

        Api_SESSION_PagingQuery query = new Api_SESSION_PagingQuery();
        query.id = talkId;
        // A pageSize of 0 becomes 20; any other value, including negatives, is sent as given.
        query.pageSize = pageSize == 0 ? 20 : pageSize;
        query.currentPage = 1;

        Session_GetTalksById request = new Session_GetTalksById();
        request.setPageQuery(query);
        ServerResponse response = sendRequest(request);

        if (response != null && response.getReturnCode() == 0) {
            Api_SESSION_SessionMessage_ArrayResp talks = request.getResponse();
            if (talks != null && talks.value != null) {
                LocalDataStore.getInstance()
                              .saveChatMessages(talks.value);
                // 更新Session
                updateSessionsFromMessages(talks.value);
                return talks;
            }
        }

        return null;
    }

    /**
     * 接收消息更新本地记录的sessionInfo
     */
    private void updateSessionsFromMessages(List<Api_SESSION_SessionMessage> talks) {
        // For each message, the session's last-message fields change only if the message id is
        // above the recorded lastMessageId, so older or repeated messages never move the preview
        // backwards. Example: recorded id 40, messages 38, 45 and 42 applied in that order: 38 is
        // skipped, 45 is taken, and 42 is skipped. Sessions without a SessionInfo are skipped. The
        // object changed here is the cached one, so memory and store get the same update.
        if (talks != null) {
            for (Api_SESSION_SessionMessage talk : talks) {
                SessionInfo sessionInfo = this.getSessionInfo(talk.sessionId);

                if (sessionInfo != null && sessionInfo.lastMessageId < talk.id) {
                    sessionInfo.lastMessageId = talk.id;
                    sessionInfo.lastMessageContent = talk.content;
                    sessionInfo.lastMessageDate = talk.date;
                    sessionInfo.lastMessageType = talk.type;
                    LocalDataStore.getInstance()
                                  .updateSessionMessage(sessionInfo);
                }
            }
        }
    }

    /**
     * 处理新消息通知
     */
    public void checkNewMessages(Map<String, Object> result) {
        // 本地查询
        long newMessageId = CommonUtils.toLong(result.get("id"), 0);
        long lastTalkId =
                          LocalDataStore.getInstance()
                                        .getLastMessageId();
        // Only a pushed id above the newest stored id triggers a load. With nothing stored yet,
        // one page of 20 is loaded and no notification is shown; otherwise refreshMessages loads
        // and may notify. Example: stored 0 and pushed 57 calls loadLatestMessages; stored 50 and
        // pushed 57 calls refreshMessages; stored 60 and pushed 57 does nothing.
        if (newMessageId > lastTalkId && lastTalkId == 0) {
            // 第一次加载只装载1页数据
            SessionManager.getInstance().loadLatestMessages();
        } else if (newMessageId > lastTalkId && lastTalkId != 0) {
            this.refreshMessages();
        }
    }

    /**
     * 处理新消息通知
     * 
     * @param new_msg_count 新消息计数,大于0时不弹出通知
     */
    public void checkNewMessages(Map<String, Object> result, final int new_msg_count) {
        // 本地查询
        long newMessageId = CommonUtils.toLong(result.get("id"), 0);
        long lastTalkId =
                          LocalDataStore.getInstance()
                                        .getLastMessageId();
        // Same decision as the one-argument form, but the count is passed on, so a positive count
        // keeps processMessages from showing the notification.
        if (newMessageId > lastTalkId && lastTalkId == 0) {
            // 第一次加载只装载1页数据
            SessionManager.getInstance().loadLatestMessages();
        } else if (newMessageId > lastTalkId && lastTalkId != 0) {
            this.refreshMessages(new_msg_count);
        }
    }

    /***
     * 设置状态
     */
    public void setMeetingActive(boolean flag) {
        SessionManager.meetingActive = flag;
    }

    /**
     * Reacts to conference notices. On start or join it opens the meeting screen as a new task,
     * but only when no meeting is flagged active, activityState is onCreate or finish, and the app
     * is in the background. An end notice clears the flag. Every non-null notice with an
     * attribute, conference-related or not, is then posted to the meeting, chat list and session
     * screens.
     */
    public void handleNotification(Api_DOCTOR_NotificationEntity notification) {
        if (notification != null && notification.msgAttribute != null) {
            String msgAttribute = notification.msgAttribute;
            if ("conference_start".equals(msgAttribute) || "conference_join".equals(msgAttribute)) {
                if (!meetingActive
                        && ("onCreate".equals(activityState) || "finish".equals(activityState))) {
                    try {
                        if (MainApplication.getInstance()
                                           .isAppInBackground()) {
                            // The flag is set before launching, so a following start or join
                            // notice does not open a second screen.
                            this.setMeetingActive(true);
                            Intent intent =
                                            new Intent(MainApplication.getContext(),
                                                       MeetingDetailActivity.class);
                            // Starting an activity from a non-activity context requires
                            // FLAG_ACTIVITY_NEW_TASK.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MainApplication.getContext()
                                           .startActivity(intent);
                        }
                    } catch (Exception ex) {
                    }

                }
            }
            if ("conference_end".equals(msgAttribute)) {
                this.setMeetingActive(false);
            }

            // The meeting screen receives sender id, time and text as strings; the chat list and
            // session screens receive only the meeting tag.
            UpdateNotifier.getInstance()
                          .postUpdate(MeetingDetailActivity.class.getName(), "meeting",
                                      notification.userId + "", notification.dateTime + "",
                                      notification.msgContent);

            UpdateNotifier.getInstance()
                          .postUpdate(ChatListActivity.class.getName(), "meeting");

            UpdateNotifier.getInstance()
                          .postUpdate(SessionActivity.class.getName(), "meeting");
        }

    }

    public boolean isMeetingActive() {
        return meetingActive;
    }

    /**
     * Sets the stored session change mark; 0 makes the next change check sync the sessions.
     */
    public void setUpdateTime(long time) {
        LocalDataStore.getInstance()
                      .saveParam("session_change", "session_change", time);
    }

    /**
     * Compares the stored change mark with the server's latest change time and runs syncSessions
     * only when the server's value is newer. With no stored mark, the request goes out without a
     * last time and the local value counts as 0. Example: stored 100 and server 120 syncs, then
     * stores 120; stored 120 and server 120 stores 120 without syncing. A failed request, or a
     * server value of 0 or less, changes nothing.
     */
    public void checkSessionChanges() {

        RecordInfo record =
                            LocalDataStore.getInstance()
                                          .getParam("session_change", "session_change");
        long lastSessionModifiedTime = 0;
        Session_QueryChanges request = new Session_QueryChanges();
        if (record != null) {
            lastSessionModifiedTime = record.getValue();
            request.setLastTime(record.getValue());
        }

        ServerResponse response = sendRequest(request);

        if (response != null && response.getReturnCode() == 0) {
            Api_LongResp lastTime = request.getResponse();
            if (lastTime != null && lastTime.value > 0) {
                DebugLogCat.LogDbg(TAG, "queryChange Local=" + lastSessionModifiedTime + ":remote="
                        + lastTime.value);
                // The mark is saved after syncSessions returns; syncSessions catches its own
                // exceptions, so the new mark is stored whether or not every page was processed.
                if (lastSessionModifiedTime < lastTime.value) {
                    // 同步session

                    syncSessions();
                }
                // 更新标记
                LocalDataStore.getInstance()
                              .saveParam("session_change", "session_change", lastTime.value);
            }
        }

    }

    /**
     * Pages through sessions changed since the newest stored modified time, 50 per request, until
     * a page returns fewer than 50 or the request fails. Each page's anchor is read again from the
     * store, which processSession updates session by session. Example: 120 changed sessions give
     * pages of 50, 50 and 20; exactly 100 give 50, 50 and then an empty page that ends the loop.
     * Before each page, member lists are fetched if the store holds none. Any exception ends the
     * whole sync and is only logged. The lock keeps two syncs on this instance from paging at
     * once.
     */
    public synchronized void syncSessions() {
        try {

            int loop = 0;

            int lastReturnCount = 50; // 每次取50个回话

            while (lastReturnCount == 50) {
                if (LocalDataStore.getInstance()
                                  .countSessionUsers() <= 0) {
                    // 用户信息不存在时才同步
                    syncSessionUsers();
                }
                Session_GetSessionsV2 request = new Session_GetSessionsV2();
                long lastModifiedTime =
                                        LocalDataStore.getInstance()
                                                      .getLatestSessionModifiedTime();

                Api_SESSION_SessionQuery query = new Api_SESSION_SessionQuery();
                query.pointTime = lastModifiedTime;
                query.pageSize = 50; // 每次取50个回话
                query.sessionType = -1;

                request.setSessionQuery(query);
                sendRequest(request);

                // A missing response ends the loop as if the server had returned no sessions.
                if (request.getResponse() != null && request.getResponse().value != null) {

                    lastReturnCount = request.getResponse().value.size();

                    if (lastReturnCount > 0) {
                        for (Api_SESSION_Session cachedSession : request.getResponse().value) {
                            processSession(cachedSession);
                        }
                    }
                } else {
                    lastReturnCount = 0;
                }

                loop += lastReturnCount;
            }
        } catch (Exception ex) {
            DebugLogCat.LogDbg(TAG, "同步sesssion信息出错" + ex.getMessage());
        }

    }

    /**
     * A session with no SessionInfo gets one built from the server fields, using the server name
     * or, when that is empty, the id as text (session 812 is named "812"), plus the server icon
     * when set. A session that already has a SessionInfo keeps it unchanged here. Either way, the
     * raw session is then stored and queued for the dispatcher.
     */
    public void processSession(Api_SESSION_Session cachedSession) {
        if (this.getSessionInfo(cachedSession.id) == null) {
            // 插入这条会话,并更新sessionInfo
            SessionInfo sessionInfo = new SessionInfo();
            sessionInfo.id = cachedSession.id;
            sessionInfo.type = cachedSession.type;
            sessionInfo.messageDisturb = cachedSession.messageDisturb;
            sessionInfo.intro = cachedSession.intro;
            sessionInfo.showTop = cachedSession.showTop;
            sessionInfo.relatedPatientId = cachedSession.relatedPatientId;
            sessionInfo.status = cachedSession.status;

            if (!CommonUtils.isEmpty(cachedSession.name)) {
                sessionInfo.groupDesc = cachedSession.name;
            } else {
                sessionInfo.groupDesc = cachedSession.id + "";
            }
            if (!CommonUtils.isEmpty(cachedSession.icon)) {
                sessionInfo.groupAvatar = cachedSession.icon;
            }

            // 尽可能的保存sessionInfo信息
            LocalDataStore.getInstance()
                          .saveSessionBean(sessionInfo);

            this.sessionCache.put(cachedSession.id, sessionInfo);
        }
        // Every session is stored at once, so the next page of syncSessions starts after it.
        LocalDataStore.getInstance()
                      .saveSession(cachedSession);
        SessionManager.sessionQueue.add(cachedSession);

        // 启动调度进行
        if (!SessionManager.dispatchRunning) {
            this.startDispatch();
        }

    }

    public void refreshMessages() {
        // -1 means no pending count, so processMessages may show a notification.
        processMessages(-1);
    }

    public void refreshMessages(int new_msg_count) {
        processMessages(new_msg_count);
    }

    /**
     * Loads recent messages, then reacts to the first message of the returned page. A message from
     * someone else triggers a system notification when the app is in the background or the screen
     * is off, and otherwise may play a sound. The screen updates are posted only when the doctor
     * entity and its dbEntity are loaded, since they sit inside that check.
     */
    private void processMessages(final int new_msg_count) {
        long maxId =
                     LocalDataStore.getInstance()
                                   .getLastMessageId();
        int pageSize;
        // With no stored message the first load takes 100 messages, and later loads take 20; maxId
        // is read before the load, so it still holds the newest id from before this call.
        if (maxId == 0) {
            pageSize = 100;
        } else {
            pageSize = 20;
        }

        Api_SESSION_SessionMessage_ArrayResp messages =
                                                        SessionManager.getInstance()
                                                                      .loadRecentMessages(pageSize);

        // 如果有新消息就更新一下ChatList
        if (messages != null && messages.value.size() > 0) {
            // 更新消息条目信息 sessionitem

            Api_SESSION_SessionMessage message = messages.value.get(0);
            // 查询当前消息是否是自己发出的
            if (message != null && MainApplication.getInstance()
                                                  .getDoctorEntity() != null
                    && MainApplication.getInstance()
                                      .getDoctorEntity().dbEntity != null) {
                // Messages from others lead to a notification or a sound. The user's own message
                // instead saves its date under the session's sessionitem key, which
                // hasUnreadSessionMessage reads as the last-read time, so a session whose latest
                // message is the user's own is not shown as unread.
                if (message.fromUserId != MainApplication.getInstance()
                                                         .getDoctorEntity().dbEntity.id) {

                    if (MainApplication.getInstance()
                                       .isAppInBackground()
                            || !MainApplication.getInstance()
                                               .isScreenOn2()) {
                        if (message != null) {
                            if (message.type == 0) {
                                String actualContent = message.content;
                            } else if (message.type == 1 || message.type == 2 || message.type == 3
                                    || message.type == 4) {
                            }
                        }

                        // A notification appears only for a message above the id stored before
                        // this load, and only when no positive pending count was passed. Example:
                        // maxId 50, first message 51 and count -1 shows it; the same message with
                        // count 3 does not.
                        if (message.id > maxId) {
                            if (new_msg_count <= 0) {
                                NotificationHelper.getInstance()
                                                  .showSessionNotification(message);
                            }
                        }

                    } else {

                        DebugLogCat.LogDbg(TAG, "【" + message.fromNick + "】消息："
                                + message.content);
                        // 播放提示音
                        SessionInfo sessionInfo = this.getSessionInfo(message.sessionId);
                        if (sessionInfo != null) {
                            // The sound plays only when the session is not muted (messageDisturb
                            // 0) and the doctor's sound setting is 1.
                            if (sessionInfo.messageDisturb == 0
                                    && MainApplication.getInstance()
                                                      .getDoctorEntity() != null
                                    && MainApplication.getInstance()
                                                      .getDoctorEntity().dbEntity.sound == 1) {
                                this.playNotificationSound();
                            }
                        }

                    }
                } else {
                    // 自己发出的消息需要更新
                    LocalDataStore.getInstance()
                                  .saveParam("sessionitem" + message.sessionId, "sessionitem",
                                             message.date);
                }
                DebugLogCat.LogDbg(TAG, "Refresh Session Msg size " + messages.value.size());
                UpdateNotifier.getInstance()
                              .postUpdate(ChatListActivity.class.getName(), "session");
                UpdateNotifier.getInstance()
                              .postUpdate(SessionActivity.class.getName(), "session");
                UpdateNotifier.getInstance()
                              .postUpdate(MainTabActivity.class.getName(), "session");
                UpdateNotifier.getInstance()
                              .postUpdate(PatientActivityV2.class.getName(), "session");
            }
        } else {
            DebugLogCat.LogDbg(TAG, "no new msg");
        }
    }

    /**
     * 播放提示音
     */
    public void playNotificationSound() {

        // Plays the device's default notification sound once, using the application context.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r =
                   RingtoneManager.getRingtone(MainApplication.getInstance()
                                                              .getApplicationContext(),
                                               notification);
        r.play();
    }

    /**
     * 查询通知消息，并更新到客户端
     */
    public void refreshNotifications() {
        // -1 means no pending count, so system notifications may be shown while in the background.
        processNotifications(-1);
    }

    /**
     * 刷新通知
     * 
     * @param new_msg_count 大于0时不弹出系统通知
     */
    public void refreshNotifications(int new_msg_count) {
        processNotifications(new_msg_count);
    }

    /**
     * 处理系统通知
     */
    private void processNotifications(int new_msg_count) {
        // Fetches notifications newer than the stored notification time and handles each one. In
        // the background it shows a system notification unless a positive count was passed; in the
        // foreground it posts a SYSMSG update and may play a sound. Each one is then dispatched by
        // msgAttribute to refresh the matching data, and the newest dateTime seen becomes the new
        // stored mark.
        Doctor_GetNotification request = new Doctor_GetNotification();
        request.setDateTime(this.getLastNotificationTime());

        ServerResponse response = sendRequest(request);
        // Starts from the same stored mark the request used; on a first run the earlier call
        // already saved the current time, so this read returns that value.
        long time = this.getLastNotificationTime();
        if (response != null && response.getReturnCode() == 0) {
            Api_DOCTOR_NotificationEntity_ArrayResp result = request.getResponse();
            if (result != null) {

                // A JSONException from any step for one entity is caught, so the loop goes on with
                // the next entity, but the remaining steps for that entity, including its time
                // update, are skipped.
                for (Api_DOCTOR_NotificationEntity entity : result.value) {
                    try {
                        if (MainApplication.getInstance()
                                           .isAppInBackground()) {
                            if (new_msg_count <= 0) {
                                NotificationHelper.getInstance()
                                                  .showDoctorNotification("【系统消息】"
                                                                                  + entity.msgContent,
                                                                          entity);
                            }
                        } else {
                            UpdateNotifier.getInstance()
                                          .postUpdate("SYSMSG", entity.msgContent, entity.id + "");

                            // 查询一下是否有通知声音
                            if (MainApplication.getInstance()
                                               .getDoctorEntity() != null
                                    && MainApplication.getInstance()
                                                      .getDoctorEntity().dbEntity != null
                                    && MainApplication.getInstance()
                                                      .getDoctorEntity().dbEntity.sound == 1) {
                                // 有通知声音
                                this.playNotificationSound();

                            }
                        }

                        DebugLogCat.LogDbg(TAG, "wxx: notification=" + entity.serialize()
                                                                              .toString());

                        // Each attribute leads to one follow-up: patient friend notices reload
                        // reservations, doctor, clinic and group invitations fetch their invites
                        // again, session join requests call requestSessionInvites, conference
                        // notices go to handleNotification, and a certificate audit fetches the
                        // current doctor and tells MyActivity. Other attributes get only the
                        // display step above.
                        if ("friend_patient_req".equals(entity.msgAttribute)
                                || "friend_patient_accept".equals(entity.msgAttribute)) {
                            PatientService.getInstance()
                                          .loadReservations();
                        } else if ("friend_req".equals(entity.msgAttribute)) {
                            DoctorService.getInstance()
                                         .fetchFriendInvites();
                        } else if ("friend_clinic_req".equals(entity.msgAttribute)) {
                            DoctorService.getInstance()
                                         .fetchGroupFriendInvites();
                        } else if ("session_join_req".equals(entity.msgAttribute)) {
                            requestSessionInvites();
                        } else if ("conference_start".equals(entity.msgAttribute)
                                || "conference_join".equals(entity.msgAttribute)
                                || "conference_quit".equals(entity.msgAttribute)
                                || "conference_operate".equals(entity.msgAttribute)
                                || "conference_end".equals(entity.msgAttribute)) {
                            SessionManager.getInstance()
                                          .handleNotification(entity);
                        } else if ("certificates_audit".equals(entity.msgAttribute)) {
                            // 证书审核
                            DoctorService.getInstance()
                                         .fetchCurrentDoctor();
                            UpdateNotifier.getInstance()
                                          .postUpdate(MyActivity.class.getName(),
                                                      "certificates_audit");
                        } else if ("friend_group_req".equals(entity.msgAttribute)) {
                            DoctorService.getInstance()
                                         .fetchNewFriendGroupInvites();
                        } else if ("friend_group_accept".equals(entity.msgAttribute)) {
                            UpdateNotifier.getInstance()
                                          .postUpdate(CooperationUserListActivity.class.getName(),
                                                      "friend_group_accept");
                        } else if ("consultation_invitation".equals(entity.msgAttribute)) {
                        }

                        // Keeps the newest notification time seen in this batch. Using <= lets an
                        // equal timestamp still count, so the saved mark never moves backwards. It
                        // stays at the stored mark when the batch is empty.
                        if (time <= entity.dateTime) {
                            time = entity.dateTime;
                        }

                    } catch (JSONException e) {
                    }

                }

                // This runs even when the response held no entities; an empty batch keeps the
                // stored mark.
                LocalDataStore.getInstance()
                              .saveParam("notification", "notification", time);
            }
        }
    }

    /**
     * Returns the stored notification mark. When none exists, it stores and returns the current
     * time in whole seconds (5,250 ms gives 5), so the first query starts from the moment of first
     * use.
     */
    private long getLastNotificationTime() {
        RecordInfo record =
                            LocalDataStore.getInstance()
                                          .getParam("notification", "notification");

        long time = 0;
        if (record != null) {
            time = record.getValue();
        } else {
            time = System.currentTimeMillis() / 1000;
            LocalDataStore.getInstance()
                          .saveParam("notification", "notification", time);
        }

        return time;
    }

    /**
     * Asks the server for its latest notification time; if that is above the stored mark, it runs
     * refreshNotifications and returns true. A return code of -300 leads to renewing the user
     * token and saving the new one when it comes back, and that call still returns false.
     */
    public boolean hasNewNotifications() {

        // 本地查询
        long lastTime = this.getLastNotificationTime();

        Doctor_HasNotification request = new Doctor_HasNotification();
        if (lastTime > 0) {
            request.setDateTime(lastTime);
        }
        request.setDateTime(lastTime);

        ServerResponse response = sendRequest(request);

        if (response != null) {
            if (response.getReturnCode() == 0) {
                Api_LongResp result = request.getResponse();
                if (result != null) {
                    DebugLogCat.LogDbg(TAG, result.value + ":" + lastTime);
                    if (result.value > lastTime) {
                        this.refreshNotifications();
                        return true;
                    }
                }
            } else if (response.getReturnCode() == -300) {
                // token over time
                String serial =
                                SharedDataStore.getInstance()
                                               .getUserToken();
                Api_COMMON_TokenResp token = ApiRepository.getInstance().renewToken(serial);
                if (token != null) {
                    SharedDataStore.getInstance()
                                   .saveUserToken(token.userId, token.token, token.expire);
                }
            }
        }

        return false;

    }

    /**
     * 是否有未读cache记录及通知
     */
    public boolean hasUnreadSessionMessage(long sessionId) {
        // A session is unread when its newest stored message is dated after the session's
        // sessionitem mark. A missing message or mark counts as 0, so a session with no messages
        // is never unread, and one with messages but no mark always is. Example: message date 300
        // and mark 250 give true; mark 300 gives false.
        Api_SESSION_SessionMessage chat =
                                          LocalDataStore.getInstance()
                                                        .getLastChatMessage(sessionId);

        long latestMessageTime = 0;
        if (chat != null) {
            latestMessageTime = chat.date;
        }

        RecordInfo info =
                          LocalDataStore.getInstance()
                                        .getParam("sessionitem" + sessionId, "sessionitem");

        long lastReadTime = 0;
        if (info != null) {
            lastReadTime = info.getValue();
        }

        if (latestMessageTime > lastReadTime) {
            return true;
        }

        return false;

    }

    /**
     * 是否有未读群组消息
     */
    public boolean hasUnreadGroupSessions() {
        // Checks every stored session except types 2 and 15 and stops at the first unread one.
        List<Api_SESSION_Session> sessions = this.getAllSessions();
        if (sessions != null) {
            for (Api_SESSION_Session session : sessions) {
                if (session.type == 2 || session.type == 15) {
                    continue;
                }

                if (this.hasUnreadSessionMessage(session.id)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 是否有未读患者消息
     */
    public boolean hasUnreadPatientSessions() {
        // Only type 2 sessions are checked, again stopping at the first unread one.
        List<Api_SESSION_Session> sessions = this.getAllSessions();
        if (sessions != null) {
            for (Api_SESSION_Session session : sessions) {
                if (session.type == 2) {
                    if (this.hasUnreadSessionMessage(session.id)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Fetches pending join requests and raises the stored remote invite mark to the latest
     * applyDate. The search starts from the stored value, so the mark never drops: stored 90 with
     * requests dated 80 and 120 saves 120, and requests dated only 80 keep 90. The three screens
     * are notified even when nothing newer arrived.
     */
    public void requestSessionInvites() {
        Session_ApplyJoinSession request = new Session_ApplyJoinSession();
        this.sendRequest(request);
        if (request.getResponse() != null) {
            Api_SESSION_ApplyJoinSession_ArrayResp resp = request.getResponse();

            RecordInfo remoteRecord =
                                      LocalDataStore.getInstance()
                                                    .getParam("new_session_invite_remote",
                                                              "new_session_invite");
            long lastTime = 0;
            if (remoteRecord != null) {
                lastTime = remoteRecord.getValue();
            }

            for (Api_SESSION_ApplyJoinSession session : resp.value) {
                if (lastTime <= session.applyDate) {
                    lastTime = session.applyDate;
                }
            }

            LocalDataStore.getInstance()
                          .saveParam("new_session_invite_remote", "new_session_invite", lastTime);

            UpdateNotifier.getInstance()
                          .postUpdate(MainTabActivity.class.getName(), "session");

            UpdateNotifier.getInstance()
                          .postUpdate(SessionActivity.class.getName(), "session");
            
            UpdateNotifier.getInstance()
            .postUpdate(PatientActivityV2.class.getName(), "session");

        }
    }

    /**
     * Compares the remote mark written by requestSessionInvites with the local mark stored under
     * new_session_invite; a newer remote mark means unseen invites. Missing marks count as 0, so
     * with no local mark any positive remote mark returns true.
     */
    public boolean hasNewSessionInvites() {

        RecordInfo localRecord =
                                 LocalDataStore.getInstance()
                                               .getParam("new_session_invite", "new_session_invite");
        long localTime = 0;
        if (localRecord != null) {
            localTime = localRecord.getValue();
        }

        RecordInfo remoteRecord =
                                  LocalDataStore.getInstance()
                                                .getParam("new_session_invite_remote",
                                                          "new_session_invite");
        long remoteTime = 0;
        if (remoteRecord != null) {
            remoteTime = remoteRecord.getValue();
        }

        if (remoteTime > localTime) {
            return true;
        }

        return false;
    }

    /**
     * Returns the stored member list for the session, or null when the store has none; callers use
     * null to decide whether to ask the server.
     */
    public List<Api_SESSION_User> getCachedSessionUsers(long sessionId) {
        List<Api_SESSION_User> users =
                                       LocalDataStore.getInstance()
                                                     .getSessionUsers(sessionId);
        if (users == null) {
            return null;
        }

        return users;
    }

    /**
     * Runs a SessionReloadTask for this manager on the application's scheduled executor.
     */
    public void reloadSessions(long sessionId) {
        MainApplication.getInstance().scheduledExecutor
                       .execute(new SessionReloadTask(this));
    }

    /**
     * Runs a SessionItemInitializer for this manager on the same scheduled executor as
     * reloadSessions.
     */
    public void initSessionItems() {
        MainApplication.getInstance().scheduledExecutor
                       .execute(new SessionItemInitializer(this));
    }

    /**
     * Turns a message type and raw content into a one-line preview. Type 0 is the text itself;
     * types 1 to 3 give fixed labels; types 4, 11, 12 and 14 to 19 parse the content as JSON and
     * pick out a title or name; every other type, including 13, gives the system message label.
     * Null content gives an empty string.
     */
    public String getMessagePreview(int messageType, String messageContent) {
        String returnContent = "";
        if (messageContent != null) {
            if (messageType == 0) {
                returnContent = messageContent;
            } else if (messageType == 1) {
                returnContent = "[图片]";

            } else if (messageType == 2) {
                returnContent = "[语音]";

            } else if (messageType == 3) {
                returnContent = "[患者]";
            } else if (messageType == 4) {
                Map<String, Object> message = gson.fromJson(messageContent, Map.class);
                // The value is turned into text by concatenation, so a missing fileName key shows
                // as the word null after the label.
                String fileName = message.get("fileName") + "";

                returnContent = "[文件]" + fileName;

            } else if (messageType == 11) {
                // 公众号文章
                List<Map<String, String>> messageList = gson.fromJson(messageContent, List.class);
                // Only the first article's title is shown; an empty list gives the generic article
                // label.
                if (messageList.size() > 0) {
                    returnContent = messageList.get(0)
                                               .get("title") + "";

                } else {
                    returnContent = "[公众号文章]";
                }

            } else if (messageType == 12) {
                Map<String, Object> message = gson.fromJson(messageContent, Map.class);
                if (message != null && message.containsKey("name")) {
                    returnContent = "分享名片：" + message.get("name");
                } else {
                    returnContent = "[分享公众号名片]";
                }

            } else if (messageType == 14) {
                Map<String, Object> msgEntity = gson.fromJson(messageContent, Map.class);
                if (msgEntity != null) {
                    // The amount is shown only when the current doctor is the target; otherwise
                    // the system message label is used. The amount is money plus luckMoneyAmount,
                    // divided by 100 and cut to a whole number. Example: money 150 and
                    // luckMoneyAmount 99 give 249, then 2.49, shown as 2.
                    long targetUserId = CommonUtils.toLong(msgEntity.get("targetUserId"), 0);
                    if (MainApplication.getInstance()
                                       .getDoctorEntity() != null
                            && targetUserId == MainApplication.getInstance()
                                                              .getDoctorEntity().dbEntity.id) {
                        // 加上红包金额
                        int money = CommonUtils.toInt(msgEntity.get("money"), 0);
                        money += CommonUtils.toInt(msgEntity.get("luckMoneyAmount"), 0);
                        float luckMoneyAmount = (float)money / 100;

                        int spuType = CommonUtils.toInt(msgEntity.get("spuType"), 0);

                        String content = msgEntity.get("skuName") + "";

                        // For spuType 7 only skuName is shown, without the received prefix or
                        // amount.
                        if (spuType != 7) {
                            content = "收到" + content + ":" + (int)luckMoneyAmount + "U币";
                        }
                        returnContent = content;
                    } else {
                        returnContent = "[系统消息]";
                    }

                } else {
                    returnContent = "[系统消息]";
                }

            } else if (messageType == 15) {
                // 问卷
                Map msgEntity = gson.fromJson(messageContent, Map.class);
                if (msgEntity != null) {
                    returnContent = "" + msgEntity.get("name");
                } else {
                    returnContent = "[问卷消息]";
                }
            } else if (messageType == 16) {
                // 患教文章
                Map msgEntity = gson.fromJson(messageContent, Map.class);
                if (msgEntity != null) {
                    returnContent = "" + msgEntity.get("fileName");
                } else {
                    returnContent = "[患教文章]";
                }

            } else if (messageType == 17) {
                // 优医文章
                Map msgEntity = gson.fromJson(messageContent, Map.class);
                if (msgEntity != null) {
                    returnContent = "" + msgEntity.get("title");
                } else {
                    returnContent = "[文章]";
                }

            } else if (messageType == 18) {
                // 随访提醒
                Map<String, String> msgEntity = gson.fromJson(messageContent, Map.class);
                if (msgEntity != null) {
                    returnContent = "随访提醒:" + msgEntity.get("planName");
                } else {
                    returnContent = "[随访提醒]";
                }

            } else if (messageType == 19) {
                // 推荐医生
                Map<String, String> msgEntity = gson.fromJson(messageContent, Map.class);
                if (msgEntity != null) {
                    returnContent = "推荐医生:" + msgEntity.get("hospital") + " "
                            + msgEntity.get("name");
                } else {
                    returnContent = "[推荐医生]";
                }

            } else { // 默认系统消息
                returnContent = "[系统消息]";
            }
        }

        return returnContent;
    }

    /**
     * 创建会话
     * 
     * @param patientId 患者id
     */
    public Api_SESSION_Session createSession(long patientId) {
        // Sends the same creation request as createSessionAndTalk but no message; returns the new
        // session or null.
        Session_CreateSession request = new Session_CreateSession(2);
        request.setPatientId(patientId);

        this.sendRequest(request);

        if (request.getResponse() != null) {
            return request.getResponse();
        }
        return null;
    }

    /**
     * Asks the server directly for sessions matching the id and type. The result is neither stored
     * in LocalDataStore nor placed in sessionCache.
     */
    public Api_SESSION_Session getSession(long query_session_id, int query_session_type) {

        Session_GetSessions request = new Session_GetSessions();
        Api_SESSION_SessionQuery query = new Api_SESSION_SessionQuery();
        query.sessionId = query_session_id;
        query.sessionType = query_session_type;
        request.setSessionQuery(query);

        this.sendRequest(request);

        if (request.getResponse() != null) {
            Api_SESSION_Session_ArrayResp result = request.getResponse();
            if (result != null && result.value.size() > 0) {
                // Returns the first match, or null when the server returns no session.
                return result.value.get(0);
            }
        }

        return null;
    }

}
