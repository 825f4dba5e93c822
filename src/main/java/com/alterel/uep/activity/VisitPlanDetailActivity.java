/*
 * Loads one follow-up plan and renders each of its sub-tasks as an inflated cell stacked in
 * contentLayout. onResume starts the load whenever a positive taskPlanId was passed. taskWorking
 * turns the request class name in params[0] into a request, and taskComplete dispatches on the
 * same name. A plan response is stored in taskPlan before any cell is built, because addVisitCell
 * compares taskPlan.createUserId with the signed-in doctor to decide which edit controls and the
 * file button to show. A cancel response of true triggers the same reload.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_CancelTaskPlan;
import com.alterel.uep.client.api.request.Timeline_GetSubTaskPlansById;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskContentEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class VisitPlanDetailActivity extends BaseActivity implements
		TaskListener {

	/**
	 * Receives one cell per sub-task; taskComplete clears it before each rebuild, so repeated
	 * loads from onResume do not stack duplicate cells.
	 */
	private LinearLayout contentLayout;

	/**
	 * Last plan returned by the server; null until the first successful load, and read by
	 * addVisitCell and hasOngoingTask.
	 */
	Api_TIMELINE_TaskPlanEntity taskPlan;
	
	/**
	 * Stays 0 when the intent carries no "taskPlanId" extra, in which case onResume never requests
	 * anything.
	 */
	long taskPlanId;
	
	private Gson gson = new Gson();
	
	/**
	 * Hidden at the start of every reload and turned back on only by addVisitCell, so its final
	 * visibility reflects the latest plan.
	 */
	private Button hisVisitFileButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_visit_plan_detail);
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		taskPlanId = getIntent().getLongExtra("taskPlanId", 0L);
		setTopbarTitle(R.string.title_visit_plan, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new VisitPlanDetailBackListener(this));
		AnalyticsManager.getInstance().event(this,
				"visit_task_plan_detail");
		hisVisitFileButton = (Button)findViewById(R.id.his_visit_file);
		hisVisitFileButton.setOnClickListener(new VisitPlanDetailFileListener(this));
		contentLayout = (LinearLayout) findViewById(R.id.content_view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning from an edit screen refetches and redraws the plan.
		if(taskPlanId > 0){
			// Reset before the cells are rebuilt so a plan that no longer qualifies does not keep
			// the button visible.
			hisVisitFileButton.setVisibility(View.GONE);
			showProgressDlg();
			getContent(Timeline_GetSubTaskPlansById.class.getName());
		}
	}

	private void addUpdateButton() {
		setTopbarRightbtn(0, R.string.title_update, new VisitPlanDetailMoreListener(this));
	}

	/**
	 * Stops at the first matching detail; a null or empty plan gives false, as do details that are
	 * all type 0 or 1 with statuses 1 to 4.
	 */
	final boolean hasOngoingTask() {
		boolean has = false;

		if (taskPlan != null && taskPlan.taskContentEntities != null && taskPlan.taskContentEntities.size() > 0) {
			for (Api_TIMELINE_TaskPlanDetailEntity detail : taskPlan.taskContentEntities) {
				// cycle task (type 2) or ongoing task (status 0)
				if (detail.type == 2
						|| detail.taskStatus == 0) {
					has = true;
					break;
				}
			}
		}

		return has;
	}

	/**
	 * Builds one cell from a sub-task and appends it to contentLayout; it relies on taskPlan
	 * already being set.
	 */
	private void addVisitCell(final Api_TIMELINE_TaskPlanDetailEntity entity) {
		View convertView = getLayoutInflater().inflate(R.layout.template_visit_plan_detail_cell, null);
		TextView visitSeq = (TextView) convertView
				.findViewById(R.id.visit_seq);

		// Cycle tasks are numbered by their completed cycle count; other tasks by taskTime.
		if (entity.type == 2) {
			visitSeq.setText("第"+ entity.cycleCount + "次随访");
		}
		else {
			visitSeq.setText("第"+ entity.taskTime + "次随访");
		}

		View nextTimeView = convertView.findViewById(R.id.next_time_view);
		// The next-run row appears only while cycles remain, e.g. 2 of 5 shows it and 5 of 5
		// leaves the layout default.
		if (entity.type == 2 && entity.cycleCount < entity.cycleTotalCount) {
			nextTimeView.setVisibility(View.VISIBLE);
			TextView vtime = (TextView)convertView.findViewById(R.id.visit_next_time);
			vtime.setText(CacheDateUtils.formatDate(entity.taskExecTime));
		}
		
		TextView visitDoctor = (TextView) convertView
				.findViewById(R.id.visit_doctor);
		if(entity.createUsername != null){
			visitDoctor.setText("来自" + entity.createUsername + "医生");
		}

		TextView visitTime = (TextView) convertView
				.findViewById(R.id.visit_time);
		// A cycle task that has already run shows its last run time, otherwise the scheduled time
		// is shown.
		if (entity.type == 2 && entity.taskLastExecTime > 0) {
			visitTime.setText(CacheDateUtils.formatDate(entity.taskLastExecTime));
		}
		else {
			visitTime.setText(CacheDateUtils.formatDate(entity.taskExecTime));
		}

		TextView visitSendStatus = (TextView) convertView
				.findViewById(R.id.visit_send_status);
		// Statuses 0–2 are shown in green, 3 and 4 in red, and any other value leaves the layout's
		// text unchanged.
		if (entity.taskStatus == 0) {
			visitSendStatus.setText("(进行中)");
			visitSendStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
		} else if (1 == entity.taskStatus) {
			visitSendStatus.setText("(已发送)");
			visitSendStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
		} else if (2 == entity.taskStatus) {
			visitSendStatus.setText("(已完成)");
			visitSendStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
		} else if (3 == entity.taskStatus) {
			visitSendStatus.setText("(已过期)");
			visitSendStatus.setTextColor(getResources().getColor(R.color.red_text_CB575C));
		} else if (4 == entity.taskStatus) {
			visitSendStatus.setText("(已取消)");
			visitSendStatus.setTextColor(getResources().getColor(R.color.red_text_CB575C));
		}

		TextView visitTitle = (TextView) convertView
				.findViewById(R.id.visit_title_content);

		// 是否需要确认
		TextView visitPatientStatus = (TextView) convertView
				.findViewById(R.id.visit_patient_status);
		// The confirmation row appears only when the task requires patient confirmation; an
		// unknown reply value leaves the row visible with the layout's text.
		if (entity.isNeedConfirm == 1) {
			visitPatientStatus.setVisibility(View.VISIBLE);
			if (entity.inviteUserReply == 0) {
				visitPatientStatus.setText("(等待患者确认)");
				visitPatientStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
			} else if (1 == entity.inviteUserReply) {
				visitPatientStatus.setText("(已确认)");
				visitPatientStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
			} else if (2 == entity.inviteUserReply) {
				visitPatientStatus.setText("(已拒绝)");
				visitPatientStatus.setTextColor(getResources().getColor(R.color.red_text_CB575C));
			}
		} else {
			visitPatientStatus.setVisibility(View.GONE);
		}

		TextView visitPlace = (TextView) convertView
				.findViewById(R.id.visit_place_content);

		TextView visitRemarkContent = (TextView) convertView
				.findViewById(R.id.visit_remark_content);

		View visitResultView = convertView.findViewById(R.id.result_view);

		Button editButton = (Button)convertView.findViewById(R.id.btn_add);
		// The add-result button ends up visible only for a type 0 task with status 1, 2 or 3 in a
		// plan created by the current doctor; a subtotal found later hides it again.
		editButton.setVisibility(View.GONE);
		if(entity.type == 0
			&& entity.taskStatus > 0){
			if(MainApplication.getInstance().getDoctorEntity() != null && MainApplication.getInstance().getDoctorEntity().dbEntity.id == taskPlan.createUserId){
				if(entity.taskStatus == 1 ||
						entity.taskStatus == 2 ||
						entity.taskStatus == 3){
					editButton.setVisibility(View.VISIBLE);
				}
				else{
					editButton.setVisibility(View.GONE);
				}
			}
			else{
				editButton.setVisibility(View.GONE);
			}
		}
		else{
			editButton.setVisibility(View.GONE);
		}
		
		// The first qualifying questionnaire or cycle cell shows the file button; the GONE check
		// makes later cells skip the work.
		if((entity.type == 1
				|| entity.type == 2)
			&& hisVisitFileButton.getVisibility() == View.GONE
			&& MainApplication.getInstance().getDoctorEntity() != null
			&& MainApplication.getInstance().getDoctorEntity().dbEntity.id == taskPlan.createUserId){
			hisVisitFileButton.setVisibility(View.VISIBLE);
		}
		
		// Cells without a related user keep the title text from the layout.
		if(entity.relatedUserId > 0){
			// load the related user in the background, then show the name on the UI thread
			Task.call(
				    new PatientLoader(this, entity),
				    Task.BACKGROUND_EXECUTOR)
				    .continueWith(new PatientNameCallback(this, visitTitle),
				    Task.UI_THREAD_EXECUTOR);		
		}
		
		// Attached even while the button is hidden, so it only fires once the button has been made
		// visible.
		editButton.setOnClickListener(new EditSubTotalClickListener(this, entity));
		
		
		if (entity.type == 0){
			visitPlace.setText("普通随访");
		}
		else if(entity.type == 1){
			visitPlace.setText("问卷/患教随访");
		}
		else if(entity.type == 2){
			visitPlace.setText("循环随访（" + entity.cycleCount + "/" + entity.cycleTotalCount + "）");
		}

		String planContent = "";
		String planTitle = "";

		// Questionnaire and education items become tagged lines, "content" supplies the body (the
		// last one wins), and "subtotal" fills the result section; e.g. two questionnaires A and B
		// plus content x give "A（问卷）\nB（问卷）\nx".
		if (entity.taskContentEntities != null) {
			for (Api_TIMELINE_TaskContentEntity taskContent : entity.taskContentEntities) {
				if(taskContent.contentType == 15){
					planTitle += taskContent.key+"（问卷）\n";
				}
				else if(taskContent.contentType == 16){
					planTitle += taskContent.key+"（患教）\n";
				}
				else if ("content"
						.equals(taskContent.key)) {
					planContent = taskContent.value;
				}
				else if("subtotal"
						.equals(taskContent.key)) {
					
					// The subtotal value is parsed as a JSON object whose "content" is shown as
					// text and whose "images" is read as a list of path strings.
					Map<String, Object> resultMap = gson.fromJson(taskContent.value, Map.class);
					if(resultMap != null){
						visitResultView.setVisibility(View.VISIBLE);
						editButton.setVisibility(View.GONE);
						TextView resultContent = (TextView) convertView.findViewById(R.id.visit_result_content);
						// Concatenating with "" renders a missing "content" entry as the text
						// "null".
						String result = resultMap.get("content") + "";
						resultContent.setText(result);
						List<String> images = (List<String>)resultMap.get("images");
						LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.result_images);
						addImages(ll, images);
						
						TextView btnEdit = (TextView)convertView.findViewById(R.id.btn_result_edit);
						// Only the plan's creator may edit an existing result.
						if(MainApplication.getInstance().getDoctorEntity() != null && MainApplication.getInstance().getDoctorEntity().dbEntity.id == taskPlan.createUserId){
							btnEdit.setVisibility(View.VISIBLE);
						}
						else{
							btnEdit.setVisibility(View.GONE);
						}
						
						btnEdit.setOnClickListener(new VisitPlanDetailEditClickListener(this, entity));
						
						TextView visitResultTime = (TextView) convertView.findViewById(R.id.result_time);
						visitResultTime.setText(CacheDateUtils.formatDate(entity.gmtModified)); 
					}
				}
			}
		}

		// Titles are placed ahead of the body so attached questionnaires are listed first.
		visitRemarkContent.setText(planTitle + planContent);
		
		contentLayout.addView(convertView);
	}
	
	/**
	 * Lays images out in rows of two with a final single-image row for an odd count, e.g. 5 images
	 * give rowCount 2 and left 1, producing rows [0,1], [2,3], [4]. A null list hides the
	 * container, and an empty list only clears it.
	 */
	public void addImages(LinearLayout ll, List<String> images){
		if(images == null){
			ll.setVisibility(View.GONE);
		}
		else{
			int total = images.size();
			ll.removeAllViews();
			if(total > 0){
				// Every tile receives the full path array so the preview can page through all of
				// the result's images.
				String[] imageUris = new String[images.size()];
				for (int i=0; i<images.size(); i++) {
					imageUris[i] = images.get(i);
				}
				ll.setVisibility(View.VISIBLE);
				
				int index = 0;
				//取总行数
				int rowCount = total / 2;
				//取余数
				int left = total % 2;
				for(int j = 0; j < rowCount; j++)
				{
					// one row holds two images
					LinearLayout rowLayout = new LinearLayout(this);
					rowLayout.addView(createImageItem(images.get(index), index, imageUris));
					index++;
					rowLayout.addView(createImageItem(images.get(index), index, imageUris));
					index++;
					ll.addView(rowLayout);
				}
				
				if(left > 0){
					LinearLayout rowLayout = new LinearLayout(this);
					for(int k = 0; k < left; k++)
					{
						rowLayout.addView(createImageItem(images.get(index), index, imageUris));
						index++;
					}
					ll.addView(rowLayout);			
				}
			}
		}
	}
	
	/**
	 * Wraps a 100dp square, center-cropped image in a padded frame together with a delete icon
	 * that is pinned to the top-right corner and kept hidden.
	 */
	private View createImageItem(String path, int i, String[] imageUris) {
    	FrameLayout wrapper = new FrameLayout(this);
    	wrapper.setPadding(0, 10, 10, 0);
    	ImageView deleteIcon = new ImageView(this);
    	deleteIcon.setImageResource(R.drawable.delete_icon);
    	deleteIcon.setVisibility(View.GONE);
    	
    	int    w = CacheDateUtils.dpToPx(this, 100);
    	int    h = CacheDateUtils.dpToPx(this, 100);

        FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT);
        lp1.gravity = Gravity.RIGHT | Gravity.TOP; 
        deleteIcon.setLayoutParams(lp1);
    	
    	//pack Image and DeleteButton into image item
    	DelayedImageView img = new DelayedImageView(this);
    	img.setBackgroundResource(R.drawable.placeholderimage);
        // Paths containing "attachment" are loaded through setImagePath with a suffix appended;
        // all other paths are drawn from BitmapCache.
        if (path.contains("attachment")) 
        	img.setImagePath(path + "@200w_1l_2o");
        else
        	img.setImageBitmap(BitmapCache.getInstance().getBitmap(path));
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    	img.setOnClickListener(new ImagePreviewClickListener(this, imageUris, path));
    	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
    	img.setLayoutParams(lp);
        
    	wrapper.addView(img);
        wrapper.addView(deleteIcon);
    	
    	
		return wrapper;
    }

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;

		if (params[0].equals(Timeline_GetSubTaskPlansById.class.getName())) {
			req = new Timeline_GetSubTaskPlansById(taskPlanId);
		} else if (params[0].equals(Timeline_CancelTaskPlan.class.getName())) {
			req = new Timeline_CancelTaskPlan(taskPlanId);
		}

		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request == null)
			return;

		if (params[0].equals(Timeline_GetSubTaskPlansById.class.getName())) {
			// A null plan leaves the previously drawn cells and title in place.
			taskPlan = (Api_TIMELINE_TaskPlanEntity) request.getResponse();
			if (taskPlan != null) {
				contentLayout.removeAllViews();
				setTopbarTitle(taskPlan.planName, null);

				// The "update" top-bar button is offered only to the doctor who created the plan.
				if (MainApplication.getInstance().getDoctorEntity() != null && taskPlan.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
					addUpdateButton();
				}
				List<Api_TIMELINE_TaskPlanDetailEntity> taskContent = taskPlan.taskContentEntities;
				if (taskContent != null) {
					for (Api_TIMELINE_TaskPlanDetailEntity entity : taskContent) {
						addVisitCell(entity);
					}
				}
			}
		} else if (params[0].equals(Timeline_CancelTaskPlan.class.getName())) {
			// A true result reloads without showing the progress dialog again; false does nothing;
			// a null response shows the server message if one exists.
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if (resp != null) {
				if (resp.value) {
					getContent(Timeline_GetSubTaskPlansById.class.getName());
				}
			} else if (!CommonUtils.isEmpty(request.getReturnMessage())) {
				showToast(request.getReturnMessage());
			}
		}
	}

}
