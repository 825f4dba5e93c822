/*
 * Lets the doctor switch between online and offline and edit the auto-reply sent while offline.
 * initViews marks the current state from the doctor entity cached in the application and requests
 * the stored busy settings. taskWorking builds the request named by params[0]; taskComplete fills
 * the auto-reply text or reports the outcome of a Doctor_IsBusy submission, whose type comes from
 * params[1] and reply text from params[2].
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetBusySet;
import com.alterel.uep.client.api.request.Doctor_IsBusy;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_BusyEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

public class MyStatusActivity extends BaseActivity implements TaskListener {

	ImageView onlineIcon, offlineIcon;
	EditText autoReplyText;
	private Api_DOCTOR_BusyEntity busyEntity;
	
	/**
	 * One listener instance serves the submit button and both status rows.
	 */
	View.OnClickListener statusClickListener = new StatusClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_status);
		setAsyncListener(this);
		initViews();
	}

	public void initViews(){
		setTopbarTitle(R.string.title_my_status, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseClickListener4(this));
		onlineIcon = (ImageView)findViewById(R.id.online_status);
		offlineIcon = (ImageView)findViewById(R.id.offline_status);
		autoReplyText = (EditText)findViewById(R.id.auto_reply_text);
		((Button)findViewById(R.id.bt_submit)).setOnClickListener(statusClickListener);
		findViewById(R.id.online_ly).setOnClickListener(statusClickListener);
		findViewById(R.id.offline_ly).setOnClickListener(statusClickListener);
		// Without a cached doctor neither icon is updated and the layout's defaults remain.
		if(MainApplication.getInstance().getDoctorEntity() != null){
			//0上线1下线
			if(MainApplication.getInstance().getDoctorEntity().busy == 0){
				onlineIcon.setImageResource(R.drawable.invitecell_selceted_icon);
				onlineIcon.setSelected(true);
				offlineIcon.setImageResource(R.drawable.invitecell_selcet_icon);
				autoReplyText.setVisibility(View.GONE);
			}
			else{
				offlineIcon.setImageResource(R.drawable.invitecell_selceted_icon);
				onlineIcon.setSelected(false);
				onlineIcon.setImageResource(R.drawable.invitecell_selcet_icon);
				autoReplyText.setVisibility(View.VISIBLE);
			}
		}
		getContent(Doctor_GetBusySet.class.getName());
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;
		if(params[0].equals(Doctor_GetBusySet.class.getName())){
			req = new Doctor_GetBusySet();
		}
		else if(params[0].equals(Doctor_IsBusy.class.getName())){
			// A non-numeric type falls back to 0.
			int type = CommonUtils.toInt(params[1], 0);
			req = new Doctor_IsBusy(type, params[2]);
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest data, String[] params) {
		removeProgressDlg();
		if(data != null){
			if(params[0].equals(Doctor_GetBusySet.class.getName())){
				busyEntity = (Api_DOCTOR_BusyEntity)data.getResponse();
				if(busyEntity != null){
					// An empty stored reply is replaced by a default message so the box is never
					// blank.
					if(CommonUtils.isEmpty(busyEntity.autoReply)){
						autoReplyText.setText("我正在工作中，暂时无法答复您，请谅解。");
					}
					else{
						autoReplyText.setText(busyEntity.autoReply);
					}
				}
			}
			else if(params[0].equals(Doctor_IsBusy.class.getName())){
				AnalyticsManager.getInstance().event(this, "busyStatus");
				Api_BoolResp resp = (Api_BoolResp)data.getResponse();
				// Only success closes the screen; on failure the user stays to retry.
				if(resp != null && resp.value){
					showToast("设置成功");
					finish();
				}
				else{
					showToast("设置失败");
				}
			}
		}
	}
}
