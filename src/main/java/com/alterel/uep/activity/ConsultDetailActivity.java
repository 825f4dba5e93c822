/*
 * Shows one consultation service, picked by the "skuId" intent extra: it loads the detail, fills
 * the patient, service and description fields, adds one row per invited doctor, and shows prices
 * and actions based on whether the signed-in doctor started the consultation or was invited. Each
 * request goes through getContent with a key equal to a request class name; taskWorking builds the
 * matching request from that key and skuId, and taskComplete routes the reply by the same key. The
 * skuDetail field is set before the doctor rows are built, because addDoctorView reads it to
 * decide whether to show each price. A successful send, accept or refuse starts a fresh detail
 * load.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Product_AcceptOrRefusedSku;
import com.alterel.uep.client.api.request.Product_GetSkuDetail;
import com.alterel.uep.client.api.request.Product_SendSku;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuDetailEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

public class ConsultDetailActivity extends BaseActivity implements
		TaskListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init Views
		setContentView(R.layout.activity_consult_detail);
		setAsyncListener(this);
		initViews();
	}

	private LinearLayout doctorContainer;

	private TextView descView;

	private TextView serviceNameView;

	private TextView patientNameView;

	private TextView totalPriceView;

	private View confirmView;

	private Button sendBtn;

	private View sendBtnView;

	private long skuId;

	public void initViews() {
		setTopbarTitle(R.string.consultation, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new CloseDetailClickListener(this));

		// Defaults to 0 when the extra is absent, and every request below is built from this id.
		skuId = getIntent().getLongExtra("skuId", 0L);

		patientNameView = (TextView) findViewById(R.id.patient_name);

		serviceNameView = (TextView) findViewById(R.id.service_name);

		descView = (TextView) findViewById(R.id.service_desc);

		totalPriceView = (TextView) findViewById(R.id.total_price);

		doctorContainer = (LinearLayout) findViewById(R.id.doctor_member);

		confirmView = findViewById(R.id.confirm_view);
		sendBtnView = findViewById(R.id.sned_btn_view);
		sendBtn = (Button) findViewById(R.id.send_btn);

		findViewById(R.id.patient_view).setOnClickListener(
				new PatientDetailClickListener5(this));

		Button leftBtn = (Button) findViewById(R.id.left_btn);
		leftBtn.setOnClickListener(new AcceptSkuClickListener(this));

		Button rightBtn = (Button) findViewById(R.id.right_btn);
		rightBtn.setOnClickListener(new RefuseSkuClickListener(this));

		// The dialog is removed in taskComplete, which runs for every reply, including a null one.
		showProgressDlg();
		getContent(Product_GetSkuDetail.class.getName());

		AnalyticsManager.getInstance().event(this,
				"visit_consult_service_detail");
	}

	/**
	 * Builds one inflated row per doctor and appends it to doctorContainer, so a reload must clear
	 * the container first, as taskComplete does.
	 */
	public void addDoctorView(Api_PRODUCT_DoctorBasicEntity entity) {
		View listView = getLayoutInflater().inflate(
				R.layout.cell_consult_doctor_detail, null);
		RoundImageView head = (RoundImageView) listView
				.findViewById(R.id.head);

		TextView hospital = (TextView) listView.findViewById(R.id.hospital);

		TextView name = (TextView) listView.findViewById(R.id.name);
		TextView status_view = (TextView) listView
				.findViewById(R.id.status_view);

		TextView doctorStatus = (TextView) listView
				.findViewById(R.id.doctor_status);

		TextView desc = (TextView) listView.findViewById(R.id.desc);

		TextView price = (TextView) listView.findViewById(R.id.price);

		View price_view = listView.findViewById(R.id.price_view);

		listView.findViewById(R.id.doctor_info_ly).setOnClickListener(
				new DoctorDetailClickListener3(this, entity));

		desc.setText(entity.desciption);

		// Each doctor's price is shown only when the signed-in doctor's id equals
		// skuDetail.userId; any other viewer, or a missing detail or doctor entity, hides the
		// price row.
		if (skuDetail != null
				&& MainApplication.getInstance().getDoctorEntity() != null
				&& MainApplication.getInstance().getDoctorEntity().dbEntity.id == skuDetail.userId) {
			// 门诊发起人，能看到医生集合和价格
			float integralPrice = (float) entity.integral / 100.0f;
			price.setText(String.format("%.0f", integralPrice));
		} else {
			price_view.setVisibility(View.GONE);
		}

		// Status 0 shows "waiting to accept", 1 "accepted", 2 "refused"; any other value leaves
		// the layout's text unchanged.
		if (entity.status == 0) {
			doctorStatus.setText("等待接受");
		} else if (entity.status == 1) {
			doctorStatus.setText("已接受");
		} else if (entity.status == 2) {
			doctorStatus.setText("已拒绝");
		}

		if (entity != null) {
			String imagePath = entity.headImg + "@200w_1l_2o";
			head.loadImage(imagePath);

			name.setText(entity.name);

			// Only 2 counts as certified and gets the highlighted background; 1 shows as in
			// progress, and 0 or any other value shows as not certified.
			if (entity.certificateStatus == 2) {
				status_view.setText("已认证");
				status_view.setBackgroundResource(R.drawable.corners_bg);
			} else if (entity.certificateStatus == 1) {
				status_view.setText("认证中");
				status_view.setBackgroundResource(R.drawable.corners_gray);
			} else if (entity.certificateStatus == 0) {
				status_view.setText("未认证");
				status_view.setBackgroundResource(R.drawable.corners_gray);
			} else {
				status_view.setText("未认证");
				status_view.setBackgroundResource(R.drawable.corners_gray);
			}

			hospital.setText(entity.hospital);
		}

		doctorContainer.addView(listView);
	}

	@Override
	public BaseRequest taskWorking(String[] type) {
		BaseRequest baseRequest = null;
		if (type[0].equals(Product_GetSkuDetail.class.getName())) {
			Product_GetSkuDetail request = new Product_GetSkuDetail(skuId);
			baseRequest = request;
		} else if (type[0].equals(Product_SendSku.class.getName())) {
			Product_SendSku request = new Product_SendSku(skuId);
			baseRequest = request;
		} else if (type[0].equals(Product_AcceptOrRefusedSku.class.getName())) {

			// The accept or refuse status travels in type[1] and is parsed with -1 as the fallback
			// given to CommonUtils.toInt.
			int status = CommonUtils.toInt(type[1], -1);

			Product_AcceptOrRefusedSku request = new Product_AcceptOrRefusedSku(
					skuId, status);
			baseRequest = request;
		}

		return baseRequest;
	}

	/**
	 * Last loaded detail; addDoctorView reads it to decide who sees prices.
	 */
	Api_PRODUCT_SkuDetailEntity skuDetail;

	@Override
	public void taskComplete(BaseRequest response, String[] type) {
		removeProgressDlg();
		if (response == null) {

		} else if (type[0].equals(Product_GetSkuDetail.class.getName())) {
			skuDetail = (Api_PRODUCT_SkuDetailEntity) response.getResponse();
			if (skuDetail != null) {
				// load view
				doctorContainer.removeAllViews();
				confirmView.setVisibility(View.GONE);
				sendBtnView.setVisibility(View.GONE);
				descView.setText(skuDetail.description);
				patientNameView.setText(skuDetail.patientName);
				serviceNameView.setText(skuDetail.name);

				// 是否所有人都接受了
				boolean allAccept = true;
				int totalPrice = 0;
				int currentUserPrice = 0;
				if (skuDetail.list != null) {
					for (Api_PRODUCT_DoctorBasicEntity entity : skuDetail.list) {
						addDoctorView(entity);

						if (entity.status != 1) {
							allAccept = false;
						}
						// Sums every doctor's integral in hundredths, e.g. 15000 and 5000 give
						// 20000, shown to the initiator as "200".
						totalPrice += entity.integral;

						if (MainApplication.getInstance().getDoctorEntity() != null) {
							if (entity.userId == MainApplication.getInstance()
									.getDoctorEntity().dbEntity.id) {
								// 当前用户处理
								if (entity.status == 0) {
									// Accept and refuse buttons appear only while the signed-in
									// doctor's own row is still at status 0.
									confirmView.setVisibility(View.VISIBLE);
								}

								currentUserPrice = entity.integral;
							}
						}
					}
				}

				if (MainApplication.getInstance().getDoctorEntity() != null
						&& skuDetail.userId == MainApplication.getInstance()
								.getDoctorEntity().dbEntity.id) {
					// 门诊发起人，能看到医生集合和价格

					float integralPrice = (float) totalPrice / 100.0f;
					totalPriceView
							.setText(String.format("%.0f", integralPrice));

					long currentTime = System.currentTimeMillis();
					long pastTime = currentTime - skuDetail.sendTime;
					// The send button shows only when currentTotal is above zero, more than
					// 86400000 ms (24 hours) have passed since sendTime, and every doctor's status
					// is 1.
					if (skuDetail.currentTotal > 0 && pastTime > 86400000
							&& allAccept) {
						sendBtnView.setVisibility(View.VISIBLE);
						sendBtn.setOnClickListener(new SendSkuClickListener(
								this));
					} else {
						sendBtnView.setVisibility(View.GONE);
					}

				} else {
					// 共同会诊医生，只能看到自己的价格
					float integralPrice = (float) currentUserPrice / 100.0f;
					totalPriceView.setText(String.format("%.0f",
							integralPrice));
				}

			} else {
				if (!CommonUtils.isEmpty(response.getReturnMessage())) {
					showToast(response.getReturnMessage());
				}
			}
		} else if (type[0].equals(Product_SendSku.class.getName())) {
			Api_BoolResp boolResp = (Api_BoolResp) response.getResponse();
			if (boolResp != null) {
				if (boolResp.value) {
					showToast("发送成功");
					// Reloads the detail so the list shows the new state after sending.
					getContent(Product_GetSkuDetail.class.getName());
				} else {
					showToast("发送失败");
				}
			} else {
				if (!CommonUtils.isEmpty(response.getReturnMessage())) {
					showToast(response.getReturnMessage());
				}
			}
		} else if (type[0].equals(Product_AcceptOrRefusedSku.class.getName())) {
			Api_BoolResp boolResp = (Api_BoolResp) response.getResponse();
			if (boolResp != null) {
				if (boolResp.value) {
					showToast("操作成功");
					getContent(Product_GetSkuDetail.class.getName());
					finish();
				} else {
					showToast("操作失败");
				}
			} else {
				if (!CommonUtils.isEmpty(response.getReturnMessage())) {
					showToast(response.getReturnMessage());
				}
			}
		}
	}
}
