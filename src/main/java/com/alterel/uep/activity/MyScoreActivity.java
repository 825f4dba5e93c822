/*
 * Drives the integral page: a task list under a header showing the current integral and four
 * navigation buttons, a bottom button that draws a task and shows how many draws remain, a tips
 * panel opened from task clicks, and a panel that presents the drawn task. Every server call goes
 * through getContent with the request class name in params[0]; taskWorking builds the request and
 * taskComplete updates the views by the same name. The user-task response is kept in userTask, and
 * the draw result later reads its totalNum to choose between an alert and the result panel. A task
 * whose status is 完成 claims its reward and then reloads the tasks.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.ScoreTaskAdapter;
import com.alterel.uep.adapter.TaskClickListener;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Doctor_GetIntegral;
import com.alterel.uep.client.api.request.Doctor_RequestTips;
import com.alterel.uep.client.api.request.Integral_GetDuiBaUrl;
import com.alterel.uep.client.api.request.Integral_GetExtractTask;
import com.alterel.uep.client.api.request.Integral_GetIntegral;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_IntegralEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_ActiveTaskEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskInfoEntity;
import com.alterel.uep.client.api.resp.Api_StringResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.Random;

public class MyScoreActivity extends BaseActivity implements
		TaskClickListener, TaskListener, ListScrollListener {

	private CustomListView listView;
	private RelativeLayout moneyLayout;
	RelativeLayout pumpingLayout;
	private Api_DOCTOR_IntegralEntity doctorIntegral;
	/**
	 * Latest non-null user-task response. The extract branch of taskComplete reads its totalNum,
	 * so a draw is judged by the count from the last load rather than by the draw's own response.
	 */
	Api_INTEGRAL_UserTaskEntity userTask;
	private Api_INTEGRAL_ActiveTaskEntity activeTask;
	private ScoreTaskAdapter taskAdapter;
	private View headView;
	Button bottomButton;
	RelativeLayout tipsLayout;
	private TextView tipsName, tipsIntegral, tipsDesc;
	private View tipsView;
	
	/**
	 * Key shared by pageStart in onResume and pageEnd in onPause, so the analytics page visits
	 * pair up.
	 */
	private final String pageName = "integral_page";
	
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myscore);

		setTopbarTitle(R.string.left_myscore, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new ScoreBackClickListener(this));
		setTopbarRightbtn(0,R.string.intrule, 
				new ScoreRuleClickListener(this));

		this.moneyLayout = (RelativeLayout) findViewById(R.id.money_layout);
		// The money and draw-result panels both start hidden; the draw-result panel becomes
		// visible only after a draw succeeds.
		this.moneyLayout.setVisibility(View.GONE);

		this.pumpingLayout = (RelativeLayout) findViewById(R.id.pumpping_layout);
		this.pumpingLayout.setVisibility(View.GONE);

		this.tipsLayout = (RelativeLayout) findViewById(R.id.tips);
		// Tips panel starts hidden; onTaskClick uses its GONE state to decide between opening and
		// closing it.
		this.tipsLayout.setVisibility(View.GONE);
		this.tipsLayout.setOnClickListener(new ScoreToggleClickListener(this));
		this.tipsName = (TextView) findViewById(R.id.tips_name);
		this.tipsIntegral = (TextView) findViewById(R.id.tips_integral);
		this.tipsDesc = (TextView) findViewById(R.id.tips_desc);

		listView = (CustomListView) findViewById(R.id.listview1);
		listView.setListener(this);
		headView =getLayoutInflater().inflate(R.layout.head_myscore, null);

		listView.addHeaderView(headView);

		taskAdapter = new ScoreTaskAdapter(this);
		taskAdapter.setListener(this);
		listView.setAdapter(taskAdapter);

		Button btn1=(Button) headView.findViewById(R.id.btn1);
		btn1.setOnClickListener(new ScoreRunningAccountClickListener(this));
		
		Button btn2=(Button) headView.findViewById(R.id.btn2);
		btn2.setOnClickListener(new ScoreWithdrawClickListener(this));
		
		Button btn3=(Button) headView.findViewById(R.id.btn3);
		btn3.setOnClickListener(new ScoreFriendClickListener(this));
		
		Button btn4=(Button) headView.findViewById(R.id.btn4);
		btn4.setOnClickListener(new ScoreExchangeClickListener(this));
		
		this.bottomButton = (Button) findViewById(R.id.bottom);
		bottomButton.setOnClickListener(new ScoreExtractClickListener(this));
		
		tipsView=this.findViewById(R.id.tips_view);

		setAsyncListener(this);
		// The first load of the tasks goes through getCacheRefresh; because onResume runs after
		// onCreate, the first start also sends the user-task and billboard requests again through
		// getContent.
		getCacheRefresh(Integral_GetUserTask.class.getName());
		
		getContent(Common_GetParams.class.getName(), "integral","billboard");
	}
	
	void showAlert(String text) {
		showAlertDlg2(text, R.string.app_name, R.string.confirm, null, 0, null, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
		getContent(Integral_GetUserTask.class.getName());
		getContent(Common_GetParams.class.getName(), "integral", "billboard");
	}
	
    @Override
    protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}
		
		
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only request code 0 with result data opens the transfer screen, whatever the result
		// code; the picked id is read as a long with 0 as the default and passed on as userId.
		if(requestCode ==0 && data!=null )
		{
			Intent mIntent = new Intent(this, AccountTransferActivity.class);
			mIntent.putExtra("userId", data.getLongExtra("id", 0L));
			startActivity(mIntent);
		}
		
    }
	

	@Override
	public BaseRequest taskWorking(String[] params) {

		BaseRequest request = null;
		if (params[0].equals(Doctor_GetIntegral.class.getName())) {
			request = new Doctor_GetIntegral();
		} else if (params[0].equals(Integral_GetUserTask.class.getName())) {
			request = new Integral_GetUserTask();
		} else if (params[0].equals(Integral_GetExtractTask.class.getName())) {
			request = new Integral_GetExtractTask();
		} else if (params[0].equals(Doctor_RequestTips.class.getName())) {
			request = new Doctor_RequestTips();
		} else if (params[0].equals(Integral_GetIntegral.class.getName())) {
			// params[1] is parsed as a long, so callers pass a numeric id as text, as
			// onTaskViewClick does with entity.id.
			request = new Integral_GetIntegral(Long.parseLong(params[1]));
		} else if (params[0].equals(Common_GetParams.class.getName())) {
			request = new Common_GetParams(params[1],params[2]);
		} else if(params[0].equals(Integral_GetDuiBaUrl.class.getName())){
			request = new Integral_GetDuiBaUrl();
		}

		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (request != null) {
			if (params[0].equals(Doctor_GetIntegral.class.getName())) {
				this.doctorIntegral = (Api_DOCTOR_IntegralEntity) request
						.getResponse();

			} else if (params[0].equals(Integral_GetUserTask.class.getName())) {

				// A missing response leaves the header, the bottom button, the list and userTask
				// as they were.
				if (request.getResponse() == null) {
					return;
				}

				this.userTask = (Api_INTEGRAL_UserTaskEntity) request
						.getResponse();
				TextView currentIntegral = (TextView) headView
						.findViewById(R.id.current_integral);
				currentIntegral.setText(userTask.integral + "");
				// The label shows the remaining draw count, and the button is enabled only while
				// that count is above zero; with 3 left it reads 抽锦囊（3） and is enabled, and with 0
				// it is disabled.
				bottomButton.setText("抽锦囊（" + userTask.totalNum + "）");
				if (userTask.totalNum > 0) {
					bottomButton.setEnabled(true);
				} else {
					bottomButton.setEnabled(false);
				}
				this.listView.onRefreshComplete();
				taskAdapter.loadTasks(request);
				Api_INTEGRAL_UserTaskEntity usertask = (Api_INTEGRAL_UserTaskEntity) request.getResponse();
				
				// The empty-list hint is shown when the response holds no task list or an empty
				// one, and is hidden otherwise.
				if((usertask!=null) && usertask.userTask !=null && usertask.userTask.size()>0)
				{
					this.tipsView.setVisibility(View.GONE);
				}else{
					this.tipsView.setVisibility(View.VISIBLE);
				}
			} else if (params[0].equals(Integral_GetExtractTask.class.getName())) {
				if (request.getResponse() == null) {
					showToast(R.string.connect_server_error);
					return;
				}
				AnalyticsManager.getInstance().event(this, "lottery");
				this.activeTask = (Api_INTEGRAL_ActiveTaskEntity) request
						.getResponse();

				// With no loaded user task, or a count of zero, the draw result is not shown and
				// an alert is raised instead.
				if (userTask == null || userTask.totalNum == 0) {
					showAlert("今天锦囊已抽完，请明天早来哦");
					bottomButton.setClickable(true);
				} else {
					// Reloads the user task so the count catches up with the draw; until that
					// response arrives, the label still shows the count from the previous load.
					getContent(Integral_GetUserTask.class.getName());
					bottomButton.setText("抽锦囊（" + userTask.totalNum + ")");
					if (userTask.totalNum > 0) {
						bottomButton.setEnabled(true);
					} else {
						bottomButton.setEnabled(false);
					}

					TextView pumpping_integral = (TextView) this
							.findViewById(R.id.pumpping_integral);
					pumpping_integral.setText(this.activeTask.integral + "");

					TextView pumpping_integral_title = (TextView) this
							.findViewById(R.id.pumpping_integral_title);
					pumpping_integral_title
							.setText(this.activeTask.taskName);

					TextView pumpping_finish_date = (TextView) this
							.findViewById(R.id.pumping_finish_date);
					pumpping_finish_date.setText(this.activeTask.deadlineTime);

					ScaleAnimation animation = new ScaleAnimation(0f, 1.0f,
							0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);

					// 设定动画移动时间
					animation.setDuration(1000);

					// 播放动画
					this.pumpingLayout.setAnimation(animation);

					this.pumpingLayout.setVisibility(View.VISIBLE);

					//any key to dismiss
					this.pumpingLayout.setOnClickListener(new ScoreHideClickListener(this));
				}

			} else if (params[0].equals(Common_GetParams.class.getName())) {
				if (request.getResponse() == null) {
					return;
				}
				
				if("integral".equals(params[1])
						&& "skill".equals(params[2])){
					
					// The index is drawn from the first ten entries at most, bounded by the size
					// of the skill list.
					int max=Math.min(10, ((Api_COMMON_ParamEntity_ArrayResp)request.getResponse()).value.size());
					// For a list of 4 entries max is 4 and the index falls in 0 to 3; a list of 25
					// is capped at 10, and an empty list leaves the tip text unchanged.
					if(max>0){
						int index=new Random().nextInt(max);

						Api_COMMON_ParamEntity entity=
								((Api_COMMON_ParamEntity_ArrayResp)request.getResponse()).value.get(index);
						this.tipsDesc.setText(entity.value);
					}
				}
				
				if("integral".equals(params[1])
						&& "billboard".equals(params[2])){
					// Reads only the first entry's value, so the billboard list must hold at least
					// one entry; 0 is passed to CommonUtils.toInt as the fallback for text it
					// cannot convert.
					String billstr = ((Api_COMMON_ParamEntity_ArrayResp)request.getResponse()).value.get(0).value;
					billboardCount = CommonUtils.toInt(billstr, 0);
				}
			}else if (params[0].equals(Integral_GetIntegral.class.getName())) {
				Api_BoolResp entity = (Api_BoolResp)request.getResponse();
				if(entity!=null && entity.value)
				{
					showToast("奖励领取成功");
					
				}else{
					showToast("奖励领取失败，请重试");
				}
			}else if(params[0].equals(Integral_GetDuiBaUrl.class.getName())){
				Api_StringResp resp = (Api_StringResp)request.getResponse();
				// The returned URL is handed to CreditActivity under the url extra; a missing
				// response shows the connection-error toast instead.
				if(resp!=null)
				{
					Intent it=new Intent();
					it.setClass(this, CreditActivity.class);
					it.putExtra("url", resp.value);
					startActivity(it);
				}else{
					showToast(R.string.connect_server_error);
				}
			}
		}
	}
	
	/**
	 * Holds the number parsed from the billboard parameter; it stays 0 until that response
	 * arrives.
	 */
	int billboardCount=0;

	@Override
	public boolean onScrollEnd(AbsListView view, boolean reachBottom) {
		// Reaching the bottom reloads the user task and the billboard parameter rather than
		// paging, and the method always returns false.
		if (reachBottom) {
			getContent(Integral_GetUserTask.class.getName());
			getContent(Common_GetParams.class.getName(), "integral", "billboard");
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	 
		@Override
		public void onTaskClick(Api_INTEGRAL_UserTaskInfoEntity entity) {
			
			if(this.tipsLayout.getVisibility()==View.GONE)
			{
				this.tipsLayout.setVisibility(View.VISIBLE);
				this.tipsName.setText(entity.taskName);
				this.tipsIntegral.setText("奖" +entity.amount + "U币");
				// For the use_tips task the description is a random entry from the integral skill
				// parameters, filled in when that response arrives, and the tips and user-task
				// requests are sent alongside it.
				if("use_tips".equals(entity.taskKey))
				{
					getContent(Doctor_RequestTips.class.getName());
					getContent(Integral_GetUserTask.class.getName());
					getContent(Common_GetParams.class.getName(), "integral", "skill");
				}else{
					this.tipsDesc.setText(entity.description);
				}
				
			}else{
				this.tipsLayout.setVisibility(View.GONE);
			}
		}
		
		@Override
		public void onTaskViewClick(Api_INTEGRAL_UserTaskInfoEntity entity,
				View view) {
			// Only a task whose status is 完成 is claimed: its button stops taking clicks, and the
			// reward request is followed by a user-task reload. The view must be a Button, since
			// it is cast without a check.
			if("完成".equals(entity.status))
			{
				AnalyticsManager.getInstance().event(this, "finish_lottery");
				((Button)view).setClickable(false);
				getContent(Integral_GetIntegral.class.getName(), entity.id+"");
				getContent(Integral_GetUserTask.class.getName());
			}
			
		}
}
