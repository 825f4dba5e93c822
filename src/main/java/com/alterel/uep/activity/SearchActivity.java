/*
 * Searches hospitals as the user types and shows the matches in a list. The text watcher, cancel
 * button and item listener each get this activity. taskWorking builds a Common_SearchHospitals
 * request from the text in args[1], and taskComplete hands the returned hospitals to the
 * HospitalAdapter. The addfriend extra is read into addFriendMode, which defaults to false.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.alterel.uep.adapter.HospitalAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_SearchHospitals;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;
import com.alterel.uep.doctor.R;

public class SearchActivity extends BaseActivity implements TaskListener {

	HospitalAdapter hospitalAdapter;
	private ListView resultList;
	boolean addFriendMode = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		addFriendMode = getIntent().getBooleanExtra("addfriend", false);

		setAsyncListener(this);
		initSearchViews();
	}

	public void initSearchViews() {
		this.initTopStatusBar();
		View view1 = findViewById(R.id.title_bar_view);
		// The normal title bar is hidden; the search field and cancel button in this layout take
		// its place.
		view1.setVisibility(View.GONE);

		EditText searchView = (EditText) findViewById(R.id.searchEdit);
		searchView.addTextChangedListener(new SearchHospitalTextWatcher(this));

		Button btn1 = (Button) findViewById(R.id.cancel_btn);
		btn1.setOnClickListener(new SearchFinishClickListener(this));

		resultList = (ListView) findViewById(R.id.listview1);
		hospitalAdapter = new HospitalAdapter(this);
		resultList.setAdapter(hospitalAdapter);
		resultList
				.setOnItemClickListener(new HospitalSearchItemClickListener(
						this));

	}

	public com.alterel.uep.client.BaseRequest taskWorking(String[] args) {
		BaseRequest request = null;
		if (args[0].equals(Common_SearchHospitals.class.getName())) {
			// The fixed values 1 and 20 are passed with the query in args[1] on every search.
			Common_SearchHospitals req = new Common_SearchHospitals(args[1], 1,
					20);
			request = req;
		}
		return request;
	}

	@Override
	public void taskComplete(com.alterel.uep.client.BaseRequest response,
			String[] args) {
		removeProgressDlg();
		// A null response, or a response with no result, leaves the list showing the previous
		// hospitals.
		if (response == null) {

		} else if (args[0].equals(Common_SearchHospitals.class.getName())) {
			Api_COMMON_HospitalEntity_ArrayResp result = (Api_COMMON_HospitalEntity_ArrayResp) response
					.getResponse();
			if (result != null) {
				hospitalAdapter.setHospitals(result.value);
			}
		}
	}

}
