/*
 * Runs the doctor's own home page: profile header, certification and online/busy state, menu rows,
 * a QR card overlay, and sharing a card image or text to WeChat through SendMessageToWX requests.
 * Server calls go through getContent with a request class name. taskWorking turns that name into a
 * request object, and taskComplete routes the response by the same name to the views.
 * bindDoctorInfo also stores the loaded doctor on MainApplication, which the QR card and image
 * share read back. Bolts tasks run on the background executor and continue on the UI thread, and
 * observer updates are posted to the UI thread.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetBusySet;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_GetDrConfTime;
import com.alterel.uep.client.api.request.Doctor_IsBusy;
import com.alterel.uep.client.api.request.Friend_GetMyCreateGroups;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrBasicEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import java.util.Observable;

public class MyActivity extends BaseActivity implements TaskListener {
	/**
	 * Used as the analytics page key, started in onResume and ended in onPause.
	 */
	private final String pageName = "me";
	private RoundImageView cooperationInviteTip;
	/**
	 * Set only when showQrcodeCard runs; it stays null until the card has been shown.
	 */
	View qrcodeView;
	/**
	 * Holds the last doctor-info response and may be null when that request returned nothing.
	 */
	Api_DOCTOR_DoctorEntity doctorEntity;
	// 用于标识医生在线或繁忙状态
	private ImageView onlineStatusIcon;
	private TextView statusTextLabel;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		// The listener is set before initViews, because initViews already calls getContent.
		this.setAsyncListener(this);
		initViews();
	}

	/**
	 * One listener instance serves every menu row. As a field initializer it exists before
	 * onCreate calls initViews.
	 */
	View.OnClickListener clickListener = new MyMenuClickListener(this);

	public void initViews() {
		initTopStatusBar();
		setTopbarTitle(R.string.homepage, null);
		setTopbarLeftbtn(R.drawable.topleftbtn, 0, new HomeResetTabListener(this));
		findViewById(R.id.meeting_ly).setOnClickListener(clickListener);
		findViewById(R.id.my_status_ly).setOnClickListener(clickListener);
		findViewById(R.id.visit_center).setOnClickListener(clickListener);
		findViewById(R.id.integral_info_ly).setOnClickListener(clickListener);
		findViewById(R.id.file_ly).setOnClickListener(clickListener);
		findViewById(R.id.license_ly).setOnClickListener(clickListener);
		findViewById(R.id.brank_ly).setOnClickListener(clickListener);
		findViewById(R.id.service_ly).setOnClickListener(clickListener);
		findViewById(R.id.setting_ly).setOnClickListener(clickListener);
		findViewById(R.id.qrcode_ly).setOnClickListener(clickListener); //我的邀请
		findViewById(R.id.visit_plan_ly).setOnClickListener(clickListener); //我的会诊计划
		findViewById(R.id.integral_ly).setOnClickListener(clickListener); //我的积分
		findViewById(R.id.cooperation_group_ly).setOnClickListener(clickListener); //创建合作组
		findViewById(R.id.test_ly).setOnClickListener(clickListener);

		cooperationInviteTip = (RoundImageView) findViewById(R.id.cooperation_invite_tip);

		// 显示医生在线状态
		onlineStatusIcon = (ImageView) findViewById(R.id.doctor_online_status);
		statusTextLabel = (TextView) findViewById(R.id.status_text_label);

		// The busy setting is fetched once per creation; doctor info and groups are refetched on
		// every resume instead.
		getContent(Doctor_GetBusySet.class.getName());

	}

	/**
	 * Shows the QR card overlay from the application-wide doctor entity, filling status, avatar,
	 * QR image, name, hospital, department and title. The buttons are wired even when no doctor is
	 * loaded, and the save and share listeners then receive null.
	 */
	public void showQrcodeCard() {
		qrcodeView = findViewById(R.id.qrcode_view);
		qrcodeView.setVisibility(View.VISIBLE);
		Button closeBtn = (Button) findViewById(R.id.qrcode_close);
		closeBtn.setOnClickListener(new HideViewClickListener3(this));
		TextView statusTextView = (TextView) findViewById(R.id.status);
		RoundImageView head = (RoundImageView) findViewById(R.id.head2);
		Api_DOCTOR_DoctorEntity doctor = MainApplication.getInstance()
				.getDoctorEntity();
		if (doctor != null) {
			// Status 2 keeps the view's own background; 1, 0 and any other value switch to the
			// gray rounded background. The unknown values share the status-0 text.
			if (doctor.status == 2) {
				statusTextView.setText("认证");

			} else if (doctor.status == 1) {
				statusTextView.setText("认证中");
				statusTextView
						.setBackgroundResource(R.drawable.corners_gray);
			} else if (doctor.status == 0) {
				statusTextView.setText("未认证");
				statusTextView
						.setBackgroundResource(R.drawable.corners_gray);
			} else {
				statusTextView.setText("未认证");
				statusTextView
						.setBackgroundResource(R.drawable.corners_gray);
			}

			// Here the avatar URL comes from the entity itself, not from dbEntity as in
			// bindDoctorInfo.
			if (!CommonUtils.isEmpty(doctor.headerImageUrl)) {
				head.loadImage(doctor.headerImageUrl + "@200w_1l_2o");
			}
			DelayedImageView qrcode = (DelayedImageView) findViewById(R.id.qrcode);
			qrcode.loadImage(doctor.qrCode);
			((TextView) findViewById(R.id.name2))
					.setText(doctor.dbEntity.name);
			((TextView) findViewById(R.id.name2))
					.setText(doctor.dbEntity.name);
			TextView hospital = (TextView) findViewById(R.id.doctor_hospital);
			// Each empty profile field shows the uewaitedit string instead of a blank.
			if (CommonUtils.isEmpty(doctor.dbEntity.hospital)) {
				hospital.setText(R.string.uewaitedit);
			} else {
				hospital.setText(doctor.dbEntity.hospital);
			}
			TextView dep = (TextView) findViewById(R.id.doctor_department);
			if (CommonUtils.isEmpty(doctor.dbEntity.room)) {
				dep.setText(R.string.uewaitedit);
			} else {
				dep.setText(doctor.dbEntity.room);
			}
			TextView title = (TextView) findViewById(R.id.doctor_title);
			if (CommonUtils.isEmpty(doctor.dbEntity.postTitle)) {
				title.setText(R.string.uewaitedit);
			} else {
				title.setText(doctor.dbEntity.postTitle);
			}
		}
		((TextView) findViewById(R.id.applycardbtn))
				.setOnClickListener(new CardClickListener(this));
		((TextView) findViewById(R.id.applycardbtn2))
				.setOnClickListener(new SaveQrCodeListener2(this, doctor));
		((TextView) findViewById(R.id.applycardbtn3))
				.setOnClickListener(new ShareQrCodeListener(this, doctor));

	}

	/**
	 * Builds the share description in the background with WeixinShareDescTask, then hands the
	 * result to InviteTextCallback on the UI thread.
	 */
	public void requestDoctorInfo() {
		Task.call(new WeixinShareDescTask(this), Task.BACKGROUND_EXECUTOR)
        .continueWith(new InviteTextCallback(this), Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Both fields are mutable statics, so a change applies to every instance.
	 */
	static int defaultScene = 0;
	static int fallbackScene = 1;
	/**
	 * Only a scene equal to defaultScene loads its text in the background first. For example,
	 * scene 1 goes straight to the share dialog with an empty title.
	 */
	public void shareByScene(final String path, final int scene) {
		if (scene == defaultScene){
			Task.call(new WeixinUiDescTask(this), Task.BACKGROUND_EXECUTOR)
	        .continueWith(new WeixinFieldCallback(this, scene,  path), Task.UI_THREAD_EXECUTOR);
		}else{
			showShareDialog(scene, path, "");
		}
	}
	
	 /**
	  * Offers two choices; ShareSelectListener receives the original scene and path along with the
	  * pick.
	  */
	 public void showShareDialog(final int scene, final String path, final String title) {
		    PopupMenus.showShareMenu(this, 
		            new String[]{"微信", "朋友圈"}, 
		            new ShareSelectListener(this, scene, path), 
		            title);
	 }
	
	/**
	 * Renders the share card layout into a bitmap and sends it with a thumbnail; the progress
	 * dialog opens and closes within this one call.
	 */
	public void shareImage(final int scene, final String path) {
		if (MainApplication.getInstance().getDoctorEntity() == null) {
			return;
		}
		showProgressDlg(R.string.goto_weixin_please_wait);

		LayoutInflater mLayoutInflater = getLayoutInflater();
		View view = mLayoutInflater.inflate(R.layout.share_card_view, null);

		RelativeLayout qrcode_ly = (RelativeLayout) view
				.findViewById(R.id.share_qrcode_ly);
		RoundImageView head= (RoundImageView) view.findViewById(R.id.head);
		// Every value in this method is read from getDoctorEntity(); sharing before doctor info
		// has been loaded returns early above.
		if(!CommonUtils.isEmpty(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl)){
			head.setDefaultResourceId(R.drawable.usericon);
			head.loadImage(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl + "@200w_1l_2o");
		}
		((TextView) view.findViewById(R.id.doctor_name))
		.setText(MainApplication.getInstance().getDoctorEntity().dbEntity.name);
		((TextView) view.findViewById(R.id.doctor_title))
		.setText(MainApplication.getInstance().getDoctorEntity().dbEntity.postTitle);
		((TextView) view.findViewById(R.id.doctor_hospital))
		.setText(MainApplication.getInstance().getDoctorEntity().dbEntity.hospital);
		((TextView) view.findViewById(R.id.doctor_department))
		.setText(MainApplication.getInstance().getDoctorEntity().dbEntity.room);
		
		DelayedImageView qrcode = (DelayedImageView) view
				.findViewById(R.id.qrcode);
		qrcode.loadImage(MainApplication.getInstance().getDoctorEntity().qrCode);
		Bitmap bmp = BitmapCache.captureView(qrcode_ly);
		WXImageObject imgObj = new WXImageObject(bmp);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// 设置缩略图
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp,
				qrcode_ly.getWidth() / 3, qrcode_ly.getHeight() / 3, true);
		bmp.recycle();
		// The PNG bytes are taken before thumbBmp is recycled, so the message keeps no reference
		// to the freed bitmap.
		msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);
		thumbBmp.recycle();

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransactionId("img"); // transaction字段用于唯一标识一个请求
		req.message = msg;
		req.scene = scene;

		MainApplication.getInstance().wxApi.sendReq(req);
		qrcode_ly.destroyDrawingCache();
		removeProgressDlg();
	}
	
	
	/**
	 * The same string serves as both the text body and the description; the scene parameter picks
	 * the target.
	 */
	public void shareText(final int scene, final String path) {

		WXTextObject textObj = new WXTextObject();
		textObj.text = path;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = path;

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransactionId("text"); // transaction字段用于唯一标识一个请求
		req.message = msg;
		req.scene = scene;

		// 调用api接口发送数据到微信
		MainApplication.getInstance().wxApi.sendReq(req);

	}

	 private String buildTransactionId(String type) {
		 // The type prefix is followed by the current millisecond count, e.g. "text" plus the
		 // clock value. A null type yields the bare number.
		 return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	 }
	
	 
	@Override
	protected void onResume() {
		super.onResume();
		// pageStart on resume is paired with pageEnd on pause.
		AnalyticsManager.getInstance().pageStart(pageName);
		// Refetched on every resume, so profile edits and new groups show after returning to this
		// page.
		getContent(Doctor_GetDoctorInfo.class.getName());
		getContent(Friend_GetMyCreateGroups.class.getName());
		updateInviteTip();
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden tip takes no layout space.
	 */
	public void updateInviteTip() {
		boolean hasNew = DoctorService.getInstance()
				.hasNewFriendGroupInvites();
		if (hasNew) {
			cooperationInviteTip.setVisibility(View.VISIBLE);
		} else {
			cooperationInviteTip.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning false for back hands the key on to the system; every other key is passed
			// to the superclass.
			return false;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Maps the class name in params[0] to a fresh request, and returns null for any other name.
	 * Doctor_IsBusy also needs params[1], a status text passed through CommonUtils.toInt with 0 as
	 * the fallback argument, and params[2] as its second argument.
	 */
	@Override
	public BaseRequest taskWorking(String[] params) {
		if (params[0].equals(Doctor_GetDoctorInfo.class.getName())) {
			return new Doctor_GetDoctorInfo();
		} else if (params[0].equals(Doctor_GetDrConfTime.class.getName())) {
			return new Doctor_GetDrConfTime();
		} else if (params[0].equals(Integral_GetUserTask.class.getName())) {
			return new Integral_GetUserTask();
		} else if (params[0].equals(Doctor_GetBusySet.class.getName())) {
			return new Doctor_GetBusySet();
		} else if (params[0].equals(Doctor_IsBusy.class.getName())) {
			int status = CommonUtils.toInt(params[1], 0);
			return new Doctor_IsBusy(status, params[2]);
		} else if (params[0].equals(Friend_GetMyCreateGroups.class.getName())) {
			return new Friend_GetMyCreateGroups();
		} else {
			return null;
		}
	}

	@Override
	public void taskComplete(BaseRequest req, String[] params) {
		// The progress dialog is dismissed first, whatever the request and even when req is null.
		removeProgressDlg();
		if (req != null) {
			if (params[0].equals(Doctor_GetDoctorInfo.class.getName())) {
				doctorEntity = (Api_DOCTOR_DoctorEntity) req.getResponse();
				// A null response shows a connection-error toast and is still passed on, but
				// bindDoctorInfo ignores null.
				if (doctorEntity == null) {
					this.showToast(R.string.connect_server_error);
				}
				bindDoctorInfo(doctorEntity);
			} else if (params[0].equals(Doctor_GetDrConfTime.class.getName())) {
				Api_DOCTOR_DrBasicEntity doctorTime = (Api_DOCTOR_DrBasicEntity) req
						.getResponse();
				if (doctorTime != null) {

				}
			} else if (params[0].equals(Integral_GetUserTask.class.getName())) {
				Api_INTEGRAL_UserTaskEntity doctorTest = (Api_INTEGRAL_UserTaskEntity) req
						.getResponse();
				if (doctorTest != null) {

				}
			} else if (params[0].equals(Doctor_GetBusySet.class.getName())) {
				Api_DOCTOR_BusyEntity busyStatus = (Api_DOCTOR_BusyEntity) req
						.getResponse();
				if (busyStatus != null) {
					this.showBusyDialog(busyStatus);
				}
			} else if (params[0].equals(Doctor_IsBusy.class.getName())) {
				AnalyticsManager.getInstance().event(this, "busyStatus");

				Api_BoolResp busyStatus = (Api_BoolResp) req.getResponse();
				// Success needs both a response and a true value; a null response counts as
				// failure.
				if (busyStatus != null && busyStatus.value) {
					this.showToast("设置成功");
				} else {
					this.showToast("设置失败");
				}
				// 刷新数据视图
				this.getContent(Doctor_GetDoctorInfo.class.getName());
				this.getContent(Doctor_GetBusySet.class.getName());

				// 创建合作组状态
			} else if (params[0].equals(Friend_GetMyCreateGroups.class
					.getName())) {
				Api_FRIEND_FriendGroupBaseEntity_ArrayResp result = (Api_FRIEND_FriendGroupBaseEntity_ArrayResp) req
						.getResponse();
				TextView label = (TextView) findViewById(R.id.cooperation_group_status);
				// Any non-null value array counts as created, whatever its length.
				if (result != null && result.value != null) {
					label.setText("已创建");
				} else {
					label.setText("可创建");
				}
			}
		}
	}

	/**
	 * Prompts only when busyTimeStatus is 1. Both buttons get listeners holding the busy entity,
	 * and the keep-busy label is on the confirm side.
	 */
	private void showBusyDialog(Api_DOCTOR_BusyEntity busyStatus) {
		// 审核到为忙碌的，提示是否继续忙碌
		if (busyStatus.busyTimeStatus == 1) {
			this.showAlertDlg2("好友们正耐心等待您上线，是否解除忙碌状态？", 0, R.string.keep_busy,
					new BusyOnConfirmListener(this, busyStatus), R.string.keep_online,
					new BusyOnCancelListener(this, busyStatus), false);
		}
	}

	/**
	 * Runs LicenseBonusCallable in the background and passes its result to LicenseStatusCallback
	 * on the UI thread.
	 */
	public void requestAuditStatus() {
		Task.call(new LicenseBonusCallable(this), Task.BACKGROUND_EXECUTOR)
        .continueWith(new LicenseStatusCallback(this), Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Null input leaves every view unchanged. Otherwise it publishes the doctor to MainApplication
	 * first, so later QR and share actions see the same data.
	 */
	private void bindDoctorInfo(Api_DOCTOR_DoctorEntity doctor) {
		if (doctor != null) {
			MainApplication.getInstance().doctorEntity = doctor;
			RoundImageView head = (RoundImageView) findViewById(R.id.head);
			TextView header_name = (TextView) findViewById(R.id.header_name);
			// Without a photo URL, the avatar becomes a drawable chosen by the doctor id, with the
			// last two characters of the name shown over it.
			if (CommonUtils.isEmpty(doctor.dbEntity.headerImageUrl)) {
				head.setImageResource(CacheDateUtils
						.getHeadDrawable(doctor.dbEntity.id));
				header_name.setText(CacheDateUtils
						.lastTwoChars(doctor.dbEntity.name));
			} else {
				head.setDefaultResourceId(R.drawable.usericon);
				head.loadImage(doctor.dbEntity.headerImageUrl);
			}
			TextView name = (TextView) findViewById(R.id.name);
			name.setText(doctor.dbEntity.name);

			TextView status = (TextView) findViewById(R.id.status_view);
			TextView status2 = (TextView) findViewById(R.id.license_status_textview);
			// The license status label is set only for statuses 1 and 2. Status 0 sets only the
			// header label and starts the certificate audit check, which reaches this method again
			// whenever doctor info arrives.
			if (doctor.status == 0) {
				status.setText("未认证");
				// 未认证状态，检测证书审核状态
				this.requestAuditStatus();
			} else if (doctor.status == 1) {
				status.setText("认证中");
				status2.setText("认证中");
			} else if (doctor.status == 2) {
				status.setText("已认证");
				status2.setText("已认证");
				status.setBackgroundResource(R.drawable.textview_content_yellow);
			}
			TextView hospital = (TextView) findViewById(R.id.hospital);
			if (CommonUtils.isEmpty(doctor.dbEntity.hospital)) {
				hospital.setText(R.string.uewaitedit);
			} else {
				hospital.setText(doctor.dbEntity.hospital);
			}
			View detailLy = findViewById(R.id.doctor_info_ly);

			detailLy.setOnClickListener(new DoctorDetailClickListener4(this, doctor));
			((TextView) findViewById(R.id.invite_code)).setText(doctor.inviteCode + "");
			// Only busy 0 counts as online; any other value shows the busy icon and label.
			if (doctor.busy == 0) {
				onlineStatusIcon.setImageResource(R.drawable.green_status_icon);
				statusTextLabel.setText("(在线)");
			} else {
				onlineStatusIcon.setImageResource(R.drawable.plugin_delete_icon);
				statusTextLabel.setText("(忙碌)");
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		String[] params = (String[]) data;
		if (params[0].equals(MyActivity.class.getName())
				&& params[1].equals("new_friend_group_req")) {
			// Notifications may arrive off the main thread, so the refresh is posted to the UI
			// thread before views are touched.
			runOnUiThread(new ActivityRefreshRunnable(this));

		} else if (params[0].equals(MyActivity.class.getName())
				&& params[1].equals("certificates_audit")) {
			runOnUiThread(new DoctorInfoRunnable(this));
		}
	}

}
