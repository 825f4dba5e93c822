/*
 * Shows a paged list of patient demands that can be narrowed by a cancer filter chosen from a
 * popup. Loading runs in two stages: while cancerParam is still null, reloadPatients first fetches
 * the common params, and taskComplete then chains into the demand-list request; later reloads go
 * straight to the list. Each non-null list response advances pageNo and merges its rows into
 * patients, which is then handed to the adapter. onResume, a downward scroll end and a filter
 * change all restart from page 1 with an emptied list.
 */
package com.alterel.uep.activity;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.adapter.PatientDemandAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Doctor_GetPatientDemandList;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindNewPatientActivity extends BaseActivity implements TaskListener, ListScrollListener {
	CustomListView listView;
	PatientDemandAdapter patientAdapter;
	TextView filterTextView;
	PopupWindow filterPopup;
	private View filterPopupView;
	private View filterView;
	/**
	 * Next page to request. reloadPatients resets it to 1, and it rises by one after each non-null
	 * list response.
	 */
	private int pageNo = 1;
	private int pageSize = 20;
	Handler handler = new Handler();
	List<Api_DOCTOR_PatientDemandEntity> patients = new ArrayList<Api_DOCTOR_PatientDemandEntity>();
	/**
	 * Non-null once the params request has answered, which lets reloadPatients skip that request.
	 */
	Api_COMMON_ParamEntity cancerParam;
	List<Api_COMMON_ParamEntity> cancerParams;
	/**
	 * Passed as args[1] of the list request; while it holds this default value, no cancer filter
	 * is set on the request.
	 */
	String cancerFilter = "全部";
	View footerView;
	TextView footerText;
	/**
	 * While true, taskComplete keeps the current rows on a null response and restores the footer
	 * label afterwards.
	 */
	boolean loadingMore = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_new_patient);
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		setTopbarTitle(R.string.find_new_patient, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FindNewPatientFinishListener(this));
		filterTextView = (TextView) findViewById(R.id.textView2);
		filterView = findViewById(R.id.filter_view);
		filterView.setOnClickListener(new FindNewPatientActionListener(this));
		
		patientAdapter = new PatientDemandAdapter(this);
        listView = (CustomListView) findViewById(R.id.listview1);
        listView.setListener(this);
        
        View view = this.getLayoutInflater().inflate(R.layout.listview_footer, null);
        // The footer is added before setAdapter, the order ListView needs on older platform
        // versions for a footer to appear.
        listView.addFooterView(view);
        listView.setAdapter(patientAdapter);
        footerText = (TextView) view.findViewById(R.id.menu_text);
        footerView = view.findViewById(R.id.footer_menu);
        footerView.setOnClickListener(new FindNewPatientLoadMoreListener(this));
	}
	
	public void loadFilters() {
		// cancerParams is loaded only when it is still null; after that the popup is built
		// straight from the stored list.
		if (cancerParams == null) {
			showProgressDlg();
			// load the filter options in the background, then show the popup on the UI thread
			Task.call(new FindNewPatientCancerCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new FindNewPatientResultCallback(this), Task.UI_THREAD_EXECUTOR);
		} else {
			showFilterPopup();
		}
	}

	public void showFilterPopup() {
		// Closes the progress dialog that loadFilters opened while the options were loading.
		removeProgressDlg();
		filterPopupView = this.getLayoutInflater().inflate(R.layout.popup_cancer_filter, null);
		filterPopup = new PopupWindow(this);
        filterPopup.setWidth(LayoutParams.MATCH_PARENT);
        filterPopup.setHeight(LayoutParams.WRAP_CONTENT);
        filterPopup.setFocusable(true);
        filterPopup.setOutsideTouchable(true);
        filterPopup.setContentView(filterPopupView);
        // PopupWindow needs a background drawable for outside touches and the back key to dismiss
        // it on older platform versions.
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        
        if (cancerParams != null) {
        	List<String> options = new ArrayList<String>();
            LinearLayout v2 = (LinearLayout)filterPopupView.findViewById(R.id.popuptips_view);
            
            Resources res = MainApplication.getContext().getResources();
            v2.removeAllViews();
            // The two fixed entries always fill the first row's two buttons, ahead of the param
            // values.
            options.add("查看全部");
            options.add("关闭");
            for (int f = 0; f < cancerParams.size(); f ++) {
            	Api_COMMON_ParamEntity p = cancerParams.get(f);
            	// Null values and values already in the list are skipped, so each label appears
            	// once.
            	if (p.value != null && options.contains(p.value) == false) { 
            		options.add(p.value);
            	}
            }
            
            // two buttons per row
            int optionSize = options.size() / 2;
            // The row count is the option count divided by two, rounded up. For example, 2 fixed
            // entries plus 3 values gives 5 options; 5 / 2 = 2 with remainder 1, so there are 3
            // rows.
            if (options.size() % 2 > 0) {
            	optionSize ++;
            }
            int optionCount = 0;
            for (int i = 0; i < optionSize; i++) {
            	View row = this.getLayoutInflater().inflate(R.layout.view_buttons2, null);
            	// Each row is attached before its buttons are filled. With an odd count, the last
            	// row gets only its first button, because the check after that button breaks the
            	// loop.
            	v2.addView(row);
            	
            	if (optionCount >= options.size()) {
            		break;
            	}
            	
            	Button g = (Button) row.findViewById(R.id.bt_1st);
            	g.setVisibility(View.VISIBLE);
				g.setText(options.get(optionCount));
				// The tag holds the row index, not the option index, so both buttons of row 1
				// carry 1 while showing options 2 and 3.
				g.setTag(R.id.tags_line, i);
				g.setTextColor(res.getColorStateList(R.color.blue));
				registerForContextMenu(g);
				g.setOnClickListener(new FindNewPatientAllOptionListener(this));
				optionCount ++;

            	if (optionCount >= options.size()) {
            		break;
            	}
				
				Button h = (Button) row.findViewById(R.id.bt_2nd);
				h.setVisibility(View.VISIBLE);
				h.setText(options.get(optionCount));
				h.setTag(R.id.tags_line, i);
				h.setTextColor(res.getColorStateList(R.color.blue));
				registerForContextMenu(h);
				h.setOnClickListener(new FindNewPatientOptionListener(this));
				optionCount ++;
            }

        	// The popup is shown only when cancerParams is non-null; otherwise it is built but
        	// never displayed.
        	filterPopup.showAsDropDown(filterView, 0,0);
        	filterPopup.update();
        }
	}
	
	public void setCancerFilter(String option) {
		cancerFilter = option;
		reloadPatients();
	}
	
	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest dispatcher = null;
		if (args[0].equals(Common_GetParams.class.getName())) {
			dispatcher = new Common_GetParams("integral", "reward");
		} else if (args[0].equals(Doctor_GetPatientDemandList.class.getName())) {
			Doctor_GetPatientDemandList reflog = new Doctor_GetPatientDemandList();
			dispatcher = reflog;
			// The check reads args[1], but the value sent is the cancerFilter field. Every
			// getContent call in this class passes cancerFilter as args[1], so the two match.
			if ("全部".equals(args[1]) == false) {
				reflog.setCancer(cancerFilter);
			}
			// Every list request carries the page number and a page size of 20.
			reflog.setCurrentPage(pageNo);
			reflog.setPageSize(pageSize);
		}
		return dispatcher;
	}
	
	@Override
	public void taskComplete(BaseRequest dispatcher, String[] args) {
		removeProgressDlg();
		if (dispatcher != null) {
			if (args[0].equals(Common_GetParams.class.getName())) {
				Api_COMMON_ParamEntity_ArrayResp list = (Api_COMMON_ParamEntity_ArrayResp) dispatcher.getResponse();
				if (list != null) {
					// Only the first entry is kept. Its presence alone marks the params as loaded,
					// and the list request is issued straight away.
					cancerParam = list.value.get(0);
					getContent(Doctor_GetPatientDemandList.class.getName(), cancerFilter);
				}
			} else if (args[0].equals(Doctor_GetPatientDemandList.class.getName())) {
				Api_DOCTOR_PatientDemandEntity_ArrayResp list = (Api_DOCTOR_PatientDemandEntity_ArrayResp) dispatcher.getResponse();
				// Runs on every list response, whether or not a list came back.
				listView.onRefreshComplete();
				if (list != null) {
					pageNo ++;
					appendPatients(list.value);
					patientAdapter.setDemands(patients);
				} else if (loadingMore == false) {
					patientAdapter.setDemands(null);
				}
				if (loadingMore) {
					loadingMore = false;
					footerView.setEnabled(true);
					footerText.setText(R.string.click_load_more);
				}
			}
		}
	}
	
	public void appendPatients(List<Api_DOCTOR_PatientDemandEntity> fetchPatients) {
		// An empty list takes the fetched rows as they are. Otherwise, only rows whose
		// patientDemandId is not already held are appended. Example: held ids 1 and 2 plus fetched
		// ids 2 and 3 gives 1, 2, 3.
		if (patients.size() <= 0) {
			patients.addAll(fetchPatients);
		} else {
			Map<Long, Api_DOCTOR_PatientDemandEntity> hashPatients = new HashMap<Long, Api_DOCTOR_PatientDemandEntity>();
			for (Api_DOCTOR_PatientDemandEntity oldPatient : patients) {
				hashPatients.put(oldPatient.patientDemandId, oldPatient);
			}
			for (Api_DOCTOR_PatientDemandEntity newPatient : fetchPatients) {
				if (hashPatients.containsKey(newPatient.patientDemandId) == false) {
					patients.add(newPatient);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each time the screen comes back, the list is rebuilt from page 1 with a progress dialog
		// showing.
		showProgressDlg();
		reloadPatients();
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean down) {
		// Only a downward scroll end acts, and it restarts from page 1 rather than requesting the
		// next page.
		if (down) {
			this.reloadPatients();
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstItems, int visibleItems, int totalItems) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	public void reloadPatients() {
		pageNo = 1;
		patients.clear();
		if (cancerParam == null) {
			getCache(Common_GetParams.class.getName());
		} else {
			getContent(Doctor_GetPatientDemandList.class.getName(), cancerFilter);
		}
	}

	@Override
	public boolean canLoadMore() {
		// Returns false in every case.
		return false;
	}
}
