/*
 * Lists all evaluations of one doctor, loading a further page whenever the list is scrolled to its
 * end. The doctor's user id and name come from the "doctorId" and "name" extras. Each scroll end
 * calls getContent; taskWorking builds a request for the current pageIndex, and taskComplete
 * merges the results into the evaluations list and passes that list to the adapter. pageIndex
 * moves on only after a full page, and addEvaluations skips entries whose dateTime is already
 * loaded, so requesting the same page again adds no entry with a repeated time.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alterel.uep.adapter.EvaluationAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetEvaluationList;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 医生评论列表 **/
public class DoctorEvaluationListActivity extends BaseActivity implements TaskListener , ListScrollListener
{
	
	private Long doctorId;
	private String doctorName;
	private CustomListView listView;
	/**
	 * This is the 1-based page number for the next request; it advances only after a full page
	 * arrives.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	private List<Api_DOCTOR_EvaluationEntity> evaluations = new ArrayList<Api_DOCTOR_EvaluationEntity>();

	/**
	 * Serves as a set of the dateTime values already in evaluations; each key equals its value.
	 */
	private Map<Long, Long> evaluationTimes = new HashMap<Long, Long>();

	private EvaluationAdapter adapter;
	private TextView tipsView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_evaluation);
        
        this.setAsyncListener(this);
        
        this.initView();
	}
	
	/**
	 * 初始化一些东西
	 */
	public void initView()
	{
		doctorName = this.getIntent().getStringExtra("name");
		doctorId = this.getIntent().getLongExtra("doctorId", 0);
		// The title is the doctor name followed by the word for reputation.
		setTopbarTitle(doctorName + "的口碑", null);

        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new DoctorEvaluationListActivity.DoctorEvaluationFinishListener());
		
		tipsView = (TextView) this.findViewById(R.id.tips_view);
		listView = (CustomListView) findViewById(R.id.listview1);
		listView.setListener(this);

		adapter = new EvaluationAdapter(this);
		listView.setAdapter(adapter);
		
		this.showProgressDlg();
		this.getContent(Doctor_GetEvaluationList.class.getName());
	}
	
	/**
	 * 加载更多回调
	 */
	@Override
	public boolean onScrollEnd(AbsListView view , boolean isTransparent)
	{
		boolean result = true;
		// When isTransparent is false, the next page is requested and false is returned; when it
		// is true, nothing is requested and true is returned.
		if (!isTransparent)
		{
			this.getContent(Doctor_GetEvaluationList.class.getName());
			result = false;
		}

		return result;
	}

	@Override
	public BaseRequest taskWorking(String... params)
	{
		if (params[0].equals(Doctor_GetEvaluationList.class.getName()))
		{
			Doctor_GetEvaluationList request = new Doctor_GetEvaluationList();
			request.setOtherUserId(doctorId);

			request.setPageSize(pageSize);
			request.setCurrentPage(pageIndex);

			return request;
		}
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String... params)
	{
		this.removeProgressDlg();
		
		if (request != null)
		{
			if (params[0].equals(Doctor_GetEvaluationList.class.getName()))
			{
				listView.onRefreshComplete();
				
				Api_DOCTOR_EvaluationEntity_ArrayResp response = (Api_DOCTOR_EvaluationEntity_ArrayResp) request.getResponse();
				if (response != null)
				{
					// 判断是否要继续请求数据
					if (response.value != null && response.value.size() >= pageSize)
					{
						// For example, with pageSize 20 a page of 20 moves on to page 2, while a
						// page of 12 keeps pageIndex, so the next scroll end asks for the same
						// page and only its new dateTimes are added.
						pageIndex++;
					}
					addEvaluations(response.value);
				
					// The adapter receives the same growing list every time.
					adapter.setEvaluations(evaluations);
				}

				// Checked even when the response is null, so a failed first load shows the tips
				// view in place of the list.
				if (evaluations.size() <= 0)
				{
					listView.setVisibility(View.GONE);
					tipsView.setVisibility(View.VISIBLE);
				}
				else
				{
					listView.setVisibility(View.VISIBLE);
					tipsView.setVisibility(View.GONE);
				}
			}
		}
	}
	
	/**
	 * 添加评论，按时间去重
	 */
	private void addEvaluations(List<Api_DOCTOR_EvaluationEntity> evaluations)
	{
		if (evaluations != null)
		{
			for (Api_DOCTOR_EvaluationEntity evaluation : evaluations)
			{
				// Two evaluations with the same dateTime count as one; the later one is dropped.
				if (!evaluationTimes.containsKey(evaluation.dateTime))
				{
					this.evaluations.add(evaluation);
					evaluationTimes.put(evaluation.dateTime, evaluation.dateTime);
				}
			}
		}
	}
	
	@Override
	public void onScroll(AbsListView view , int firstVisibleItem, int visibleItemCount, int totalItemCount) 
	{
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) 
	{
		
	}
	
	@Override
	public boolean canLoadMore()
	{
		// Always returns true; the page number stops advancing only when a page comes back short.
		return true;
	}

	class DoctorEvaluationFinishListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
            DoctorEvaluationListActivity.this.finish();
		}
	}
}
