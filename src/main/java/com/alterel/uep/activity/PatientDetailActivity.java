/*
 * Shows one patient's profile and record timeline to a doctor, with the header reshaped by the
 * intent's "type" extra. That extra selects one of four header layouts: answering a pending
 * request, taking up a patient's demand, handling a paid order, or plain detail. onCreate builds
 * the header and initViews starts the detail request. Each getContent call is keyed by a request
 * class name, which taskWorking matches to build the request and taskComplete matches to apply its
 * response. The detail response fills the header and then fires five timeline requests whose
 * results feed the adapter. Label, diagnosis, abstract and doctor picks return through
 * onActivityResult and start further requests, several of which reload the details on success.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.TimelineAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.OrderService;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_AcceptFriend;
import com.alterel.uep.client.api.request.Doctor_AcceptPatientDemand;
import com.alterel.uep.client.api.request.Doctor_AcceptTransferTreatment;
import com.alterel.uep.client.api.request.Doctor_AddPatientFriend;
import com.alterel.uep.client.api.request.Doctor_AddPatientToLabel;
import com.alterel.uep.client.api.request.Doctor_DeleteLablePatient;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Doctor_RefuseFriend;
import com.alterel.uep.client.api.request.Doctor_RefuseTransferTreatment;
import com.alterel.uep.client.api.request.Doctor_UpdateCancerPlants;
import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.request.Timeline_GetTimeline;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LableEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.client.api.resp.Api_KeyValuePair;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;
import com.alterel.uep.client.api.resp.Api_ORDER_Response;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;

import bolts.Task;

public class PatientDetailActivity extends BaseActivity implements TaskListener, ListScrollListener{
	public static String TAG = "PatientDetailActivity";
	CustomExpandableListView listView; 
	TimelineAdapter adapter; 
	/**
	 * Sections of the inflated header; onCreate, showOrderDetail and the detail response toggle
	 * their visibility per page type and relation.
	 */
	View headView,topMenuView,addNewPatientView,findPatientView,orderDetailView,addPatientView,visitPlanView,consultServiceView;
	View patientQuestionView;
	LinearLayout labelLayout;
	/**
	 * Patient id from the "id" extra, 0 when absent; every patient-scoped request built in
	 * taskWorking uses it.
	 */
	long patientId;
	/**
	 * Label ids picked in the label screen: set in onActivityResult, read when the add-to-label
	 * request is built, and cleared once that request completes.
	 */
	long []labelIds;
	
	/**
	 * Static, so it is shared by every instance; the next onResume clears it and reloads the
	 * details.
	 */
	public static boolean needsReload = false;
	/**
	 * Latest detail response; replaced by each detail completion, including a null one.
	 */
	Api_DOCTOR_PatientBasicEntity patientEntity;
	ImageView meetingButton2;
	/**
	 * Expected to be NEWPATIENT, DETAIL, FINDPATIENT or PATIENTORDER; any other string shows none
	 * of the four special sections.
	 */
	String pageType = "";
	/**
	 * 0 also covers a patient missing from the cache; set once in onCreate and not changed by
	 * later detail reloads.
	 */
	private int relationState = 0;  //关系状态
	/**
	 * Id of the order shown; 0 means none, which suppresses order refetches in onResume,
	 * onScrollEnd and after an abstract is added.
	 */
	private long orderId = 0;
	/**
	 * Lets onResume skip its first call, because onCreate has just shown the order from the
	 * intent.
	 */
	private boolean firstResume = true;
	/**
	 * Order currently displayed; its id is passed on when adding an abstract.
	 */
	Api_ORDER_OrderEntity order = null;
	/**
	 * One listener shared by the patient view and the edit icon of a type 3 patient.
	 */
	View.OnClickListener actionClickListener = new PatientMenuClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patientdetail);
		setTopbarTitle("病情摘要", null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new DetailCloseClickListener(this));
		
		patientId = getIntent().getLongExtra("id", 0);
		// getStringExtra returns null for a missing extra, which the ternary maps to DETAIL.
		pageType = getIntent().getStringExtra("type") == null ? "DETAIL" : getIntent().getStringExtra("type");
		
		// The header is inflated without a parent and added to the list in initViews, so every
		// lookup below goes through headView rather than the activity.
		headView = getLayoutInflater().inflate(R.layout.head_patient, null);
		topMenuView = headView.findViewById(R.id.top_menu_view);
		addNewPatientView = headView.findViewById(R.id.add_new_patient_view);
		findPatientView = headView.findViewById(R.id.find_patient_view);
		orderDetailView = headView.findViewById(R.id.order_detail_view);
		addPatientView = headView.findViewById(R.id.add_patient_view);
		consultServiceView = headView.findViewById(R.id.consult_service_view);
		consultServiceView.setOnClickListener(new ConsultTemplateClickListener(this));
		visitPlanView = headView.findViewById(R.id.visit_plan_view);
		visitPlanView.setOnClickListener(new VisitPlanClickListener(this));
		patientQuestionView = headView.findViewById(R.id.patient_question_view);
		// Stays hidden until a detail response shows a related patient who is not type 3.
		patientQuestionView.setVisibility(View.GONE);
		patientQuestionView.setOnClickListener(new ChargeSettingClickListener(this));
		labelLayout = (LinearLayout) headView.findViewById(R.id.patient_label_v);
		
		if("NEWPATIENT".equals(pageType)){
			try{
				addNewPatientView.setVisibility(View.VISIBLE);
				String jsonStr = getIntent().getStringExtra("entity");
				new Gson();
				// The pending request arrives as JSON in the "entity" extra; on a JSONException
				// the buttons get no listeners but the rest of the page still loads.
				Api_DOCTOR_RequestEntity entity = Api_DOCTOR_RequestEntity.deserialize(jsonStr);
				
				Button acceptButton = (Button)headView.findViewById(R.id.bt_accept);
				acceptButton.setOnClickListener(new RequestAcceptClickListener(this, entity));
				
				Button refuseButton = (Button)headView.findViewById(R.id.bt_deial);
				refuseButton.setOnClickListener(new RequestRefuseClickListener(this, entity));
				
			}catch(JSONException e) {
	    	}
		}else if("DETAIL".equals(pageType)){
			topMenuView.setVisibility(View.VISIBLE);
			headView.findViewById(R.id.cancer_view).setOnClickListener(new CancerSelectClickListener(this));
			headView.findViewById(R.id.label_rv).setOnClickListener(new TagSelectClickListener(this));
		}else if("FINDPATIENT".equals(pageType)){
			findPatientView.setVisibility(View.VISIBLE);
			String jsonStr = getIntent().getStringExtra("entity");
			try {
				// A null entity or one without a positive amount shows a zero reward.
				Api_DOCTOR_PatientDemandEntity entity = Api_DOCTOR_PatientDemandEntity.deserialize(jsonStr);
				TextView rewardTv = (TextView)headView.findViewById(R.id.reward);
				if(entity != null && entity.amount > 0){
					rewardTv.setText("奖励 " + entity.amount + "U");
				}else{
					rewardTv.setText("奖励 0U");
				}
				TextView commentTv = (TextView)headView.findViewById(R.id.patient_comment);
				// Like the reward text above, the comment is only set when entity is non-null.
				if(entity != null){
					commentTv.setText(entity.comment);
				}
				
				Button acceptButton = (Button)headView.findViewById(R.id.find_patient_accept_btn);
				acceptButton.setOnClickListener(new PatientDemandAcceptClickListener(this, entity));
				
			} catch (JSONException e) {
			}
		}else if("PATIENTORDER".equals(pageType)) {
			// Passing null makes showOrderDetail read the order from the "orderEntity" extra.
			showOrderDetail((Api_ORDER_OrderEntity)null);
		}

		// Shown here, then kept or hidden by the relation check below and again by each detail
		// response.
		meetingButton2 = (ImageView)headView.findViewById(R.id.meeting_btn);
		meetingButton2.setVisibility(View.VISIBLE);
		meetingButton2.setOnClickListener(new CreateMeetingClickListener(this));
		
		// This local variable shadows the field of the same name; only its cached status is used,
		// to derive relationState.
		Api_DOCTOR_MyPatientEntity patientEntity = PatientService.getInstance().getMyPatient(patientId);
		if(patientEntity == null){
			relationState = 0; 
		}else if(patientEntity.status == 1){
			relationState = 0;  //没有关系
		}else{
			relationState = 1;  //有关系
		}
		
		// Without a relation the share, recommend and contact buttons are disabled.
		if(relationState == 0){
			((Button)headView.findViewById(R.id.groupbtn)).setEnabled(false);
			((Button)headView.findViewById(R.id.recommendbtn)).setEnabled(false);
			((Button)headView.findViewById(R.id.contactbtn)).setEnabled(false);
			
			// On a plain detail page the action menu is swapped for the add-patient view.
			if("DETAIL".equals(pageType)){
				topMenuView.setVisibility(View.GONE);
				addPatientView.setVisibility(View.VISIBLE);
				((Button)headView.findViewById(R.id.add_abstract_btn)).setOnClickListener(new ReloadClickListener(this));
			}
			
			TextView nameTV = (TextView)headView.findViewById(R.id.name);
			// On a new instance the field is still null here. The name and sex therefore stay
			// unset and the meeting button is hidden until the detail response fills them.
			if(this.patientEntity != null){
				nameTV.setText(this.patientEntity.name);
			}
			ImageView sexV = (ImageView)headView.findViewById(R.id.sex);
			if(this.patientEntity!=null){
	        	if("男".equals(this.patientEntity.sex)){
	        		sexV.setImageResource(R.drawable.sex_men_icon);
	        	}else{
	        		sexV.setImageResource(R.drawable.sex_women_icon);
	        	}
	        }
			((TextView)headView.findViewById(R.id.phone)).setText("***********");
			if(this.patientEntity != null && !CommonUtils.isEmpty(this.patientEntity.phoneNumber)){
				meetingButton2.setVisibility(View.VISIBLE);
			}else{
				meetingButton2.setVisibility(View.GONE);
			}
		}

		initViews();
	}
	
	/**
	 * Must run after headView is built in onCreate, because it adds the header to the list and
	 * wires its buttons. It ends by starting the first detail request under a progress dialog.
	 */
	public void initViews(){
		
		listView = (CustomExpandableListView) findViewById(R.id.listview1); 
		listView.setListener(this);
		listView.addHeaderView(headView);
		adapter = new TimelineAdapter(this);
		listView.setAdapter(adapter); 
		listView.setOnGroupClickListener(new DisableGroupClickListener(this));
		
		Button pengYouQuan = (Button)headView.findViewById(R.id.groupbtn);
		pengYouQuan.setOnClickListener(new SharePatientClickListener(this));
		
		Button recommend = (Button)headView.findViewById(R.id.recommendbtn);
		recommend.setOnClickListener(new DetailActionClickListener(this));
		
		Button contact = (Button)headView.findViewById(R.id.contactbtn);
		contact.setOnClickListener(new CreateSessionClickListener(this));
		
		Button addAbstract = (Button)headView.findViewById(R.id.addbtn);
		addAbstract.setOnClickListener(new RetryClickListener(this));
		
		// Registers this activity as the async listener before the first getContent call.
		setAsyncListener(this);
		showProgressDlg();
		getContent(Doctor_GetPatientDetails.class.getName());
	}
	
	/**
	 * Fills the order block from the given entity or, when that is null, from the "orderEntity"
	 * extra. With neither it returns early, leaving the block visible but unfilled. It is called
	 * with null from onCreate and with fresh entities after order responses, so it resets both
	 * action rows on every call.
	 */
	public void showOrderDetail(Api_ORDER_OrderEntity orderEntity){
		orderDetailView.setVisibility(View.VISIBLE);
		String jsonStr = getIntent().getStringExtra("orderEntity");
		TextView orderStatusV = (TextView)orderDetailView.findViewById(R.id.order_status);
		TextView serviceNameV = (TextView)orderDetailView.findViewById(R.id.service_name);
		TextView serviceTypeV = (TextView)orderDetailView.findViewById(R.id.service_type);
		TextView orderNumberV = (TextView)orderDetailView.findViewById(R.id.order_number);
		TextView gmtCreateV = (TextView)orderDetailView.findViewById(R.id.order_create_time);
		TextView totalPayV = (TextView)orderDetailView.findViewById(R.id.order_price);
		TextView gmtModfyV = (TextView)orderDetailView.findViewById(R.id.last_update_time);
		DelayedImageView imageView = (DelayedImageView)orderDetailView.findViewById(R.id.service_icon);

		try {	
			if(CommonUtils.isEmpty(jsonStr) && orderEntity == null){
				return;
			}
			
			if(orderEntity == null){
				// A JSONException here leaves order and the displayed fields unchanged.
				order = Api_ORDER_OrderEntity.deserialize(jsonStr);
			}else{
				order = orderEntity;
			}
			
			if(order != null){
				// Stored so later order requests and the abstract screen refer to this order.
				orderId = order.id;
				orderStatusV.setText("订单状态：" + OrderService.getInstance().getOrderStatusText(order.status));
				gmtModfyV.setText(CacheDateUtils.formatDateTime(order.gmtModified));
				
				// Status 5 and above shows the top menu except 6; for example 3 hides it while 7
				// and 11 show it.
				if(order.status >= 5 && order.status != 6) {
					topMenuView.setVisibility(View.VISIBLE);
				}else {
					topMenuView.setVisibility(View.GONE);
				}
				
				// Both action rows are hidden first, so a refresh after a status change does not
				// leave an old row visible.
				View actionView = orderDetailView.findViewById(R.id.order_wait_view);
				actionView.setVisibility(View.GONE);
				View actionView2 = orderDetailView.findViewById(R.id.order_done_view);
				actionView2.setVisibility(View.GONE);
				// Status 3 offers accept and refuse; 5 and 11 offer refund and completion; 6, 7,
				// 9, 14, 16 and any other status show neither row.
				if(order.status == 3) {
					actionView.setVisibility(View.VISIBLE);
					Button serverBtn = (Button)orderDetailView.findViewById(R.id.order_accept_btn);
					serverBtn.setOnClickListener(new ProcessOrderClickListener(this));
					
					Button refuseBtn = (Button)orderDetailView.findViewById(R.id.order_refuse_btn);
					refuseBtn.setOnClickListener(new RefuseOrderClickListener(this));
						
				}else if(order.status == 14 || order.status == 16 || order.status == 6 || order.status == 7 ) {
				
				}else if(order.status == 5 || order.status == 11) {
					actionView2.setVisibility(View.VISIBLE);
					Button btn = (Button)orderDetailView.findViewById(R.id.order_cancel_btn);
					btn.setOnClickListener(new RefundOrderClickListener(this));
					
					btn = (Button)orderDetailView.findViewById(R.id.order_complete_btn);
					btn.setOnClickListener(new ServiceCommentPromptListener(this));
					
				}else if(order.status == 9) {
			
				}
				
				serviceNameV.setText(order.name);
			    // skuDetail is a nested JSON string; its icon is loaded when present, and a parse
			    // failure only skips the icon.
			    String skuDetail = order.skuDetail;
			    if(skuDetail != null){
			    	try {
						Api_PRODUCT_SkuInfoEntity skuInfoEntity = Api_PRODUCT_SkuInfoEntity.deserialize(skuDetail);	
						if(!CommonUtils.isEmpty(skuInfoEntity.icon)){
							imageView.loadLocalImage(skuInfoEntity.icon);
						}
			    	} catch (JSONException e) {
					}
			    }
				
				serviceTypeV.setText(OrderService.getInstance().getServiceTypeText(order.skuType));
				orderNumberV.setText(String.valueOf(order.id));
				gmtCreateV.setText(CacheDateUtils.formatDateTime(order.gmtCreate));
				// The stored amount is divided by 100 and shown with two decimals, so 12345
				// becomes ￥123.45.
				totalPayV.setText("￥" + String.format("%.2f", ((float)order.totalPayment)/100));
			}
			
		} catch (JSONException e) {
		}
	}
	
	/**
	 * Builds the request named by taskNames[0], which is the request class name passed first by
	 * each getContent call in this class; later entries carry string arguments. Callers must
	 * supply every entry a branch reads, for example three for a friend refusal. An unknown name
	 * yields null, and taskComplete returns early on a null request.
	 */
	@Override
	public BaseRequest taskWorking(String[] taskNames) {	
		BaseRequest request = null;
		if(taskNames[0].equals(Doctor_GetPatientDetails.class.getName())){
			request = new Doctor_GetPatientDetails(patientId);
		}else if(taskNames[0].equals(Timeline_GetTimeline.class.getName())){
			Timeline_GetTimeline timelineGet = new Timeline_GetTimeline(patientId);
			// Template id from the second entry, 0 when it does not parse.
			timelineGet.setTemplateId(CommonUtils.toLong(taskNames[1],0));
			request = timelineGet;
		} else if(taskNames[0].equals(Session_CreateSession.class.getName())){
			Session_CreateSession createRequest = new Session_CreateSession(2);
			createRequest.setPatientId(patientId);
			request = createRequest;
		}else if(taskNames[0].equals(Doctor_AcceptTransferTreatment.class.getName())) {
			// Long.valueOf throws NumberFormatException on a non-numeric id, unlike the toLong
			// calls elsewhere, which fall back to 0.
			request = new Doctor_AcceptTransferTreatment(Long.valueOf(taskNames[1])); 
		}else if(taskNames[0].equals(Doctor_AcceptFriend.class.getName())) {
			request = new Doctor_AcceptFriend(Long.valueOf(taskNames[1])); 
		}else if(taskNames[0].equals(Doctor_RefuseTransferTreatment.class.getName())) {
			request = new Doctor_RefuseTransferTreatment(Long.valueOf(taskNames[1])); 
		}else if(taskNames[0].equals(Doctor_RefuseFriend.class.getName())) {
			Doctor_RefuseFriend refuseReq = new Doctor_RefuseFriend(Long.valueOf(taskNames[1])); 
			// An empty refusal message is left unset rather than sent.
			if(!CommonUtils.isEmpty(taskNames[2])) {
				refuseReq.setContent(taskNames[2]);
			}
			request = refuseReq;
		}else if(taskNames[0].equals(Doctor_DeleteLablePatient.class.getName())) {
			long labelId = CommonUtils.toLong(taskNames[1], 0);
			request = new Doctor_DeleteLablePatient(labelId, patientId); 
		}else if(taskNames[0].equals(Doctor_AddPatientToLabel.class.getName())) {
			// Sends the whole labelIds selection from onActivityResult rather than a task
			// argument.
			request = new Doctor_AddPatientToLabel(labelIds, patientId); 
		}else if(taskNames[0].equals(Doctor_UpdateCancerPlants.class.getName())) {
			request = new Doctor_UpdateCancerPlants(patientId, taskNames[1]); 
		}else if(taskNames[0].equals(Doctor_AcceptPatientDemand.class.getName())) {
			request = new Doctor_AcceptPatientDemand(CommonUtils.toLong(taskNames[1], 0)); 
		}else if(taskNames[0].equals(Order_ProcessOrder.class.getName())) {
			int operationType = CommonUtils.toInt(taskNames[1], 0);
			Order_ProcessOrder processReq = new Order_ProcessOrder(operationType, orderId);
			// Only operation 11 links a timeline entry, taken from the third entry; remarks are
			// always sent empty.
			if(operationType == 11) {
				processReq.setTimelineId(CommonUtils.toInt(taskNames[2], 0));
			}
			processReq.setRemarks("");
			request = processReq;
		}else if(taskNames[0].equals(Order_GetOrdersByDr.class.getName())) {
			Order_GetOrdersByDr getOrderByDrReq = new Order_GetOrdersByDr();
			Api_ORDER_OrderQuery orderQuery = new Api_ORDER_OrderQuery();
			// Queries by the current orderId alone; taskComplete shows the first order returned.
			orderQuery.orderId = orderId;
			getOrderByDrReq.setOrderQuery(orderQuery);
			request = getOrderByDrReq;
		}else if(taskNames[0].equals(Doctor_AddPatientFriend.class.getName())) {
			Doctor_AddPatientFriend addFriendReq = new Doctor_AddPatientFriend(patientId);
			// An empty invitation message is left unset.
			if(!CommonUtils.isEmpty(taskNames[1])) {
				addFriendReq.setContent(taskNames[1]);
			}
			request = addFriendReq;
		}
		return request;
	}

	/**
	 * Applies each response under the key it was requested with, after dismissing the progress
	 * dialog. Accept and refuse actions mostly close the screen on success or show a server or
	 * fixed message on failure. Label and diagnosis changes reload the details instead.
	 */
	@Override
	public void taskComplete(BaseRequest request, String[] taskNames) {
		removeProgressDlg();
		if(request == null)
			return;
		if(taskNames[0].equals(Doctor_GetPatientDetails.class.getName())){
			listView.onRefreshComplete();
			// Overwritten even by a null response, so buildSummary and openRecommendation then
			// find no patient.
			patientEntity = (Api_DOCTOR_PatientBasicEntity)request.getResponse();
			if(patientEntity == null){
				showToast(R.string.connect_server_error);
			}else if(request.getResponse() != null){
				RoundImageView image = (RoundImageView)findViewById(R.id.head);
				TextView textView = (TextView)findViewById(R.id.header_name);
				textView.setText("");
				// A stored image key wins. Otherwise type 1 gets a drawable derived from userId
				// with the last two name characters over it, type 3 gets a fixed icon, and other
				// types keep what the view already showed.
				if(!CommonUtils.isEmpty(patientEntity.headImg)){
					image.setImageKey(patientEntity.headImg);
				}else if(patientEntity.type == 1){
					image.setImageResource(CacheDateUtils.getHeadDrawable(patientEntity.userId)); 
					textView.setText(CacheDateUtils.lastTwoChars(patientEntity.name));
				}else if(patientEntity.type == 3){
					image.setImageResource(R.drawable.patient_da_icon);
				}
		        TextView nameTV = (TextView)headView.findViewById(R.id.name);
		        nameTV.setText(patientEntity.name);
		        
		        ImageView sexV = (ImageView)headView.findViewById(R.id.sex);
		        if("男".equals(patientEntity.sex)){
		        	sexV.setImageResource(R.drawable.sex_men_icon);
		        }else{
		        	sexV.setImageResource(R.drawable.sex_women_icon);
		    	}
		        TextView phoneTV = (TextView)headView.findViewById(R.id.phone);
		        View labelView = headView.findViewById(R.id.label_rv);
		        View cancerView = headView.findViewById(R.id.cancer_view);
				// Unrelated patients keep a masked phone and cannot edit labels or diagnosis. Only
				// a plain detail page offers the add-patient button, and never for type 3.
				if(relationState == 0){  //没有关系
					phoneTV.setText("***********");
					labelView.setEnabled(false);
					cancerView.setEnabled(false);
					consultServiceView.setVisibility(View.GONE);
					if("DETAIL".equals(pageType)){
						Button addPatientBtn = (Button)headView.findViewById(R.id.add_patient_btn);
						if(patientEntity.type == 3){
							addPatientBtn.setVisibility(View.GONE);
						}else{
							addPatientBtn.setVisibility(View.VISIBLE);
							addPatientBtn.setOnClickListener(new FriendRequestClickListener(this));
						}
					}
				}else{
					phoneTV.setText(patientEntity.phoneNumber);
					labelView.setEnabled(true);
					cancerView.setEnabled(true);
					// Related patients also get a share button in the top bar.
					setTopbarRightbtn(0, R.string.share, new SharePatientClickListener2(this));
				}
				// The meeting button follows the phone number, whatever the relation state.
				if(!CommonUtils.isEmpty(patientEntity.phoneNumber)){
					meetingButton2.setVisibility(View.VISIBLE);
					meetingButton2.setEnabled(true);
				}else{
					meetingButton2.setVisibility(View.GONE);
				}
				TextView ageTV = (TextView)headView.findViewById(R.id.age);
				int age = CacheDateUtils.getAge(patientEntity.birthday);
				// An age of 0 or less shows the unknown text; height and weight below follow the
				// same rule.
				ageTV.setText(age > 0 ? age + getResources().getString(R.string.detail_age2) : getResources().getString(R.string.unknown));
				((TextView)headView.findViewById(R.id.city)).setText(patientEntity.city);
				((TextView)headView.findViewById(R.id.height)).setText(patientEntity.height > 0 ? patientEntity.height + "cm" : getResources().getString(R.string.unknown));
				((TextView)headView.findViewById(R.id.weight)).setText(patientEntity.weight > 0 ? patientEntity.weight + "kg" : getResources().getString(R.string.unknown));
				((TextView)headView.findViewById(R.id.cancer)).setText(patientEntity.cancer);
				// Type 3 patients get no consult or visit plan and cannot be contacted; their
				// extra view and edit icon appear only with a relation.
				if(patientEntity.type == 3){
					consultServiceView.setVisibility(View.GONE);
					visitPlanView.setVisibility(View.GONE);
					findViewById(R.id.patient3_tip).setVisibility(View.VISIBLE);
					View patientLayout = findViewById(R.id.patient3_view);
					ImageView editView = (ImageView)findViewById(R.id.patient_edit);
					if(relationState == 1){
						patientLayout.setVisibility(View.VISIBLE);
						patientLayout.setOnClickListener(actionClickListener);
						editView.setVisibility(View.VISIBLE);
						editView.setOnClickListener(actionClickListener);
					}else{
						patientLayout.setVisibility(View.GONE);
						editView.setVisibility(View.GONE);
					}
					((Button)headView.findViewById(R.id.contactbtn)).setEnabled(false);
				}else{
					findViewById(R.id.patient3_tip).setVisibility(View.GONE);
				}
				// Labels are shown only for related patients, so an unrelated patient's label row
				// keeps whatever it held before.
				if(relationState != 0){
					showLabels(patientEntity.label);
				}
				if(patientEntity.features != null){
					showOtherFields(patientEntity.features);
				}
				
				if(patientEntity.type != 3 && relationState !=0){
					patientQuestionView.setVisibility(View.VISIBLE);
				}
				
				// Groups are reset before the five timeline requests below repopulate the adapter,
				// each one in its own completion.
				adapter.resetGroups();
				
				getContent(Timeline_GetTimeline.class.getName(), "39");
				getContent(Timeline_GetTimeline.class.getName(), "80");
				getContent(Timeline_GetTimeline.class.getName(), "106");
				getContent(Timeline_GetTimeline.class.getName(), "92");
				getContent(Timeline_GetTimeline.class.getName(), "107");
			}
		}else if(taskNames[0].equals(Timeline_GetTimeline.class.getName())){  //病历
			removeProgressDlg();
			if(request.getResponse() != null){
				adapter.loadResponse(request);
				// Expands five groups, matching the five template requests; this runs after every
				// timeline response, not only the last.
				for(int i=0; i<5; i++){
					listView.expandGroup(i);
				}
			}
		}else if(taskNames[0].equals(Session_CreateSession.class.getName())){
			removeProgressDlg();
			if(request != null){
				Api_SESSION_Session session = (Api_SESSION_Session)request.getResponse();
				if(session != null){
					// When the session is missing from the local store, data sync starts on a
					// background executor while the chat opens at once without waiting for it.
					if(LocalDataStore.getInstance().getSession(session.id) == null){
						Task.call(new PatientDataSyncCallable(this), Task.BACKGROUND_EXECUTOR);
					}
					openChat(session.id);
				}
			}
		}else if(taskNames[0].equals(Doctor_RefuseTransferTreatment.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null && resp.value ) {
				finishWithResult();
			}else {
				showToast(getResources().getString(R.string.reminder_refuse_transfer_fail));
			}
		}else if(taskNames[0].equals(Doctor_RefuseFriend.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null && resp.value ) {
				finishWithResult();
			}else {
				showToast(getResources().getString(R.string.reminder_refuse_friend_fail));
			}
		}else if(taskNames[0].equals(Doctor_AcceptFriend.class.getName())) {
			// A null response shows nothing here, unlike the other accept and refuse branches.
			if(request.getResponse() != null) {
				Api_BoolResp resp = (Api_BoolResp) request.getResponse();
				if(resp.value) {
					finishWithResult();
				}else {
					showToast(request.getReturnMessage());
				}
			}
		}else if(taskNames[0].equals(Doctor_AcceptTransferTreatment.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null && resp.value ) {
				finishWithResult();
			}else {
				showToast(getResources().getString(R.string.reminder_accept_fail));
			}
		}else if(taskNames[0].equals(Doctor_DeleteLablePatient.class.getName())) {
			// The analytics event is logged whatever the result.
			AnalyticsManager.getInstance().event(this, "modify_label");
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null && resp.value ) {
				getContent(Doctor_GetPatientDetails.class.getName());
			}
		}else if(taskNames[0].equals(Doctor_AddPatientToLabel.class.getName())) {
			AnalyticsManager.getInstance().event(this, "add_label");
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			// Cleared before the result is checked, so a failed add is not retried with the same
			// ids.
			labelIds = null;
			if(resp != null && resp.value ) {
				getContent(Doctor_GetPatientDetails.class.getName());
			}
		}else if(taskNames[0].equals(Doctor_UpdateCancerPlants.class.getName())) {
			AnalyticsManager.getInstance().event(this, "diseases");
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null && resp.value ) {
				// Static flags on two other screens are set before the details reload.
				PatientActivity.reloadPending = true;
				PatientActivityV2.visible = true;
				getContent(Doctor_GetPatientDetails.class.getName());
			}
		}else if(taskNames[0].equals(Doctor_AcceptPatientDemand.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null) {
				if(resp.value) {
					showToast("接受完成");
					// Closes without RESULT_OK, unlike the branches that call finishWithResult.
					finish();
				}else {
					if(!CommonUtils.isEmpty(request.getReturnMessage())) {
						showToast(request.getReturnMessage());
					}else {
						showToast("接受失败");
					}
				}
			}else {
				if(!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				}else {
					showToast("接受失败");
				}
			}
		}else if(taskNames[0].equals(Order_ProcessOrder.class.getName())) {
			Api_ORDER_UpdateOrderResData resData = (Api_ORDER_UpdateOrderResData)request.getResponse();
			if(resData != null) {
				Api_ORDER_Response orderResp = resData.response;
				// resultCode 0 is the only success. The returned entity redraws the order block,
				// and a null entity makes showOrderDetail fall back to the intent's JSON.
				if(orderResp != null && orderResp.resultCode == 0) {
					showToast("操作成功");
					showOrderDetail(resData.orderEntity);
				}else {
					showToast(orderResp != null ? orderResp.resultMsg : "操作失败请重试");
				}
			}else {
				if(!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				}else {
					showToast("操作失败请重试");
				}
			}
		}else if(taskNames[0].equals(Order_GetOrdersByDr.class.getName())) {
			Api_ORDER_OrderEntity_ArrayResp resp = (Api_ORDER_OrderEntity_ArrayResp)request.getResponse();
			if(resp != null) {
				// Only the first order is shown; an empty list changes nothing.
				if(resp.value != null && resp.value.size() > 0) {
					showOrderDetail(resp.value.get(0));
				}
			}
		}else if(taskNames[0].equals(Doctor_AddPatientFriend.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null) {
				if(resp.value) {
					showToast("邀请发送成功");
				}else {
					showToast("邀请发送失败");
				}
			}else {
				if(!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				}
			}
		}
	}
	
	/**
	 * Joins the known facts with commas, skipping zero or empty ones, and returns an empty string
	 * when no patient is loaded. Example: age 45, height 170, weight 0, no city and cancer X give
	 * "45岁,170CM,诊断为：X".
	 */
	final String buildSummary(){
		StringBuilder builder = new StringBuilder();
		if(patientEntity != null){
			int age = CacheDateUtils.getAge(patientEntity.birthday);
			if(age > 0){
				builder.append(age + "岁");
			}
			if(patientEntity.height > 0){
				builder.append(((builder.length() > 0) ? "," : "") + patientEntity.height + "CM");
			}
			if(patientEntity.weight > 0){
				builder.append(((builder.length() > 0) ? "," : "") + patientEntity.weight + "KG");
			}
			if(!CommonUtils.isEmpty(patientEntity.city)){
				builder.append(((builder.length() > 0) ? "," : "") + patientEntity.city);
			}
			if(!CommonUtils.isEmpty(patientEntity.cancer)){
				builder.append(((builder.length() > 0) ? "," : "") + "诊断为：" + patientEntity.cancer);
			}
		}
		return builder.toString();
	}
	
	/**
	 * RESULT_OK tells the caller the request was handled before the screen closes.
	 */
	public void finishWithResult() {
		setResult(RESULT_OK);
		finish();
	}
	
	/**
	 * Clears the row first, so a null list just empties it. Each label becomes a 25dp-high button
	 * with a 10dp right margin.
	 */
	public void showLabels(List<Api_DOCTOR_LableEntity> labels){
		labelLayout.removeAllViews();
		if(labels == null){
			return;
		}
		LinearLayout.LayoutParams params1 = null;
		for(Api_DOCTOR_LableEntity entity : labels){
			Button itemBt = new Button(this);
			params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, CacheDateUtils.dpToPx(this, 25));
			params1.setMargins( 0, 0, CacheDateUtils.dpToPx(this, 10), 0);
			itemBt.setLayoutParams(params1);
			itemBt.setText(entity.labelName);
			itemBt.setBackgroundResource(R.drawable.bg_blue_border_v3);
			itemBt.setTextColor(getResources().getColor(R.color.white));
			itemBt.setTextSize(12);
			labelLayout.addView(itemBt);
		}
	}
	
	/**
	 * Rebuilds the extra key/value rows from scratch; the only caller skips a null list.
	 */
	public void showOtherFields(List<Api_KeyValuePair> features){
		LinearLayout layout = (LinearLayout)headView.findViewById(R.id.other_filed_view);
		layout.removeAllViews();
		for(Api_KeyValuePair pair : features){
			View otherView = getLayoutInflater().inflate(R.layout.patient_other_filed, null);
			layout.addView(otherView);
			
			((TextView)otherView.findViewById(R.id.other_name)).setText(pair.key);
			((TextView)otherView.findViewById(R.id.other_value)).setText(pair.value);
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// The flag is cleared before reloading, so one flag triggers one request.
		if(needsReload){
			needsReload = false;
			showProgressDlg();
			getContent(Doctor_GetPatientDetails.class.getName());
		}
		// On an order page the first resume is skipped because onCreate just showed the order;
		// later resumes refetch it once orderId is known.
		if("PATIENTORDER".equals(pageType)) {
			if(firstResume) {
				firstResume = false;
			}else {
				if(orderId != 0) {
					getContent(Order_GetOrdersByDr.class.getName());
				}
			}
		}
	}
	
	@Override
	public boolean onScrollEnd(AbsListView view, boolean isEnd) {
		// Reaching the end reloads the details, plus the order on an order page; the detail
		// completion calls onRefreshComplete to end the list's refresh.
		if(isEnd) {
			showProgressDlg();
			getContent(Doctor_GetPatientDetails.class.getName());
			if("PATIENTORDER".equals(pageType) && orderId != 0) {
				getContent(Order_GetOrdersByDr.class.getName());
			}
		}
		return false;
	}
	
	@Override
	public  boolean canLoadMore() {
		return false;
	}

	/**
	 * Request code 0 routes the chosen doctor's id to openRecommendation in onActivityResult.
	 */
	final void openFriendList() {
		Intent intent = new Intent(PatientDetailActivity.this, DoctorFriendListActivity.class);
		startActivityForResult(intent, 0);
	}
	
	/**
	 * Passes the patient as JSON along with the chosen doctor id. Nothing opens when no patient is
	 * loaded or serialization fails.
	 */
	private void openRecommendation(long doctorId){
		AnalyticsManager.getInstance().event(this,"transfer");
		Intent intent = new Intent(this, PatientDetailRecommendation.class);
		if(patientEntity != null) {
			intent.putExtra("id", patientEntity.userId);
			intent.putExtra("name", patientEntity.name);
			intent.putExtra("headImage", patientEntity.headImg);
			intent.putExtra("doctorId", doctorId);
			Api_DOCTOR_MyPatientEntity myEntity = new Api_DOCTOR_MyPatientEntity();
			myEntity.userId = patientEntity.userId;
			myEntity.cancer = patientEntity.cancer;
			myEntity.headImage = patientEntity.headImg;
			myEntity.name = patientEntity.name;
			myEntity.type = patientEntity.type;
			try {
				String myEntityJson = myEntity.serialize().toString();
				intent.putExtra("patient", myEntityJson);
				startActivity(intent);
			} catch (JSONException e) {
			}
		}
	}
	
	private void openChat(long sessionId){
		Intent intent = new Intent(this, ChatListActivity.class);
		if(patientEntity != null){
			intent.putExtra("name", patientEntity.name);
		}
		intent.putExtra("sessionId", sessionId);
		// The existing comment marks type 2 as a patient conversation.
		intent.putExtra("type", 2); //启动类型为患者对话
		intent.putExtra("actionType", "patient");
		startActivity(intent);
	}
	
	/**
	 * The string resource id doubles as the request code matched in onActivityResult; the order id
	 * is added when an order is shown.
	 */
	final void openAddAbstract(){
		Intent intent = new Intent(this, PatientDetailAddAbstract.class);
		intent.putExtra("patientId", patientId);
		intent.putExtra("cleanBuffer", true);
		if(order != null) {
			intent.putExtra("orderId", order.id);
		}
		startActivityForResult(intent, R.string.add_abstract);
	}
	
	/**
	 * resultCode is not checked. Every branch except the abstract one acts only on non-null data;
	 * the abstract branch reloads regardless.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		// This code returns the full new label selection. Current labels missing from it are
		// deleted one request each, then the whole selection is added. Example: current {1,2} and
		// selected {2,3} delete label 1 and send {2,3} to add.
		if(requestCode == 100001){
			if(data != null){
				long[] ids = data.getLongArrayExtra("ids");
				labelIds = ids;
				if(patientEntity != null && patientEntity.label != null){
					for(int i=0; i<patientEntity.label.size(); i++){
						long id = patientEntity.label.get(i).id;
						boolean needsDel = true;
						for(int j=0; j<ids.length; j++){
							if(id == ids[j]){
								needsDel = false;
								break;
							}
						}
						if(needsDel){
							getContent(Doctor_DeleteLablePatient.class.getName(), "" + id);
						}
					}
				}
				// The add runs even when the selection matches the current labels.
				getContent(Doctor_AddPatientToLabel.class.getName());
				PatientActivity.reloadPending = true;
				PatientActivityV2.visible = true;
			}
		}else if(requestCode == R.string.choosecancer){
			if(data != null){
				String text = data.getStringExtra("value");
				getContent(Doctor_UpdateCancerPlants.class.getName(), text);
			}
		}else if(requestCode == R.string.bingding_patient){
			if(data != null){
				String value = data.getStringExtra("value");
				// Only a "close" value sets the refresh flags and ends this screen.
				if("close".equals(value)){
					PatientActivity.reloadPending = true;
					PatientActivityV2.visible = true;
					finish();
				}
			}
		}else if(requestCode == R.string.add_abstract) {
			showProgressDlg();
			getContent(Doctor_GetPatientDetails.class.getName());
			// On an order page, a new abstract's timeline id is attached to the order through
			// operation 11.
			if(orderId != 0 && data != null) {
				long timeLineId = data.getLongExtra("timeLineId", 0);
				if(timeLineId != 0) {
					getContent(Order_ProcessOrder.class.getName(),"11",""+timeLineId);
				}
			}
		} else if(requestCode == 0){
			// A null data, meaning no doctor was chosen, opens nothing.
			if(data != null){
				openRecommendation(data.getLongExtra("id", 0));
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}
	
}
