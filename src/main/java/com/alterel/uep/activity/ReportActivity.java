/*
 * Shows a list of report reasons for one session and doctor, taken from the sessionId and doctorId
 * intent extras, and handles the result of the report. The feedback types are fetched on the
 * background executor and then handed to a callback on the UI thread. Submitting goes through the
 * top-bar submit listener. The Doctor_FeedbackAdvice request is built in taskWorking and its
 * result read in taskComplete; both methods pick their branch by the request class name in
 * args[0].
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.ListView;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_FeedbackAdvice;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity implements TaskListener{

	ReportTypeAdapter reportAdapter;
	private ListView listView;
	List<String> reasons = new ArrayList<String>();
	String reportContent = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);

		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		// A missing extra gives 0 for either id, and both values go unchanged to the submit
		// listener.
		final long sessionId = getIntent().getLongExtra("sessionId", 0);
		final long doctorId = getIntent().getLongExtra("doctorId", 0);

		setTopbarTitle(R.string.string_report, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new ReportFinishClickListener(this));
		setTopbarRightbtn(0, R.string.submit, new ReportSubmitClickListener(
				this, sessionId, doctorId));

		listView = (ListView)this.findViewById(R.id.listview1);
		reportAdapter = new ReportTypeAdapter(this);
		listView.setAdapter(reportAdapter);

		// Item clicks and the adapter both get this activity, so picks can reach the report state
		// it holds.
		listView.setOnItemClickListener(new ReportItemClickListener(this));

		// 获取反馈类型
		Task.call(new FeedbackTypesFetchTask(this),
				Task.BACKGROUND_EXECUTOR).continueWith(
				new FeedbackTypesResultCallback(this), Task.UI_THREAD_EXECUTOR);

	}

	@Override
	public com.alterel.uep.client.BaseRequest taskWorking(String[] args) {
		// args[1] is the only constructor argument of Doctor_FeedbackAdvice; any other class name
		// in args[0] yields null.
		if (args[0].equals(Doctor_FeedbackAdvice.class.getName())) {
			Doctor_FeedbackAdvice req = new Doctor_FeedbackAdvice(args[1]);
			return req;
		}
		return null;
	}

	@Override
	public void taskComplete(com.alterel.uep.client.BaseRequest response,
			String[] args) {
		removeProgressDlg();
		// The success dialog opens only when the response exists and its Api_BoolResp value is
		// true. Its confirm button uses ReportDialogFinishListener. A null or false result only
		// removes the progress dialog.
		if (response != null) {
			if (args[0].equals(Doctor_FeedbackAdvice.class.getName())) {
				Api_BoolResp result = (Api_BoolResp) response.getResponse();
				if (result != null && result.value) {
					showAlertDlg2("举报成功我们会尽快处理。", 0, 0, null, R.string.confirm,
							new ReportDialogFinishListener(this), true);
				}
			}
		}
	}

}
