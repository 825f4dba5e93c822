/*
 * Stores one user's local app data in SQLite through UepDatabaseHelper and converts rows to and
 * from the API bean types. The data covers cached network responses, sessions and their message
 * summaries, chat messages, session members, patients, doctors, purchases, address book entries,
 * key/value params and trace logs. A single shared instance from getInstance owns one helper, and
 * switchUser swaps that helper to another user's database. Reads build beans column by column,
 * using CommonUtils number conversions with fallbacks and mostly turning NULL text into "". Writes
 * build column maps for insertOrReplace or insertOrReplaceAll. Sessions, members, patients and
 * doctors are also held in memory caches that some save and remove methods drop or refresh;
 * removals of sessions, summaries and patients set status to 1, and most readers of those tables
 * filter on status '0'.
 */
package com.alterel.uep.data;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.alterel.uep.bean.LinkEntry;
import com.alterel.uep.bean.PatientLabel;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.bean.TraceLog;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.RecordInfo;
import com.alterel.uep.util.SharedDataStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 本地数据
 */
public class LocalDataStore {
    /**
     * Created lazily by getInstance and then reused, so every caller shares the same helper and
     * the same in-memory caches.
     */
    private static LocalDataStore instance;

    // database
    private UepDatabaseHelper helper;

    // user id
    private long userId;

    // doctors
    private Api_DOCTOR_User_ArrayResp doctorsCache;
    // patients
    private Api_DOCTOR_MyPatientEntity_ArrayResp patientsCache;

    // message
    private Map<String, Api_SESSION_User> userCache = new HashMap<String, Api_SESSION_User>();
    /**
     * Sessions read by getSession, keyed by the requested id. Only rows found with status '0' are
     * stored, so an id with no active row is queried again on every call.
     */
    private HashMap<Long, Api_SESSION_Session> sessionCache = new HashMap<Long, Api_SESSION_Session>();
    /**
     * Member lists keyed by session id, filled by getSessionUsers only when the query returns
     * rows. saveSessionUsers drops and reloads one entry; replaceSessionUsers and clearCache empty
     * the whole map.
     */
    private HashMap<Long, List<Api_SESSION_User>> sessionUsersCache = new HashMap<Long, List<Api_SESSION_User>>();

    /**
     * 构造方法
     */
    private LocalDataStore() {
        // 根据用户id获取database
        long userId = 0L;
        // If reading the stored user id throws for any reason, the id stays 0 and a helper for
        // user id 0 is still created.
        try {
            userId = SharedDataStore.getInstance().getUserId();
        } catch (Exception e) {
        }
        helper = new UepDatabaseHelper(userId);
    }

    /**
     * 获取实例
     *
     * @return 本地数据实例
     */
    public synchronized static LocalDataStore getInstance() {
        // The null check runs inside a synchronized static method, so concurrent first calls still
        // create only one instance.
        if (instance == null) {
            instance = new LocalDataStore();
        }
        return instance;
    }

    /**
     * 清理缓存
     */
    public void clearCache() {
        // Only memory is reset and the database is left unchanged. Each cache refills from its
        // table on its next read.
        doctorsCache = null;
        patientsCache = null;
        userCache.clear();
        sessionCache.clear();
        sessionUsersCache.clear();
    }

    /**
     * 切换用户
     *
     * @param id 用户id
     */
    public void switchUser(long id) {
        // The previous helper is closed before being replaced so its database is released. Only
        // the helper and userId change here; the in-memory caches are emptied separately by
        // clearCache.
        if (helper != null) {
            helper.close();
        }

        userId = id;
        helper = new UepDatabaseHelper(userId);
    }

    /**
     * 清空数据库
     */
    public void resetDatabase() {
        // Logs through CallSiteLogs, then opens a writable database and hands it to
        // helper.recreate, which rebuilds the tables of the current user's database.
        CallSiteLogs.create().writeLog("reset table :");
        SQLiteDatabase db = helper.getWritableDatabase();// 每次将表重建
        helper.recreate(db);// 新建表
    }

    /**
     * 加载网络数据
     *
     * @param url 网络数据url
     * @return 返回网络数据
     */
    public LinkEntry loadNetworkData(String url) {
        // Rows are keyed by the URL's String.hashCode written as decimal text, the same value
        // saveNetworkData stores. For example, "abc" looks up uuid '96354'; a negative hash keeps
        // its minus sign.
        String sql = "select * from networkdata where uuid='" + url.hashCode()
                + "'";
        Map<String, Object> map;
        LinkEntry linkEntry;
        map = helper.queryFirst(sql, new String[0]);
        linkEntry = null;
        // With no matching row the result is null. Otherwise the entry carries the stored key in
        // title, the saved body in url, and the save time in milliseconds in time.
        if (map != null && linkEntry == null) {
            linkEntry = new LinkEntry();
            linkEntry.title = (String) map.get("uuid");
            linkEntry.url = (String) map.get("data");
            linkEntry.time = CommonUtils.toLong(map.get("time"), 0);
        }
        return linkEntry;
    }

