/*
 * Runs the registration step where a doctor fills in hospital, department, title, specialties and
 * service mode. On creation it wires each row to a click listener, shows the stored account name,
 * and then asks getCache for the doctor info request. taskWorking turns the task name in args[0]
 * into a request, and taskComplete fills the rows from MainApplication's doctorEntity. When a
 * chooser screen returns, onActivityResult reads the chosen values back from that shared
 * doctorEntity or from SharedDataStore. Submitting sends an update built from the same entity and
 * opens RegisterPhotoActivity when the server answers true.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_UpdateDoctorInfo;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

public class RegisterDetailActivity extends BaseActivity implements TaskListener {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registerdetail);
		initTopStatusBar();		
		setTopbarTitle(R.string.regdetail, null);
		setTopbarRightbtn(0, R.string.jump, new RegisterDetailMainClickListener(this));
		TextView tv = (TextView) findViewById(R.id.textinfo2);
		String name = SharedDataStore.getInstance().readString("account");
		// The account name is shown inside an HTML font tag only when one is stored; otherwise
		// textinfo2 keeps the text from the layout.
		if (!CommonUtils.isEmpty(name)) {
			String str = "您可以使用<font color=\"#50A2D8\">"+name+"</font>作为账号登录";
			tv.setText(Html.fromHtml(str));
		}
		findViewById(R.id.hospitalview).setOnClickListener( new RegisterDetailHospitalClickListener(this) );
		findViewById(R.id.departmentview).setOnClickListener( new RegisterDetailDepartmentClickListener(this) );


		findViewById(R.id.titleview).setOnClickListener( new RegisterDetailTitleClickListener(this) );

		findViewById(R.id.majorview).setOnClickListener( new RegisterDetailSpecialtyClickListener(this) );
		findViewById(R.id.serviceview).setOnClickListener( new RegisterDetailServiceModeClickListener(this) );

		nextButton = (Button) findViewById(R.id.nextbtn);
		nextButton.setOnClickListener(new RegisterDetailSubmitClickListener(this));	
		// The listener is registered before getCache so that the finished request reaches
		// taskComplete, which also removes the progress dialog shown next.
		setAsyncListener(this);
		showProgressDlg();
		getCache(Doctor_GetDoctorInfo.class.getName());
	}

	/**
	 * Time of the last back press in milliseconds. It starts at 0, so the first press always takes
	 * the toast branch, because the current time minus 0 is far above 2000.
	 */
	long lastBackPressTime;

	Button nextButton;

	/**
	 * Request codes are string resource ids, and each branch refreshes one label; results other
	 * than RESULT_OK leave every label unchanged.
	 */
	@Override
	public void onActivityResult(int request, int result, Intent data) {
		if (result == Activity.RESULT_OK) {
			MainApplication application = MainApplication.getInstance();
			Api_DOCTOR_DoctorEntity docInfo = application.doctorEntity;
			if (request == R.string.chooseprovince) {
				// Province, city and hospital are read from SharedDataStore, not from the result
				// intent; the hospital label is updated even when docInfo is null.
				if (docInfo != null) {
					docInfo.province = SharedDataStore.getInstance().readString("province");
					docInfo.city = SharedDataStore.getInstance().readString("city");
					docInfo.dbEntity.hospital = SharedDataStore.getInstance().readString("hospital");
				}
				((TextView) findViewById(R.id.hospital)).setText(SharedDataStore.getInstance().readString("hospital"));			
			} else if (request == R.string.choosedepartment) {
				((TextView) findViewById(R.id.department)).setText(docInfo.dbEntity.room);
			} else if (request == R.string.choosetitle) {
				((TextView) findViewById(R.id.title)).setText(docInfo.dbEntity.postTitle);
			} else if (request == R.string.choosecancer) {
				// Joins the cancer list with commas and no trailing separator, for example [A, B,
				// C] gives "A,B,C"; a null list gives an empty label.
				String content = "";
				for (int i=0; docInfo.dbEntity.cancer != null && i<docInfo.dbEntity.cancer.size(); i++) {
					content += docInfo.dbEntity.cancer.get(i);
					if (i < docInfo.dbEntity.cancer.size()-1) {
						content += ",";		    		
					}
				}		    	
				((TextView) findViewById(R.id.major)).setText(content);		    
			} else if (request == R.string.chooseservicemode) {
				String content = "";
				for (int i=0; docInfo != null && docInfo.serviceMode != null && i<docInfo.serviceMode.size(); i++) {
					content += docInfo.serviceMode.get(i);
					if (i < docInfo.serviceMode.size()-1) {
						content += ",";		    		
					}
				}		    	
				((TextView) findViewById(R.id.service)).setText(content);				
			} else if (request == R.string.select_hospital) {
				// Same as the chooseprovince branch, except that the label takes the hospital from
				// the entity when the entity exists.
				TextView tv = (TextView) findViewById(R.id.hospital);
				if (docInfo != null) {
					docInfo.province = SharedDataStore.getInstance().readString("province");
					docInfo.city = SharedDataStore.getInstance().readString("city");
					docInfo.dbEntity.hospital = SharedDataStore.getInstance().readString("hospital");
					tv.setText(docInfo.dbEntity.hospital);			
				} else {
					tv.setText(SharedDataStore.getInstance().readString("hospital"));
				}
			}
		}	   
	}


	/**
	 * Only the back key is consumed; other keys return false and are not passed to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isHandle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK  ){
			isHandle = true;
			exitOnBackPress();
		} 
		return isHandle ;
	}

	/**
	 * Exits on a double press: presses at 10000 and 11500 ms are 1500 apart, so the app exits;
	 * presses at 10000 and 12500 show the toast again and reset the timestamp.
	 */
	public void exitOnBackPress(){
		long currentTime = System.currentTimeMillis();
		if ( currentTime - lastBackPressTime > 2000 ){
			Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}else{	
			MainApplication.getInstance().exitApp();			
		}			
	}

	@Override
	public BaseRequest taskWorking(String[] args) {
		// Unknown task names give null, and taskComplete then only removes the dialog and returns.
		BaseRequest baseRequest = null;		
		if (args[0].equals(Doctor_GetDoctorInfo.class.getName())) {
			baseRequest = new Doctor_GetDoctorInfo();
		} else 	if (args[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {			
			MainApplication application = MainApplication.getInstance();
			// The update body is built from the shared application state, so it carries whatever
			// the choosers stored there.
			Api_DOCTOR_DoctorInfoEntity entity = application.buildDoctorInfoEntity();
			baseRequest = new Doctor_UpdateDoctorInfo(entity);
		}  
		return baseRequest;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] args) {
		removeProgressDlg();
		if (request == null) {
			return;
		}	 
		if (args[0].equals(Doctor_GetDoctorInfo.class.getName())) {
			MainApplication application = MainApplication.getInstance();
			// fetchDoctorInfo runs before doctorEntity is read, so the labels below reflect the
			// state after that call.
			application.fetchDoctorInfo();
			Api_DOCTOR_DoctorEntity docEntity = MainApplication.getInstance().doctorEntity;
			if (docEntity != null) {
				TextView tv = (TextView) findViewById(R.id.hospital); 
				// Each label is overwritten only when its value is non-empty, so an empty field
				// keeps the layout's placeholder.
				if (!CommonUtils.isEmpty(docEntity.dbEntity.hospital)) {
					tv.setText(docEntity.dbEntity.hospital);
				}
				tv = (TextView) findViewById(R.id.department);
				if (!CommonUtils.isEmpty(docEntity.dbEntity.room)) {
					tv.setText(docEntity.dbEntity.room);
				}
				tv = (TextView) findViewById(R.id.title);
				if (!CommonUtils.isEmpty(docEntity.dbEntity.postTitle)) {
					tv.setText(docEntity.dbEntity.postTitle);
				}
				String content = "";
				for (int i=0; docEntity.dbEntity.cancer != null && i<docEntity.dbEntity.cancer.size(); i++) {
					content += docEntity.dbEntity.cancer.get(i);
					if (i < docEntity.dbEntity.cancer.size()-1) {
						content += ",";		    		
					}
				}	
				tv = (TextView) findViewById(R.id.major);
				if (!CommonUtils.isEmpty(content)) {
					tv.setText(content);
				}			
			}
		}
		if (args[0].equals(Doctor_UpdateDoctorInfo.class.getName())) {
			// The button is re-enabled on either outcome so the user can submit again after a
			// failure.
			nextButton.setEnabled(true);
			Api_BoolResp resp = (Api_BoolResp)  request.getResponse();
			// A null response and a false value both count as failure.
			if ( resp != null && resp.value ) {	
				startActivity(new Intent(this, RegisterPhotoActivity.class));					
			} else {
				showToast(R.string.submitfail);
			} 
		}
	}
}
