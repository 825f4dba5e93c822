/*
 * Shares a patient case to a WeChat chat as a webpage link, in two asynchronous steps. When a
 * Doctor_SharePatientCase request completes, it supplies the share URL and starts a
 * Timeline_GetTimeline request. When that completes, the first timeline entry is turned into a
 * narrative, appended to the patient intro, and the link is sent. taskWorking builds both requests
 * from params[0] and the patientId read in onCreate, and taskComplete branches on the same class
 * names. shareUrl is held in a field between the two callbacks, so the timeline step must come
 * after the share step.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_SharePatientCase;
import com.alterel.uep.client.api.request.Timeline_GetTimeline;
import com.alterel.uep.client.api.resp.Api_DOCTOR_ShareEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_AnswerBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.List;

public class SharePatientCase extends BaseActivity implements TaskListener {
	Long patientId;
	String patientIntro;
	String shareUrl;
	String timelineText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sharepatient);

		// A missing extra gives patientId 0, and that value is still passed to both request
		// constructors.
		patientId = getIntent().getLongExtra("patientId", 0);
		patientIntro = getIntent().getStringExtra("patientIntro");

		RelativeLayout wechatIcon = (RelativeLayout) findViewById(R.id.wechat_ll);
		wechatIcon.setOnClickListener(new SharePatientCaseClickListener(this));

		setAsyncListener(this);

		setupTopbar();
	}

	public void setupTopbar() {
		setTopbarTitle(R.string.send_patient_case, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new SharePatientCaseFinishListener(this));
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request == null) {
			return;
		}

		// params[0] carries the request class name, the same names taskWorking matches on. If the
		// share response is null, no timeline request starts and nothing is sent to WeChat.
		if (params[0].equals(Doctor_SharePatientCase.class.getName())) {
			Api_DOCTOR_ShareEntity resp = (Api_DOCTOR_ShareEntity) request
					.getResponse();
			if (resp != null) {
				shareUrl = resp.shareUrl;

				// The string "39" reaches taskWorking as params[1] and is parsed with
				// CommonUtils.toLong as the template id. shareUrl must already be set here because
				// every send below reads it.
				getContent(Timeline_GetTimeline.class.getName(), "39");
			}
		} else if (params[0].equals(Timeline_GetTimeline.class.getName())) {
			removeProgressDlg();
			// With no timeline response, or an empty list below, the link is still sent, carrying
			// only the original intro.
			if (request.getResponse() == null) {
				sendWebpageToWeChat(SendMessageToWX.Req.WXSceneSession,
						shareUrl, patientIntro);
				return;
			}
			Api_TIMELINE_TimelineBodyEntity_ArrayResp response = (Api_TIMELINE_TimelineBodyEntity_ArrayResp) request
					.getResponse();
			List<Api_TIMELINE_TimelineBodyEntity> listTimeBody = response.value;
			if (listTimeBody == null || listTimeBody.size() <= 0) {
				sendWebpageToWeChat(SendMessageToWX.Req.WXSceneSession,
						shareUrl, patientIntro);
				return;
			}
			// Only the first timeline entry is used. buildCaseText returns an empty string when
			// the entry has fewer than six content items, and then the intro stays unchanged;
			// otherwise the text is appended after a comma.
			timelineText = buildCaseText(listTimeBody.get(0));
			if (!CommonUtils.isEmpty(timelineText)) {
				patientIntro += ("," + timelineText);
			}
			sendWebpageToWeChat(SendMessageToWX.Req.WXSceneSession, shareUrl,
					patientIntro);
		}

	}

	/**
	 * Builds a Chinese narrative from the first six content items, in a fixed order: onset time,
	 * symptoms, exam place, exam items, diagnosis and past treatments. Items 0, 2 and 4 contribute
	 * only their first answer. Items 1, 3 and 5 join all their answers with commas and are skipped
	 * when they have none. Answers A; B,C; D; E; F; G give
	 * "A开始,出现B,C等不适症状。\n\n在D进行E检查,诊断为F。\n\n曾接受过G等治疗。".
	 */
	public String buildCaseText(Api_TIMELINE_TimelineBodyEntity timeBody) {
		String sTmp = "";
		if (timeBody.contentBodyList == null
				|| timeBody.contentBodyList.size() < 6) {
			return sTmp;
		}
		// 开始时间
		sTmp += timeBody.contentBodyList.get(0).answer.get(0).value;
		sTmp += "开始,";
		// 不适症状
		Api_TIMELINE_AnswerBodyEntity sympton = timeBody.contentBodyList
				.get(1);
		if (sympton.answer.size() > 0) {
			sTmp += "出现";
			for (int i = 0; i < sympton.answer.size(); i++) {
				sTmp += sympton.answer.get(i).value;
				if (i < sympton.answer.size() - 1) {
					sTmp += ",";
				}
			}
			sTmp += "等不适症状。\n\n";
		}
		// 检查地点
		Api_TIMELINE_AnswerBodyEntity position = timeBody.contentBodyList
				.get(2);
		sTmp += "在";
		sTmp += position.answer.get(0).value;
		// 检查项目
		Api_TIMELINE_AnswerBodyEntity exam = timeBody.contentBodyList.get(3);
		if (exam.answer.size() > 0) {
			sTmp += "进行";
			for (int i = 0; i < exam.answer.size(); i++) {
				sTmp += exam.answer.get(i).value;
				if (i < exam.answer.size() - 1) {
					sTmp += ",";
				}
			}
			sTmp += "检查,";
		}
		// 诊断结果
		Api_TIMELINE_AnswerBodyEntity result = timeBody.contentBodyList.get(4);
		sTmp += "诊断为";
		sTmp += result.answer.get(0).value;
		sTmp += "。\n\n";
		// 接受过的治疗
		Api_TIMELINE_AnswerBodyEntity history = timeBody.contentBodyList.get(5);
		if (history.answer.size() > 0) {
			sTmp += "曾接受过";
			for (int i = 0; i < history.answer.size(); i++) {
				sTmp += history.answer.get(i).value;
				if (i < history.answer.size() - 1) {
					sTmp += ",";
				}
			}
			sTmp += "等治疗。";
		}
		return sTmp;
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(Doctor_SharePatientCase.class.getName())) {
			Doctor_SharePatientCase doctor_SharePatientCase = new Doctor_SharePatientCase(
					patientId);
			request = doctor_SharePatientCase;
		} else if (params[0].equals(Timeline_GetTimeline.class.getName())) {
			Timeline_GetTimeline timeline_GetTimeline = new Timeline_GetTimeline(
					patientId);
			timeline_GetTimeline.setTemplateId(CommonUtils.toLong(params[1], 0));
			request = timeline_GetTimeline;
		}
		return request;
	}

	/**
	 * Wraps contentUrl in a webpage message with a fixed title, a bundled icon as thumbnail and
	 * contentIntro as description, then sends it through the application-wide wxApi. flag becomes
	 * the target scene, and every caller here passes the chat session scene.
	 */
	public void sendWebpageToWeChat(int flag, String contentUrl,
			String contentIntro) {

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = contentUrl;

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "患者病例";

		Bitmap thumb = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.share_usericon)).getBitmap();

		msg.setThumbImage(thumb);

		msg.description = contentIntro;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransactionId("webpage");
		req.message = msg;
		req.scene = flag;

		MainApplication.getInstance().wxApi.sendReq(req);
	}

	/**
	 * A null type yields only the current millis. Otherwise the type is prefixed, so "webpage" at
	 * millis 12345 gives "webpage12345".
	 */
	private String buildTransactionId(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
}
