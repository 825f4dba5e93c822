/*
 * Sends free-text feedback from the doctor. taskWorking builds a Doctor_FeedbackAdvice from the
 * second parameter. taskComplete shows a thank-you dialog only when the server answers true.
 * onResume and onPause mark the page for analytics.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_FeedbackAdvice;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.doctor.R;

/**
 * 意见反馈界面
 */
public class FeedBackActivity extends BaseActivity implements TaskListener{
	
	EditText adviceInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setAsyncListener(this);
		setTopbarTitle(R.string.left_feedback, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FeedBackCancelListener(this));
		adviceInput = (EditText)this.findViewById(R.id.editText1);
		Button submitBtn = (Button)this.findViewById(R.id.button1);
		submitBtn.setOnClickListener(new FeedBackSubmitListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// pageStart on resume and pageEnd on pause both use the page key "advice_page".
		AnalyticsManager.getInstance().pageStart("advice_page");
	}
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd("advice_page");
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(Doctor_FeedbackAdvice.class.getName())) {
			// The advice text is expected in params[1]; the first element only selects the request
			// type.
			request = new Doctor_FeedbackAdvice(params[1]);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		this.removeProgressDlg();
		if (null == request) {return;}
		if (params[0].equals(Doctor_FeedbackAdvice.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			// A false or missing response only closes the progress dialog, with no message to the
			// user.
			if(resp != null && resp.value){
				this.showAlertDlg2("非常感谢您提出的宝贵意见，我们将尽快改善。", 0, 0, null, R.string.confirm, new FeedBackDialogOkListener(this), true);
			}
			
		}
	}
	
}
