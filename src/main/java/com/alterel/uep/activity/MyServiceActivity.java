/*
 * Drives the charge-service page: a header with the current integral, links to the service
 * settings and help, a consultation entry, and below it a list of orders. onCreate registers the
 * async listener and calls init, which wires the header and attaches the order adapter. init then
 * starts three loads: a bolts task that settles the consultation entry, the user-task request for
 * the integral, and the first page of orders. onResume copies the doctor's charge and
 * phone-consult flags into the status labels, and the adapter reports order actions back through
 * onCall and onConfirm.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.chargeservice.order.OrderActionListener;
import com.alterel.uep.chargeservice.order.OrderListAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.PopupMenus;

public class MyServiceActivity extends BaseActivity implements TaskListener,
		OrderActionListener {

	private ListView listView;

	private OrderListAdapter orderAdapter;
	private TextView integralText;
	View consultationView;

	/**
	 * Key shared by pageStart in onResume and pageEnd in onPause.
	 */
	private final String pageName = "charge_service";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_service);

		// Registered before init, which sends the first getContent requests.
		setAsyncListener(this);
		
		init();
	}
	
	public void init() {

		setTopbarTitle(R.string.charge_service, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ServiceBackClickListener(this));
		
		listView = (ListView) this.findViewById(R.id.listview1);
		
		View headView = getLayoutInflater().inflate(R.layout.head_my_service2, null);

		// header
		this.integralText = (TextView) headView.findViewById(R.id.current_integral);
		TextView integralManage = (TextView) headView
				.findViewById(R.id.integral_manage);
		integralManage.setOnClickListener(new MyServiceScoreClickListener(
				this));
		
		View btn_manage_set=headView.findViewById(R.id.month_service_ly);
		btn_manage_set.setOnClickListener(new ServiceSettingClickListener(this));
		
		View btn_call_set=headView.findViewById(R.id.call_service_view);
		btn_call_set.setOnClickListener(new ChargeSettingClickListener2(this));
		
		this.consultationView = headView.findViewById(R.id.consultation_view);
		this.consultationView.setOnClickListener(new ConsultListClickListener(this));

		headView.findViewById(R.id.service_desc).setOnClickListener(new HelpServiceClickListener(this));
		TextView footerText = (TextView) headView
				.findViewById(R.id.all_order_textView);
		footerText.setOnClickListener(new ChargeServiceClickListener3(this));

		// The header is added before setAdapter below; on older platform versions, ListView
		// accepts headers only before an adapter is set.
		listView.addHeaderView(headView);

		this.orderAdapter = new OrderListAdapter(this);
		this.orderAdapter.setListener(this);
		this.listView.setAdapter(this.orderAdapter);

		// 读取数据
		loadOrders();

		// 获取UEP积分数据
		getContent(Integral_GetUserTask.class.getName());

		// 获取图文咨询单子
		getContent(Order_GetOrdersByDr.class.getName());
	}
	
	public void loadOrders(){
		// The consultation entry is hidden first, so it stays hidden until the continuation on the
		// UI thread changes it.
		this.consultationView.setVisibility(View.GONE);
		
		// fetch the customer service setting in the background, then update the views on the UI thread
		Task.call(new FetchCustomServiceTask(this), Task.BACKGROUND_EXECUTOR).continueWith(new ServiceVisibilityCallback(this) ,Task.UI_THREAD_EXECUTOR);
	}
	
	
	@Override
	public BaseRequest taskWorking(String[] params) {

		BaseRequest request = null;
		if (params[0].equals(Integral_GetUserTask.class.getName())) {
			request = new Integral_GetUserTask();
		} else if (params[0].equals(Order_GetOrdersByDr.class.getName())) {
			// Asks for the first page of 20 orders with event type 0; no other page is requested
			// in this activity.
			Api_ORDER_OrderQuery query = new Api_ORDER_OrderQuery();
			query.currentPage = 1;
			query.pageSize = 20;
			query.eventType = 0;
			request = new Order_GetOrdersByDr();
			((Order_GetOrdersByDr) request).setOrderQuery(query);
		}

		return request;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
		
		// Runs on every resume, so flags changed on another screen appear on return. A null doctor
		// entity leaves both labels untouched, and values other than 0 or 1 keep the current text.
		if(MainApplication.getInstance().getDoctorEntity()!=null)
		{
			TextView view = (TextView)this.findViewById(R.id.service_status);
			if(MainApplication.getInstance().getDoctorEntity().charge==0)
			{
				view.setText("不收费");
			}else if(MainApplication.getInstance().getDoctorEntity().charge==1)
			{
				view.setText("收费");
			}
			
			TextView callView = (TextView)this.findViewById(R.id.call_service_status);
			if(MainApplication.getInstance().getDoctorEntity().telephoneConsultingSet==0)
			{
				callView.setText("不开通");
			}else if( MainApplication.getInstance().getDoctorEntity().telephoneConsultingSet==1)
			{
				callView.setText("开通");
			}
		}
	}
	
	 @Override
	 protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	 }

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		// A missing response leaves the integral text and the order list as they were.
		if (request != null) {
			if (params[0].equals(Integral_GetUserTask.class.getName())) {

				Api_INTEGRAL_UserTaskEntity entity = (Api_INTEGRAL_UserTaskEntity) request
						.getResponse();
				if (entity != null) {
					this.integralText.setText(entity.integral + "");
				}
			} else if (params[0].equals(Order_GetOrdersByDr.class.getName())) {

				Api_ORDER_OrderEntity_ArrayResp resp = (Api_ORDER_OrderEntity_ArrayResp) request
						.getResponse();
				if (resp != null) {
					this.orderAdapter.setOrders(resp.value);
				}
			}
		}
	}

	@Override
	public void onCall(Api_ORDER_OrderEntity order) {
		
		// Shows the call popup and a progress dialog, then runs PhoneConsultTask for the order on
		// a background thread and hands its result to ServiceCallCallback on the UI thread.
		PopupMenus.showCallPopup(this);

		showProgressDlg();
		Task.call(new PhoneConsultTask(this,order), Task.BACKGROUND_EXECUTOR).continueWith(new ServiceCallCallback(this) ,Task.UI_THREAD_EXECUTOR);
	}

	@Override
	public void onConfirm(Api_ORDER_OrderEntity order) {
		// The dialog's confirm button carries a listener bound to the order; the cancel button has
		// none.
		showAlertDlg2("确认已经和患者进行过电话沟通", 0, R.string.cancel, null, R.string.confirm, new ConfirmOrderClickListener(this,order), false);
	}

}
