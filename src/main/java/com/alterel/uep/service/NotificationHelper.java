/*
 * Builds and posts Android notifications for two kinds of event: doctor system notifications and
 * session chat messages. Both paths read sound and vibration flags from the application's doctor
 * entity. A flag equal to 1 adds default sound, or default vibration plus a fixed pattern. Doctor
 * notifications always use id 1 and request code 0, so each one replaces the last. Session
 * messages get one id per session, reused for that session's later messages. setContext must be
 * called before either show method runs; any failure is caught and only logged.
 */
package com.alterel.uep.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.activity.CooperationInviteRequestActivity;
import com.alterel.uep.activity.MainActivity;
import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.MeetingDetailActivity;
import com.alterel.uep.activity.NewFriendActivity;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_DOCTOR_NotificationEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class NotificationHelper {

	private static NotificationHelper instance;
	public static String TAG = "UEPNotification";
	/**
	 * Next id given to a new session, starting at 2 so session ids stay clear of the id 1 used for
	 * doctor notifications.
	 */
	private static int notificationIdCounter = 2;
	/**
	 * Maps session id to its notification id; entries are added in showSessionNotification and are
	 * not removed anywhere in this class.
	 */
	public static Map<Long, Integer> sessionNotificationIds = new HashMap<Long, Integer>();

	public static NotificationHelper getInstance() {
		if (instance == null) {
			instance = new NotificationHelper();
		}
		return instance;
	}
	
	/**
	 * Supplies system services, intents and builders; while it is null, the show methods end in
	 * their catch blocks and only log.
	 */
	Context context;
	
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Posts message as the content text under a fixed title, and tapping it opens the activity
	 * chosen by createDoctorIntent.
	 */
	public void showDoctorNotification(String message, Api_DOCTOR_NotificationEntity notification) {
		try {
			@SuppressWarnings("static-access")
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(context.NOTIFICATION_SERVICE);

			// 点击通知跳转
			Intent intent = createDoctorIntent(notification);
			// Request code 0 makes every doctor notification resolve to the same PendingIntent.
			// FLAG_UPDATE_CURRENT refreshes its extras with the latest Intent.
			PendingIntent pI = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			// setAutoCancel removes the notification from the status bar once the user taps it.
			Notification notifyDetails = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.icon_origin)
					.setTicker("\u60a8\u6709\u65b0\u6d88\u606f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536")
					.setContentTitle("\u4f18\u533b")
					.setContentText(message).setAutoCancel(true)
					.setContentIntent(pI).getNotification();
			// Both flags stay false when no doctor entity or db entity is loaded, which leaves the
			// notification silent.
			boolean shouldSound = false, shouldVibrate = false;

			if (MainApplication.getInstance().getDoctorEntity() != null && MainApplication.getInstance().getDoctorEntity().dbEntity != null) {
				if (MainApplication.getInstance().getDoctorEntity().dbEntity.sound == 1) {
					shouldSound = true;
				}
				if (MainApplication.getInstance().getDoctorEntity().dbEntity.vibration == 1) {
					shouldVibrate = true;
				}
			}

			// for notification sound.
			if (shouldSound) {
				// OR-ing into defaults keeps any defaults already set while adding sound.
				notifyDetails.defaults |= Notification.DEFAULT_SOUND;
			}

			if (shouldVibrate) {
				notifyDetails.defaults |= Notification.DEFAULT_VIBRATE;
				// Android reads the array as alternating off and on durations in ms: wait 0,
				// vibrate 100, pause 200, vibrate 300.
				long[] vibrationPattern = new long[4];
				vibrationPattern[0] = 0;
				vibrationPattern[1] = 100;
				vibrationPattern[2] = 200;
				vibrationPattern[3] = 300;
				notifyDetails.vibrate = vibrationPattern;
			}
			// With the fixed id 1, a newer doctor notification replaces the one shown before it
			// instead of stacking.
			notificationManager.notify(1, notifyDetails);
		} catch (Exception e) {
			DebugLogCat.LogDbg(TAG, "Notificaton \u53d1\u9001\u901a\u77e5\u9519\u8bef");
		}
	}
	
	/**
	 * Maps msgAttribute to a target activity and an nt_action extra. A null notification,
	 * friend_clinic_req and any unknown attribute all open MainActivity with no extra. For
	 * example, conference_end opens MeetingDetailActivity with nt_action set to
	 * meeting_new_meeting.
	 */
	public Intent createDoctorIntent(Api_DOCTOR_NotificationEntity notification) {
		Intent intent;
		
		if(notification == null){
			intent = new Intent(context, MainActivity.class);
			return intent;
		}
		
		System.out.println("\u7cfb\u7edf\u901a\u77e5\uff1a" + notification.msgAttribute);

		// Calling equals on the literal makes a null msgAttribute fail every test and fall through
		// to the final else.
		if ("friend_patient_req".equals(notification.msgAttribute) || "friend_patient_accept".equals(notification.msgAttribute)) {
			intent = new Intent(context, MainTabActivity.class);
			intent.putExtra("nt_action", "patient_new_patient");
		} else if ("friend_req".equals(notification.msgAttribute)) {
			intent = new Intent(context, NewFriendActivity.class);
			intent.putExtra("nt_action", "friend_new_friend");
		} else if ("friend_clinic_req".equals(notification.msgAttribute) ) {
			intent = new Intent(context, MainActivity.class);
		} else if ("session_join_req".equals(notification.msgAttribute)) {
			intent = new Intent(context, MainTabActivity.class);
			intent.putExtra("nt_action", "session_new_session");
		} else if ("conference_start".equals(notification.msgAttribute)
				|| "conference_join".equals(notification.msgAttribute)
				|| "conference_quit".equals(notification.msgAttribute)
				|| "conference_operate".equals(notification.msgAttribute)
				|| "conference_end".equals(notification.msgAttribute)) {
			intent = new Intent(context, MeetingDetailActivity.class);
			intent.putExtra("nt_action", "meeting_new_meeting");
		} else if("certificates_audit".equals(notification.msgAttribute)) { // 认证医生申请
			intent = new Intent(context, MainTabActivity.class);
			intent.putExtra("nt_action", "my");
		} else if ("friend_group_req".equals(notification.msgAttribute)) {
			intent = new Intent(context, CooperationInviteRequestActivity.class);
			intent.putExtra("nt_action", "friend_group_req");
		} else if("consultation_invitation".equals(notification.msgAttribute)){//多方问诊邀请
			intent = new Intent(context, MainTabActivity.class);
			intent.putExtra("nt_action", "session_new_session");
		} else{
			intent = new Intent(context, MainActivity.class);
		}
		
		return intent;
	}
	
	/**
	 * Posts or updates the notification for one session message. It returns without posting when
	 * no preview text results, or when the session is muted and its type is not 6.
	 */
	public void showSessionNotification(Api_SESSION_SessionMessage message) {
		try {
			String messageText = buildMessageText(message);
			// Empty text covers type-14 messages not addressed to this doctor and spuTypes that
			// have no text.
			if (CommonUtils.isEmpty(messageText))
				return;

			String title = "\u60a8\u6709\u6765\u81ea" + message.fromNick + "\u6700\u65b0\u56de\u590d\u6d88\u606f";
			String text = message.fromNick + "\uff1a" + messageText;
			// When there is no sender nickname, the content text uses a generic prefix, but the
			// title still embeds fromNick as it is.
			if (CommonUtils.isEmpty(message.fromNick)) {
				text = "\u65b0\u6d88\u606f\uff1a" + messageText;
			}
			NotificationManager notificationManager = (NotificationManager) context
					.getSystemService(context.NOTIFICATION_SERVICE);

			// 点击通知跳转
			Intent intent = new Intent(context, ChatListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putLong("sessionId",
					message.sessionId);
			bundle.putString("from",
					"NOTIFICATION");

			// A null result leaves the sender-based title in place and adds no name, type or
			// actionType extras.
			SessionInfo sess = SessionManager.getInstance().getSessionInfo(message.sessionId);

			// 免打扰会话不通知（type 6 除外）
			if (sess != null && sess.messageDisturb == 1 && sess.type != 6)
				return;

			if (sess != null) {
				if (!CommonUtils.isEmpty(sess.groupDesc)) {
					title = "\u60a8\u6709\u6765\u81ea" + sess.groupDesc + "\u6700\u65b0\u56de\u590d\u6d88\u606f";
				}
				bundle.putString("name", sess.groupDesc);
				bundle.putInt("type", sess.type);

				// actionType is patient only for type 2; every other type, including 6, gets
				// doctor.
				if (sess.type == 2)// 如果是医患会话
				{
					bundle.putString("actionType",
							"patient");
				} else {
					bundle.putString("actionType",
							"doctor");
				}
			}

			int notificationId = 0;

			// Reusing the session's id makes a new message replace that session's earlier
			// notification. For example, sessions A then B get ids 2 and 3, and a later message in
			// A updates id 2.
			if (sessionNotificationIds.containsKey(message.sessionId)) {
				notificationId = sessionNotificationIds.get(message.sessionId);
			} else {
				notificationId = notificationIdCounter++;
				sessionNotificationIds
						.put(message.sessionId, notificationId);
			}

			intent.putExtras(bundle);
			// The notification id also serves as the request code, so each session gets its own
			// PendingIntent, and FLAG_UPDATE_CURRENT refreshes its bundle.
			PendingIntent pI = PendingIntent.getActivity(context,
					notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

			Notification notifyDetails = new NotificationCompat.Builder(context)
					.setSmallIcon(R.drawable.icon_origin)
					.setTicker("\u60a8\u6709\u65b0\u6d88\u606f\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536").setContentTitle(title)
					.setContentText(text).setAutoCancel(true)
					.setContentIntent(pI)
					.setWhen(System.currentTimeMillis()).getNotification();

			boolean shouldSound = false, shouldVibrate = false;

			if (MainApplication.getInstance().getDoctorEntity() != null && MainApplication.getInstance().getDoctorEntity().dbEntity != null) {
				if (MainApplication.getInstance().getDoctorEntity().dbEntity.sound == 1) {
					shouldSound = true;
				}
				if (MainApplication.getInstance().getDoctorEntity().dbEntity.vibration == 1) {
					shouldVibrate = true;
				}
			}
			// for notification sound.
			if (shouldSound) {
				notifyDetails.defaults |= Notification.DEFAULT_SOUND;
			}

			if (shouldVibrate) {
				notifyDetails.defaults |= Notification.DEFAULT_VIBRATE;
				long[] vibrationPattern = new long[4];
				vibrationPattern[0] = 0;
				vibrationPattern[1] = 100;
				vibrationPattern[2] = 200;
				vibrationPattern[3] = 300;
				notifyDetails.vibrate = vibrationPattern;
			}
			notificationManager.notify(notificationId, notifyDetails);
		} catch (Exception e) {
			DebugLogCat.LogDbg(TAG, "Notificaton \u53d1\u9001\u901a\u77e5\u9519\u8bef");
		}
	}

	/**
	 * Returns the notification text for a session message, or an empty string to suppress it.
	 * Types other than 14 use SessionManager's preview. Type 14 content is parsed as JSON and
	 * described only when its targetUserId matches the current doctor's id.
	 */
	public String buildMessageText(Api_SESSION_SessionMessage message) {
		String text = "";
		Gson gson = new Gson();

		if (message.type == 14) {
			// Gson parses into a plain map whose numbers come back as Double values, so fields are
			// read through CommonUtils with 0 as the default.
			Map<String, Object> jsonData = gson.fromJson(message.content,
					Map.class);
			if (jsonData != null) {
				long targetId = CommonUtils.toLong(
						jsonData.get("targetUserId"), 0);

				// spuType:
				// 0 - 优币红包
				// 1 - 包月咨询服务
				// 6 - 电话咨询服务

				if (MainApplication.getInstance().getDoctorEntity() == null)
					return "";

				// 是否是给自己发送
				if (targetId != MainApplication.getInstance().getDoctorEntity().dbEntity.id)
					return "";

				int spuType = CommonUtils.toInt(jsonData.get("spuType"), 0);

				if (spuType == 0) {// 给自己发送的优币红包
					// 优币数：原始红包数+幸运红包数
					int money = CommonUtils.toInt(jsonData.get("money"), 0);
					int luck = CommonUtils.toInt(
							jsonData.get("luckMoneyAmount"), 0);
					// 除以100 取整数
					int moneyTemp = (int) ((money + luck) / 100.0f);

					text = "[\u9001\u7ed9\u60a8" + moneyTemp + "U\u5e01]";
				} else if (spuType == 1) {
					text = "[\u8d2d\u4e70\u60a8\u7684\u5305\u6708\u54a8\u8be2\u670d\u52a1]";
				} else if (spuType == 6) {
					text = "[\u8d2d\u4e70\u60a8\u7684\u7535\u8bdd\u54a8\u8be2\u670d\u52a1]";
				} else if (spuType == 7) {
					text = SessionManager.getInstance().getMessagePreview(message.type,
							message.content);
				}

			}

		} else {
			text = SessionManager.getInstance().getMessagePreview(message.type,
					message.content);
		}

		return text;
	}
}
