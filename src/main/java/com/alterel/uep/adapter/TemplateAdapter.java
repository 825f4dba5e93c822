/*
 * Lists visit-plan templates by plan name. A tap goes to TemplateClickListener, which reads
 * patientId from this adapter when the tap happens, and a long press goes to
 * TemplateLongClickListener, which calls the TemplateSelectListener. setTemplates replaces the
 * list and refreshes; a null list shows as empty.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity;
import com.alterel.uep.doctor.R;

import java.util.List;

public class TemplateAdapter extends BaseAdapter {
	Activity activity;
	List<Api_TIMELINE_MainTaskPlanEntity> templates ;
	TemplateSelectListener longClickListener;
	long patientId;

	public TemplateAdapter(Activity act) {
		activity = act;
	}

	/**
	 * Both branches store the list and refresh; with null, getCount returns 0 so getView is not
	 * asked for rows.
	 */
	public void setTemplates(List<Api_TIMELINE_MainTaskPlanEntity> l) {
		if( l== null){
			templates = l;
			notifyDataSetChanged();
		}else{
			templates = l;
			notifyDataSetChanged();
		}
	}
	
	public void setLongClickListener(TemplateSelectListener listener) {
		longClickListener = listener;
	}
	
	/**
	 * Read by TemplateClickListener at click time, so a later call still affects rows already
	 * drawn; 0 or less means no patient is passed on.
	 */
	public void setPatientId(long id){
		patientId=id;	
	}
	
	public int getCount() {
		return templates!=null?templates.size():0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * The long-click listener is attached only while one is set; a recycled row keeps the
	 * listeners from its earlier bind until they are replaced here.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.cell_my_visit_plan_template, null);
		}
		
		Api_TIMELINE_MainTaskPlanEntity data = templates.get(position);
		
		TextView textView = (TextView) view.findViewById(R.id.content);
		textView.setText(data.planName);
		
		view.setOnClickListener(new TemplateClickListener(this, data));
		
		if (longClickListener != null) {
			view.setOnLongClickListener(new TemplateLongClickListener(this, data));
		}

		return view;
	}

}
