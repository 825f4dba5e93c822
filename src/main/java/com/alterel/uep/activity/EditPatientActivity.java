/*
 * Edits an existing patient's record. When the intent carries a non-zero patientId, initViews
 * requests Doctor_GetPatientDetails and taskComplete copies the reply into the form and the label
 * buttons. Picker screens return through onActivityResult to fill contact, city, cancer and
 * labels. The top-right button validates in submit and then sends Doctor_UpdatePatientRecord,
 * whose entity taskWorking builds from the current fields. On success the activity sets static
 * flags on other patient screens and finishes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Doctor_UpdatePatientRecord;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LableEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SoftKeyboardResizer;

public class EditPatientActivity extends BaseActivity implements TaskListener

{
	EditText nameEdit, phoneEdit, weightEdit, heightEdit, ageEdit;
	ImageView inviteButton;
	TextView sexText;
	TextView cityText;
	TextView cancerText;
	LinearLayout labelLayout;
	PopupWindow popupWindow;
	/**
	 * 0 is getLongExtra's default and means no patient was passed; with it no details are loaded,
	 * yet an update is still sent for id 0.
	 */
	private long patientId = 0;
	/**
	 * Parallel to the labels shown in labelLayout; set either from the loaded details or from the
	 * label picker, and sent with the update only when non-empty.
	 */
	long[] labelIds;
	Api_DOCTOR_PatientBasicEntity patientDetail;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_edit_patient);
		// The keyboard resizer is attached only on API 19 (KitKat) and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			SoftKeyboardResizer.attach(this);
		}
		patientId = getIntent().getLongExtra("patientId", 0);
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		setTopbarTitle(R.string.update_patient_info, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		setTopbarRightbtn(0, R.string.complete, new OnClickListener() {

			@Override
			public void onClick(View v) {
				submit();
			}
		});
		nameEdit = (EditText) findViewById(R.id.name);
		phoneEdit = (EditText) findViewById(R.id.phone);
		sexText = (TextView) findViewById(R.id.sex_textview);
		findViewById(R.id.sex_view).setOnClickListener(clickListener);
		ageEdit = (EditText) findViewById(R.id.age);
		findViewById(R.id.patient_city_ly).setOnClickListener(clickListener);
		cityText = (TextView) findViewById(R.id.city);
		heightEdit = (EditText) findViewById(R.id.height);
		weightEdit = (EditText) findViewById(R.id.weight);
		cancerText = (TextView) findViewById(R.id.cancer);

		inviteButton = (ImageView) findViewById(R.id.invite_mobile_friend);
		inviteButton.setOnClickListener(clickListener);

		findViewById(R.id.patient_mobile_view).setOnClickListener(clickListener);
		findViewById(R.id.patient_cancer_ly).setOnClickListener(clickListener);
		findViewById(R.id.patient_label_ly).setOnClickListener(clickListener);
		labelLayout = (LinearLayout) findViewById(R.id.patientLabelView);

		if (patientId != 0) {
			getContent(Doctor_GetPatientDetails.class.getName());
		}
	}

	OnClickListener clickListener = new EditPatientClickListener(this);

	public void submit() {
		// Name is required; phone is optional but, when given, must be exactly 11 characters and
		// pass CacheDateUtils.isValidPhone. Example: an empty phone passes, while a 10-digit
		// number is rejected by the length check.
		if (CommonUtils.isEmpty(nameEdit.getText().toString())) {
			showToast("请输入患者姓名");
		} else if (!CommonUtils.isEmpty(phoneEdit.getText().toString())
				&& (phoneEdit.length() != 11 || !CacheDateUtils.isValidPhone(phoneEdit.getText()
						.toString()))) {
			showToast("请输入正确的手机号码");
		} else {
			showProgressDlg();
			getContent(Doctor_UpdatePatientRecord.class.getName());
		}
	}

	/**
	 * Request codes for the contact and label pickers; the cancer and city pickers use the
	 * R.string.choosecancer and R.string.choosecity ids as their codes, and each picker must be
	 * started with the code that onActivityResult tests.
	 */
	public static int choosePatientRequestCode = 1001;
	public static int chooseLabelRequestCode = 1002;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked; a picker result is applied only when it returns data.
		if (requestCode == choosePatientRequestCode) {
			if (data != null) {
				// The contact name fills the name field only while it is still empty.
				if (CommonUtils.isEmpty(nameEdit.getText().toString())) {
					nameEdit.setText(data.getStringExtra("user"));
				}
				// The phone is overwritten on every contact pick, even when the name is kept.
				phoneEdit.setText(data.getStringExtra("phone"));
			}
		} else if (requestCode == R.string.choosecancer) {
			if (data != null) {
				String cancer = data.getStringExtra("value");
				cancerText.setText(cancer);
			}
		} else if (requestCode == R.string.choosecity) {
			if (data != null) {
				String city = data.getStringExtra("value");
				cityText.setText(city);
			}
		} else if (requestCode == chooseLabelRequestCode) {
			if (data != null) {
				// The picker's ids and names replace the previous selection as a whole.
				labelIds = data.getLongArrayExtra("ids");
				showLabels(data.getStringArrayExtra("labels"));
			}
		}
	}

	public void showLabels(String[] labels) {
		// Clearing first makes the row show exactly the given labels; null leaves it empty.
		labelLayout.removeAllViews();

		if (labels != null) {
			for (String label : labels) {
				Button labelButton = new Button(this);
				// Each label is a wrap-width button 25 dp tall with a 10 dp gap on its right,
				// converted to pixels for this screen's density.
				LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, CacheDateUtils.dpToPx(this, 25));
				buttonLayout.setMargins(0, 0, CacheDateUtils.dpToPx(this, 10), 0);
				labelButton.setLayoutParams(buttonLayout);

				labelButton.setText(label);
				labelButton.setBackgroundResource(R.drawable.button_border_label);
				labelButton.setTextColor(getResources().getColor(R.color.white));
				labelButton.setTextSize(12);
				labelLayout.addView(labelButton);
			}
		}
	}

	public void openPopWindow(View v) {
		popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest task = null;
		if (params[0].equals(Doctor_UpdatePatientRecord.class.getName())) {
			Api_DOCTOR_PatientEntity entity = new Api_DOCTOR_PatientEntity();
			entity.name = nameEdit.getText().toString();
			entity.phoneNumber = phoneEdit.getText().toString();

			// Optional numeric fields are set only when non-empty; text that does not parse
			// becomes 0 through toInt's fallback, so an age of "abc" is sent as 0.
			if (!CommonUtils.isEmpty(ageEdit.getText().toString())) {
				entity.age = CommonUtils.toInt(ageEdit.getText().toString(), 0);
			}
			// Only the exact text 男 maps to 0; any other text, including an empty field, maps to
			// 1.
			if ("男".equals(sexText.getText().toString())) {
				entity.sex = 0;
			} else {
				entity.sex = 1;
			}
			if (!CommonUtils.isEmpty(cityText.getText().toString())) {
				entity.city = cityText.getText().toString();
			}
			if (!CommonUtils.isEmpty(heightEdit.getText().toString())) {
				entity.height = CommonUtils.toInt(heightEdit.getText().toString(), 0);
			}
			if (!CommonUtils.isEmpty(weightEdit.getText().toString())) {
				entity.weight = CommonUtils.toInt(weightEdit.getText().toString(), 0);
			}
			if (!CommonUtils.isEmpty(cancerText.getText().toString())) {
				entity.cancer = cancerText.getText().toString();
			}
			if (labelIds != null && labelIds.length > 0) {
				entity.labelId = labelIds;
			}

			task = new Doctor_UpdatePatientRecord(patientId, entity);
		} else if (params[0].equals(Doctor_GetPatientDetails.class.getName())) { // 获取患者详情
			task = new Doctor_GetPatientDetails(patientId);
		}
		return task;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request == null) {
			return;
		}

		if (params[0].equals(Doctor_UpdatePatientRecord.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if (resp == null || !resp.value) {
				if (request.getReturnMessage() != null) {
					showToast(request.getReturnMessage());
				} else {
					showToast("患者档案更新失败");
				}
			} else {
				// Only a non-null response whose value is true counts as success.
				showToast("患者档案更新成功");
				PatientActivity.reloadPending = true;
				PatientActivityV2.visible = true;
				PatientDetailActivity.needsReload = true;
				finish();
			}
		} else if (params[0].equals(Doctor_GetPatientDetails.class.getName())) {
			patientDetail = (Api_DOCTOR_PatientBasicEntity) request.getResponse();
			if (patientDetail != null) {
				nameEdit.setText(patientDetail.name);
				phoneEdit.setText(patientDetail.phoneNumber);
				// Sex text is set only for the two known values; anything else keeps whatever
				// sexText already shows.
				if ("男".equals(patientDetail.sex)) {
					sexText.setText("男");
				} else if ("女".equals(patientDetail.sex)) {
					sexText.setText("女");
				}
				// The age field is computed from the birthday, not stored directly.
				ageEdit.setText(CacheDateUtils.getAge(patientDetail.birthday) + "");
				cityText.setText(patientDetail.city);
				heightEdit.setText(patientDetail.height + "");
				weightEdit.setText(patientDetail.weight + "");
				cancerText.setText(patientDetail.cancer);

				if (patientDetail.label != null) {
					// Fills labelIds and the names at the same index; two labels give ids[0] and
					// labels[0] from the first and ids[1] and labels[1] from the second. When
					// label is null, labelIds and the row keep their previous contents.
					labelIds = new long[patientDetail.label.size()];
					String[] labels = new String[patientDetail.label.size()];
					int index = 0;
					for (Api_DOCTOR_LableEntity entity : patientDetail.label) {
						labelIds[index] = entity.id;
						labels[index] = entity.labelName;
						index++;
					}

					showLabels(labels);
				}
			}
		}
	}
}
