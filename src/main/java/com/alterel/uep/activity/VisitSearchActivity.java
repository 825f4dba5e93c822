/*
 * Searches delivered questionnaires by patient name or title as the user types. Each non-empty
 * edit shows a progress dialog and requests page 1 of up to 20 matches for the full current text.
 * Clearing the field empties results and resets the list. Each time results changes, a fresh
 * SearchResultAdapter is set on the list.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetQuestionDelivered;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

public class VisitSearchActivity extends BaseSearchActivity implements TextWatcher,
		TaskListener {

	/**
	 * Read from the intent's "fromAction" extra; null when absent.
	 */
	String fromAction;
	
	/**
	 * Replaced wholesale by each successful response rather than appended to.
	 */
	List<Api_TIMELINE_QuestionnaireDeliveredEntity> results = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
	
	private SearchResultAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTextWatcher(this);
		setAsyncListener(this);
		
		searchEdit.setHint("搜索患者姓名，问卷标题");
		fromAction = getIntent().getStringExtra("fromAction");
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Fires a request on every keystroke with text, so several requests may be in flight at
		// once.
		if(s.length() > 0){
			showProgressDlg();
			getContent(Timeline_GetQuestionDelivered.class.getName(), s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An emptied field clears the list locally without contacting the server.
		if(s.length() <= 0){
			results.clear();
			adapter = new SearchResultAdapter(this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();				
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;
		
		if (params[0].equals(Timeline_GetQuestionDelivered.class.getName())) {
			// Uses toUserId 0, the first page, a page size of 20, and the typed text as the survey
			// key.
			Timeline_GetQuestionDelivered r = new Timeline_GetQuestionDelivered();
			r.setToUserId(0);
			r.setCurrentPage(1);
			r.setSurveyKey(params[1]);
			r.setPageSize(20);
			req = r;
		}
		
		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		
		if (request == null) return;
		
		if (params[0].equals(Timeline_GetQuestionDelivered.class.getName())) {
			Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp resp = (Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp) request.getResponse();
			// Failed responses keep the previous results on screen.
			if(resp != null && resp.value != null){
				results = resp.value;
				adapter = new SearchResultAdapter(this);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();				
			}
		}
	}

}
