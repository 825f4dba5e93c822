/*
 * Dispatches clicks in the chat screen's toolbar and more-panel by view id. Most cases build an
 * Intent and start a screen, some with a request code so the result comes back to the activity
 * under that code. Other cases fire a getContent request, toggle the input or select-mode views,
 * or show a photo source menu. Cases that need the patient look the session up in LocalDataStore
 * by the activity's sessionId on each click. Ids that are not listed match no case and do nothing.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.request.Conference_GetConf;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Session_DoTalk;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.PopupMenus;

class ChatListToolbarClickListener implements View.OnClickListener {
	ChatListActivity activity;

	ChatListToolbarClickListener(ChatListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.visit_btn:
			// Buttons that need the patient do nothing when the session is not in LocalDataStore, so
			// an uncached session gives a silent no-op, not a crash.
			Api_SESSION_Session visitSession = LocalDataStore.getInstance().getSession(
					activity.sessionId);
			if (visitSession != null) {
				// The patient id comes from the cached session, and the fromAction and actionType
				// extras tell VisitListActivity it was opened from the chat to send.
				Intent intent = new Intent(activity, VisitListActivity.class);
				intent.putExtra("fromAction", ShowVisitActivity.FROM_CHAT);
				intent.putExtra("actionType", "send");
				intent.putExtra("patientId", visitSession.relatedPatientId);
				activity.startActivity(intent);
			}
			break;

		case R.id.patient_teach_btn:
			Intent teachIntent = new Intent(activity,
					PatientTeachListActivity.class);
			teachIntent.putExtra("fromAction", PatientTeachListActivity.FROM_CHAT);
			teachIntent.putExtra("actionType", "send");
			teachIntent.putExtra("sessionId", activity.sessionId);
			activity.startActivity(teachIntent);
			break;

		case R.id.account_transfer_btn:
			// Only shows the progress dialog and requests Session_GetUsers; nothing else happens
			// in this case.
			activity.showProgressDlg();
			activity.getContent(Session_GetUsers.class.getName());
			break;

		case R.id.recommend_doctor_btn:
			Intent intentDoctor = new Intent(activity, DoctorFriendListActivity.class);
			intentDoctor.putExtra("showRightBar", true);
			// Request code 1008 identifies the friend list's result when it comes back to the
			// activity.
			activity.startActivityForResult(intentDoctor, 1008);
			// 打点：推荐医生
			AnalyticsManager.getInstance().event(activity, "recommend_doctor");
			break;

		// 常用回复
		case R.id.fast_reply_btn:
		case R.id.fast_reply_btn2:
			Intent intent1 = new Intent(activity, FastReplyActivity.class);
			// The R.string.fast_reply resource id is reused as the request code, so the result
			// must be matched on that same value.
			activity.startActivityForResult(intent1, R.string.fast_reply);
			break;

		// 会诊模板
		case R.id.consult_menu_btn:
			Api_SESSION_Session consultSession = LocalDataStore.getInstance().getSession(
					activity.sessionId);
			if (consultSession != null) {
				Intent intent = new Intent(activity, ConsultTemplateActivity.class);
				intent.putExtra("patientId", consultSession.relatedPatientId);
				activity.startActivity(intent);
			}
			break;

		// 患者访视计划
		case R.id.visit_plan_menu_btn:
			Api_SESSION_Session visitPlanSession = LocalDataStore.getInstance().getSession(
					activity.sessionId);
			if (visitPlanSession != null) {
				Intent intent = new Intent(activity, PatientVisitPlanActivity.class);
				intent.putExtra("patientId", visitPlanSession.relatedPatientId);
				activity.startActivity(intent);
				// 打点：访视计划
				AnalyticsManager.getInstance().event(activity, "visit_task_plan_from_chat");
			}
			break;

		// 取消多选
		case R.id.fast_cancle_btn:
			// Leaving select mode swaps the fast menu back for the normal menu and redraws the
			// list without selection mode.
			activity.messageAdapter.setSelectMode(false);
			activity.fastMenuView.setVisibility(View.GONE);
			activity.menuOptionView.setVisibility(View.VISIBLE);
			activity.messageAdapter.notifyDataSetChanged();
			break;

		// 快速转发
		case R.id.fast_add_btn:
			// 判断是否有选择
			if (activity.messageAdapter.selectedMessages.size() > 0) {
				// sessionType 2 with a cached session adds a patient abstract for that session's
				// patient. Any other type, or type 2 without a cached session, opens
				// SelectPatientActivity with request code 6.
				if (activity.sessionType == 2) {
					Api_SESSION_Session session = LocalDataStore.getInstance()
							.getSession(activity.sessionId);
					if (session != null) {
						activity.addPatientAbstract(session.relatedPatientId);
					} else {
						Intent forwardIntent = new Intent(activity,
								SelectPatientActivity.class);
						activity.startActivityForResult(forwardIntent, 6);
					}
				} else {
					// 正常的转发
					Intent forwardIntent = new Intent(activity,
							SelectPatientActivity.class);
					activity.startActivityForResult(forwardIntent, 6);
				}
				// Runs after either forward path and resets the views the same way as the cancel
				// button.
				activity.messageAdapter.setSelectMode(false);
				activity.fastMenuView.setVisibility(View.GONE);
				activity.menuOptionView.setVisibility(View.VISIBLE);
				activity.messageAdapter.notifyDataSetChanged();
			} else {
				activity.showToast("您还没有选择内容！");
			}
			break;
		// 切换文字/语音输入
		case R.id.bar_text_btn:
			// The tag holds the current mode. A null or unknown tag counts as not "text", so that
			// tap shows the text layout and sets the tag to "text".
			if ("text".equals(activity.textBtn.getTag())) {
				activity.textBtn.setTag("voice");
				activity.textBtn
						.setBackgroundResource(R.drawable.voice_icon_select);

				// Hides the soft keyboard for inputEdit before its layout is hidden.
				activity.hideSoftInput(activity.inputEdit);

				activity.inputLayout.setVisibility(View.GONE);
				activity.voiceBtnLayout.setVisibility(View.VISIBLE);
				activity.voiceBtnLayout.requestFocus();
				activity.menuOptionView.requestLayout();
			} else {
				activity.textBtn.setTag("text");
				activity.textBtn.setBackgroundResource(R.drawable.voice_icon);

				activity.inputLayout.setVisibility(View.VISIBLE);
				activity.voiceBtnLayout.setVisibility(View.GONE);
			}
			break;

		// 显示更多的操作面板
		case R.id.bar_add_btn:

			activity.toggleMoreView();
			break;

		// 发送文本信息
		case R.id.bar_send_btn:
			// isDoubleClick blocks a second fast tap from sending the same text twice. Any text
			// longer than zero characters, spaces only included, is sent with "4".
			if (!CommonUtils.isDoubleClick()) {
				if (activity.inputEdit.getText().length() > 0) {
					activity.showProgressDlg(R.string.sending);

					String sendText = activity.inputEdit.getText().toString();
					activity.getContent(Session_DoTalk.class.getName(),
							sendText, "4");
					// The input is cleared and the send button hidden right after the request is
					// issued, before any reply arrives.
					activity.inputEdit.setText("");
					activity.sendBtn.setVisibility(View.GONE);
				} else {
					activity.showToast("消息框还没有内容");
				}
			}
			break;

		case R.id.bar_more_picture2:
		case R.id.bar_more_picture:
			// PhotoPickDialogListener matches these labels by their text, so changing one here
			// needs the same change there.
			final String[] menu = new String[] { "拍照", "相册" };
			PopupMenus.showListMenu(activity, menu, new PhotoPickDialogListener(this,menu));
			break;

		case R.id.bar_more_meeting:
			activity.getContent(Conference_GetConf.class.getName());
			break;

		// 呼出我的文件列表
		case R.id.bar_more_file:
			Intent intentFile = new Intent(activity, MyFileActivity.class);
			intentFile.putExtra("isBrowser", true);
			// 启动目标活动，带请求码
			activity.startActivityForResult(intentFile, 1);
			break;

		case R.id.bar_patient_detail:
			Api_SESSION_Session session = LocalDataStore.getInstance().getSession(
					activity.sessionId);
			if (session != null) {
				Intent intent = new Intent(activity, PatientDetailActivity.class);
				intent.putExtra("id", session.relatedPatientId);
				activity.startActivity(intent);
			}
			break;

		case R.id.bar_more_group:
			// 呼出选择患者的功能
			Intent selectPatientIntent = new Intent(activity,
					SelectPatientActivity.class);
			// Request code 3 identifies the patient picked for this action when the result
			// returns.
			activity.startActivityForResult(selectPatientIntent, 3);
			break;

		case R.id.bar_more_recommend:
			Api_SESSION_Session recommendSession = LocalDataStore.getInstance().getSession(
					activity.sessionId);
			// A missing session or a relatedPatientId of 0 ends with no feedback. Only a cached
			// patient with status 0 gets the details request, with the id as text and "RECOMMEND".
			// A patient missing from PatientService, or one with any other status, gets the toast.
			if (recommendSession != null
					&& recommendSession.relatedPatientId != 0) {
				Api_DOCTOR_MyPatientEntity patientEntity = PatientService
						.getInstance().getMyPatient(
								recommendSession.relatedPatientId);
				if (patientEntity != null && patientEntity.status == 0) {
					activity.showProgressDlg();
					activity.getContent(Doctor_GetPatientDetails.class.getName(),
							recommendSession.relatedPatientId + "",
							"RECOMMEND");

				} else {
					activity.showToast("您和查房里的患者非好友关系，不能推荐");
				}
			}
			break;

		case R.id.bar_more_history_group:
			// 跳转到活动历史
			Intent groupHistoryIntent = new Intent(activity,
					HistoryGroupActivity.class);
			// The history screen is scoped by the same sessionId the chat uses.
			groupHistoryIntent.putExtra("sessionId", activity.sessionId);
			activity.startActivity(groupHistoryIntent);
			break;
			
		
		}
	}
	
}
