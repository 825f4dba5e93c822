/*
 * Lists the questionnaires attached to one follow-up plan. When a positive taskPlanId extra is
 * present, initViews shows a progress dialog and requests them. taskComplete either fills the list
 * with a new TaskPlanFileAdapter or, for a null or empty response, hides the list and shows the
 * tips view.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetTaskPlan4Question;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class VisitTaskPlanFileActivity extends BaseActivity implements
		TaskListener {

	/**
	 * 0 when the extra is missing, in which case no request is made and both views keep their
	 * layout visibility.
	 */
	private long taskPlanId;
	
	private ListView listView;
	
	private TaskPlanFileAdapter adapter;
	
	/**
	 * Replaced by the response list only when it is non-empty.
	 */
	List<Api_TIMELINE_QuestionnaireDeliveredEntity> questions = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
	
	private TextView tipsView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visit_task_plan_file);
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		setTopbarTitle("随访方案问卷", null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new TaskPlanFileBackListener(this));
		
		taskPlanId = getIntent().getLongExtra("taskPlanId", 0l);
		
		listView = (ListView)findViewById(R.id.listView1);
		listView.setOnItemClickListener(new TaskPlanFileItemClickListener(this));
		
		tipsView = (TextView)findViewById(R.id.tips_view);
		
		if(taskPlanId > 0){
			showProgressDlg();
			getContent(Timeline_GetTaskPlan4Question.class.getName());
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		// Any other request name yields null.
		BaseRequest req = null;

		if (params[0].equals(Timeline_GetTaskPlan4Question.class.getName())) {
			req = new Timeline_GetTaskPlan4Question(taskPlanId);
		}

		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		// The progress dialog is closed first so a failed request never leaves it showing.
		if (request == null) return;

		if (params[0].equals(Timeline_GetTaskPlan4Question.class.getName())) {
			Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp resp = (Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp) request.getResponse();
			// A null response and an empty list produce the same "no questionnaires" state.
			if(resp != null){
				if(resp.value != null && resp.value.size() > 0){
					questions = resp.value;
					adapter = new TaskPlanFileAdapter(this);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();	
					listView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
				}
				else{
					listView.setVisibility(View.GONE);
					tipsView.setVisibility(View.VISIBLE);				
				}
			}
			else{
				listView.setVisibility(View.GONE);
				tipsView.setVisibility(View.VISIBLE);				
			}
		}
	}
}
