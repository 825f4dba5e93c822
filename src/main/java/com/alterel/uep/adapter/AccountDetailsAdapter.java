/*
 * Feeds a list view with income entries taken from a request's response. updateFromRequest stores
 * the response and triggers a redraw, and getCount reports how many entries it holds. getView
 * fills a recycled or newly inflated row with each entry's title, formatted creation time and
 * amount suffixed with the U币 unit.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_AccountDetailsEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_IntegralInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

public class AccountDetailsAdapter extends BaseAdapter {

	Api_INTEGRAL_AccountDetailsEntity accountDetails;
	Activity activity;

	public AccountDetailsAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A null request keeps the previously stored entries but still refreshes the list.
	 */
	public void updateFromRequest(BaseRequest request) {
		if (request == null) {
			notifyDataSetChanged();
		} else {
			accountDetails = (Api_INTEGRAL_AccountDetailsEntity) request
					.getResponse();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Zero rows while there is no response or no entry list, so the list asks getView for no
		// row before data exists.
		return accountDetails == null || accountDetails.integral == null ? 0
				: accountDetails.integral.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, and only when the list offers no view to reuse.
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_income, null);
		}
		Api_INTEGRAL_IntegralInfoEntity details = accountDetails.integral.get(position);
		TextView incomeName = (TextView) convertView.findViewById(R.id.income_name);
		incomeName.setText(details.eventTitle);
		TextView incomeDate = (TextView) convertView.findViewById(R.id.income_date);
		incomeDate.setText(CacheDateUtils.formatMonthDayTime(details.createTime));
		TextView integralView = (TextView) convertView.findViewById(R.id.income_integral);
		integralView.setText(details.integral + "U币");
		return convertView;
	}
}
