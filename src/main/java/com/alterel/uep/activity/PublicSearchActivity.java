/*
 * Searches public accounts by keyword and lists the matches. The search button's listener supplies
 * the keyword as param[1]. taskWorking wraps it in a paging query for type 10, and taskComplete
 * hands the finished request straight to the adapter.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alterel.uep.adapter.PublicSearchAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_SearchSession;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionPagingQuery;
import com.alterel.uep.doctor.R;

public class PublicSearchActivity extends BaseActivity implements TaskListener{
	EditText searchEdit;
	ListView listView;
	PublicSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_public_search);

		setAsyncListener(this);
		setTopbarTitle(R.string.public_search_title, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new PublicSearchBackListener(this));
		
		searchEdit = (EditText) findViewById(R.id.searchEdit);
		Button searchBtn = (Button) findViewById(R.id.searchBtn);
		searchBtn.setOnClickListener(new PublicSearchClickListener(this));
		
		adapter = new PublicSearchAdapter(this);
		listView = (ListView) findViewById(R.id.listview1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PublicSearchItemClickListener(this));
	}

	@Override
	public BaseRequest taskWorking(String[] param) {
		BaseRequest request = null;
		// 分页搜索公众号
		if (param[0].equals(Session_SearchSession.class.getName())) {
			Session_SearchSession sessionRequest = new Session_SearchSession();
			
			Api_SESSION_SessionPagingQuery pagingQuery = new Api_SESSION_SessionPagingQuery();
			// Only the first page of up to 50 results is requested; no further pages are fetched
			// here.
			pagingQuery.keyWord = param[1];
			pagingQuery.pageSize = 50;
			pagingQuery.type = 10;
			pagingQuery.currentPage = 1;
			sessionRequest.setSessionPagingQuery(pagingQuery);
			request = sessionRequest;
		}

		return request;
	}
	
	@Override
	public void taskComplete(BaseRequest request, String[] param) {
		removeProgressDlg();
		if (request != null) {
			if (param[0].equals(Session_SearchSession.class.getName())) {
				// The adapter receives the whole request rather than a parsed list, so it reads
				// the response itself.
				adapter.setResponse(request);
			}

		}
	}
}
