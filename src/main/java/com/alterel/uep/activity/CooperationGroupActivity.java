/*
 * Shows the doctor's own cooperation group, or a create button when the doctor has none, above a
 * list of the groups the doctor has joined. Each onResume fires the created-groups and
 * joined-groups requests. taskWorking builds a request from key[0], and taskComplete routes the
 * matching response by the same key. The shared field groupEntity is set from the first created
 * group, from a create response or from an update response. refreshDetail, showMembers,
 * shareToWeixin and the member, integral and update requests all read groupEntity, so they need it
 * set first.
 */
package com.alterel.uep.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.CooperationGroupAdapter;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_CreateFriendGroup;
import com.alterel.uep.client.api.request.Friend_GetDoctors4FriendGroup;
import com.alterel.uep.client.api.request.Friend_GetGroupIntegral;
import com.alterel.uep.client.api.request.Friend_GetMyCreateGroups;
import com.alterel.uep.client.api.request.Friend_GetMyJoinGroups;
import com.alterel.uep.client.api.request.Friend_UpdateFriendGroup;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_UpdateFriendGroupReq;
import com.alterel.uep.client.api.resp.Api_NumberResp;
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

import java.util.List;
import java.util.Observable;

public class CooperationGroupActivity extends BaseActivity implements TaskListener {