    /**
     * 保存网络数据
     *
     * @param url  网络数据url
     * @param data 网络数据
     */
    public void saveNetworkData(String url, String data) {
        // Any exception, including one from a null url, is caught and printed, so a failed save
        // gives the caller no signal.
        try {
            ContentValues cv = new ContentValues();
            cv.put("uuid", url.hashCode());
            cv.put("data", data);
            cv.put("time", System.currentTimeMillis());

            SQLiteDatabase db = helper.getWritableDatabase();
            // SQLiteDatabase.replace inserts the row, or on a unique-constraint conflict deletes
            // the clashing row and inserts the new one. When uuid is unique, saving the same URL
            // again overwrites the earlier data and time.
            if (db != null)
                db.replace("networkdata", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测网络数据
     *
     * @return 网络数据条数
     */
    public long countNetworkData() {
        // Counts every cached response with DatabaseUtils.queryNumEntries, whatever its age.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(),
                "networkdata");
    }

    /**
     * 查询群集合
     *
     * @param type 群类型
     * @return 群集合
     */
    private List<Api_SESSION_Session> querySessions(int type) {
        // Returns null rather than an empty list when the query fails or matches no row; the list
        // is created on the first row.
        List<Api_SESSION_Session> sessions = null;
        Api_SESSION_Session session = null;

        String sql = null;
        // 9999 selects every active session. A negative type excludes the type equal to its
        // absolute value, so -3 returns every active session except type 3. Any other value,
        // including 0, matches that exact type. All branches sort newest modified_time first.
        if (type == 9999) {
            sql = "select * from uep_session where status='0' order by modified_time desc";// 所有session
        } else if (type < 0) {
            sql = "select * from uep_session where status='0' and type <>'"
                    + Math.abs(type) + "' order by modified_time desc";
        } else {
            sql = "select * from uep_session where status='0' and type='"
                    + type + "' order by modified_time desc";
        }
        List<Map<String, Object>> list_session = null;
        // An SQLException is swallowed and handled like an empty result.
        try {
            list_session = helper.query(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (list_session != null) {
            for (Map<String, Object> map_session : list_session) {
                if (sessions == null) {
                    sessions = new ArrayList<Api_SESSION_Session>();
                }
                session = new Api_SESSION_Session();
                session.id = CommonUtils.toLong(map_session.get("id"), 0);
                // NULL text columns become "" so callers need not null-check them, while numeric
                // columns go through CommonUtils with 0 as the fallback.
                session.name = (map_session.get("name") == null) ? ""
                        : (String) map_session.get("name");

                session.createUserId = CommonUtils.toLong(
                        map_session.get("create_user_id"), 0);// 创建者id
                session.type = CommonUtils.toInt(map_session.get("type"), 0);// 类型
                session.notice = (map_session.get("notice") == null) ? ""
                        : (String) map_session.get("notice");// 公告
                session.intro = (map_session.get("intro") == null) ? ""
                        : (String) map_session.get("intro");// 简介
                session.icon = (map_session.get("icon") == null) ? ""
                        : (String) map_session.get("icon");// 图标
                session.relatedPatientId = CommonUtils.toLong(
                        map_session.get("related_patient_id"), 0);// 相关病人id
                session.createTime = CommonUtils.toLong(
                        map_session.get("create_time"), 0);// 创建时间
                session.modifiedTime = CommonUtils.toLong(
                        map_session.get("modified_time"), 0);// 修改时间
                session.showTop = CommonUtils.toInt(
                        map_session.get("show_top"), 0);
                session.messageDisturb = CommonUtils.toInt(
                        map_session.get("message_disturb"), 0);
                session.qrCode = (map_session.get("qr_code") == null) ? ""
                        : (String) map_session.get("qr_code");
                session.qrCodeUrl = (map_session.get("qr_code_url") == null) ? ""
                        : (String) map_session.get("qr_code_url");
                session.isVerify = CommonUtils.toInt(
                        map_session.get("is_verify"), 0);
                session.status = CommonUtils.toInt(map_session.get("status"), 0);

                sessions.add(session);
            }
        }

        return sessions;
    }

    /**
     * 加载所有群
     *
     * @return 群集合
     */
    public List<Api_SESSION_Session> loadAllSessions() {
        return querySessions(9999);
    }

    public long getLatestSessionModifiedTime() {
        // The maximum covers every row, including sessions marked removed with status '1'. When no
        // map comes back the result is 0; otherwise the value goes through CommonUtils.toLong with
        // fallback 0.
        String sql = "select max(modified_time) modified_time from uep_session";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (map != null) {
            return CommonUtils.toLong(map.get("modified_time"), 0);
        }

        return 0L;
    }

    /**
     * 保存群
     *
     * @param session 群
     * @return 是否成功
     */
    public boolean saveSession(Api_SESSION_Session session) {
        // A null session is a no-op that still reports success.
        if (session == null) {
            return true;
        }

        try {
            Map<String, Object> cv = new HashMap<String, Object>();
            cv.put("id", session.id);
            cv.put("name", session.name);
            cv.put("create_user_id", session.createUserId);
            cv.put("type", session.type);
            cv.put("notice", session.notice);

            cv.put("intro", session.intro);
            cv.put("icon", session.icon);
            cv.put("related_patient_id", session.relatedPatientId);
            cv.put("create_time", session.createTime);
            cv.put("modified_time", session.modifiedTime);
            cv.put("show_top", session.showTop);
            cv.put("message_disturb", session.messageDisturb);
            cv.put("qr_code", session.qrCode);
            cv.put("qr_code_url", session.qrCodeUrl);
            cv.put("is_verify", session.isVerify);
            cv.put("status", session.status);

            // The cached copy is removed only after insertOrReplace returns. A failed write
            // therefore returns false and leaves sessionCache as it was.
            helper.insertOrReplace("uep_session", cv);
            sessionCache.remove(session.id);
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * 删除群
     *
     * @param sessionId 群id
     * @return 是否成功
     */
    public boolean removeSession(long sessionId) {
        try {
            // The row is kept and marked status '1'. This hides it from querySessions and
            // getSession, since both filter on status '0'.
            helper.executeUpdate(
                    "update uep_session set status='1' where id='" + sessionId + "'", new String[0]);// 不真删除
        } catch (SQLException e) {
        }
        // 删除内存中相对应的session
        sessionCache.remove(sessionId);
        // Both this store's sessionCache and the one held by SessionManager drop the id, so
        // neither keeps serving the removed session.
        SessionManager.getInstance().sessionCache.remove(sessionId);
        //删除session时删除message_bean对应的的消息摘要
        deleteSessionBean(sessionId);
        // The result is true even when the update threw, because that exception is swallowed
        // above.
        return true;
    }

    /**
     * 根据群id获取群
     *
     * @param sessionId 群id
     * @return 群
     */
    public Api_SESSION_Session getSession(long sessionId) {
        Api_SESSION_Session session = null;
         // A cache hit returns the same object to every caller, so changes one caller makes to it
         // are seen by later callers until saveSession, removeSession or clearCache drops it.
         if (sessionCache.containsKey(sessionId)) {
            session = sessionCache.get(sessionId);
        } else {
            Map<String, Object> map = null;
            try {
                // The id is bound as a parameter and only active rows match, so a removed session
                // yields null and nothing is cached for it.
                map = helper.queryFirst(
                        "select * from uep_session where id=? and status ='0'",
                        new String[]{"" + sessionId});
            } catch (SQLException e) {
            }
            if (map != null) {
                session = new Api_SESSION_Session();
                session.id = CommonUtils.toLong(map.get("id"), 0);
                session.name = (map.get("name") == null) ? "" : (String) map.get("name");

                session.createUserId = CommonUtils.toLong(
                        map.get("create_user_id"), 0);// 创建者id
                session.type = CommonUtils.toInt(map.get("type"), 0);// 类型
                session.notice = (map.get("notice") == null) ? ""
                        : (String) map.get("notice");// 公告
                session.intro = (map.get("intro") == null) ? ""
                        : (String) map.get("intro");// 简介
                session.icon = (map.get("icon") == null) ? "" : (String) map
                        .get("icon");// 图标
                session.relatedPatientId = CommonUtils.toLong(
                        map.get("related_patient_id"), 0);// 相关病人id
                session.createTime = CommonUtils.toLong(map.get("create_time"), 0);// 创建时间
                session.modifiedTime = CommonUtils.toLong(
                        map.get("modified_time"), 0);// 修改时间
                session.showTop = CommonUtils.toInt(map.get("show_top"), 0);
                session.messageDisturb = CommonUtils.toInt(
                        map.get("message_disturb"), 0);
                session.qrCode = (map.get("qr_code") == null) ? ""
                        : (String) map.get("qr_code");
                session.qrCodeUrl = (map.get("qr_code_url") == null) ? ""
                        : (String) map.get("qr_code_url");
                session.isVerify = CommonUtils.toInt(map.get("is_verify"), 0);
                session.status = CommonUtils.toInt(map.get("status"), 0);

                // The cache key is the requested id. saveSession, removeSession or clearCache drop
                // this entry.
                sessionCache.put(sessionId, session);
            }
        }
        return session;
    }


    /**
     * Rewrites only the four last-message columns of an existing uep_session_bean row, with every
     * value bound as text. An id with no row changes nothing. The result is false only when
     * executeUpdate throws an SQLException.
     */
    public  boolean  updateSessionMessage(SessionInfo bean) {
        boolean ret = true;
        try {
            helper.executeUpdate("update uep_session_bean set msg_id=?,msg_time=?,msg_type=?,last_msg=? where id=?", new String[]{bean.lastMessageId+"",bean.lastMessageDate+"",bean.lastMessageType+"",bean.lastMessageContent,bean.id+""});
        } catch (SQLException e) {
            ret = false;
        }
        return ret;
    }

    /**
     * 保存消息摘要
     *
     * @param bean 消息摘要
     * @return 是否成功
     */
    public boolean saveSessionBean(SessionInfo bean) {
        // Returns false for a null bean or a failed write. Otherwise the whole summary row is
        // written through insertOrReplace: the session fields plus the last-message, title and
        // image fields.
        boolean result = false;
        if(bean!=null){
            try {
                Map<String, Object> cv = new HashMap<String, Object>();
                cv.put("id", bean.id);
                cv.put("name", bean.name);
                cv.put("create_user_id", bean.createUserId);
                cv.put("type", bean.type);
                cv.put("notice", bean.notice);
                cv.put("intro", bean.intro);
                cv.put("icon", bean.icon);
                cv.put("related_patient_id", bean.relatedPatientId);
                cv.put("create_time", bean.createTime);
                cv.put("modified_time",bean.modifiedTime);
                cv.put("show_top", bean.showTop);
                cv.put("message_disturb", bean.messageDisturb);
                cv.put("qr_code", bean.qrCode);
                cv.put("qr_code_url", bean.qrCodeUrl);
                cv.put("is_verify", bean.isVerify);
                cv.put("status", bean.status);

                //状态
                cv.put("qr_code", bean.qrCode);
                cv.put("qr_code_url", bean.qrCodeUrl);
                cv.put("is_verify", bean.isVerify);
                cv.put("status", bean.status);

                //摘要
                cv.put("msg_id", bean.lastMessageId);
                // msg_time is the column querySessionBeans sorts by, and updateSessionMessage
                // later rewrites these four columns in place.
                cv.put("msg_time", bean.lastMessageDate);
                cv.put("msg_type", bean.lastMessageType);
                cv.put("last_msg", bean.lastMessageContent);
                // 标题
                cv.put("title", bean.groupDesc);
                // 图片
                cv.put("image", bean.groupAvatar);
                //最后更新修改时间
                cv.put("last_update_time", System.currentTimeMillis());
                // last_update_time is stamped with the current time on every save, and
                // getSessionBean and querySessionBeans return it as lastActiveTime.
                helper.insertOrReplace("uep_session_bean", cv);
                result = true;
            } catch (SQLException e) {
            }
        }
        return result;
    }

    /**
     * 根据好友id或者群组Id获取对话(消息摘要)
     *
     * @param id 对话id
     * @return 消息摘要
     */
    public SessionInfo getSessionBean(long id) {
        SessionInfo bean = null;
        // Ids of 0 or below return null without querying. Rows marked status 1 by
        // deleteSessionBean also return null.
        if(id>0){
            Map<String, Object> map = null;
            try {
                map = helper.queryFirst(
                        "select * from uep_session_bean where id=? and status ='0'",
                        new String[]{"" + id});
            } catch (SQLException e) {
            }
            if (map != null) {
                bean = new SessionInfo();

                bean.id = CommonUtils.toLong(map.get("id"), 0);
                bean.name = (map.get("name") == null) ? "" : (String) map.get("name");
                bean.createUserId = CommonUtils.toLong(map.get("create_user_id"), 0);
                bean.type = CommonUtils.toInt(map.get("type"), 0);// 类型
                bean.notice = (map.get("notice") == null) ? ""
                        : (String) map.get("notice");// 公告
                bean.intro = (map.get("intro") == null) ? ""
                        : (String) map.get("intro");// 简介
                bean.icon = (map.get("icon") == null) ? "" : (String) map
                        .get("icon");// 图标
                bean.relatedPatientId = CommonUtils.toLong(
                        map.get("related_patient_id"), 0);// 相关病人id
                bean.createTime = CommonUtils.toLong(map.get("create_time"), 0);// 创建时间
                bean.modifiedTime = CommonUtils.toLong(
                        map.get("modified_time"), 0);// 修改时间
                bean.showTop = CommonUtils.toInt(map.get("show_top"), 0);
                bean.messageDisturb = CommonUtils.toInt(
                        map.get("message_disturb"), 0);
                bean.qrCode = (map.get("qr_code") == null) ? ""
                        : (String) map.get("qr_code");
                bean.qrCodeUrl = (map.get("qr_code_url") == null) ? ""
                        : (String) map.get("qr_code_url");
                bean.isVerify = CommonUtils.toInt(map.get("is_verify"), 0);
                bean.status = CommonUtils.toInt(map.get("status"), 0);

                //消息摘要
                bean.lastMessageId= CommonUtils.toLong(map.get("msg_id"), 0);
                bean.lastMessageDate=CommonUtils.toLong(map.get("msg_time"), 0);
                // A missing msg_type falls back to -1, while the other numeric columns fall back
                // to 0.
                bean.lastMessageType=CommonUtils.toInt(map.get("msg_type"), -1);
                bean.lastMessageContent = (map.get("last_msg") == null) ? "":(String) map.get("last_msg");
                // 标题
                bean.groupDesc = map.get("title") == null ? "" : (String) map.get("title");
                // 图片
                bean.groupAvatar=map.get("image") == null ? "" : (String) map.get("image");
                //最后更新修改时间
                bean.lastActiveTime = CommonUtils.toLong(map.get("last_update_time"), 0);
            }
        }

        return bean;
    }

    /**
     * 根据类型加载消息摘要
     * @param type 对话类型
     * @param number 条数，0 为不限
     * @return 消息摘要集合
     */
    private List<SessionInfo> querySessionBeans(int type,int number) {
        // As with querySessions, the result is null when nothing matches or the query fails.
        List<SessionInfo> sessions = null;
        SessionInfo session = null;

        String sql = null;
        // For example, number 5 gives " limit 0,5" (skip 0 rows, take 5), while 0 or a negative
        // number adds no limit.
        String limit  =  number>0?  " limit 0," + number:"";
        // For 9999 the UNION keeps every pinned row and every type 6 row, then adds at most number
        // other unpinned rows, excluding types 6 and 15. The limit sits inside the derived table
        // t1, so it caps only the unpinned part. The outer order puts show_top 1 before 0, each
        // newest msg_time first. UNION also drops rows that are identical in both halves.
        if (type == 9999) {
            sql = "select * from uep_session_bean where status='0' and (show_top=1 or type=6) union select * from " +
                    "(select * from uep_session_bean where status='0' and show_top=0 and type<>6 and type<>15 order by msg_time desc " + limit + ") t1" +
                    " order by show_top desc, msg_time desc";
        } else if(type ==8888){
            // 8888 returns unpinned summaries of every type except 2, 10, 6 and 15, newest
            // msg_time first, capped by number.
            sql = "select * from uep_session_bean where status='0' and type <>2 and type<>10 and type<>6 and type<>15 and show_top=0 order by msg_time desc"+ limit ;
        }else if(type ==7777){
            // 7777 returns pinned summaries of every type, newest first.
            sql = "select * from uep_session_bean where status='0' and show_top=1 order by msg_time desc"+ limit ;
        } else if (type < 0) {
            // A negative type excludes only its absolute value, so -4 keeps every other active
            // type, pinned or not, ordered by msg_time alone.
            sql = "select * from uep_session_bean where status='0' and type <>'" + Math.abs(type) +
                    "' order by msg_time desc" + limit;
        } else {
            // Any other type returns all its pinned rows plus at most number unpinned rows of that
            // type, pinned rows first and each group newest first.
            sql = "select * from uep_session_bean where status='0' and show_top=1 and type=" + type +
                    " union select * from " +
                    "(select * from uep_session_bean where status='0' and show_top=0 and type='" + type + "' order by msg_time desc" + limit +") t1" +
                    " order by show_top desc, msg_time desc";
        }
        List<Map<String, Object>> list_session = null;
        try {
            list_session = helper.query(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (list_session != null) {
            for (Map<String, Object> map_session : list_session) {
                if (sessions == null) {
                    sessions = new ArrayList<SessionInfo>();
                }
                session = new SessionInfo();
                session.id = CommonUtils.toLong(map_session.get("id"), 0);
                session.name = (map_session.get("name") == null) ? ""
                        : (String) map_session.get("name");

                session.createUserId = CommonUtils.toLong(
                        map_session.get("create_user_id"), 0);// 创建者id
                session.type = CommonUtils.toInt(map_session.get("type"), 0);// 类型
                session.notice = (map_session.get("notice") == null) ? ""
                        : (String) map_session.get("notice");// 公告
                session.intro = (map_session.get("intro") == null) ? ""
                        : (String) map_session.get("intro");// 简介
                session.icon = (map_session.get("icon") == null) ? ""
                        : (String) map_session.get("icon");// 图标
                session.relatedPatientId = CommonUtils.toLong(
                        map_session.get("related_patient_id"), 0);// 相关病人id
                session.createTime = CommonUtils.toLong(
                        map_session.get("create_time"), 0);// 创建时间
                session.modifiedTime = CommonUtils.toLong(
                        map_session.get("modified_time"), 0);// 修改时间
                session.showTop = CommonUtils.toInt(
                        map_session.get("show_top"), 0);
                session.messageDisturb = CommonUtils.toInt(
                        map_session.get("message_disturb"), 0);
                session.qrCode = (map_session.get("qr_code") == null) ? ""
                        : (String) map_session.get("qr_code");
                session.qrCodeUrl = (map_session.get("qr_code_url") == null) ? ""
                        : (String) map_session.get("qr_code_url");
                session.isVerify = CommonUtils.toInt(
                        map_session.get("is_verify"), 0);
                session.status = CommonUtils.toInt(map_session.get("status"), 0);

                //消息摘要
                session.lastMessageId= CommonUtils.toLong(map_session.get("msg_id"), 0);
                session.lastMessageDate=CommonUtils.toLong(map_session.get("msg_time"), 0);
                session.lastMessageType=CommonUtils.toInt(map_session.get("msg_type"), -1);
                session.lastMessageContent = (map_session.get("last_msg") == null) ? "":(String) map_session.get("last_msg");
                // 标题
                session.groupDesc = map_session.get("title") == null ? "" : (String) map_session.get("title");
                // 图片
                session.groupAvatar=map_session.get("image") == null ? "" : (String) map_session.get("image");
                //最后更新修改时间
                session.lastActiveTime = CommonUtils.toLong(map_session.get("last_update_time"), 0);

                sessions.add(session);
            }
        }
        return sessions;
    }
    /**
     * 根据消息摘要获取对话(消息摘要)
     *
     * @param type  对话类型
     * -2    依次合并类型6、类型10、所有置顶、非置顶列表（8888）
     * 9999  置顶或类型6的摘要，加上其余非置顶摘要（不含类型6、15）
     * 7777  所有置顶消息
     * 8888  非置顶且类型不为2、10、6、15
     * 小于0  排除该类型的绝对值
     * 其他   指定类型（置顶在前）
     * @param number 条数，0 为不限
     * @return 消息摘要集合
     */
    public List<SessionInfo> getSessionBeans(int type,int number)
    {
        // For any type other than -2, the result is whatever querySessionBeans returns and may be
        // null. The -2 path always returns a non-null list.
        List<SessionInfo> sessionInfos = null;

        // For -2, four queries are appended in order: all type 6 summaries, all type 10 summaries,
        // every pinned summary, then unpinned ones from code 8888 capped at number. Only the last
        // query is capped, so with number 10 the result can hold more than 10 entries.
        if(type == -2){
            sessionInfos= new ArrayList<>();

            List<SessionInfo> ybglist = querySessionBeans(6,0);
            if(ybglist!=null){
                sessionInfos.addAll(ybglist);
            }
            List<SessionInfo> xitonglist = querySessionBeans(10,0);
            if(xitonglist!=null){
                sessionInfos.addAll(xitonglist);
            }
            List<SessionInfo> topAll = querySessionBeans(7777,0);
            if(topAll!=null){
                sessionInfos.addAll(topAll);
            }
            List<SessionInfo> sessionAll = querySessionBeans(8888,number);
            if(sessionAll!=null){
                sessionInfos.addAll(sessionAll);
            }
        }else{
            sessionInfos = querySessionBeans(type,number);
        }

        return sessionInfos;
    }

    /**
     * 根据类型获取对话(消息摘要)
     *
     * @param type  对话类型
     * @return 消息摘要集合
     */
    public List<SessionInfo> getSessionBeansByType(int type)
    {
        // number 0 means no limit, so every matching summary is returned.
        return querySessionBeans(type,0);
    }

    /**
     * 删除 消息摘要
     * @param id 对话id
     */

    public boolean deleteSessionBean(long id) {
        // Id 0 returns false without a query. Any other id, including a negative one, returns true
        // whether or not the update succeeded. The row stays with status 1, so getSessionBean and
        // querySessionBeans, which filter on status '0', no longer return it.
        boolean result = false;
        if(id!=0){
            String sql = "update uep_session_bean set status=1 where id='" + id + "'";
            try {
                helper.executeUpdate(sql, new String[0]);// 不真删除
            } catch (SQLException e) {
            }
            result = true;
        }
        return result;
    }

    /**
     * 获取聊天记录
     * @param sessionId     会话id
     * @param messageId     为0 时从该会话最后一条消息开始
     * @param number        条数，0 为默认20条
     * @param direction     -1 上滑（更早的消息），1 下滑（更新的消息）
     * @return 聊天记录
     */
    public List<Api_SESSION_SessionMessage>  getChatMessages(long sessionId,long messageId,int number,int direction){

        List<Api_SESSION_SessionMessage> messages = null;
        // A number of 0 becomes 20; any other value goes into the SQL LIMIT as given.
        number = number==0 ? 20 : number;
        String sql ="";
        // Going back with messageId 0 anchors on the session's highest stored id and includes it
        // (id<=); with a messageId the anchor itself is excluded (id<). The inner query takes the
        // newest number rows below the anchor, and the outer query re-sorts them oldest first.
        // Example: ids 1..100 stored, messageId 0 and number 0 give ids 81..100 in ascending
        // order.
        if(direction <0){// 上一页 没有传messageId 则从最后一条开始
            if(messageId==0){
                Api_SESSION_SessionMessage m = getLastChatMessage(sessionId);
                // A session with no stored message returns null at once.
                if(m==null){
                    return messages;
                }
                sql = "select * from (select * from uep_chat_msg where session_id=" + sessionId + " and id<=" + m.id + " order by id desc limit 0," + number + ") order by id asc";

            }else{
                sql = "select * from (select * from uep_chat_msg where session_id="+sessionId+" and id<"+ messageId +" order by id desc limit 0," + number + ") order by id asc";
            }

        }else if (direction > 0){// 下一页
            // Going forward with messageId 0 also starts at the session's highest id, so the
            // result holds at most that one message. With a messageId it returns the next number
            // rows after it, oldest first.
            if(messageId==0){
                Api_SESSION_SessionMessage m = getLastChatMessage(sessionId);
                if(m==null){
                    return messages;
                }
                sql = "select * from uep_chat_msg where session_id="+sessionId+" and id>="+ m.id +" order by id asc limit 0,"+number;
            }else{
                sql = "select * from uep_chat_msg where session_id="+sessionId+" and id>"+ messageId +" order by id asc limit 0,"+number;
            }
        }
        List<Map<String, Object>> list = null;
        try {
            // All values are already concatenated into the SQL, so null is passed as the selection
            // arguments.
            list = helper.query(sql,(String[])null);
        } catch (SQLException e) {
        }
        if (list != null) {
            for (Map<String, Object> msgdata : list) {
                // Null is returned when no row matches. content and from_nick are copied as stored
                // and may be null.
                if (messages == null) {
                    messages = new ArrayList<Api_SESSION_SessionMessage>();
                }

                Api_SESSION_SessionMessage message = new Api_SESSION_SessionMessage();
                message.id = CommonUtils.toLong(msgdata.get("id"), 0);
                message.sessionId = CommonUtils.toLong(msgdata.get("session_id"), 0);
                message.content = (String) msgdata.get("content");
                message.fromUserId = CommonUtils.toLong(msgdata.get("from_user_id"), 0);
                message.fromNick = (String) msgdata.get("from_nick");
                message.type = CommonUtils.toInt(msgdata.get("type"), 0);
                message.date = CommonUtils.toLong(msgdata.get("date"), 0);
                messages.add(message);
            }
        }
        return messages;
    }

    /**
     * 保存聊天记录
     * @param messages 聊天记录
     */
    public boolean saveChatMessages(List<Api_SESSION_SessionMessage> messages){
        // All rows are written in one insertOrReplaceAll call before any recall update runs. A
        // recall that targets a message from the same batch therefore finds it already stored.
        boolean result = false;
        try {
            List<Map<String,Object>> dataList = new ArrayList<>();
            Map<Long,String> map = new HashMap<>();
            // messages must not be null: iterating a null list throws a NullPointerException,
            // which no handler here catches. Null elements are skipped.
            for (Api_SESSION_SessionMessage message : messages) {
                if (message != null) {
                    Map<String, Object> cv = new HashMap<>();
                    cv.put("id", message.id);// 消息ID
                    cv.put("session_id", message.sessionId);// 会话id
                    cv.put("content", message.content);// 内容
                    cv.put("from_user_id", message.fromUserId);//发送者ID
                    cv.put("from_nick", message.fromNick);//发送者姓名
                    cv.put("type", message.type);// 消息类型
                    cv.put("date", message.date);// 消息时间
                    dataList.add(cv);

                    // Type 13 messages carry the id of the recalled message in content. The id is
                    // converted with CommonUtils.toLong (fallback 0) and mapped to the sender's
                    // nick, and a second recall of the same id keeps the later nick.
                    if (message.type == 13) {
                        map.put(CommonUtils.toLong(message.content, 0L), message.fromNick);//收集所有撤回的有效报文
                    }
                }
            }
            try {
                helper.insertOrReplaceAll("uep_chat_msg", dataList);
            } catch (SQLException e) {
            }
            for (Long id : map.keySet()) {
                try {
                    // Each recalled row gets content set to the nick plus the fixed suffix, and
                    // type set to 10. For example, a type 13 message with content "42" rewrites
                    // row 42. An id that is not stored changes no row.
                    helper.executeUpdate("update uep_chat_msg set content =?,type = 10 where id = " + id, new String[]{map.get(id) + "消息已撤销"});
                } catch (SQLException e) {
                }
            }
            // True is returned once the loops end, because every SQLException inside them is
            // swallowed.
            result = true;
        } catch (SQLException e) {

        }
        return result;
    }

    /**
     * 获取最后一个ChatMessage  sessionId==0 查询全部
     * @return 最后一条消息
     */
    public Api_SESSION_SessionMessage getLastChatMessage(long sessionId){

        Api_SESSION_SessionMessage message = null;
        Map<String, Object> messagedata = null;
        // Latest means the highest id, not the latest date. sessionId 0 switches to a query over
        // all sessions.
        String sql = "select * from uep_chat_msg where session_id=" + sessionId + " order by id desc";
        sql = sessionId==0 ? "select * from uep_chat_msg order by id desc" : sql;
        try {
            messagedata = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }

        // An empty row map is handled like no row and gives null.
        if (messagedata != null && messagedata.size() > 0) {
            message = new Api_SESSION_SessionMessage();

            message.id = CommonUtils.toLong(messagedata.get("id"), 0);
            message.sessionId = CommonUtils.toLong(messagedata.get("session_id"), 0);// 会话id
            message.content = (String) messagedata.get("content");// 内容
            message.fromUserId = CommonUtils.toLong(messagedata.get("from_user_id"), 0);//发送者ID
            message.fromNick = (String) messagedata.get("from_nick");//发送者姓名
            message.type =CommonUtils.toInt(messagedata.get("type"),0);// 消息类型
            message.date = CommonUtils.toLong(messagedata.get("date"), 0); // 消息时间
        }
        return message;
    }

    /**
     * Returns the date of the highest-id message in the session, or 0 when it has none. sessionId
     * 0 checks every session.
     */
    public long getLastMessageDate(long sessionId) {
        Api_SESSION_SessionMessage msg = getLastChatMessage(sessionId);
        return msg != null ? msg.date : 0L;
    }

    /**
     * Returns the highest message id across all sessions, or 0 when nothing is stored or the read
     * fails.
     */
    public long getLastMessageId(){
        Api_SESSION_SessionMessage msg = getLastChatMessage(0L);
        return msg != null ? msg.id : 0L;
    }

    /**
     * 保存手机通信录
     *
     * @param phoneNumbers 通信录条目
     * @param doctorId 医生id
     * @return 是否成功
     */

    public boolean saveAddressBook(List<Api_FRIEND_AddrBookEntity> phoneNumbers, long doctorId) {
        // Each entry is stored with the doctor id and the current time in crt_date, which
        // getAddressBookUpdateTime reads back as the latest save. Null entries are skipped, and a
        // failed batch returns false.
        boolean result = false;
        try {
            List<Map<String,Object>> dataList = new ArrayList<>();
            for (Api_FRIEND_AddrBookEntity addBookEntity : phoneNumbers) {
                if (addBookEntity != null) {
                    Map<String, Object> cv = new HashMap<>();
                    cv.put("phone_number", addBookEntity.phoneNumber);
                    cv.put("name", addBookEntity.name);
                    cv.put("doctor_id", doctorId);
                    cv.put("crt_date", System.currentTimeMillis());
                    dataList.add(cv);
                }
            }
            helper.insertOrReplaceAll("uep_addrbook", dataList);
            result = true;
        } catch (SQLException e) {

        }
        return result;
    }

    /**
     * 获取联系人最新更新时间
     */
    public long getAddressBookUpdateTime(long doctorId){
        Map<String,Object> map = null;
        try {
            map = helper.queryFirst("select max(crt_date) crt_date from uep_addrbook where doctor_id=?",new String[]{"" + doctorId});
        } catch (SQLException e) {

        }
        // Gives 0 when the query fails or the row has no crt_date. Otherwise the doctor's maximum
        // crt_date goes through CommonUtils.toLong with 0 as fallback.
        return map != null? (map.containsKey("crt_date") ? CommonUtils.toLong(map.get("crt_date"),0) : 0) : 0;
    }

    /**
     * 获取配置参数
     */
    public RecordInfo getParam(String key, String type){
        // Maps the stored row onto RecordInfo: key into label and type into url. The value is used
        // twice: as a number with fallback 0 into length, and as raw text into remark. A missing
        // row returns null.
        RecordInfo info = null;
        Map<String,Object> map = queryParam(key, type);
        if(map!=null){
            info = new RecordInfo();
            info.setLabel((String)map.get("key"));
            info.setUrl((String)map.get("type"));
            info.setLength(CommonUtils.toLong(map.get("value"), 0));
            info.setRemark((String)map.get("value"));
        }

        return info;
    }

    /**
     * 获取配置参数
     */
    private Map<String,Object> queryParam(String key, String type){

        // A null type matches any type and returns the first row for the key; a non-null type must
        // match too. String.valueOf turns a null key into the text "null".
        String sql = "select * from uep_params where key=?";
        String[] args = new String[]{String.valueOf(key)};
        if(type!=null){
            sql += " and type=?";
            args = new String[]{String.valueOf(key), type};
        };

        Map<String,Object> map = null;
        try {
            map = helper.queryFirst(sql, args);
        } catch (SQLException e) {

        }
        return map;
    }

    /**
     * 保存配置参数
     */
    public boolean saveParam(String key,String type,Object value){

        // Returns true even when the write fails, since the SQLException is swallowed. The value
        // object is passed to insertOrReplace unchanged.
        Map<String,Object> cv = new HashMap<>();
        cv.put("key",key);
        cv.put("type",type);
        cv.put("value",value);

        try {
            helper.insertOrReplace("uep_params", cv);
        } catch (SQLException e) {
        }

        return true;
    }

    /**
     * 查询sessions成员集合
     *
     * @param sessionId 群组id
     * @return 群组成员集合
     */
    private List<Api_SESSION_User> querySessionUsers(long sessionId) {

        List<Api_SESSION_User> users = null;

        // Returns null rather than an empty list for a session with no member rows or a failed
        // query. There is no status filter, so members of every status come back.
        String sql = "select * from uep_session_users where session_id='"
                + sessionId + "'";
        List<Map<String, Object>> list = null;
        try {
            list = helper.query(sql, new String[0]);
        } catch (SQLException e) {
        }

        Api_SESSION_User user = null;
        if (list != null && list.size() > 0) {
            users = new ArrayList<Api_SESSION_User>();

            for (Map<String,Object> map : list) {
                user = new Api_SESSION_User();

                user.id = CommonUtils.toLong(map.get("user_id"), 0);
                // Text fields are built by string concatenation, so a non-string column value such
                // as a number becomes its text form, and NULL becomes "".
                user.realName = (map.get("real_name") == null) ? "" : map.get("real_name")+"";
                user.cellPhoneNumber = (map.get("cell_phone_number") == null) ? ""
                        : map.get("cell_phone_number")+"";
                // The nick column fills the bean field nike.
                user.nike = (map.get("nick") == null) ? "" : map.get("nick")+"";
                user.age = (map.get("age") == null) ? "" : map.get("age")+"";
                user.gender = CommonUtils.toInt(map.get("gender"), 0);
                user.headerImageUrl = (map.get("header_image_url") == null) ? ""
                        : map.get("header_image_url")+"";
                user.type = (map.get("type") == null) ? "" : map.get("type")+"";
                user.address =  (map.get("address") == null) ? ""
                        : map.get("address")+"";
                user.status = CommonUtils.toInt(map.get("status"), 0);
                user.sessionId = CommonUtils.toLong(map.get("session_id"), 0);

                users.add(user);
            }
        }

        return users;
    }

    /**
     * Counts member rows of every session through helper.countRows with an empty condition string.
     */
    public long countSessionUsers() {
        return helper.countRows("uep_session_users", "");
    }

    public List<Api_SESSION_User> getSessionUsers(long sessionId) {
        // Null results are never cached. A session with no members is therefore queried again on
        // each call and returns null. A cached list is the same object for every caller.
        if (sessionUsersCache.containsKey(sessionId)) {
            return sessionUsersCache.get(sessionId);
        } else {
            List<Api_SESSION_User> users = querySessionUsers(sessionId);
            if (users != null) {
                sessionUsersCache.put(sessionId, users);
            }
            return sessionUsersCache.get(sessionId);
        }
    }

    /**
     * 获取群组用户
     *
     * @param sessionId 群组id
     * @param userId 用户id
     * @return 群组用户
     */
    public Api_SESSION_User getSessionUser(long sessionId, long userId) {
        Api_SESSION_User user = null;
        String sql = null;

        // The key sessionId_userId has the same form as the pid value written by saveSessionUsers
        // and replaceSessionUsers.
        String key = sessionId + "_" + userId;

        if (userCache.containsKey(key)) {
            user = userCache.get(key);
        } else {
            // A lookup that finds no row is not cached, so the next call queries again. There is
            // no status filter, so members of any status are found.
            sql = "select * from uep_session_users where session_id='"
                    + sessionId + "' and user_id='" + userId + "'";
            Map<String, Object> map = null;
            try {
                map = helper.queryFirst(sql, new String[0]);
            } catch (SQLException e) {
            }

            if (map != null) {
                user = new Api_SESSION_User();
                user.id = CommonUtils.toLong(map.get("user_id"), 0);
                user.realName = (map.get("real_name") == null) ? ""
                        : map.get("real_name")+"";
                user.cellPhoneNumber = (map.get("cell_phone_number") == null) ? ""
                        : map.get("cell_phone_number")+"";
                user.nike = (map.get("nick") == null) ? "" : map.get("nick")+"";
                user.age = (map.get("age") == null) ? ""
                        : map.get("age")+"";
                user.gender = CommonUtils.toInt(map.get("gender"), 0);
                user.headerImageUrl = (map.get("header_image_url") == null) ? ""
                        : map.get("header_image_url")+"";
                user.type = (map.get("type") == null) ? ""
                        : map.get("type")+"";
                user.address = (map.get("address") == null) ? ""
                        : map.get("address")+"";
                user.status = CommonUtils.toInt(map.get("status"), 0);
                user.sessionId = CommonUtils.toLong(map.get("session_id"), 0);

                // The entry is cached under the row's pid, which equals key for rows written by
                // this class, so the next lookup of the same pair is a hit.
                userCache.put(map.get("pid") + "", user);
            }
        }
        return user;
    }

    /**
     * 保存群(session)成员
     *
     * @param sessionId 群组id
     * @param list 成员集合
     */
    public void saveSessionUsers(long sessionId, List<Api_SESSION_User> list) {

        // A null or empty list returns at once and leaves the cache untouched.
        if (list == null || list.size() <= 0) {
            return;
        }

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;

        for (Api_SESSION_User member : list) {
            map = new HashMap<String, Object>();
            // pid joins the member's own sessionId and user id with an underscore; for example,
            // session 7 and user 12 give "7_12", which is also the key getSessionUser caches
            // under.
            map.put("pid", member.sessionId + "_" + member.id);

            map.put("user_id", member.id);
            map.put("real_name", member.realName);
            map.put("cell_phone_number", member.cellPhoneNumber);
            map.put("nick", member.nike);
            map.put("age", member.age);
            map.put("gender", member.gender);
            map.put("header_image_url", member.headerImageUrl == null ? ""
                    : member.headerImageUrl);
            map.put("type", member.type);
            map.put("address", member.address);
            map.put("status", member.status);

            map.put("session_id", member.sessionId);
            try {
                // Each member is written in its own insertOrReplace call. A failure is swallowed,
                // and the loop carries on with the next member.
                helper.insertOrReplace("uep_session_users", map);
            } catch (SQLException e) {
            }
            data.add(map);
        }

        // The cached list is dropped and reloaded straight away, so it holds every stored member
        // of the sessionId argument, not only those passed in. Each row's session_id, by contrast,
        // comes from member.sessionId.
        sessionUsersCache.remove(sessionId);
        getSessionUsers(sessionId);
    }

    /**
     * 替换sessionUser
     *
     * @param list 成员集合
     */
    public void replaceSessionUsers(List<Api_SESSION_User> list) {

        // A null or empty list returns before the delete, so the stored members are kept.
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            // The delete has no condition, so it removes the members of every session before the
            // new list is inserted.
            helper.executeUpdate("delete from uep_session_users", new String[0]);
        } catch (SQLException e) {
        }
        // The in-memory member caches are cleared so later lookups reload from the table.
        sessionUsersCache.clear();
        userCache.clear();
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        for (Api_SESSION_User member : list) {
            map = new HashMap<String, Object>();
            map.put("pid", member.sessionId + "_" + member.id);

            map.put("user_id", member.id);
            map.put("real_name", member.realName);
            map.put("cell_phone_number", member.cellPhoneNumber);
            map.put("nick", member.nike);
            map.put("age", member.age);
            map.put("gender", member.gender);
            map.put("header_image_url", member.headerImageUrl == null ? ""
                    : member.headerImageUrl);
            // Unlike saveSessionUsers, a null type is stored here as "".
            map.put("type", member.type == null ? "" : member.type);
            map.put("address", member.address);
            map.put("status", member.status);

            map.put("session_id", member.sessionId);
            try {
                helper.insertOrReplace("uep_session_users", map);
            } catch (SQLException e) {
            }
            data.add(map);
        }
    }

    /**
     * A null response or value list returns without writing. Otherwise all patients go into one
     * insertOrReplaceAll batch. patientsCache is not refreshed, so getPatients keeps serving it
     * until reloadPatients, removePatient or clearCache.
     */
    public void savePatients(Api_DOCTOR_MyPatientEntity_ArrayResp entity) {
        if (entity == null || entity.value == null) {
            return;
        }
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        Gson gson = new Gson();

        for (Api_DOCTOR_MyPatientEntity patientEntity : entity.value) {
            map = new HashMap<String, Object>();
            map.put("user_id", patientEntity.userId);
            map.put("request_id", patientEntity.requestId);
            map.put("name", (patientEntity.name == null) ? "" : patientEntity.name);
            map.put("birthday", (patientEntity.birthday == null) ? "" : patientEntity.birthday);
            map.put("sex", (patientEntity.sex == null) ? "" : patientEntity.sex);
            map.put("head_image", (patientEntity.headImage == null) ? ""
                    : patientEntity.headImage);
            map.put("cancer", (patientEntity.cancer == null) ? ""
                    : patientEntity.cancer);
            // The label is wrapped in a PatientLabel and stored as Gson JSON, which the readers
            // turn back with PatientLabel.deserialize. A missing label is stored as "".
            if (patientEntity.label != null) {
                PatientLabel patientLabel = new PatientLabel();
                patientLabel.label = patientEntity.label;
                map.put("label", gson.toJson(patientLabel));
            } else {
                map.put("label", "");
            }

            map.put("compass_progress", patientEntity.compassProgress);
            map.put("create_time", patientEntity.createTime);
            map.put("modified_time",
                    patientEntity.modifiedTime);
            map.put("type", patientEntity.type);
            map.put("status", patientEntity.status);

            data.add(map);
        }
        try {
            // A failed batch is swallowed, and the caller gets no signal.
            helper.insertOrReplaceAll("uep_patients", data);
        } catch (SQLException e) {
        }
    }

    /**
     * Returns the latest modified_time across all stored patients, including removed ones, or 0
     * when no map comes back.
     */
    public long getPatientsUpdateTime() {
        String sql = "select max(modified_time) modified_time from uep_patients";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (map != null) {
            return CommonUtils.toLong(map.get("modified_time"), 0);
        }

        return 0L;
    }

    /**
     * Returns active patients in table order, or null when none are stored or the query fails.
     */
    private Api_DOCTOR_MyPatientEntity_ArrayResp queryPatients() {
        List<Map<String, Object>> list = null;
        String sql_t = "select * from uep_patients where status='0'";

        // uep_patients
        String sql_p = sql_t;
        Api_DOCTOR_MyPatientEntity_ArrayResp entity = null;
        try {
            list = helper.query(sql_p, new String[0]);
        } catch (SQLException e) {
        }
        if (list != null && list.size() > 0) {
            List<Api_DOCTOR_MyPatientEntity> patientList = new ArrayList<Api_DOCTOR_MyPatientEntity>();

            Api_DOCTOR_MyPatientEntity patient = null;

            for (Map<String, Object> cursor_p : list) {
                patient = new Api_DOCTOR_MyPatientEntity();

                patient.userId = CommonUtils.toLong(cursor_p.get("user_id"), 0);
                patient.requestId = CommonUtils.toLong(cursor_p.get("request_id"), 0);
                patient.name = cursor_p.get("name") + "";
                patient.birthday = (cursor_p.get("birthday") == null) ? "" : cursor_p.get("birthday") + "";
                patient.sex = cursor_p.get("sex") + "";
                patient.headImage = (cursor_p.get("head_image") == null) ? ""
                        : cursor_p.get("head_image") + "";
                patient.cancer = (cursor_p.get("cancer") == null) ? ""
                        : cursor_p.get("cancer") + "";
                // If PatientLabel.deserialize throws a JSONException, patient.label is left unset
                // and the rest of the row still loads.
                try {
                    patient.label = PatientLabel.deserialize(""
                            + cursor_p.get("label"));
                } catch (JSONException e) {

                }
                patient.compassProgress = CommonUtils.toInt(cursor_p.get("compass_progress"), 0);
                patient.createTime = CommonUtils.toLong(cursor_p.get("create_time"), 0);
                patient.modifiedTime = CommonUtils.toLong(cursor_p.get("modified_time"), 0);
                patient.type = CommonUtils.toInt(cursor_p.get("type"), 0);
                patient.status = CommonUtils.toInt(cursor_p.get("status"), 0);

                patientList.add(patient);
            }

            if (patientList.size() > 0) {
                entity = new Api_DOCTOR_MyPatientEntity_ArrayResp();
                entity.value = patientList;
            }
        }
        return entity;
    }
    private Api_DOCTOR_MyPatientEntity_ArrayResp queryPatientsLimit(int num) {
        List<Map<String, Object>> list = null;
        // num 0 becomes 20. Rows are the most recently created active patients, newest first; for
        // example, num 5 gives " limit 0,5".
        String sql_t = "select * from uep_patients where status='0' order by create_time desc limit 0,"+(num==0? 20:num);

        // uep_patients
        String sql_p = sql_t;
        Api_DOCTOR_MyPatientEntity_ArrayResp entity = null;
        try {
            list = helper.query(sql_p, new String[0]);
        } catch (SQLException e) {
        }
        if (list != null && list.size() > 0) {
            List<Api_DOCTOR_MyPatientEntity> patientList = new ArrayList<Api_DOCTOR_MyPatientEntity>();

            Api_DOCTOR_MyPatientEntity patient = null;

            for (Map<String, Object> cursor_p : list) {
                patient = new Api_DOCTOR_MyPatientEntity();

                patient.userId = CommonUtils.toLong(cursor_p.get("user_id"), 0);
                patient.requestId = CommonUtils.toLong(cursor_p.get("request_id"), 0);
                patient.name = cursor_p.get("name") + "";
                patient.birthday = (cursor_p.get("birthday") == null) ? "" : cursor_p.get("birthday") + "";
                patient.sex = cursor_p.get("sex") + "";
                patient.headImage = (cursor_p.get("head_image") == null) ? ""
                        : cursor_p.get("head_image") + "";
                patient.cancer = cursor_p.get("cancer") + "";
                try {
                    patient.label = PatientLabel.deserialize(""
                            + cursor_p.get("label"));
                } catch (JSONException e) {

                }
                patient.compassProgress = CommonUtils.toInt(cursor_p.get("compass_progress"), 0);
                patient.createTime = CommonUtils.toLong(cursor_p.get("create_time"), 0);
                patient.modifiedTime = CommonUtils.toLong(cursor_p.get("modified_time"), 0);
                patient.type = CommonUtils.toInt(cursor_p.get("type"), 0);
                patient.status = CommonUtils.toInt(cursor_p.get("status"), 0);

                patientList.add(patient);
            }

            if (patientList.size() > 0) {
                entity = new Api_DOCTOR_MyPatientEntity_ArrayResp();
                entity.value = patientList;
            }
        }
        return entity;
    }

    /**
     * Replaces the cache with a fresh read of active patients; the new value is null when none are
     * stored.
     */
    public void reloadPatients() {
        patientsCache = null;
        patientsCache = queryPatients();
    }

    public void removePatient(long userId) {

        // Marks every row for the user id as status '1', then re-reads the cache, so getPatients
        // no longer returns that patient.
        String sql = "update uep_patients set status='1' where user_id='"
                + userId + "'";
        try {// 不真删除
            helper.executeUpdate(sql, new String[0]);
        } catch (SQLException e) {
        }

        patientsCache = queryPatients();
    }

    public Api_DOCTOR_MyPatientEntity getPatient(long userId) {
        Api_DOCTOR_MyPatientEntity patient = null;

        // Reads the table directly, without the cache or a status filter, so a removed patient is
        // still found. Returns null when no row has the id.
        String sql = "select * from uep_patients where user_id='" + userId + "'";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }

        if (map != null) {
            patient = new Api_DOCTOR_MyPatientEntity();

            patient.userId = CommonUtils.toLong(map.get("user_id"), 0);
            patient.requestId = CommonUtils.toLong(map.get("request_id"), 0);
            patient.name = map.get("name") + "";
            patient.birthday = (map.get("birthday") == null) ? "" : map.get("birthday")+"";
            patient.sex = (map.get("sex") + "");
            patient.headImage = (map.get("head_image") == null) ? "" : map.get("head_image")+"";
            patient.cancer = (map.get("cancer") + "");
            try {
                patient.label = PatientLabel.deserialize("" + map.get("label"));
            } catch (JSONException e) {

            }

            patient.compassProgress = CommonUtils.toInt(map.get("compass_progress"), 0);
            patient.createTime = CommonUtils.toLong(map.get("create_time"), 0);
            patient.modifiedTime = CommonUtils.toLong(map.get("modified_time"), 0);
            patient.type = CommonUtils.toInt(map.get("type"), 0);
            patient.status = CommonUtils.toInt(map.get("status"), 0);
        }

        return patient;
    }

    /**
     * 获取所有病人
     *
     * @return 所有病人
     */
    public Api_DOCTOR_MyPatientEntity_ArrayResp getPatients() {
        // A null query result is not kept, so while no active patients are stored each call
        // queries again.
        if (patientsCache != null) {
            return patientsCache;
        } else {
            patientsCache = queryPatients();
            return patientsCache;
        }

    }

    /**
     * 根据类型获取所有病人
     *
     * @param type 病人类型，0 为所有病人
     */
    public Api_DOCTOR_MyPatientEntity_ArrayResp getPatientsByType(int type) {
        // Type 0 delegates to the cached full list. Any other type reads the table on every call,
        // newest create_time first, and returns null when nothing matches.
        if (type == 0) {
            return getPatients();
        }
        Api_DOCTOR_MyPatientEntity patient = null;
        Api_DOCTOR_MyPatientEntity_ArrayResp entity = null;
        List<Api_DOCTOR_MyPatientEntity> localPatients = null;

        String sql = "select * from uep_patients where status='0' and type='"
                + type + "' order by create_time desc ";

        List<Map<String, Object>> list = null;

        try {
            list = helper.query(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (list != null && list.size() > 0) {
            localPatients = new ArrayList<Api_DOCTOR_MyPatientEntity>();

            for (Map<String, Object> map : list) {
                patient = new Api_DOCTOR_MyPatientEntity();

                patient.userId = CommonUtils.toLong(map.get("user_id"), 0);
                patient.requestId = CommonUtils.toLong(map.get("request_id"), 0);
                patient.name = map.get("name") + "";
                patient.birthday = (map.get("birthday") == null) ? "" : map.get("birthday")+"";
                patient.sex = map.get("sex") + "";
                patient.headImage = (map.get("head_image") == null) ? ""
                        : map.get("head_image") + "";
                patient.cancer = map.get("cancer") + "";
                try {
                    patient.label = PatientLabel.deserialize(""
                            + map.get("label"));
                } catch (JSONException e) {

                }

                patient.compassProgress = CommonUtils.toInt(map.get("compass_progress"), 0);
                patient.createTime = CommonUtils.toLong(map.get("create_time"), 0);
                patient.modifiedTime = CommonUtils.toLong(map.get("modified_time"), 0);
                patient.type = CommonUtils.toInt(map.get("type"), 0);
                patient.status = CommonUtils.toInt(map.get("status"), 0);

                localPatients.add(patient);
            }
        }
        if (localPatients != null && localPatients.size() > 0) {
            entity = new Api_DOCTOR_MyPatientEntity_ArrayResp();
            entity.value = localPatients;
        }
        return entity;
    }

    /**
     * 获取最近添加的患者
     * num 为0 则为默认20个病人
     */
    public Api_DOCTOR_MyPatientEntity_ArrayResp getRecentPatients(int num) {
       return queryPatientsLimit(num);
    }

    /**
     * Writes every doctor in one insertOrReplaceAll batch. doctorsCache is not updated, so
     * getDoctors sees the change only after reloadDoctors or clearCache.
     */
    public void saveDoctors(List<Api_DOCTOR_User> entities) {
        if (entities == null || entities.size() <= 0) {
            return;
        }

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;

        for (Api_DOCTOR_User entry : entities) {
            map = new HashMap<String, Object>();

            map.put("id", entry.id);
            map.put("real_name", entry.realName);
            map.put("cell_phone_number", entry.cellPhoneNumber);
            map.put("nike", entry.nike);
            map.put("birthday", entry.birthday);
            map.put("gender", entry.gender);
            map.put("header_image_url", entry.headerImageUrl);

            map.put("type", entry.type);
            map.put("address", entry.address);
            map.put("is_clinic", entry.isClinic);
            map.put("hospital", entry.hospital);
            map.put("room", entry.room);
            map.put("level", entry.level);

            map.put("date_time", entry.dateTime);
            map.put("apply_flag", entry.applyFlag);
            map.put("province", entry.province);
            map.put("city", entry.city);
            map.put("status", entry.status);

            data.add(map);
        }

        try {
            helper.insertOrReplaceAll("uep_doctor", data);
        } catch (SQLException e) {
        }
    }

    public Api_DOCTOR_User_ArrayResp getDoctors() {
        // As with patients, a null result is not kept, and the next call queries again.
        if (doctorsCache != null) {
            return doctorsCache;
        } else {
            doctorsCache = queryDoctors();
            return doctorsCache;
        }

    }

    public void reloadDoctors() {
        doctorsCache = null;
        doctorsCache = queryDoctors();
    }

    /**
     * Reads active doctors without using doctorsCache, and returns null when none are stored or
     * the query fails.
     */
    public Api_DOCTOR_User_ArrayResp queryDoctors() {
        Api_DOCTOR_User_ArrayResp entry = null;
        Api_DOCTOR_User doctor_entry = null;

        List<Map<String, Object>> list = null;
        String sql = "select * from uep_doctor where status='0'";
        try {
            list = helper.query(sql, new String[0]);
        } catch (SQLException e) {
        }

        if (list != null && list.size() > 0) {
            if (entry == null)
                entry = new Api_DOCTOR_User_ArrayResp();
            List<Api_DOCTOR_User> entries = new ArrayList<Api_DOCTOR_User>();
            for (Map<String, Object> map : list) {
                doctor_entry = new Api_DOCTOR_User();
                doctor_entry.id = CommonUtils.toLong(map.get("id"), 0);
                doctor_entry.realName = map.get("real_name") + "";
                doctor_entry.cellPhoneNumber = map.get("cell_phone_number")+"";
                doctor_entry.nike = map.get("nike") + "";
                doctor_entry.birthday = map.get("birthday")+"";
                // gender, is_clinic and level fall back to -1 when they cannot be read, while
                // date_time, apply_flag and status fall back to 0.
                doctor_entry.gender = CommonUtils.toInt(map.get("gender"), -1);
                doctor_entry.headerImageUrl = (map.get("header_image_url") == null) ? ""
                        : map.get("header_image_url") + "";

                doctor_entry.type = map.get("type")+"";
                doctor_entry.address = map.get("address")+"";
                doctor_entry.isClinic = CommonUtils.toInt(map.get("is_clinic"), -1);
                doctor_entry.hospital = map.get("hospital")+"";
                doctor_entry.room = map.get("room")+"";
                doctor_entry.level = CommonUtils.toInt(map.get("level"), -1);

                doctor_entry.dateTime = CommonUtils.toLong(map.get("date_time"), 0);
                doctor_entry.applyFlag = CommonUtils.toInt(map.get("apply_flag"), 0);
                doctor_entry.province = map.get("province")+"";
                doctor_entry.city = map.get("city")+"";
                doctor_entry.status = CommonUtils.toInt(map.get("status"), 0);

                entries.add(doctor_entry);
            }
            entry.value = entries;
        }
        return entry;
    }

    // 根据doctorId获取对应的医生信息
    public Api_DOCTOR_User getDoctor(long doctorId) {
        Api_DOCTOR_User doctor_entry = null;
        // Reads the table directly rather than doctorsCache, with no status filter, so a doctor of
        // any status is returned.
        String sql = "select * from uep_doctor where id='" + doctorId + "'";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }

        if (map != null) {
            doctor_entry = new Api_DOCTOR_User();
            doctor_entry.id = CommonUtils.toLong(map.get("id"), 0);
            doctor_entry.realName = map.get("real_name") + "";
            doctor_entry.cellPhoneNumber = map.get("cell_phone_number")+"";
            doctor_entry.nike = map.get("nike") + "";
            doctor_entry.birthday = map.get("birthday")+"";
            doctor_entry.gender = CommonUtils.toInt(map.get("gender"), -1);
            doctor_entry.headerImageUrl = (map.get("header_image_url") == null) ? ""
                    : map.get("header_image_url") + "";

            doctor_entry.type = map.get("type") + "";
            doctor_entry.address = map.get("address") + "";
            doctor_entry.isClinic = CommonUtils.toInt(map.get("is_clinic"), -1);
            doctor_entry.hospital = map.get("hospital")+"";
            doctor_entry.room = map.get("room")+"";
            doctor_entry.level = CommonUtils.toInt(map.get("level"), -1);

            doctor_entry.dateTime = CommonUtils.toLong(map.get("date_time"), 0);
            doctor_entry.applyFlag = CommonUtils.toInt(map.get("apply_flag"), 0);
            doctor_entry.province = map.get("province")+"";
            doctor_entry.city = map.get("city")+"";
            doctor_entry.status = CommonUtils.toInt(map.get("status"), 0);
        }
        return doctor_entry;
    }

    public long getDoctorUpdateTime() {
        // Returns MAX(date_time) over all doctors, or 0 when no map comes back.
        String sql = "select max(date_time) date_time from uep_doctor";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (map != null) {
            return CommonUtils.toLong(map.get("date_time"), 0);
        }

        return 0L;
    }

    public long getPurchaseUpdateTime() {
        // gmt_modified is aliased to date_time so that name is read back below. The result is 0
        // when no map comes back.
        String sql = "select max(gmt_modified) date_time from uep_purchase_service";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[0]);
        } catch (SQLException e) {
        }
        if (map != null) {
            return CommonUtils.toLong(map.get("date_time"), 0);
        }

        return 0L;
    }

    public void savePurchases(List<Api_ORDER_PurchaseServiceResData> services) {
        // Null or empty input is ignored. Otherwise the rows go into one insertOrReplaceAll batch,
        // and any SQLException is swallowed.
        if (services == null || services.size() <= 0) {
            return;
        }

        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;

        for (Api_ORDER_PurchaseServiceResData entry : services) {
            map = new HashMap<String, Object>();

            map.put("user_id", entry.userId);
            map.put("username", entry.username);
            map.put("dr_userid", entry.drUserId);
            map.put("service_enddate", entry.serviceEndDate);
            map.put("spu_type", entry.spuType);
            map.put("buy_count", entry.buyCount);
            map.put("total_fee", entry.totalFee);
            map.put("gmt_create", entry.gmtCreate);
            map.put("gmt_modified", entry.gmtModified);

            data.add(map);
        }

        try {
            helper.insertOrReplaceAll("uep_purchase_service", data);
        } catch (SQLException e) {
        }
    }

    public List<Api_ORDER_PurchaseServiceResData> getPurchases() {
        List<Api_ORDER_PurchaseServiceResData> entries = null;
        Api_ORDER_PurchaseServiceResData entry = null;

        List<Map<String, Object>> list = null;
        // Reads all rows with no filter or ordering, and returns null when the table is empty or
        // the query fails.
        String sql = "select * from uep_purchase_service";
        try {
            list = helper.query(sql, new String[0]);
        } catch (SQLException e) {
        }

        if (list != null && list.size() > 0) {
            entries = new ArrayList<Api_ORDER_PurchaseServiceResData>();
            for (Map<String, Object> map : list) {
                entry = new Api_ORDER_PurchaseServiceResData();
                entry.userId = CommonUtils.toLong(map.get("user_id"), 0);
                entry.username = map.get("username") + "";
                entry.drUserId = CommonUtils.toLong(map.get("dr_userid"), 0);
                entry.serviceEndDate = CommonUtils.toLong(map.get("service_enddate"), 0);
                entry.spuType = CommonUtils.toInt(map.get("spu_type"), 0);
                entry.buyCount = CommonUtils.toInt(map.get("buy_count"), 0);
                entry.totalFee = CommonUtils.toInt(map.get("total_fee"), 0);
                entry.gmtCreate = CommonUtils.toLong(map.get("gmt_create"), 0);
                entry.gmtModified = CommonUtils.toLong(map.get("gmt_modified"), 0);

                entries.add(entry);
            }
        }
        return entries;
    }

    public Api_ORDER_PurchaseServiceResData getPurchase(long patientUserId,
                                                        int spuType) {
        Api_ORDER_PurchaseServiceResData entry = null;

        // Both values are bound as text parameters. The first row matching the patient and the spu
        // type is returned, or null when none matches.
        String sql = "select * from uep_purchase_service where user_id=? and spu_type=?";
        Map<String, Object> map = null;
        try {
            map = helper.queryFirst(sql, new String[]{"" + patientUserId,
                    "" + spuType});
        } catch (SQLException e) {
        }

        if (map != null) {
            entry = new Api_ORDER_PurchaseServiceResData();
            entry.userId = CommonUtils.toLong(map.get("user_id"), 0);
            entry.username = map.get("username") + "";
            entry.drUserId = CommonUtils.toLong(map.get("dr_userid"), 0);
            entry.serviceEndDate = CommonUtils.toLong(map.get("service_enddate"), 0);
            entry.spuType = CommonUtils.toInt(map.get("spu_type"), 0);
            entry.buyCount = CommonUtils.toInt(map.get("buy_count"), 0);
            entry.totalFee = CommonUtils.toInt(map.get("total_fee"), 0);
            entry.gmtCreate = CommonUtils.toLong(map.get("gmt_create"), 0);
            entry.gmtModified = CommonUtils.toLong(map.get("gmt_modified"), 0);
        }

        return entry;
    }

    /**
     * 保存跟踪日志
     *
     * @param traceLogs 跟踪日志
     */
    public void saveTraceLogs(List<TraceLog> traceLogs) {
        // Null or empty input returns at once. Each log keeps its own id, so writing a log again
        // through insertOrReplaceAll uses the same id.
        if (traceLogs == null || traceLogs.isEmpty())
            return;
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        Map<String, Object> map = null;
        for (TraceLog traceLog : traceLogs) {
            map = new HashMap<String, Object>();
            map.put("id", traceLog.id);
            map.put("op_time", traceLog.opTime);
            map.put("action_type", traceLog.actionType);
            map.put("page_name", traceLog.pageName);
            map.put("event", traceLog.event);
            map.put("features", traceLog.features);
            map.put("need_upload", traceLog.needUpload);
            data.add(map);
        }
        try {
            helper.insertOrReplaceAll("uep_trace_log", data);
        } catch (SQLException e) {
        }
    }

    public void deleteTraceLog(String trace_id) {
        if (CommonUtils.isEmpty(trace_id))
            return;
        // The id is bound as a parameter, and an id that CommonUtils.isEmpty reports as empty
        // returns before any query. Exceptions from executeUpdate are not caught here and reach
        // the caller.
        String sql = "delete from uep_trace_log where id=?";
        helper.executeUpdate(sql, new String[]{trace_id});
    }

    public List<TraceLog> getPendingTraceLogs() {
        // need_upload is compared with the text 'true', and at most 20 rows come back, in table
        // order. Repeated calls return the same rows until they are deleted or changed.
        List<Map<String, Object>> list = helper.query("select * from uep_trace_log where need_upload = 'true' limit 0,20", new String[0]);
        List<TraceLog> result = new ArrayList<>();
        // An empty result gives an empty list, never null.
        if (list == null || list.size() <= 0)
            return result;
        for (Map<String, Object> map : list) {
            TraceLog traceLog = new TraceLog();
            // Every column is read with +"", so each field is a string, including op_time and
            // need_upload.
            traceLog.id = map.get("id") + "";
            traceLog.opTime = map.get("op_time") + "";
            traceLog.actionType = map.get("action_type") + "";
            traceLog.pageName = map.get("page_name") + "";
            traceLog.event = map.get("event") + "";
            traceLog.features = map.get("features") + "";
            traceLog.needUpload = map.get("need_upload") + "";
            result.add(traceLog);
        }
        return result;
    }
}
