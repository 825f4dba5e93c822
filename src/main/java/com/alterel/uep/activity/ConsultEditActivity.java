/*
 * Builds and submits a consultation offer from a patient, a service name and description, and a
 * list of doctor rows that each carry a price and a note. Each doctor row is added both to
 * doctorContainer and to the doctorViews map, keyed by its doctor entity, and the total and the
 * submitted payload are both read back from those row views. Patient and doctor details come back
 * from other screens through onActivityResult and are loaded with Bolts tasks on the background
 * executor, then applied on the UI thread. Submission goes through the TaskListener callbacks:
 * taskWorking builds a Product_AddCustomSku request, and taskComplete reports the boolean result
 * and closes the screen on success.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Product_AddCustomSku;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_CustomSkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_UserEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SoftKeyboardResizer;
import com.alterel.uep.view.LineEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class ConsultEditActivity extends BaseActivity implements TaskListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init Views
		setContentView(R.layout.activity_consult_edit);
		// SoftKeyboardResizer is attached only on API level 19 and above; older devices keep the
		// default resize behaviour.
		if (android.os.Build.VERSION.SDK_INT >= 19) {
			SoftKeyboardResizer.attach(this);
		}

		// Registers this activity as the handler for taskWorking and taskComplete before any
		// submission can be started.
		setAsyncListener(this);
		initViews();
	}

	/**
	 * These request codes are matched in onActivityResult to tell a patient pick from a doctor
	 * pick.
	 */
	int patientRequestCode = 1001;
	int doctorRequestCode = 1002;

	/**
	 * A value of 0 means no patient is chosen; only positive ids trigger loading or a name update.
	 */
	long patientId;

	TextView patientNameView;
	LinearLayout doctorContainer;

	private EditText descEdit;

	private EditText serviceNameEdit;

	TextView totalPriceView;
	private Button submitBtn;

	public void initViews() {
		setTopbarTitle(R.string.create_consultation, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new CloseConsultEditClickListener(this));

		patientId = getIntent().getLongExtra("patientId", 0L);
		if (patientId > 0) {
			loadPatient();
		}

		// If deserialize throws JSONException, the exception is swallowed and spuInfo keeps its
		// previous value, which is null on first creation, so fillSpuInfo then skips the prefill.
		String json = getIntent().getStringExtra("spuInfo");
		try {
			spuInfo = Api_PRODUCT_SpuInfoEntity.deserialize(json);
		} catch (JSONException e) {
		}

		findViewById(R.id.patient_view).setOnClickListener(
				new SelectPatientClickListener4(this));

		patientNameView = (TextView) findViewById(R.id.patient_name);

		submitBtn = (Button) findViewById(R.id.submitBtn);

		totalPriceView = (TextView) findViewById(R.id.total_price);
		doctorContainer = (LinearLayout) findViewById(R.id.doctor_member);

		descEdit = (EditText) findViewById(R.id.service_desc);
		serviceNameEdit = (EditText) findViewById(R.id.service_name);

		// 添加会诊医生
		findViewById(R.id.add_doctor_btn).setOnClickListener(
				new SelectSessionDoctorClickListener(this));

		// 查找医生
		findViewById(R.id.add_no_friend_btn).setOnClickListener(
				new DoctorSearchClickListener(this));

		// The current doctor's row must be added before fillSpuInfo, so that a doctor in spuInfo
		// with the same userId replaces it instead of being listed twice.
		addSelfDoctorView();
		submitBtn.setOnClickListener(new SubmitConsultClickListener(this));

		fillSpuInfo();
	}

	// 加载患者
	public void loadPatient() {
		Task.call(new PatientLoader2(this), Task.BACKGROUND_EXECUTOR).continueWith(
				new PatientNameCallback2(this), Task.UI_THREAD_EXECUTOR);
	}

	public void fillSpuInfo() {
		if (spuInfo != null) {
			descEdit.setText(spuInfo.description);
			serviceNameEdit.setText(spuInfo.name);

			List<Api_PRODUCT_DoctorBasicEntity> list = spuInfo.list;
			if (list != null && list.size() > 0) {
				for (Api_PRODUCT_DoctorBasicEntity entity : list) {
					// Rows are matched by userId rather than by map key, because the entities in
					// spuInfo are different objects from those already stored as keys.
					View view = findDoctorView(entity);
					if (view != null) {
						doctorContainer.removeView(view);
						// Removing the entry by its view value keeps doctorViews in step with the
						// rows in doctorContainer.
						doctorViews.values().remove(view);
					}
					addDoctorView(entity, false);
				}
			}

			// Recomputes the total once every prefilled row is in place.
			updateTotalPrice();
		}
	}

	public void addSelfDoctorView() {
		// Only the container is cleared here; doctorViews keeps any entries it already holds.
		doctorContainer.removeAllViews();

		View listView = getLayoutInflater().inflate(
				R.layout.cell_consult_doctor, null);
		RoundImageView head = (RoundImageView) listView
				.findViewById(R.id.head);

		TextView name = (TextView) listView.findViewById(R.id.name);
		TextView status_view = (TextView) listView
				.findViewById(R.id.status_view);

		LineEditText price = (LineEditText) listView.findViewById(R.id.price);

		price.addTextChangedListener(new DoctorPriceWatcher(this));
		TextView hospital = (TextView) listView.findViewById(R.id.hospital);

		Button remove_btn = (Button) listView.findViewById(R.id.remove_btn);
		remove_btn.setVisibility(View.VISIBLE);

		Api_PRODUCT_DoctorBasicEntity entity = OrderService.getInstance()
				.toDoctorBasic(MainApplication.getInstance().getDoctorEntity());

		if (entity != null) {
			String imagePath = entity.headImg + "@200w_1l_2o";
			head.loadImage(imagePath);

			name.setText(entity.name);

			// certificateStatus 2 gets the certified label and style, 1 gets the pending label,
			// and 0 or any other value gets the uncertified label.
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

		if (entity.integral > 0) {
			// integral is held in hundredths and shown in whole units, with integer division
			// dropping the remainder: 250 is shown as 2.
			price.setText(entity.integral / 100 + "");
		}

		// The row for the current doctor uses DeleteDoctorClickListener, while the other rows use
		// RemoveDoctorClickListener.
		remove_btn.setOnClickListener(new DeleteDoctorClickListener(this,
				entity, listView));

		doctorViews.put(entity, listView);
		doctorContainer.addView(listView);
	}

	public void addDoctorView(Api_PRODUCT_DoctorBasicEntity entity,
			boolean isCanRmove) {
		View listView = getLayoutInflater().inflate(
				R.layout.cell_consult_doctor, null);
		RoundImageView head = (RoundImageView) listView
				.findViewById(R.id.head);
		TextView name = (TextView) listView.findViewById(R.id.name);
		TextView status_view = (TextView) listView
				.findViewById(R.id.status_view);
		TextView hospital = (TextView) listView.findViewById(R.id.hospital);
		LineEditText price = (LineEditText) listView.findViewById(R.id.price);

		Button remove_btn = (Button) listView.findViewById(R.id.remove_btn);
		EditText desc = (EditText) listView.findViewById(R.id.desc);

		// fillSpuInfo always passes false, so prefilled doctors show no remove button.
		if (!isCanRmove) {
			remove_btn.setVisibility(View.GONE);
		} else {
			remove_btn.setVisibility(View.VISIBLE);
		}

		// The watcher is attached before the initial setText, so the prefilled price also passes
		// through it.
		price.addTextChangedListener(new DoctorPriceWatcher(this));

		if (entity.integral > 0) {
			price.setText(entity.integral / 100 + "");
		}

		if (!CommonUtils.isEmpty(entity.desciption)) {
			desc.setText(entity.desciption);
		}

		if (entity != null) {
			String imagePath = entity.headImg + "@200w_1l_2o";
			head.loadImage(imagePath);

			name.setText(entity.name);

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

		remove_btn.setOnClickListener(new RemoveDoctorClickListener(this,
				entity, listView));

		doctorViews.put(entity, listView);

		doctorContainer.addView(listView);
	}

	// 组装提交的医生列表数据
	public List<Api_PRODUCT_UserEntity> buildUserList() {
		List<Api_PRODUCT_UserEntity> list = new ArrayList<Api_PRODUCT_UserEntity>();

		// HashMap iteration order is not defined, so the submitted list need not follow the
		// on-screen row order.
		for (Api_PRODUCT_DoctorBasicEntity base : doctorViews.keySet()) {
			Api_PRODUCT_UserEntity entity = new Api_PRODUCT_UserEntity();
			View view = doctorViews.get(base);
			LineEditText price = (LineEditText) view
					.findViewById(R.id.price);
			EditText desc = (EditText) view.findViewById(R.id.desc);
			entity.userId = base.userId;
			entity.desciption = desc.getText().toString();
			// The row price is entered in whole units and sent in hundredths: "3" becomes 300, and
			// text that cannot be parsed becomes 0.
			entity.integral = CommonUtils.toInt(price.getText().toString(), 0) * 100;

			list.add(entity);
		}

		return list;
	}

	public void updateTotalPrice() {
		int price = 0;
		for (Api_PRODUCT_DoctorBasicEntity base : doctorViews.keySet()) {
			View view = doctorViews.get(base);
			LineEditText lineEditText = (LineEditText) view
					.findViewById(R.id.price);
			// Sums the whole-unit prices of all rows: rows showing 2 and 3 give 5, and blank rows
			// count as 0.
			price += CommonUtils.toInt(lineEditText.getText().toString(), 0);
		}

		totalPriceView.setText(String.valueOf(price));
	}

	Api_PRODUCT_SpuInfoEntity spuInfo;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored, so the current patient and doctor rows stay unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == patientRequestCode && data != null) {
				patientId = data.getLongExtra("patientId", 0l);
				if (patientId > 0) {
					patientNameView.setText(data.getStringExtra("name"));
				}

			} else if (requestCode == doctorRequestCode && data != null) {
				long[] userIds = data.getLongArrayExtra("userIds");
				if (userIds != null) {
					for (long userId : userIds) {
						// Starts one background load for each selected id, and each result is
						// handed to DoctorEntityCallback on the UI thread.
						Task.call(new DoctorEntityLoader(this, userId), Task.BACKGROUND_EXECUTOR)
								.continueWith(new DoctorEntityCallback(this), Task.UI_THREAD_EXECUTOR);
					}
				}
			}
		}
	}

	@Override
	public BaseRequest taskWorking(String[] type) {
		BaseRequest baseRequest = null;
		// The request is built only for the Product_AddCustomSku task type; for any other type
		// this method returns null.
		if (type[0].equals(Product_AddCustomSku.class.getName())) {
			Api_PRODUCT_CustomSkuEntity entity = new Api_PRODUCT_CustomSkuEntity();
			entity.description = descEdit.getText().toString();
			entity.spuId = spuInfo.id;
			// A blank service name falls back to the name from spuInfo.
			if (!CommonUtils.isEmpty(serviceNameEdit.getText().toString())) {
				entity.name = serviceNameEdit.getText().toString();
			} else {
				entity.name = spuInfo.name;
			}

			// The price is derived from the displayed total rather than recomputed from the rows:
			// a total of "5" is sent as 500.
			entity.price = CommonUtils.toInt(totalPriceView.getText()
					.toString(), 0) * 100;

			entity.patientId = patientId;

			Product_AddCustomSku request = new Product_AddCustomSku(entity);
			request.setList(buildUserList());
			baseRequest = request;
		}

		return baseRequest;
	}

	@Override
	public void taskComplete(BaseRequest response, String[] type) {
		removeProgressDlg();
		// When the response is null, the progress dialog is dismissed and nothing else is shown.
		if (response == null) {

		} else if (type[0].equals(Product_AddCustomSku.class.getName())) {
			Api_BoolResp boolResp = (Api_BoolResp) response.getResponse();
			if (boolResp != null) {
				if (boolResp.value) {
					showToast("会诊邀请发送成功");
					finish();
				} else {
					showToast("操作失败");
				}
			} else {
				// The server's return message is shown only when no boolean response was parsed
				// and the message is not empty.
				if (!CommonUtils.isEmpty(response.getReturnMessage())) {
					showToast(response.getReturnMessage());
				}
			}
		}
	}

	/**
	 * Maps each doctor entity to its inflated row; updateTotalPrice, buildUserList and
	 * findDoctorView all read row state through this map.
	 */
	Map<Api_PRODUCT_DoctorBasicEntity, View> doctorViews = new HashMap<Api_PRODUCT_DoctorBasicEntity, View>();

	/**
	 * Does a linear scan by userId and returns the first matching row, or null when no row matches
	 * or the map is empty.
	 */
	public View findDoctorView(Api_PRODUCT_DoctorBasicEntity entity) {
		if (doctorViews.size() > 0) {
			for (Api_PRODUCT_DoctorBasicEntity base : doctorViews.keySet()) {
				if (base.userId == entity.userId) {
					return doctorViews.get(base);
				}
			}
		}

		return null;
	}

}