	private View createView,detailView,groupUserManageView;
	private TextView groupNameView,userCountView,patientCountView;
	private TextView newRequestView;
	private ListView groupListView;
	private TextView inviteTipsView;
	private LinearLayout groupUserView;
	private CooperationGroupAdapter groupAdapter;
	private RoundImageView inviteTipImage;
	private View groupNameLayout;
	/**
	 * The doctor's own group. Null means no group was returned yet, and refreshDetail then shows
	 * the create view instead of the details.
	 */
	Api_FRIEND_FriendGroupBaseEntity groupEntity;
	private TextView integralView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_group);
		setAsyncListener(this);
		initViews();

	}

	public void initViews() {
		setTopbarTitle(R.string.cooperation_title, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationGroupCloseListener(this));
		setTopbarRightbtn(0, R.string.description, new CooperationGroupHelpClickListener(this));
		createView = findViewById(R.id.create_view);
		detailView = findViewById(R.id.detail_view);
		groupUserManageView = findViewById(R.id.group_user_manage);
		inviteTipsView = (TextView) findViewById(R.id.invite_tips);
		groupUserView = (LinearLayout) findViewById(R.id.group_user_view);
		inviteTipImage = (RoundImageView) findViewById(R.id.cooperation_invite_tip);
		groupUserManageView.setOnClickListener(new CooperationGroupMembersClickListener(this));
		// Both panels start hidden until the first created-groups response lets refreshDetail
		// decide which one to show.
		createView.setVisibility(View.GONE);
		detailView.setVisibility(View.GONE);
		integralView=(TextView) findViewById(R.id.cooperation_integral);
		findViewById(R.id.cooperation_integral_view).setOnClickListener(new CooperationGroupTransferClickListener(this));
		groupNameView = (TextView) findViewById(R.id.cooperation_group_name);
		groupNameLayout = findViewById(R.id.group_name_view);
		groupNameLayout.setOnClickListener(new CooperationGroupSettingClickListener(this));
		userCountView = (TextView) findViewById(R.id.user_count);
		patientCountView = (TextView) findViewById(R.id.patient_count);
		findViewById(R.id.cooperation_qrcode_view).setOnClickListener(new CooperationGroupApplyClickListener(this));
		findViewById(R.id.patient_view).setOnClickListener(new CooperationGroupPatientClickListener(this));
		newRequestView = (TextView) findViewById(R.id.new_request);
		newRequestView.setOnClickListener(new CooperationGroupInviteClickListener(this));
		groupListView = (ListView) findViewById(R.id.listview1);
		groupAdapter = new CooperationGroupAdapter(this);
		groupListView.setAdapter(groupAdapter);
	}
	
	public void showShareDialog() {
		// The two labels go to the share menu, and CooperationGroupMenuListener receives the
		// user's choice.
		String[] values = new String[] { "微信", "朋友圈" };
		PopupMenus.showShareMenu(this, values, new CooperationGroupMenuListener(this), "");
	}

	/**
	 * Inflates a share card off screen and fills it with the group's head image, name and QR code.
	 * It captures the card as a bitmap and sends it to WeChat as an image message. scene is copied
	 * straight into req.scene to pick the WeChat target. groupEntity must be non-null.
	 */
	public void shareToWeixin(int scene) {
		showProgressDlg(R.string.goto_weixin_please_wait);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.share_card_view, null);
		// 离屏绘制控件
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.share_qrcode_ly);

		RoundImageView userIcon = (RoundImageView) view.findViewById(R.id.head);
		// With no head URL the default icon is set directly and no load is started.
		if (!CommonUtils.isEmpty(groupEntity.groupHead)) {
			userIcon.setDefaultResourceId(R.drawable.friend_group_default_icon);
			userIcon.loadImage(groupEntity.groupHead + "@200w_1l_2o");
		} else {
			userIcon.setImageResource(R.drawable.friend_group_default_icon);
		}
		TextView userNameView = (TextView) view.findViewById(R.id.doctor_name);
		userNameView.setText(groupEntity.groupName);

		TextView userTitleView = (TextView) view.findViewById(R.id.doctor_title);
		// The card layout is built for a doctor, so title, hospital and department are blanked and
		// only the group name shows.
		userTitleView.setText("");

		TextView userHospitalView = (TextView) view.findViewById(R.id.doctor_hospital);
		userHospitalView.setText("");

		TextView userDepartmentView = (TextView) view.findViewById(R.id.doctor_department);
		userDepartmentView.setText("");

		DelayedImageView qrcodeView = (DelayedImageView) view.findViewById(R.id.qrcode);
		qrcodeView.loadImage(groupEntity.groupQrCode);

		Bitmap bm = BitmapCache.captureView(rl);
		WXImageObject imgObj = new WXImageObject(bm);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// 设置缩略图
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bm, rl.getWidth() / 3, rl.getHeight() / 3, true);
		bm.recycle();
		msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);
		thumbBmp.recycle();
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds is used as the transaction tag for this request.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = scene;
		MainApplication.getInstance().wxApi.sendReq(req);

		rl.destroyDrawingCache();
		removeProgressDlg();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Both lists are fetched again on every resume, so changes made in other screens appear on
		// return.
		getContent(Friend_GetMyCreateGroups.class.getName());
		getContent(Friend_GetMyJoinGroups.class.getName());
		refreshInviteTip();
	}

	/**
	 * Switches between the detail panel and the create panel depending on whether groupEntity is
	 * set. A group with members also triggers the member request, whose response reaches
	 * showMembers. The create button's listener is attached only while no group exists.
	 */
	public void refreshDetail() {
		if (groupEntity != null) {
			createView.setVisibility(View.GONE);
			detailView.setVisibility(View.VISIBLE);
			groupNameView.setText(groupEntity.groupName);
			userCountView.setText(String.valueOf(groupEntity.totalNumber) + "人");
			patientCountView.setText(String.valueOf(groupEntity.patientTotalNumber) + "人");
			DelayedImageView qrcodeImageView = (DelayedImageView) findViewById(R.id.cooperation_qrcode);
			if (!CommonUtils.isEmpty(groupEntity.groupQrCode)) {
				qrcodeImageView.loadImage(groupEntity.groupQrCode + "@200w_1l_2o");
			}
			// When the member count is zero, the member request is skipped; the strip is emptied
			// and the invite tip is shown instead.
			if (groupEntity.totalNumber == 0) {
				inviteTipsView.setVisibility(View.VISIBLE);
				groupUserView.removeAllViews();
			} else {
				inviteTipsView.setVisibility(View.GONE);
				getContent(Friend_GetDoctors4FriendGroup.class.getName());
			}
		} else {
			createView.setVisibility(View.VISIBLE);
			detailView.setVisibility(View.GONE);
			Button button = (Button) findViewById(R.id.create_btn);
			button.setOnClickListener(new CooperationGroupCreateClickListener(this));
		}
	}

	/**
	 * Rebuilds the member strip, skipping the group creator and giving each member a 60 dp slot.
	 * The strip may use the screen width minus 40 dp. For example, on a 360 dp wide screen the
	 * limit is 320 dp: slots 1 to 5 need 60 to 300 dp, and the sixth would need 360 dp, so the
	 * method stops after five.
	 */
	public void showMembers(List<Api_FRIEND_DoctorInfoEntity> members) {
		groupUserView.removeAllViews();
		if (members != null) {
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int maxWidth = metric.widthPixels - CacheDateUtils.dpToPx(this, 40);
			// count starts at 1, so each check includes the member about to be added.
			int count = 1;
			for (Api_FRIEND_DoctorInfoEntity entity : members) {
				// the group creator is not listed
				if (entity.userInfoEntity.id != groupEntity.createUserId) {
					if (CacheDateUtils.dpToPx(this, 60 * count) > maxWidth) {
						// The method returns instead of continuing, because every later member
						// would need an even wider strip.
						return;
					} else {
						LayoutInflater li = getLayoutInflater();
						View memberView = li.inflate(R.layout.cell_session_h_user, null);
						RoundImageView iconView = (RoundImageView) memberView.findViewById(R.id.friend_icon);
						TextView nameView = (TextView) memberView.findViewById(R.id.friend_name);
						if (!CommonUtils.isEmpty(entity.userInfoEntity.headImg)) {
							iconView.loadImage(entity.userInfoEntity.headImg + "@200w_1l_2o");
						}
						nameView.setText(entity.userInfoEntity.name);
						groupUserView.addView(memberView);
						count++;
					}
				}
			}
		}
	}

	/**
	 * key[0] is the class name of the wanted request. The method returns null for an unknown key,
	 * or for a create request when no doctor entity is loaded. The update request takes the new
	 * group name from key[1].
	 */
	@Override
	public BaseRequest taskWorking(String[] key) {
		BaseRequest request = null;
		if (key[0].equals(Friend_GetMyCreateGroups.class.getName())) {
			request = new Friend_GetMyCreateGroups();
		} else if (key[0].equals(Friend_CreateFriendGroup.class.getName())) {
			if (MainApplication.getInstance().getDoctorEntity() != null) {
				String prefix = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
				// The default name is the doctor's name followed by a suffix meaning "'s
				// cooperation group".
				String groupName = prefix + "的协作组";
				request = new Friend_CreateFriendGroup(groupName);
			}
		} else if (key[0].equals(Friend_GetDoctors4FriendGroup.class.getName())) {
			request = new Friend_GetDoctors4FriendGroup(groupEntity.id);
		} else if (key[0].equals(Friend_GetMyJoinGroups.class.getName())) {
			request = new Friend_GetMyJoinGroups();
		} else if (key[0].equals(Friend_UpdateFriendGroup.class.getName())) {
			Api_FRIEND_UpdateFriendGroupReq req = new Api_FRIEND_UpdateFriendGroupReq();
			req.groupId = groupEntity.id;
			req.groupName = key[1];
			request = new Friend_UpdateFriendGroup(req);
		}else if(key[0].equals(Friend_GetGroupIntegral.class.getName())){
			request = new Friend_GetGroupIntegral(groupEntity.id);
		}
		return request;
	}
	
	/**
	 * The integral request reads groupEntity.id, so it is sent only once a group is known.
	 */
	private void loadGroupIntegral(){
		if(groupEntity!=null){
			getContent(Friend_GetGroupIntegral.class.getName());
		}
	}

	@Override
	public void taskComplete(BaseRequest response, String[] key) {
		// The progress dialog is dismissed for every response, including null ones, which are
		// otherwise ignored.
		removeProgressDlg();
		if (response != null) {
			if (key[0].equals(Friend_GetMyCreateGroups.class.getName())) {
				Api_FRIEND_FriendGroupBaseEntity_ArrayResp result = (Api_FRIEND_FriendGroupBaseEntity_ArrayResp) response.getResponse();
				if (result != null && result.value != null && result.value.size() > 0) {
					// Only the first created group is used, even if the server returns several.
					groupEntity = result.value.get(0);
					loadGroupIntegral();
				}
				// Runs even when the list is empty, so the create panel appears.
				refreshDetail();
			} else if (key[0].equals(Friend_CreateFriendGroup.class.getName())) {
				Api_FRIEND_FriendGroupEntityResp result = (Api_FRIEND_FriendGroupEntityResp) response.getResponse();
				if (result != null) {
					showToast("创建成功");
					groupEntity = result.friendGroupBaseEntity;
					loadGroupIntegral();
				} else {
					// On failure the server's message is shown if it has one; otherwise a generic
					// "creation failed" toast is shown.
					if (!CommonUtils.isEmpty(response.getReturnMessage())) {
						showToast(response.getReturnMessage());
					} else {
						showToast("创建失败");
					}
				}
				refreshDetail();
			} else if (key[0].equals(Friend_GetDoctors4FriendGroup.class.getName())) {
				Api_FRIEND_DoctorInfoEntity_ArrayResp result = (Api_FRIEND_DoctorInfoEntity_ArrayResp) response.getResponse();
				if (result != null) {
					if (result.value != null && result.value.size() > 0) {
						showMembers(result.value);
					} else {
						// An empty list and a null result both clear the strip, because
						// showMembers(null) only removes the existing views.
						showMembers(null);
					}
				} else {
					showMembers(null);
				}
			} else if (key[0].equals(Friend_GetMyJoinGroups.class.getName())) {
				Api_FRIEND_FriendGroupBaseEntity_ArrayResp result = (Api_FRIEND_FriendGroupBaseEntity_ArrayResp) response.getResponse();
				if (result != null) {
					groupAdapter.setGroups(result.value);
				} else {
					groupAdapter.setGroups(null);
				}
			} else if (key[0].equals(Friend_UpdateFriendGroup.class.getName())) {
				Api_FRIEND_FriendGroupEntityResp result = (Api_FRIEND_FriendGroupEntityResp) response.getResponse();
				if (result != null) {
					showToast("更新成功");
					// The panel is refreshed only when the response carries the updated group;
					// otherwise the success toast is the only visible change.
					if (result.friendGroupBaseEntity != null) {
						groupEntity = result.friendGroupBaseEntity;
						refreshDetail();
					}
				} else {
					if (!CommonUtils.isEmpty(response.getReturnMessage())) {
						showToast(response.getReturnMessage());
					}
				}
			}else if(key[0].equals(Friend_GetGroupIntegral.class.getName())){
				Api_NumberResp result = (Api_NumberResp) response.getResponse();
				if(result!=null){
					integralView.setText(result.value+"");
				}
			}
		}
	}

	/**
	 * Shows the invite marker when DoctorService reports new group invites and hides it otherwise.
	 * It runs on every resume and after an invite notification.
	 */
	public void refreshInviteTip() {
		if (DoctorService.getInstance().hasNewFriendGroupInvites()) {
			inviteTipImage.setVisibility(View.VISIBLE);
		} else {
			inviteTipImage.setVisibility(View.GONE);
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		String[] result = (String[]) data;
		if (result[0].equals(MyActivity.class.getName()) && result[1].equals("new_friend_group_req")) {
			runOnUiThread(new CooperationGroupRefreshRunnable(this));
		}
	}
}
