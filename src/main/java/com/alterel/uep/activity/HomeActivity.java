/*
 * Shows the doctor's home screen: profile card, friend and patient counts, a QR-code panel, a
 * rotating banner and a grid of plugins. onCreate wires the views, starts a background service
 * check through bolts Task and asks for the plugin list; each onResume asks for the doctor's info.
 * Server calls go through the base class's async mechanism, keyed by request class name:
 * taskWorking turns the key in taskPara[0] into a request, and taskComplete routes the response by
 * the same key. The doctor-info result requests the banner until one banner response has arrived.
 * onResume registers the slide receiver and onPause unregisters it, so the two must stay paired.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alterel.uep.adapter.BannerAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Doctor_DelPlug;
import com.alterel.uep.client.api.request.Doctor_GetBanner;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_GetDrPlug;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_UserPlugEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.CustomGallery;
import com.alterel.uep.view.MyGridView;
import com.google.gson.Gson;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.Map;

import bolts.Task;

public class HomeActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, TaskListener
{
	BannerAdapter bannerAdapter;
	CustomGallery bannerGallery;

	View qrcodeView, chargeServiceLayout;
	MyGridView pluginGrid;
	Gson gson = new Gson();

	private ImageView playIcon;
	private TextView infoText, bannerDots;
	private DelayedImageView qrcodeImage;
	/**
	 * Set true when a banner response arrives; doctor-info completion checks it so the banner is
	 * requested again only until the first banner response.
	 */
	private boolean bannerLoaded;
	SlideBroadcastReceiver slideReceiver;

	/**
	 * When true, each onResume forces a refresh request for the plugin list; this class only reads
	 * it.
	 */
	public static boolean needRefreshPlugins = false;
	public ScrollView scrollView;
	/**
	 * When true, a banner response does not restart auto-scroll.
	 */
	boolean bannerPaused;

	//页面名称
	private final String pageName = "main_page";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		setTopbarTitle(R.string.homepage, null);
		setTopbarLeftbtn(R.drawable.topleftbtn, 0, new HomeResetTabListener(this));
		setTopbarRightbtn(R.drawable.scanbtn, 0, new HomeScanListener(this));

		scrollView = (ScrollView) findViewById(R.id.home_scrollView);
		bannerAdapter = new BannerAdapter(this);

		playIcon = (ImageView) findViewById(R.id.ID_BILL_PLAY);
		infoText = (TextView) findViewById(R.id.ID_TXT_INFO);
		bannerDots = (TextView) findViewById(R.id.banner_gallery_dots);
		bannerGallery = (CustomGallery) findViewById(R.id.ID_GALLERY);

	    DisplayMetrics dm = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
		ViewGroup.LayoutParams layoutParams = bannerGallery.getLayoutParams();
		layoutParams.width = dm.widthPixels;
		// The banner keeps a fixed aspect ratio: height is width times 0.299516908, truncated, so
		// a 1080 px wide screen gives a 323 px tall banner.
		layoutParams.height = (int)((float)dm.widthPixels * 0.299516908f);
		bannerGallery.setLayoutParams(layoutParams);

		bannerGallery.setAdapter(bannerAdapter);
		bannerGallery.setOnItemSelectedListener(this);
		bannerGallery.setOnItemClickListener(new BannerItemClickListener(this));
		
		findViewById(R.id.addfriend_ly).setOnClickListener(new AddFriendClickListener2(this));
		findViewById(R.id.addpatient_ly).setOnClickListener(new ShowViewClickListener(this));
		chargeServiceLayout = findViewById(R.id.charge_service_ly);
		// Hidden at start; nothing in onCreate makes it visible again.
		chargeServiceLayout.setVisibility(View.GONE);
		chargeServiceLayout.setOnClickListener(new ChargeServiceClickListener2(this));

		pluginGrid = (MyGridView) findViewById(R.id.gridview);
		pluginGrid.setOnItemClickListener(new PluginItemClickListener2(this));
		pluginGrid.setOnItemLongClickListener(new PluginItemLongClickListener2(this));

		findViewById(R.id.hometab1).setOnClickListener(new PatientTabClickListener2(this));
		findViewById(R.id.hometab2).setOnClickListener(new HomePatientTabListener(this));
		findViewById(R.id.hometab3).setOnClickListener(new HomeTab3Listener(this));
		findViewById(R.id.qrcode_icon).setOnClickListener(new HomeShowPanelListener(this));
		findViewById(R.id.qrcode_view).setOnClickListener(new HomeShowOverlayListener(this));
		((Button)findViewById(R.id.qrcode_close)).setOnClickListener(new HomeHidePanelListener(this));
		qrcodeView = findViewById(R.id.qrcode_view);
		// The QR panel starts hidden; the panel listeners above show and hide it.
		qrcodeView.setVisibility(View.GONE);
		qrcodeImage = (DelayedImageView) findViewById(R.id.qrcode);

		// Order matters: the service check starts first, then this activity registers as the
		// listener that receives taskWorking/taskComplete, then a progress dialog opens that
		// taskComplete or onPause closes, then the plugin list is requested by its class-name key.
		loadHomeData();
		setAsyncListener(this);
		showProgressDlg();
		updateCacheRefresh(Doctor_GetDrPlug.class.getName());
	}

	
	/**
	 * 后台执行服务检查，完成后在主线程处理结果
	 */
	public void loadHomeData()
	{
		HomeOpenServiceCallable runawy = new HomeOpenServiceCallable(this);

		HomeServiceCheckCallback ui = new HomeServiceCheckCallback(this);

		// The callable runs on a background thread; continueWith then runs the callback on the UI
		// thread once the callable finishes, whether it succeeded or threw.
		Task.call(runawy, Task.BACKGROUND_EXECUTOR).continueWith(ui, Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Created when the activity is constructed and bound to that thread's looper; used to post the
	 * delayed scroll-to-top and the plugin-moved runnable.
	 */
	Handler handler = new Handler();
	
	/**
	 * 统计插件点击，features 为json字符串
	 * @param plugEntity
	 */
	public void handlePlugClick(Api_DOCTOR_PlugEntity plugEntity)
	{
		// All parsing sits in this try, so malformed features JSON or a non-object "android" value
		// (a failed cast) is swallowed and no event is sent.
		try {
			if (plugEntity != null) {
				// Type 0 and type 1 are checked by separate ifs; only type 0 reads android.name
				// from the features JSON, and only the values "card" and "useHelp" produce an
				// event.
				if(plugEntity.type == 0){
					//推荐，处理推荐点击分类统计
					if(!CommonUtils.isEmpty(plugEntity.features)){
						// Gson parses into a raw Map, so nested JSON objects come back as maps,
						// which is what makes the cast to Map below work.
						Map<String,Object> featureMap = gson.fromJson(plugEntity.features, Map.class);
						if(featureMap.containsKey("android")){
							Map<String,Object> androidMap =(Map<String,Object>) featureMap.get("android");
							if(androidMap.containsKey("name")){
								//bussiness_card：点击名片推荐占比
								//help_clickrate：帮助推荐点击占比
								if("card".equals(androidMap.get("name"))){
									AnalyticsManager.getInstance().event(this, "nusiness_card");
								}else if("useHelp".equals(androidMap.get("name"))){
									AnalyticsManager.getInstance().event(this, "help_clickrate");
								}
							}
						}
					}
				}
				// Type 1 picks events by substring match on androidContent; for example, content
				// containing "SessionActivity" with features {"android":{"type":"PUBLIC"}} sends
				// publicsession_clickrate.
				if(plugEntity.type == 1 && plugEntity.androidContent != null){
					if(plugEntity.androidContent.contains("MyScoreActivity")){
					}
					if(plugEntity.androidContent.contains("MyFileActivity")){
						//update_file：档案完善占比
						AnalyticsManager.getInstance().event(this, "update_file");
					}
					if(plugEntity.androidContent.contains("SessionActivity")){
						//publicsession_clickrate：公开会话点击占比
						//patient_chat：专属会话占比
						if(!CommonUtils.isEmpty(plugEntity.features)){
							Map<String,Object> featureMap = gson.fromJson(plugEntity.features, Map.class);
							if(featureMap.containsKey("android")){
								Map<String,Object> androidMap =(Map<String,Object>) featureMap.get("android");
								if(androidMap.containsKey("type")){
									if("PUBLIC".equals(androidMap.get("type"))){
										AnalyticsManager.getInstance().event(this, "publicsession_clickrate");
									}else if("PATIENT".equals(androidMap.get("type"))){
										AnalyticsManager.getInstance().event(this, "patient_chat");
									}
								}
							}
						}
					}
					if(plugEntity.androidContent.contains("PatientDetailRecommendation")){
					}
				}
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		// String resource ids act as the request and result codes of the scan screen; the scan
		// result carries name and id, and id falls back to 0 when the extra is absent.
		if(requestCode == R.string.getbarcode){
			if(resultCode == R.string.scandoctor){
				Intent intent = new Intent(this, DoctorDetailActivity.class);
				intent.putExtra("name", data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id", 0));
				startActivity(intent);
			}
			else if(resultCode == R.string.scanpatient){
				Intent intent = new Intent(this, PatientDetailActivity.class);
				intent.putExtra("name", data.getStringExtra("name"));
				intent.putExtra("id", data.getLongExtra("id", 0));
				startActivity(intent);
			}
			else if(resultCode == R.string.scanpublic){
				if(data != null){
					Intent intent = new Intent(this, PublicSessionDetailActivity.class);
					intent.putExtra("title", data.getStringExtra("title"));
					intent.putExtra("type", "apply");
					intent.putExtra("sessionId", data.getLongExtra("id", 0));
					intent.putExtra("session", data.getStringExtra("session"));
					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		// 页面统计
		AnalyticsManager.getInstance().pageStart(pageName);
	
		// A new receiver is created on every resume and unregistered in onPause, so only one
		// registration exists at a time.
		slideReceiver = new SlideBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("slideBroadcastAction");
		registerReceiver(slideReceiver, intentFilter);
		

		// Doctor info is fetched on every resume; its completion also starts the banner load.
		getCache(Doctor_GetDoctorInfo.class.getName());
		if(needRefreshPlugins){
			getCacheRefresh(Doctor_GetDrPlug.class.getName());
		}
	}
	 
	@Override
	public void onPause()
	{
		super.onPause();
		// Closes any open dialog so none outlives the visible activity.
		removeProgressDlg();
		
		// 页面统计
		AnalyticsManager.getInstance().pageEnd(pageName);
		 
		unregisterReceiver(slideReceiver);
		MainApplication.getInstance().removeActivity(this);
		
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning false for Back leaves it to default handling; every other key is passed to
		// the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public BaseRequest taskWorking(String[] taskPara)
	{
		BaseRequest result = null;
		if(taskPara[0].equals(Doctor_GetDoctorInfo.class.getName()))
		{
			result = new Doctor_GetDoctorInfo();
		}
		else if(taskPara[0].equals(Doctor_GetBanner.class.getName()))
		{
			Doctor_GetBanner pr = new 	Doctor_GetBanner();
			// The banner request carries the doctor's hospital as its features, or null when the
			// doctor or its entity is missing.
			pr.setFeatures(MainApplication.getInstance().getDoctor()==null||MainApplication.getInstance().getDoctor().dbEntity==null?null:MainApplication.getInstance().getDoctor().dbEntity.hospital);
			result = pr;
		}
		else if(taskPara[0].equals(Doctor_GetFriends.class.getName()))
		{
			result = new Doctor_GetFriends();
		}
		else if(taskPara[0].equals(Common_GetParams.class.getName())){
			result = new Common_GetParams(taskPara[1],taskPara[2]);
		}
		else if(taskPara[0].equals(Doctor_GetDrPlug.class.getName())){
			result = new Doctor_GetDrPlug();
		}
		else if(taskPara[0].equals(Doctor_DelPlug.class.getName())){
			// taskPara[1] holds the plugin id as text, with 0 as the fallback argument to
			// parseLong.
			result = new Doctor_DelPlug(CommonUtils.parseLong(taskPara[1],0));
		}
		return result;
	}
	PluginsAdapter2 pluginAdapter;
	@Override
	public void taskComplete(BaseRequest pr, String[] taskPara)
	{
		// The dialog is removed before the checks, so even a failed call closes it; a null request
		// or null response ends handling here.
		removeProgressDlg();
		if(pr==null || pr.getResponse()==null)
		{
			return;
		}

		if(taskPara[0].equals(Doctor_GetDoctorInfo.class.getName()))
		{
			MainApplication.getInstance().fetchDoctorInfo();
			Api_DOCTOR_DoctorEntity result = (Api_DOCTOR_DoctorEntity) pr.getResponse();

			if(result != null)
			{
				((RoundImageView)findViewById(R.id.head)).setImageKey(result.dbEntity.headerImageUrl);
				((RoundImageView)findViewById(R.id.head2)).setImageKey(result.dbEntity.headerImageUrl);

				((TextView)findViewById(R.id.name)).setText(result.dbEntity.name);
				((TextView)findViewById(R.id.name2)).setText(result.dbEntity.name);

				TextView et = (TextView)findViewById(R.id.hospital);
				// An empty field shows the R.string.uewaitedit placeholder; each profile field is
				// written to two views (head/head2, name/name2, hospital/doctor_hospital and so
				// on).
				if(CommonUtils.isEmpty(result.dbEntity.hospital))
					et.setText(R.string.uewaitedit);
				else
					et.setText(result.dbEntity.hospital);

				et = (TextView)findViewById(R.id.doctor_hospital);
				if(CommonUtils.isEmpty(result.dbEntity.hospital))
					et.setText(R.string.uewaitedit);
				else
					et.setText(result.dbEntity.hospital);

				et = (TextView)findViewById(R.id.department);
				if(CommonUtils.isEmpty(result.dbEntity.room))
					et.setText(R.string.uewaitedit);
				else
					et.setText(result.dbEntity.room);

				et = (TextView)findViewById(R.id.doctor_department);
				if(CommonUtils.isEmpty(result.dbEntity.room))
					et.setText(R.string.uewaitedit);
				else
					et.setText(result.dbEntity.room);

				et = (TextView)findViewById(R.id.title);
				if(CommonUtils.isEmpty(result.dbEntity.postTitle))
					et.setText(R.string.uewaitedit);
				else
					et.setText(result.dbEntity.postTitle);

				et = (TextView)findViewById(R.id.doctor_title);
				if(CommonUtils.isEmpty(result.dbEntity.postTitle))
					et.setText(R.string.uewaitedit);
				else
					et.setText(result.dbEntity.postTitle);

				// Joins the cancer list with commas, so ["A","B","C"] becomes "A,B,C"; a null or
				// empty list leaves "" and the placeholder is shown.
				String major = "";
				for(int i=0;result.dbEntity.cancer!=null&&i<result.dbEntity.cancer.size();++i)
				{
					major+=result.dbEntity.cancer.get(i);
					if(i<result.dbEntity.cancer.size()-1)
						major+=",";
				}
				et = (TextView)findViewById(R.id.major);
				if(CommonUtils.isEmpty(major))
					et.setText(R.string.uewaitedit);
				else
					et.setText(major);

				((Button)findViewById(R.id.applycardbtn)).setOnClickListener(new HomeCardLinkListener(this));
				((Button)findViewById(R.id.savetoalbumbtn)).setOnClickListener(new HomeSaveQrListener(this, result));
				((Button)findViewById(R.id.share_card)).setOnClickListener(new HomeShareQrListener(this, result));

				((TextView)findViewById(R.id.newpatientnums)).setText(""+result.newPatientCount);
				// The server's doctorCount is replaced by the size of the locally stored friend
				// list when that list exists.
				Api_DOCTOR_User_ArrayResp friendlist = LocalDataStore.getInstance().getDoctors();
				if(friendlist!=null && friendlist.value!=null)
				{
					result.doctorCount = friendlist.value.size();
				}
				// Colours the text "已有N位医生好友" in three spans: the first two characters grey, the
				// digits blue, the rest grey. With 12 friends, typeNo is 2, so the spans are 0–2,
				// 2–4 and 4–9.
				String numstr = ""+result.doctorCount;
				int typeNo = numstr.length();
				SpannableString patient=new SpannableString(String.format("已有%d位医生好友", result.doctorCount));
				patient.setSpan(new ForegroundColorSpan(Color.parseColor("#838383")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				patient.setSpan(new ForegroundColorSpan(Color.parseColor("#49a5f4")), 2, 2+typeNo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			    patient.setSpan(new ForegroundColorSpan(Color.parseColor("#838383")), 2+typeNo, 2+typeNo+"位医生好友".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			    // The same span layout is used for patients with a pink number; note that the
			    // variable named doctor holds the patient text and goes to patientTv, while
			    // patient holds the doctor-friend text and goes to friendTv.
			    Api_DOCTOR_MyPatientEntity_ArrayResp mylist = PatientService.getInstance().getMyPatients();
				if(mylist!=null && mylist.value!=null)
				{
					result.patientCount = mylist.value.size();
				}
			    numstr = ""+result.patientCount;
				typeNo = numstr.length();
			    SpannableString doctor=new SpannableString(String.format("已有%d位患者好友", result.patientCount));
			    doctor.setSpan(new ForegroundColorSpan(Color.parseColor("#838383")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			    doctor.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4680")), 2, 2+typeNo, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			    doctor.setSpan(new ForegroundColorSpan(Color.parseColor("#838383")), 2+typeNo, 2+typeNo+"位患者好友".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			    ((TextView)findViewById(R.id.patientTv)).setText(doctor);
			    ((TextView)findViewById(R.id.friendTv)).setText(patient);

				qrcodeImage.setImageKey(result.qrCode);

				// Broadcasts the doctor's name and avatar URL with selectTab 0 to whatever listens
				// for homeBroadcastAction.
				Intent intent = new Intent();
				intent.setAction("homeBroadcastAction");
				intent.putExtra("selectTab", 0);
				intent.putExtra("name", result.dbEntity.name);
				intent.putExtra("head", result.dbEntity.headerImageUrl);
				sendBroadcast(intent);
				
				if(!bannerLoaded)
					getCache(Doctor_GetBanner.class.getName());
				
				// HomeScrollTopRunnable is posted one second later through the shared handler.
				handler.postDelayed(new HomeScrollTopRunnable(this), 1000);
			}
		}
		else if(taskPara[0].equals(Doctor_GetBanner.class.getName()))
		{
			bannerLoaded = true;
			bannerAdapter.updateFromRequest(pr);
			if (bannerAdapter.getBannerCount() > 0)
				bannerGallery.setSelection(Integer.MAX_VALUE/2-Integer.MAX_VALUE/2%bannerAdapter.getBannerCount());
			bannerGallery.stopAutoScroll();

			// Auto-scroll is always stopped first, then restarted only when not paused and there
			// is more than one banner, so a single banner never auto-scrolls.
			if(!bannerPaused&&bannerAdapter.getBannerCount()>1)
				bannerGallery.startAutoScroll();
		}
		else if(taskPara[0].equals(Common_GetParams.class.getName())){
			Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp)pr.getResponse();
			// The first parameter's value is used as a fully qualified activity class name and
			// launched; an empty list does nothing, and an unknown class name is only logged.
			if(response.value.size() > 0){
				Api_COMMON_ParamEntity param = response.value.get(0);
				try {
					Class<?> cls = Class.forName(param.value);
					Intent intent = new Intent(this,cls);
					startActivity(intent);
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		else if(taskPara[0].equals(Doctor_GetDrPlug.class.getName())){
			Api_DOCTOR_UserPlugEntity userPlugEntity = (Api_DOCTOR_UserPlugEntity)pr.getResponse();
			if(userPlugEntity != null){
				// A new adapter replaces the previous one on every plugin-list response.
				pluginAdapter = new PluginsAdapter2(this,this);
				pluginGrid.setAdapter(pluginAdapter);
				pluginAdapter.setPlugins(userPlugEntity.PlugList);
			}
		}
		else if(taskPara[0].equals(Doctor_DelPlug.class.getName()))
		{
			Api_BoolResp boolResp = (Api_BoolResp) pr.getResponse();
			if(boolResp != null){
				// True posts PlugMovedRunnable; false shows the server's return message; a null
				// body shows a fixed failure text.
				if(boolResp.value){
					handler.post(new PlugMovedRunnable(this));
				}
				else{
					//调用失败
					showToast(pr.getReturnMessage());
				}
			}else{
				//调用失败
				showToast("插件移动失败");
			}
		}
	}

	/**
	 * flag is passed unchanged as the WeChat scene. The card is built in a freshly inflated view
	 * from the application's stored doctor, captured as a bitmap and sent as an image message.
	 */
	public void shareCard(int flag,String shareWord){
		// 转发名片到微信
		showProgressDlg(R.string.goto_weixin_please_wait);
		
		View rootView = getLayoutInflater().inflate(R.layout.share_card_view, null);
		RelativeLayout shareQrcodeLayout = (RelativeLayout)rootView.findViewById(R.id.share_qrcode_ly);
		RoundImageView head = (RoundImageView) rootView.findViewById(R.id.head);
		if(!CommonUtils.isEmpty(MainApplication.getInstance().getDoctor().dbEntity.headerImageUrl)){
			head.setDefaultResourceId(R.drawable.usericon);
			head.loadImage(MainApplication.getInstance().getDoctor().dbEntity.headerImageUrl + "@200w_1l_2o");
		}
        ((TextView)rootView.findViewById(R.id.doctor_name)).setText(MainApplication.getInstance().getDoctor().dbEntity.name);
        ((TextView)rootView.findViewById(R.id.doctor_title)).setText(MainApplication.getInstance().getDoctor().dbEntity.postTitle);
        ((TextView)rootView.findViewById(R.id.doctor_hospital)).setText(MainApplication.getInstance().getDoctor().dbEntity.hospital);
        ((TextView)rootView.findViewById(R.id.doctor_department)).setText(MainApplication.getInstance().getDoctor().dbEntity.room);
        ((DelayedImageView) rootView.findViewById(R.id.qrcode)).loadImage(MainApplication.getInstance().getDoctor().qrCode);
        
        Bitmap bmp = BitmapCache.captureView(shareQrcodeLayout);
		WXImageObject imgObj = new WXImageObject(bmp);
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		// The thumbnail is one third of the layout's size; it must be scaled before bmp is
		// recycled, and it is recycled only after its PNG bytes are taken.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, shareQrcodeLayout.getWidth() / 3, shareQrcodeLayout.getHeight() / 3, true);
		bmp.recycle();
		msg.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);  // 设置缩略图
		thumbBmp.recycle();
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = flag;
		MainApplication.getInstance().wxApi.sendReq(req);
		shareQrcodeLayout.destroyDrawingCache();
	}

	private String buildTransaction(final String type) {
		// Makes a transaction id from the type and the current milliseconds, such as "img"
		// followed by the millisecond count; a null type gives the milliseconds alone.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View v,
			int pos, long id)
	{
		int length = bannerAdapter.getBannerCount();
		if (length == 0)
			return;
		// The gallery position can be far past the banner count, so the remainder gives the dot
		// index; with 4 banners, position 1073741821 gives index 1 and the text "○ ● ○ ○ ".
		int pointPos = pos % length;
		bannerDots.setText("");
		for (int i = 0; i < length; i++) 
		{
			if (pointPos == i)
			{
				bannerDots.append("●");// 选中项显示实心圆点
				bannerDots.append(" ");
			}
			else
			{
				bannerDots.append("○");// 未选中项显示空心圆点
				bannerDots.append(" ");
			}
		}
		// The play icon is hidden on every selection.
		playIcon.setVisibility(View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
