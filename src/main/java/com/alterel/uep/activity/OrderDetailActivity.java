/*
 * Displays one order's details for the signed-in doctor. `initViews` reads the order id from the
 * intent and starts two requests: the order lookup and its evaluation. `taskWorking` builds both
 * requests from `orderId`, and `taskComplete` fills the views from whichever result arrives. The
 * order branch reads the first returned order and fills the patient, service, price and date
 * fields. It then branches on `skuType`: type 6 only sets the status and confirm button, while
 * type 7 also lists one row per doctor in the SKU detail and may replace the price with the
 * current doctor's integral share.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetOrderEvaluation;
import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;
import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuDetailEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.cache.OrderService;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import org.json.JSONException;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements TaskListener {

	private TextView patientNameView;
	private TextView serviceNameView;
	private TextView orderNumberView;
	private TextView orderPriceView;
	private TextView orderDateView;

	private TextView serviceDescView;

	private TextView serviceDesc2View;
	private TextView orderStatusView;
	private TextView evaluationContentView;
	private Button confirmButton;
	private RatingBar ratingBar;

	private LinearLayout doctorMemberLayout;
	/**
	 * Read from the "orderId" intent extra with a default of 0; both requests in `taskWorking` use
	 * it.
	 */
	long orderId;
	private View evaluationView;
	private View doctorView;
	private View orderStatusContainer;
	private View confirmBtnContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		setTopbarTitle(R.string.order_detail, null);

		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new BackClickListener(this));
		orderId = getIntent().getLongExtra("orderId", 0);

		patientNameView = (TextView) findViewById(R.id.patient_name);
		serviceNameView = (TextView) findViewById(R.id.service_name);
		orderNumberView = (TextView) findViewById(R.id.order_number);
		orderPriceView = (TextView) findViewById(R.id.order_price);
		orderDateView = (TextView) findViewById(R.id.order_date);
		doctorMemberLayout = (LinearLayout) findViewById(R.id.doctor_member);
		serviceDescView = (TextView) findViewById(R.id.service_desc);
		serviceDesc2View = (TextView) findViewById(R.id.service_desc2);
		doctorView = findViewById(R.id.doctor_view);
		orderStatusContainer = findViewById(R.id.order_status_view);
		orderStatusView = (TextView) findViewById(R.id.order_status);

		confirmBtnContainer = findViewById(R.id.confirm_btn_view);
		confirmButton = (Button) findViewById(R.id.order_confirm_btn);

		confirmButton
				.setOnClickListener(new CompleteServiceClickListener(this));

		// 评价
		evaluationView = findViewById(R.id.order_evaluation);
		evaluationContentView = (TextView) findViewById(R.id.evaluation_content);
		ratingBar = (RatingBar) findViewById(R.id.rating_bar_view);
		// Indicator mode makes the rating bar display-only, so the user cannot change the shown
		// score.
		ratingBar.setIsIndicator(true);

		// One progress dialog covers both requests; the first `taskComplete` call removes it.
		showProgressDlg();
		getContent(Order_GetOrdersByDr.class.getName());

		getContent(Doctor_GetOrderEvaluation.class.getName());
	}

	/**
	 * Inflates one doctor row and appends it to `doctorMemberLayout`. The price row is always
	 * hidden, and the acceptance status text is set but its view is then hidden. A certificate
	 * status of 2 gets `corners_bg`; statuses 1, 0 and every other value get the gray background.
	 */
	public void addDoctorView(
			final Api_PRODUCT_DoctorBasicEntity doctorBasicEntity) {

		View view = getLayoutInflater().inflate(
				R.layout.cell_consult_doctor_detail, null);
		RoundImageView head = (RoundImageView) view.findViewById(R.id.head);
		TextView name = (TextView) view.findViewById(R.id.name);
		TextView admit = (TextView) view.findViewById(R.id.status_view);
		TextView hospital = (TextView) view.findViewById(R.id.hospital);
		TextView status = (TextView) view.findViewById(R.id.doctor_status);
		TextView doctor_desc = (TextView) view.findViewById(R.id.desc);
		TextView price = (TextView) view.findViewById(R.id.price);
		View priceView = view.findViewById(R.id.price_view);
		priceView.setVisibility(View.GONE);

		view.findViewById(R.id.doctor_info_ly).setOnClickListener(
				new DoctorDetailClickListener(this, doctorBasicEntity));

		doctor_desc.setText(doctorBasicEntity.desciption);

		if (doctorBasicEntity.status == 0) {
			status.setText("未接受");
		} else if (doctorBasicEntity.status == 1) {
			status.setText("已接受");
		} else if (doctorBasicEntity.status == 2) {
			status.setText("已拒绝");
		}
		status.setVisibility(View.GONE);
		if (doctorBasicEntity != null) {
			head.loadImage(doctorBasicEntity.headImg + "@200w_1l_2o");
			name.setText(doctorBasicEntity.name);

			if (doctorBasicEntity.certificateStatus == 2) {
				admit.setText("已认证");
				admit.setBackgroundResource(R.drawable.corners_bg);
			} else if (doctorBasicEntity.certificateStatus == 1) {
				admit.setText("认证中");
				admit.setBackgroundResource(R.drawable.corners_gray);
			} else if (doctorBasicEntity.certificateStatus == 0) {
				admit.setText("未认证");
				admit.setBackgroundResource(R.drawable.corners_gray);
			} else {
				admit.setText("未认证");
				admit.setBackgroundResource(R.drawable.corners_gray);
			}

			hospital.setText(doctorBasicEntity.hospital);

		}

		doctorMemberLayout.addView(view);
	}

	@Override
	public BaseRequest taskWorking(String[] paramArray) {
		BaseRequest req = null;

		if (paramArray[0].equals(Order_GetOrdersByDr.class.getName())) {
			req = new Order_GetOrdersByDr();
			Api_ORDER_OrderQuery entity = new Api_ORDER_OrderQuery();
			entity.orderId = orderId;
			((Order_GetOrdersByDr) req).setOrderQuery(entity);
		} else if (paramArray[0].equals(Doctor_GetOrderEvaluation.class
				.getName())) {
			// Fetches the evaluation for this order; its result fills the rating and content
			// views.
			req = new Doctor_GetOrderEvaluation(orderId);
		}

		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] paramArray) {
		removeProgressDlg();
		if (request == null) {
			return;
		}

		if (paramArray[0].equals(Order_GetOrdersByDr.class.getName())) {
			Api_ORDER_OrderEntity_ArrayResp resp = (Api_ORDER_OrderEntity_ArrayResp) request
					.getResponse();
			if (resp == null) {
				return;
			}

			// Clears earlier doctor rows and hides the confirm button before repopulating, so a
			// repeated response does not leave duplicate rows or a stale button.
			doctorMemberLayout.removeAllViews();
			confirmBtnContainer.setVisibility(View.GONE);

			if (resp.value == null || resp.value.size() <= 0) {
				return;
			}

			// Stays 0 when no doctor entity is loaded; it is compared with `receiverUserId` and
			// with each doctor's `userId`.
			long userId = 0;

			if (MainApplication.getInstance().getDoctorEntity() != null) {
				userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
			}
			Api_ORDER_OrderEntity orderEntity = resp.value.get(0);
			if (orderEntity == null) {
				return;
			}
			View.OnClickListener listener = new PatientDetailClickListener(this,
					orderEntity);
			findViewById(R.id.patient_view).setOnClickListener(listener);

			patientNameView.setText(orderEntity.username);

			serviceNameView.setText(orderEntity.name);

			orderNumberView.setText(String.valueOf(orderEntity.id));
			if (orderEntity.receiverUserId == userId) {
				// The payment and luck money are summed as integers and divided by 100, for
				// example (12345 + 655) / 100 = 130.00. The price is shown only when the current
				// doctor is the order's receiver.
				float price = (float) (orderEntity.totalPayment + orderEntity.luckMoney) / 100;
				orderPriceView.setText(String.format("\uffe5%.2f", price));
			}
			orderDateView
					.setText(CacheDateUtils.formatDate(orderEntity.gmtCreate));

			// Concatenating a missing "description" entry gives the text "null", which is why that
			// string is checked below. Invalid `skuDetail` JSON leaves `map` null, the text stays
			// empty, and the placeholder is shown.
			String orderDesc = "";

			Gson json = new Gson();
			Map<String, Object> map = null;
			try {
				map = json.fromJson(orderEntity.skuDetail, Map.class);
			} catch (JsonSyntaxException e) {
			}
			if (map != null) {
				orderDesc += map.get("description");
			}

			if (CommonUtils.isEmpty(orderDesc)
					|| "null".equals(orderDesc)) {
				orderDesc = "暂无描述";
			}

			serviceDesc2View.setText(orderDesc);

			// SKU types 0, 1 and 4, and any type other than 6 or 7, get no status or
			// confirm-button changes.
			if (orderEntity.skuType == 0 || orderEntity.skuType == 1
					|| orderEntity.skuType == 4) {

			} else if (orderEntity.skuType == 6) {

				// For type 6, statuses 12–16 and 9 only show a status text. Status 3, status 11
				// and any unlisted status also show the confirm button, whoever the receiver is.
				if (orderEntity.status == 12) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("等待患者确认");
				} else if (orderEntity.status == 13) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("客服介入处理");
				} else if (orderEntity.status == 14) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("已完成");
				} else if (orderEntity.status == 15) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("患者申诉中");
				} else if (orderEntity.status == 16 || orderEntity.status == 9) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("已退款");
				} else if (orderEntity.status == 3) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("患者已付款");
					confirmBtnContainer.setVisibility(View.VISIBLE);
				} else if (orderEntity.status == 11) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("等待医生确认");
					confirmBtnContainer.setVisibility(View.VISIBLE);
				} else {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText(OrderService.getInstance()
							.getOrderStatusText(orderEntity.status));
					confirmBtnContainer.setVisibility(View.VISIBLE);
				}
			} else if (orderEntity.skuType == 7) {

				doctorView.setVisibility(View.VISIBLE);

				serviceNameView
						.setOnClickListener(new ConsultDetailClickListener(
								this, orderEntity));

				// Holds the integral of the doctor entry whose `userId` matches the current user;
				// if several match, the last one wins. A `JSONException` is swallowed, and the
				// value stays at whatever was set before the failure (0 if nothing was).
				int myIntegral = 0;
				try {
					Api_PRODUCT_SkuDetailEntity detailEntity = Api_PRODUCT_SkuDetailEntity
							.deserialize(orderEntity.skuDetail);

					if (detailEntity != null && detailEntity.list != null
							&& detailEntity.list.size() > 0) {
						for (Api_PRODUCT_DoctorBasicEntity doctorEntity : detailEntity.list) {
							if (doctorEntity.userId == userId) {
								myIntegral = doctorEntity.integral;
							}
							addDoctorView(doctorEntity);
						}
					}

				} catch (JSONException e) {
				}

				// A doctor who is not the receiver sees their own integral share instead of the
				// order total, for example 2500 is shown as 25.00 after the currency sign.
				if (orderEntity.receiverUserId != userId) {
					orderPriceView.setText(String.format("\uffe5%.2f",
							(float) myIntegral / 100));
				}

				if (orderEntity.status == 12) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("等待患者确认");
				} else if (orderEntity.status == 13) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("客服介入处理");
				} else if (orderEntity.status == 14) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("已完成");
				} else if (orderEntity.status == 15) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("患者申诉中");
				} else if (orderEntity.status == 16 || orderEntity.status == 9) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("已退款");
				} else if (orderEntity.status == 3) {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText("患者已付款");
					// For type 7, the confirm button appears only for the receiver, unlike the
					// type 6 branch above.
					if (orderEntity.receiverUserId == userId) {
						confirmBtnContainer.setVisibility(View.VISIBLE);
					}
				} else {
					orderStatusContainer.setVisibility(View.VISIBLE);
					orderStatusView.setText(OrderService.getInstance()
							.getOrderStatusText(orderEntity.status));
					if (orderEntity.receiverUserId == userId) {
						confirmBtnContainer.setVisibility(View.VISIBLE);
					}
				}
			}

		} else if (paramArray[0].equals(Doctor_GetOrderEvaluation.class
				.getName())) {
			Api_DOCTOR_EvaluationEntity evaluationEntity = (Api_DOCTOR_EvaluationEntity) request
					.getResponse();
			// The evaluation view is made visible only when a response exists; the score drives
			// the rating bar and the content fills the text view.
			if (evaluationEntity != null) {
				evaluationView.setVisibility(View.VISIBLE);

				ratingBar.setRating(evaluationEntity.score);
				evaluationContentView.setText(evaluationEntity.content);

			}

		}
	}

}
