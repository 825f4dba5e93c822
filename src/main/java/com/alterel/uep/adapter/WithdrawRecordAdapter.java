/*
 * Lists cash withdrawal entries from an account-details response. setDetails takes the request's
 * response as the account-details entity, or clears it for a null request, and then refreshes the
 * list. getCount reports the size of the cash list, or 0 when the details or the list is null.
 * Each row shows the bank, the formatted date and time, the amount and the status text.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_AccountDetailsEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserCashEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

public class WithdrawRecordAdapter extends BaseAdapter{
	Activity activity;
	Api_INTEGRAL_AccountDetailsEntity details;
	public WithdrawRecordAdapter(Activity aActivity){
		super();
		activity = aActivity;
	}
	
	public void setDetails(BaseRequest request){
		if(request == null){
			details = null;
			notifyDataSetChanged();
		}else{
			// The response must be an account-details entity, or this cast throws.
			details = (Api_INTEGRAL_AccountDetailsEntity)request.getResponse();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		if(details != null && details.cash != null){
			return details.cash.size();
		}
		return 0;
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
		if(convertView == null){
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_withdraw, null);
		}
		// Relies on getCount: positions exist only while both details and its cash list are
		// non-null.
		Api_INTEGRAL_UserCashEntity cashEntity = details.cash.get(position);
		
		TextView nameView = (TextView)convertView.findViewById(R.id.withdraw_bankname);
		nameView.setText(cashEntity.bank);
		
		TextView dateView = (TextView)convertView.findViewById(R.id.withdraw_date);
		dateView.setText(CacheDateUtils.formatMonthDayTime(cashEntity.dateTime));
		
		TextView IntegralView = (TextView)convertView.findViewById(R.id.withdraw_integral);
		// Concatenating with an empty string turns the amount into text, e.g. 150 becomes "150".
		IntegralView.setText("" + cashEntity.cashAmount);
		
		TextView statusView = (TextView)convertView.findViewById(R.id.withdraw_status);
		statusView.setText(cashEntity.status);
		return convertView;
	}
	
}
