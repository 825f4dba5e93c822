/*
 * Loads the user's task record on every resume and shows its integral value, then runs
 * Doctor_ExchangeConfTime for an entered count. taskWorking takes that count from params[1] of the
 * getContent call. On success the screen shows a toast and closes. On failure it shows the
 * server's return message or a generic toast.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_ExchangeConfTime;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.Observer;

public class MeetingTimeExchangeActivity extends BaseActivity implements TaskListener, Observer {
	
	TextView callTimeText;
	EditText coinCountInput;
	
	/**
	 * Last loaded task record; null until a load returns or when the response is null.
	 */
	Api_INTEGRAL_UserTaskEntity userTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_exchange_time);
		
		setAsyncListener(this);
		
		setTopbarTitle(R.string.exchangecoin, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ExchangeBackClickListener(this));
		
		callTimeText = (TextView)findViewById(R.id.getcalltime);
		coinCountInput = (EditText)findViewById(R.id.uepcoincount);
		// A watcher is attached to react to each edit of the count field.
		coinCountInput.addTextChangedListener(new CoinCountWatcher(this));
		
		Button submitButton = (Button)findViewById(R.id.submitbtn);
		submitButton.setOnClickListener(new SubmitExchangeClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		getContent(Integral_GetUserTask.class.getName());
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;
		if(params[0].equals(Integral_GetUserTask.class.getName())){
			req = new Integral_GetUserTask();
		}
		else if(params[0].equals(Doctor_ExchangeConfTime.class.getName())){
			
			// params[1] is parsed with 0 as the fallback value.
			int revokeCount = CommonUtils.toInt(params[1], 0);
			
			req = new Doctor_ExchangeConfTime(revokeCount);
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest req, String[] params) {
		removeProgressDlg();
		if(req!=null){
			if(params[0].equals(Integral_GetUserTask.class.getName())){
				userTask = (Api_INTEGRAL_UserTaskEntity)req.getResponse();
				if(userTask!=null){
					((TextView)findViewById(R.id.doctor_integral)).setText(""+userTask.integral);
				}
			}
			else if(params[0].equals(Doctor_ExchangeConfTime.class.getName())){
				Api_BoolResp resp = (Api_BoolResp)req.getResponse();
				if(resp!=null && resp.value){
					showToast("兑换成功");
					finish();
				}
				else{
					// The server's return message is shown when present; the generic failure text
					// is used only when that message is null.
					if(req.getReturnMessage()!=null)
						showToast(req.getReturnMessage());
					else
						showToast("兑换失败");
				}
			}
		}
	}
}
