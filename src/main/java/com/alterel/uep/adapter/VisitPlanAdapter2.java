/*
 * Renders a list of visit plans: each row shows the plan name, a type badge with progress counts,
 * an execution date, status and patient-confirmation labels, and the patient's name. The name is
 * loaded by PatientFetchTask on a background thread and set by PatientNameCallback2 on the UI
 * thread only if the row still holds the same plan in its tag. Taps go to VisitPlanClickListener2.
 * setPlans replaces the list and refreshes; a null list shows as empty.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskContentEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class VisitPlanAdapter2 extends BaseAdapter {
	Activity activity;
	List<Api_TIMELINE_TaskPlanDetailEntity> plans ;

	public VisitPlanAdapter2(Activity act) {
		activity = act;
	}

	/**
	 * Both branches store the list and refresh; with null, getCount returns 0 so getView is not
	 * asked for rows.
	 */
	public void setPlans(List<Api_TIMELINE_TaskPlanDetailEntity> l) {
		if( l== null){
			plans = l;
			notifyDataSetChanged();
		}else{
			plans = l;
			notifyDataSetChanged();
		}
	}
	
	public int getCount() {
		return plans!=null?plans.size():0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.cell_my_visit_plan, null);
		}
		
		Api_TIMELINE_TaskPlanDetailEntity data = plans.get(position);
		
		// splitStr collects questionnaire and patient-education item labels; str holds the remark
		// text.
		String splitStr="";
		String str="";
		if(data.taskContentEntities !=null ){
			for( Api_TIMELINE_TaskContentEntity o: data.taskContentEntities){
				
				// Only type 1 and 2 plans list items; type 15 adds a questionnaire label, type 16
				// a patient-education label, and any other contentType adds nothing.
				if(data.type==1 || data.type==2){
					if(!"content".equals(o.key)){
						if(o.contentType==15){
							splitStr+=o.key +"（问卷）\n";
						}else if(o.contentType==16){
							splitStr+=o.key +"（患教）\n";
						}
					}
				}
				
				// If several entries have the key "content", the last one's value wins.
				if("content".equals(o.key)){
					str = o.value;
				}
				
			}
		}
		
		TextView textView = (TextView) view.findViewById(R.id.visit_plan_name);
		textView.setText(data.planName);
		
		textView = (TextView) view.findViewById(R.id.visit_doctor);
		textView.setVisibility(View.GONE);
		if(!CommonUtils.isEmpty(data.createUsername)){
			textView.setText("来自"+data.createUsername+"医生的随访");
		}
		
		textView = (TextView) view.findViewById(R.id.visit_title);
		String typeStr="";
		// Type 0 and 1 show taskTime over cycleTotalCount, type 2 shows cycleCount over
		// cycleTotalCount; any other type leaves an empty label and keeps the previous background.
		if(data.type==0){
			typeStr=" 普通（"+data.taskTime+"/"+data.cycleTotalCount+"）";
			textView.setBackgroundResource(R.drawable.textview_corners_e79fad);
		}else if(data.type==1){
			typeStr=" 问卷/患教（"+data.taskTime+"/"+data.cycleTotalCount+"）";
			textView.setBackgroundResource(R.drawable.textview_corners_80b6db);
		}else if(data.type==2){
			typeStr=" 循环（"+data.cycleCount+"/"+data.cycleTotalCount+"）";
			textView.setBackgroundResource(R.drawable.textview_corners_efcc9d);
		}
		textView.setText(typeStr);
		
		textView = (TextView) view.findViewById(R.id.visit_time_content);
		// A looping plan (type 2) that has run at least once shows its last run time; every other
		// case shows taskExecTime.
		if(data.type == 2 && data.taskLastExecTime > 0){
			textView.setText(CacheDateUtils.formatDate(data.taskLastExecTime));
		}else{
			textView.setText(CacheDateUtils.formatDate(data.taskExecTime));
		}
		
		textView = (TextView) view.findViewById(R.id.visit_remark_content);
		textView.setVisibility(View.GONE);
		// Example: a type 1 plan with an entry keyed "Sleep survey" of contentType 15 and a
		// "content" entry "Take notes" gives "Sleep survey（问卷）\nTake notes"; nothing at all gives
		// the "not filled in" text.
		str = splitStr+str;
		textView.setText(!CommonUtils.isEmpty(str)?str:"未填写");
		
		textView = (TextView) view.findViewById(R.id.visit_send_status);
		// Statuses 0–2 (in progress, sent, done) use green and 3–4 (expired, cancelled) use red;
		// other values leave the previous text on a recycled row.
		if(data.taskStatus==0){
			textView.setText("(进行中)");
			textView.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
		}else if( 1 == data.taskStatus){
			textView.setText("(已发送)");
			textView.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
		}else if( 2 == data.taskStatus){
			textView.setText("(已完成)");
			textView.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
		}else if( 3 == data.taskStatus){
			textView.setText("(已过期)");
			textView.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
		}else if( 4 == data.taskStatus){
			textView.setText("(已取消)");
			textView.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
		}
		
		textView = (TextView) view.findViewById(R.id.visit_patient_status);
		// Shown only for plans needing confirmation: reply 0 waiting, 1 confirmed (both green), 2
		// refused (red).
		if(data.isNeedConfirm==1){
			textView.setVisibility(View.VISIBLE);
			if(data.inviteUserReply==0){
				textView.setText("(等待患者确认)");
				textView.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
			}else if( 1 == data.inviteUserReply){
				textView.setText("(已确认)");
				textView.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
			}else if( 2 == data.inviteUserReply){
				textView.setText("(已拒绝)");
				textView.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
			}
		}else{
			textView.setVisibility(View.GONE);
		}
		 
		textView = (TextView) view.findViewById(R.id.visit_patient_content);
		// The patient's name is fetched in the background only for a positive relatedUserId. The
		// row's current plan is kept on the view, so a load that ends after the row is reused
		// leaves it alone.
		textView.setText("");
		textView.setTag(data);
		// A relatedUserId of 0 or less starts no load, so the field stays at the blank set just
		// above.
		if( data.relatedUserId > 0){
			Task.call(new PatientFetchTask(this, data), Task.BACKGROUND_EXECUTOR)
	        .continueWith(new PatientNameCallback2(this, textView, data), Task.UI_THREAD_EXECUTOR);
		}
		
		view.setOnClickListener(new VisitPlanClickListener2(this, data));

		return view;
	}

}
