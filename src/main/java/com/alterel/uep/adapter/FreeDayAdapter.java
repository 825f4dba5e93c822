/*
 * Lists free-trial lengths as rows and marks the row matching selectedDays with a check image.
 * Options arrive as strings, and each is parsed to an int with 0 as fallback, both for display and
 * through getDayValue, so callers compare selections in that parsed form.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class FreeDayAdapter extends BaseAdapter{
	
	/**
	 * Starts at -1, which no option parsing to 0 or more can match, so no row is checked until a
	 * value is set. setSelectedDays does not notify, so callers refresh the list themselves.
	 */
	int selectedDays = -1;
	List<String> dayOptions;
	Activity activity;
	
	public FreeDayAdapter(Activity activity){
		this.activity = activity;
	}
	
	public void setSelectedDays(int days) {
		this.selectedDays = days;
	}
	
	public int getSelectedDays() {
		return this.selectedDays;
	}
	
	public void setDayOptions(List<String> options) {
		this.dayOptions = options;
		if(this.dayOptions == null) {
			this.notifyDataSetChanged();
			return;
		}
		
		this.notifyDataSetChanged();
	}
	
	public int getDayValue(int position) {
		// Returns 0 when no options are set; otherwise position must be within the list.
		return (dayOptions != null) ? CommonUtils.toInt(dayOptions.get(position), 0) : 0;
	}
	
	@Override
	public int getCount() {
		return (dayOptions != null) ? dayOptions.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup arg2) {
		View view = convertView;
		if(null == view) {
			view = activity.getLayoutInflater().inflate(R.layout.cell_service_freedays, null);
		}
		
		
		int day = CommonUtils.toInt(dayOptions.get(i), 0);
		TextView tvTitle = (TextView) view.findViewById(R.id.title);
		TextView tvTitle2 = (TextView) view.findViewById(R.id.title2);
		tvTitle2.setVisibility(TextView.GONE);
		// A parsed 0 shows the no-trial text, so an option that fails to parse shows it too. A
		// value of 3 also shows the second title.
		if(day == 0){
			tvTitle.setText("不提供免费，直接收费");
		}else if(day == 3){
			tvTitle2.setVisibility(TextView.VISIBLE);
			tvTitle.setText("免费试用"+day+"天后收费");
		}else{
			tvTitle.setText("免费试用"+day+"天后收费");
		}
		ImageView checkImgView = (ImageView)view.findViewById(R.id.checkboxview);
		if(selectedDays == day){
			checkImgView.setVisibility(ImageView.VISIBLE);
		}else{
			checkImgView.setVisibility(ImageView.GONE);
		}
		
		return view;
	}

}
