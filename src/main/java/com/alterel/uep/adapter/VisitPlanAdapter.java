/*
 * Lists visit plans in cell_patient_visit_plan rows, and setPlans swaps the list and redraws.
 * getView fills each row from the plan: name, creator, a type badge with progress counts,
 * execution time, send status, patient confirmation and a remark built from the plan's content
 * entries. The patient's name is fetched off the UI thread by PatientLoader and written by
 * PatientNameCallback. Clicks go to VisitPlanClickListener.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskContentEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

import bolts.Task;

public class VisitPlanAdapter extends BaseAdapter {
	
	Activity activity;
	
	List<Api_TIMELINE_TaskPlanDetailEntity> planList;
	
	public VisitPlanAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Null clears the list so getCount returns 0; either way the view is told to redraw.
	 */
	public void setPlans(List<Api_TIMELINE_TaskPlanDetailEntity> list) {
		if (list == null) {
			planList = null;
			notifyDataSetChanged();
		} else {
			planList = list;
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return planList != null ? planList.size() : 0;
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
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_patient_visit_plan, null);
		}
		final Api_TIMELINE_TaskPlanDetailEntity planEntity = planList.get(position);
		// One pass over the content entries: for type 1 or 2 plans, each entry not keyed content
		// with contentType 15 or 16 adds its key plus a per-type marker on its own line; an entry
		// keyed content sets the free text, the last one winning. For entries A(15), B(16) and
		// content=x, the remark is A and B on marked lines followed by x.
		String remark = "", questContentStr = "", contentStr = "";
		if (planEntity.taskContentEntities != null) {
			for (Api_TIMELINE_TaskContentEntity content : planEntity.taskContentEntities) {
				if (planEntity.type == 1 || planEntity.type == 2) {
					if (!"content".equals(content.key)) {
						if (content.contentType == 15) {
							questContentStr += content.key + "（问卷）\n";
						} else if(content.contentType == 16) {
							questContentStr += content.key + "（患教）\n";
						}
					}
				}
				contentStr = "content".equals(content.key) ? content.value : contentStr;
			}
		}
		remark = questContentStr + contentStr;
		
		((TextView) convertView.findViewById(R.id.visit_plan_name)).setText(planEntity.planName);
		TextView sender = (TextView) convertView.findViewById(R.id.visit_doctor);
		// Creator text is written only when a name is present; otherwise the view keeps its
		// current text.
		if (!CommonUtils.isEmpty(planEntity.createUsername)) {
			sender.setText("来自" + planEntity.createUsername);
		}
		TextView typeAndTotalCount = (TextView) convertView.findViewById(R.id.visit_title);
		String typeText = "";
		// Badge depends on type: 0 and 1 show taskTime over cycleTotalCount, 2 shows cycleCount
		// over cycleTotalCount, so type 2 with cycleCount 3 and cycleTotalCount 10 shows 3/10; any
		// other type gets empty text.
		if (planEntity.type == 0) {
			typeText = " 普通（" + planEntity.taskTime + "/" + planEntity.cycleTotalCount + "）";
			typeAndTotalCount.setBackgroundResource(R.drawable.textview_corners_e79fad);// #E79FAD
		} else if (planEntity.type == 1) {
			typeText = " 问卷/患教（" + planEntity.taskTime + "/" + planEntity.cycleTotalCount + "）";
			typeAndTotalCount.setBackgroundResource(R.drawable.textview_corners_80b6db);// #80B6DB
		} else if (planEntity.type == 2) {
			typeText = " 循环（" + planEntity.cycleCount + "/" + planEntity.cycleTotalCount + "）";
			typeAndTotalCount.setBackgroundResource(R.drawable.textview_corners_efcc9d);// #EFCC9D
		}
		typeAndTotalCount.setText(typeText);
		TextView visitTime = (TextView) convertView.findViewById(R.id.visit_time_content);
		// A type 2 plan that has already run (taskLastExecTime above 0) shows its last run time;
		// every other case shows taskExecTime.
		if (planEntity.type == 2 && planEntity.taskLastExecTime > 0) {
			visitTime.setText(CacheDateUtils.formatDate(planEntity.taskLastExecTime));
		} else {
			visitTime.setText(CacheDateUtils.formatDate(planEntity.taskExecTime));
		}
		TextView visitRemarks = (TextView) convertView.findViewById(R.id.visit_remark_content);
		// The view is hidden on each bind although its text is still filled; an empty remark gets
		// a fixed placeholder.
		visitRemarks.setVisibility(View.GONE);
		visitRemarks.setText(CommonUtils.isEmpty(remark) ? "未填写" : remark);
		
		TextView visitStatus = (TextView) convertView.findViewById(R.id.visit_send_status);
		// Status values 0 to 4 each map to a fixed label, 0 to 2 in green and 3 and 4 in red; any
		// other value leaves the previous text.
		if (planEntity.taskStatus == 0) {
			visitStatus.setText("(进行中)");
			visitStatus.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
		} else if (1 == planEntity.taskStatus) {
			visitStatus.setText("(已发送)");
			visitStatus.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
		} else if (2 == planEntity.taskStatus) {
			visitStatus.setText("(已完成)");
			visitStatus.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
		} else if (3 == planEntity.taskStatus) {
			visitStatus.setText("(已过期)");
			visitStatus.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
		} else if (4 == planEntity.taskStatus) {
			visitStatus.setText("(已取消)");
			visitStatus.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
		}
		TextView receiveStatus = (TextView) convertView.findViewById(R.id.visit_patient_status);
		// The confirmation label shows only when isNeedConfirm is 1, with inviteUserReply 0, 1 or
		// 2 choosing text and colour; other reply values keep the earlier text.
		if (planEntity.isNeedConfirm == 1) {
			receiveStatus.setVisibility(View.VISIBLE);
			if (planEntity.inviteUserReply == 0) {
				receiveStatus.setText("(等待患者确认)");
				receiveStatus.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
			} else if (1 == planEntity.inviteUserReply) {
				receiveStatus.setText("(已确认)");
				receiveStatus.setTextColor(activity.getResources().getColor(R.color.green_text_4DA68A));
			} else if (2 == planEntity.inviteUserReply) {
				receiveStatus.setText("(已拒绝)");
				receiveStatus.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
			}
		} else {
			receiveStatus.setVisibility(View.GONE);
		}
		
		final TextView patientName = (TextView) convertView.findViewById(R.id.visit_patient_content);
		// The row's current plan, so a load that ends after the row is reused leaves it alone.
		patientName.setText("");
		patientName.setTag(planEntity);
		// Only a positive relatedUserId starts a lookup; zero or a negative id leaves the name
		// blank.
		if (planEntity.relatedUserId > 0) {
			// load the patient in the background, then show the name on the UI thread
			Task.call(new PatientLoader(this, planEntity), Task.BACKGROUND_EXECUTOR).
					continueWith(new PatientNameCallback(this, patientName, planEntity), Task.UI_THREAD_EXECUTOR);
		}
		
		// A new listener per bind keeps the click tied to the plan the recycled row now shows.
		convertView.setOnClickListener(new VisitPlanClickListener(this, planEntity));
		
		return convertView;
	}

}
