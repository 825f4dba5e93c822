/*
 * Shows the questionnaires that have been sent, or a tip text when there are none. The request is
 * sent from onResume, so the list reloads each time the screen returns to the front. taskWorking
 * builds the request, and taskComplete either binds a new adapter or shows the tip. Analytics page
 * start and end are paired in onResume and onPause under one page name.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetQuestionDelivered;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷记录界面
 * 
 */
public class VisitCenterActivity extends BaseActivity implements TaskListener {

	/** listview */
	private ListView listView;

	private final String pageName = "visit_center";
	/** 没有数据时文字提醒 */
	private TextView tipsView;
	private VisitCenterAdapter adapter;
	List<Api_TIMELINE_QuestionnaireDeliveredEntity> questions = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();

	String fromAction;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visit_center);
		// Makes this activity's taskWorking and taskComplete serve the getContent call made in
		// onResume.
		setAsyncListener(this);

		initView();
	}

	/**
	 * 初始化UI
	 */
	public void initView() {

		// Null when the Intent carries no such extra.
		fromAction = getIntent().getStringExtra("fromAction");
		// 设置标题栏
		setTopbarTitle(R.string.visit_center, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new CloseClickListener32(this));
		((TextView) findViewById(R.id.more_record))
				.setOnClickListener(new SendRecordClickListener(this));
		findViewById(R.id.visit_center_view).setOnClickListener(new VisitCenterMenuClickListener(this));
		findViewById(R.id.patient_teach_view).setOnClickListener(
				new VisitCenterTeachListListener(this));
		
		// 获取控件实例
		listView = (ListView) this.findViewById(R.id.listView1);
		tipsView = (TextView) this.findViewById(R.id.tips_view);

		// 绑定监听器
		listView.setOnItemClickListener(new VisitCenterItemClickListener(this));
	}

	@Override
	protected void onResume() {
		// Runs on the first display and on every return, so the questionnaire list is fetched
		// again each time.
		super.onResume();
		// 统计
		AnalyticsManager.getInstance().pageStart(pageName);
		// 获取已发布的问卷列表
		getContent(Timeline_GetQuestionDelivered.class.getName());
	}

	@Override
	protected void onPause() {
		// Closes the analytics page opened in onResume; both calls use pageName, so they must keep
		// the same name.
		super.onPause();

		// 统计
		AnalyticsManager.getInstance().pageEnd(pageName);
	}

	@Override
	public BaseRequest taskWorking(String[] parameter) {
		BaseRequest request = null;

		if (parameter[0].equals(Timeline_GetQuestionDelivered.class.getName())) {
			// Only the first page of up to 20 entries is requested, with a to-user id of 0; any
			// other key returns null, which taskComplete ignores.
			request = new Timeline_GetQuestionDelivered();
			((Timeline_GetQuestionDelivered) request).setToUserId(0);
			((Timeline_GetQuestionDelivered) request).setCurrentPage(1);
			((Timeline_GetQuestionDelivered) request).setPageSize(20);
		}

		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] parameter) {
		removeProgressDlg();

		if (request == null) {
			return;
		}

		// 获取问卷列表处理
		if (parameter[0].equals(Timeline_GetQuestionDelivered.class.getName())) {
			Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp resp = (Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp) request
					.getResponse();
			
			if(resp!=null){
				if (resp != null && resp.value != null && resp.value.size() > 0) {
					// questions is replaced before a new adapter is built and bound, so each load
					// rebinds the list from scratch.
					questions = resp.value;
					adapter = new VisitCenterAdapter(this);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					listView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
				} else {
					// An empty or null list hides the list and shows the tip text instead.
					listView.setVisibility(View.GONE);
					tipsView.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				// A null response gets the same empty state.
				listView.setVisibility(View.GONE);
				tipsView.setVisibility(View.VISIBLE);
			}
		}

	} 

}
