/*
 * Lists the signed-in doctor's custom consultation services page by page, appending each new page
 * and dropping entries whose id is already shown. Every resume clears the list and the page
 * counter and loads from page 1, while scrolling to the bottom asks for the current page again
 * through getContent and taskWorking. The add button's result is forwarded, together with
 * patientId, to ConsultEditActivity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.adapter.ConsultAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Product_GetCustomSkuList;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_InviteSkuEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConsultListActivity extends BaseActivity implements
		TaskListener, ListScrollListener {
	private CustomListView listView;
	private TextView tipsView;
	private ConsultAdapter adapter;
	private Button addBtn;

	private long patientId;

	/**
	 * Request code used to recognise the add screen's result in onActivityResult.
	 */
	int addRequestCode = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// init Views
		setContentView(R.layout.activity_consultlist);
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		patientId = getIntent().getLongExtra("patientId", 0L);
		setTopbarTitle(R.string.consultation, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ConsultListCloseListener(
				this));
		setTopbarRightbtn(0, R.string.intrule, new ConsultListHelpClickListener(
				this));

		listView = (CustomListView) findViewById(R.id.listview1);
		tipsView = (TextView) findViewById(R.id.tips_view);
		adapter = new ConsultAdapter(this);
		listView.setAdapter(adapter);
		listView.setListener(this);

		addBtn = (Button) findViewById(R.id.add_btn);
		addBtn.setOnClickListener(new ConsultListAddClickListener(this));
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean isDownRefresh) {
		if (isDownRefresh) {
			listView.onRefreshComplete();
		} else {
			getContent(Product_GetCustomSkuList.class.getName());
		}

		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean canLoadMore() {
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list, the id map and the page counter are reset together, so returning to the screen
		// rebuilds the list from page 1 without stale entries.
		skuList.clear();
		skuMap.clear();
		currentPage = 1;

		getContent(Product_GetCustomSkuList.class.getName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// Passes the chosen "spuInfo" JSON on unchanged, together with the patient id from
			// this screen's own intent.
			if (requestCode == addRequestCode && data != null) {
				String json = data.getStringExtra("spuInfo");

				Intent intent = new Intent(this, ConsultEditActivity.class);
				intent.putExtra("patientId", patientId);
				intent.putExtra("spuInfo", json);
				startActivity(intent);
			}
		}
	}

	/**
	 * A reply of exactly this many items is taken as a full page and advances currentPage.
	 */
	private int pageSize = 20;

	private int currentPage = 1;

	/**
	 * Items in display order; skuMap holds the same items by id.
	 */
	private List<Api_PRODUCT_InviteSkuEntity> skuList = new ArrayList<Api_PRODUCT_InviteSkuEntity>();

	@Override
	public BaseRequest taskWorking(String[] type) {
		BaseRequest baseRequest = null;
		if (type[0].equals(Product_GetCustomSkuList.class.getName())) {
			Product_GetCustomSkuList request = new Product_GetCustomSkuList(7);
			request.setPageSize(pageSize);
			request.setCurrentPage(currentPage);
			baseRequest = request;
		}
		return baseRequest;
	}

	@Override
	public void taskComplete(BaseRequest response, String[] type) {
		removeProgressDlg();
		listView.onRefreshComplete();
		if (response == null) {

		} else if (type[0].equals(Product_GetCustomSkuList.class.getName())) {
			Api_PRODUCT_InviteSkuEntity_ArrayResp arrayResp = (Api_PRODUCT_InviteSkuEntity_ArrayResp) response
					.getResponse();
			if (arrayResp != null && arrayResp.value != null) {
				List<Api_PRODUCT_InviteSkuEntity> tempList = arrayResp.value;
				// A short page keeps currentPage, so the next scroll fetches the same page again;
				// e.g. 7 items stay on page 1, and on that refetch the 7 known ids are skipped by
				// appendSkus.
				if (tempList.size() == pageSize) {
					currentPage += 1;
				}
				appendSkus(tempList);
			}

			// The whole accumulated list is handed over each time, and the tips view shows only
			// when that list is empty.
			adapter.setEntities(skuList);

			if (skuList.size() > 0) {
				tipsView.setVisibility(View.GONE);
			} else {
				tipsView.setVisibility(View.VISIBLE);
			}
		}
	}

	private Map<Long, Api_PRODUCT_InviteSkuEntity> skuMap = new HashMap<Long, Api_PRODUCT_InviteSkuEntity>();

	/**
	 * Keeps the first item seen for each id and adds only unseen ids, so overlapping or repeated
	 * pages never duplicate rows.
	 */
	private void appendSkus(List<Api_PRODUCT_InviteSkuEntity> svs) {
		if (svs != null && svs.size() > 0) {
			for (Api_PRODUCT_InviteSkuEntity api_Product_InviteSkuEntity : svs) {
				if (!skuMap.containsKey(api_Product_InviteSkuEntity.id)) {
					skuMap.put(api_Product_InviteSkuEntity.id,
							api_Product_InviteSkuEntity);
					skuList.add(api_Product_InviteSkuEntity);
				}
			}
		}
	}

}
