/*
 * Shows the "add friend" screen. It binds the signed-in doctor's certification badge, avatar, QR
 * code and position card from MainApplication, and wires the search, scan, hospital and share
 * buttons. It also handles invites, QR scan results and WeChat sharing. Server calls go through
 * getContent with a request class name in params[0]. taskWorking turns that name into a
 * BaseRequest, and taskComplete handles the finished request. Background work that is not a server
 * call runs through bolts Tasks on BACKGROUND_EXECUTOR. Each result is then passed to a callback
 * on UI_THREAD_EXECUTOR.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfoByPhoneNum;
import com.alterel.uep.client.api.request.Friend_GetInviteList;
import com.alterel.uep.client.api.request.Friend_GetReqReceipt;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.InviteActionListener;
import com.alterel.uep.view.PopupMenus;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

import org.json.JSONException;

public class AddFriendActivity extends BaseActivity implements TaskListener,  InviteActionListener {
	/**
	 * Same key for pageStart in onResume and pageEnd in onPause, so both report one page.
	 */
	private final String pageName ="add_friend_page";
	final int requestCode = 100;
	EditText searchInput;
	Button searchButton;
	View qrcodeView;
	Handler handler = new AddFriendHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfriend);
		setTopbarTitle(R.string.add_doctor,null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishClickListener(this));
        View mobileFriend =findViewById(R.id.add_mobile_btn);
        mobileFriend.setOnClickListener(new AddMobileFriendClickListener(this));
        View doctorFriend=findViewById(R.id.add_hospital_btn);
        doctorFriend.setOnClickListener(new AddFriendSelectHospitalListener(this));
        View scan=findViewById(R.id.scan_btn);
		scan.setOnClickListener(new BarcodeScanClickListener(this));
		View wechat=findViewById(R.id.add_wechat_btn);
		wechat.setOnClickListener(new AddFriendSearchClickListener(this));
		searchInput=(EditText) findViewById(R.id.searchEdit);   
	    searchButton=(Button) findViewById(R.id.search_btn);
	    searchButton.setOnClickListener(new AddFriendSearchListener(this));
	    // Must run after setContentView, because it looks up views inflated from
	    // activity_addfriend.
	    bindDoctorInfo();
	    View myqr=findViewById(R.id.myqrcode);
	    myqr.setOnClickListener(new RevealSearchClickListener(this));
		// Registered before the first getContent call so that taskWorking and taskComplete below
		// handle that request.
		setAsyncListener(this);
		// taskWorking maps this name to a Friend_GetInviteList with request type 0.
		getContent(Friend_GetInviteList.class.getName());

	}
	/**
	 * Runs the profile binding only when MainApplication holds a doctor. The three card buttons
	 * get listeners either way, and the last two receive a null entity when none is loaded. The QR
	 * panel starts hidden.
	 */
	public void bindDoctorInfo(){
		qrcodeView = findViewById(R.id.qrcode_view);
		qrcodeView.setVisibility(View.GONE);
		Button hideQrCodeButton = (Button)findViewById(R.id.qrcode_close);
		hideQrCodeButton.setOnClickListener(new AddFriendHideClickListener(this));
		TextView doctorName = (TextView)findViewById(R.id.status);
		RoundImageView thumbImage1 = (RoundImageView)findViewById(R.id.head2);
		Api_DOCTOR_DoctorEntity doctorEntity=MainApplication.getInstance().getDoctorEntity();
		if(doctorEntity!=null){
			// Status 2 keeps the layout's default background. Status 1 shows the in-progress
			// label. Status 0 and any other value show uncertified. All three non-2 cases switch
			// to the gray rounded background.
			if(doctorEntity.status==2){
				doctorName.setText("认证");
			}else if(doctorEntity.status==1){
				doctorName.setText("认证中");
				doctorName.setBackgroundResource(R.drawable.corners_gray);
			}else if(doctorEntity.status==0){
				doctorName.setText("未认证");
				doctorName.setBackgroundResource(R.drawable.corners_gray);
			}else{
				doctorName.setText("未认证");
				doctorName.setBackgroundResource(R.drawable.corners_gray);
			}
			// The avatar is loaded only for a non-empty URL, with usericon as default.
			// shareCardImage appends the same suffix to the URL.
			if(!CommonUtils.isEmpty(doctorEntity.headerImageUrl))
			{
				thumbImage1.setDefaultResourceId(R.drawable.usericon);
				thumbImage1.loadImage(doctorEntity.headerImageUrl+"@200w_1l_2o");
				
			}
			// This local shadows the qrcodeView field, so the field still refers to the hidden
			// qrcode_view panel.
			DelayedImageView qrcodeView = (DelayedImageView)findViewById(R.id.qrcode);
			qrcodeView.loadImage(doctorEntity.qrCode);
			((TextView)findViewById(R.id.name2)).setText(doctorEntity.dbEntity.name);
			((TextView)findViewById(R.id.name2)).setText(doctorEntity.dbEntity.name);
			TextView hospital=(TextView) findViewById(R.id.doctor_hospital);
			// Hospital, department and title each fall back to the uewaitedit string when empty.
			if(CommonUtils.isEmpty(doctorEntity.dbEntity.hospital)){
				hospital.setText(R.string.uewaitedit);
		  	}else {
		  		hospital.setText(doctorEntity.dbEntity.hospital);
		    }
			TextView department=(TextView) findViewById(R.id.doctor_department);
			if(CommonUtils.isEmpty(doctorEntity.dbEntity.room)){
				department.setText(R.string.uewaitedit);
		  	}else {
		  		department.setText(doctorEntity.dbEntity.room);
		    }
			TextView title=(TextView) findViewById(R.id.doctor_title);
			if(CommonUtils.isEmpty(doctorEntity.dbEntity.postTitle)){
				title.setText(R.string.uewaitedit);
		  	}else {
		  		title.setText(doctorEntity.dbEntity.postTitle);
		    } 
		}
		((TextView)findViewById(R.id.applycardbtn)).setOnClickListener(new AddFriendCardClickListener(this));
		((TextView)findViewById(R.id.applycardbtn2)).setOnClickListener(new SaveQrCodeListener(this,doctorEntity));
		((TextView)findViewById(R.id.applycardbtn3)).setOnClickListener(new AddFriendQrClickListener(this,doctorEntity));

	}
	
	/**
	 * The task runs off the UI thread, and AddFriendCallback2 gets its result on the UI thread,
	 * where it may touch views.
	 */
	public  void  searchFriend(){
		Task.call(new AddFriendShareDescTask(this), Task.BACKGROUND_EXECUTOR).
		continueWith(new AddFriendCallback2(this), Task.UI_THREAD_EXECUTOR);
		
	}
	/**
	 * The phone number is not used by the background callable. It is handed to
	 * AddFriendShareCallback, which runs on the UI thread with the callable's result.
	 */
	public  void  searchDoctorByPhone(final String phone){
		Task.call(new WeixinParamCallable(this), Task.BACKGROUND_EXECUTOR).
		continueWith(new AddFriendShareCallback(this,phone), Task.UI_THREAD_EXECUTOR);
		
	}

	/**
	 * onResume calls pageStart and onPause calls pageEnd.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}
	
	
    @Override
	public boolean onAccept(Api_FRIEND_FriendInviteEntity entity,long userId) {
		// Invite id 0 sends Friend_GetReqReceipt at once. Any other id first fetches the doctor in
		// the background, and then AddFriendCallback gets the result on the UI thread. Both paths
		// show a progress dialog first, and the result is always false.
		if(userId==0){
			showProgressDlg();
			// Ids travel as strings; taskWorking parses them back with toLong, using -1 for text
			// that fails to parse.
			getContent(Friend_GetReqReceipt.class.getName(),entity.id+"",userId+"");
		}else{
			showProgressDlg();
			Task.call(new FetchDoctorCallable(this,entity), Task.BACKGROUND_EXECUTOR).
			continueWith(new AddFriendCallback(this,entity,userId), Task.UI_THREAD_EXECUTOR);
		}
	
		return false;
	}

    //扫描二维码结果处理.
	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		// The requestCode parameter shadows the field (100), and both codes are matched against
		// R.string ids, so the scan must be started and answered with those ids.
		if(requestCode==R.string.getbarcode){
			if(resultCode==R.string.scandoctor){
				Intent intent=new Intent(this,DoctorDetailActivity.class);
				intent.putExtra("name", data.getStringExtra("name"));
				// A missing id extra becomes 0.
				intent.putExtra("id", data.getLongExtra("id",0));
				startActivity(intent);
			}else if(resultCode==R.string.scanpatient){
				Intent intent=new Intent(this,PatientDetailActivity.class);
				intent.putExtra("name", data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id",0));
				startActivity(intent);
			}else if(resultCode==R.string.scanpublic&&data!=null){
				Intent intent=new Intent(this,PublicSessionDetailActivity.class);
				intent.putExtra("title", data.getStringExtra("title"));
				intent.putExtra("type", "apply");
				intent.putExtra("sessionId", data.getLongExtra("id",0));
				intent.putExtra("session", data.getStringExtra("session"));
				startActivity(intent);
			}
		}
	}
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request=null;
	    if (params[0].equals(Doctor_GetDoctorInfoByPhoneNum.class.getName())) {
			request = new Doctor_GetDoctorInfoByPhoneNum(params[1]);
		}else if (params[0].equals(Friend_GetInviteList.class.getName())) {
			request = new Friend_GetInviteList();
			((Friend_GetInviteList) request).setReqType(0);
		}else if (params[0].equals(Friend_GetReqReceipt.class.getName())) {
			request = new Friend_GetReqReceipt(CommonUtils.toLong(params[1], -1), CommonUtils.toLong(params[2], -1));
		}
		
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request,String[] params) {
		// The dialog is removed for every completion, including null requests and requests with no
		// branch below.
		removeProgressDlg();
		if (request != null ) {
			if (params[0].equals(Doctor_GetDoctorInfoByPhoneNum.class.getName())) {
				Api_DOCTOR_DoctorBasicEntity entity=(Api_DOCTOR_DoctorBasicEntity) request
						.getResponse();
				if(entity!=null){
					// Flag 1 opens RequestFriendActivity with the doctor as a JSON string. Flag 2
					// shows "not found". Any other flag shows "already friends".
					if(entity.flag==1){
						Intent intent=new Intent(this,RequestFriendActivity.class);
						try {
							// If serialize throws JSONException, no activity starts and no message
							// is shown.
							intent.putExtra("doctor", entity.serialize().toString());
							startActivity(intent);
						} catch (JSONException e) {
						}
					}else if(entity.flag==2){
						showAlertDlg2("未查询到",0,R.string.confirm,null,0,null,true);
					}else{
						showAlertDlg2("已是好友关系",0,R.string.confirm,null,0,null,true);
					}
				}
			}
		}
	}
	public void showShareDialog(final String url){
		// Offers two targets, WeChat chat and Moments; AddFriendOptionCallback receives the url
		// with the chosen option.
		PopupMenus.showShareMenu(
				this,
				new String[] { "微信","朋友圈" },
				new AddFriendOptionCallback(this,url), "");
	}
	/**
	 * Inflates an unattached share card and fills it from the current doctor. It captures
	 * share_qrcode_ly as a bitmap and sends that image, with a thumbnail, to the given WeChat
	 * scene.
	 */
	public void shareCardImage(int scene,String url){
		showProgressDlg(R.string.goto_weixin_please_wait);
		View content = getLayoutInflater().inflate(R.layout.share_card_view, null);
		RelativeLayout shareContent = (RelativeLayout)content.findViewById(R.id.share_qrcode_ly);
		RoundImageView thumbImage = (RoundImageView)content.findViewById(R.id.head);
		if(!CommonUtils.isEmpty(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl))
		{
			thumbImage.setDefaultResourceId(R.drawable.usericon);
			thumbImage.loadImage(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl+"@200w_1l_2o");
			
		}
		((TextView)content.findViewById(R.id.doctor_name)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.name);
		((TextView)content.findViewById(R.id.doctor_title)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.postTitle);
		((TextView)content.findViewById(R.id.doctor_hospital)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.hospital);
		((TextView)content.findViewById(R.id.doctor_department)).setText(MainApplication.getInstance().getDoctorEntity().dbEntity.room);
		DelayedImageView qrcode = (DelayedImageView)content.findViewById(R.id.qrcode);
		qrcode.loadImage(MainApplication.getInstance().getDoctorEntity().qrCode);

		Bitmap bm=BitmapCache.captureView(shareContent);
		WXImageObject imgObj = new WXImageObject(bm);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;
		// The thumbnail is one third of each dimension; a 600×900 card gives 200×300.
		Bitmap thumb=Bitmap.createScaledBitmap(bm, shareContent.getWidth()/3, shareContent.getHeight()/3, true);
		bm.recycle();
		msg.thumbData = CommonUtils.bitmapToPngBytes(thumb,true);  //设置缩略图
		thumb.recycle();
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction id is "img" followed by the current milliseconds.
		req.transaction = buildTransactionId("img");
		req.message = msg;
		req.scene = scene;
		MainApplication.getInstance().wxApi.sendReq(req);
		shareContent.destroyDrawingCache();
		removeProgressDlg();
	}
    private String buildTransactionId(String s) {
        // A null prefix yields just the millisecond timestamp.
        return (s == null) ? String.valueOf(System.currentTimeMillis()) : s + System.currentTimeMillis();
    }
    /**
     * Sends the url as both the text body and the description to the chosen scene.
     */
    public  void shareTextToWx(int scene,String url){
    	WXTextObject textObj = new WXTextObject();
		textObj.text = url;
		WXMediaMessage textmsg = new WXMediaMessage();
		textmsg.mediaObject = textObj;
		textmsg.description = url;
		SendMessageToWX.Req textreq = new SendMessageToWX.Req();
		textreq.transaction = buildTransactionId("text");
		textreq.message = textmsg;
		textreq.scene = scene;
		MainApplication.getInstance().wxApi.sendReq(textreq);
    	
    }
}
