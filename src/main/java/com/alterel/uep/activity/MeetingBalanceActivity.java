/*
 * Shows the doctor's remaining conference minutes and lets the user trade coins for more. On start
 * it loads the balance and the user's task data through getContent, and loads the exchange options
 * on a background thread with Bolts; the result callback then runs on the UI thread. showCoinRows
 * lays the options out three per row, and createCoinItem builds each clickable cell. taskWorking
 * builds a request and taskComplete handles its result, both chosen by the request class name in
 * params[0]. A successful exchange triggers a reload of both the balance and the task data.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_ExchangeConfTime;
import com.alterel.uep.client.api.request.Doctor_GetDrConfTime;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrBasicEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.List;
import java.util.Map;

public class MeetingBalanceActivity extends BaseActivity implements TaskListener 
{
	/**
	 * Holds one horizontal row per three exchange options; showCoinRows clears and refills it.
	 */
	private LinearLayout meetingPriceContainer;
	/**
	 * Latest task entity from Integral_GetUserTask; it is replaced only when a response body is
	 * non-null, so a failed refresh keeps the previous value.
	 */
	Api_INTEGRAL_UserTaskEntity userTask;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting_balance);
		
		// Registers this activity, so requests started by getContent are built in taskWorking and
		// their results are handled in taskComplete.
		setAsyncListener(this);
		
		initViews();
	}
	
	public void initViews()
	{
		setTopbarTitle(R.string.meeting_balance, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new BalanceCloseListener(this));
		
		findViewById(R.id.get_more_coin).setOnClickListener(new BalanceScoreListener(this));
				
		meetingPriceContainer = (LinearLayout)findViewById(R.id.meeting_price);
		findViewById(R.id.start_meeting).setOnClickListener(new MeetingBalanceCreateListener(this));
		
		// Both loads start together and are handled independently in taskComplete, so the order in
		// which they arrive does not matter.
		getContent(Integral_GetUserTask.class.getName());
		getContent(Doctor_GetDrConfTime.class.getName());
		
		// 后台加载兑换选项，完成后在界面线程显示
		Task.call(new ExchangeParamCallable(this), Task.BACKGROUND_EXECUTOR)
		.continueWith(new MeetingBalanceResultCallback(this), Task.UI_THREAD_EXECUTOR);			
	}
	
	/**
	 * When items is null the previous rows stay in place, because the container is cleared only
	 * inside the null check.
	 */
	void showCoinRows(List<Map<String, Object>> items)
	{
		if (items != null)
		{
			// Full rows of three come first, then a partial row for the remainder: 7 items give
			// rows = 2 and leftCols = 1, using indices 0-2, 3-5 and then 6.
			int rows = items.size() / 3;
			int leftCols = items.size() % 3;
			int index = 0;
			
			meetingPriceContainer.removeAllViews();
			
			for (int i=0;i<rows;i++)
			{
				LinearLayout row = new LinearLayout(this);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				row.addView(createCoinItem(items.get(index)));
				row.addView(createCoinItem(items.get(++index)));
				row.addView(createCoinItem(items.get(++index)));
				// Steps past the third item so the next row, or the remainder loop, starts at an
				// unused index.
				++index;
				
				meetingPriceContainer.addView(row);
			}
			
			if (leftCols > 0)
			{
				LinearLayout row = new LinearLayout(this);
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				
				for (int i=0;i<leftCols;i++)
				{
					row.addView(createCoinItem(items.get(index)));
					++index;
				}				
				
				meetingPriceContainer.addView(row);				
			}
		}
	}
	
	public View createCoinItem(Map<String, Object> item)
	{
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);		
		
		// Screen width less 40 px, split three ways; on a 1080 px screen each cell is 346 px wide
		// before its 5 px margins.
		int width = (dm.widthPixels - 20 * 2) / 3;
		
		LinearLayout container = new LinearLayout(this);
		container.setOrientation(LinearLayout.VERTICAL);
		// An activity value of 1 gives the option a red border and red text; any other value,
		// including a missing one read as 0, uses the blue style.
		int activity = CommonUtils.toInt(item.get("activity"), 0);
		if(activity == 1) {
			container.setBackgroundResource(R.drawable.button_border_line_red);
		} else {
			container.setBackgroundResource(R.drawable.button_border);
		}
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 5, 5, 5);
		container.setLayoutParams(params);
				
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);		
		textParams.setMargins(0, 10, 0, 10);
		
		TextView uPrice = new TextView(this);
		if(activity == 1) {
			uPrice.setTextColor(getResources().getColor(R.color.red_text_CB575C));			
		} else {
			uPrice.setTextColor(getResources().getColor(R.color.color_50a2d8));			
		}
		uPrice.setTextSize(16);
		uPrice.setText(CommonUtils.toInt(item.get("u"), 0) + "U币");
		uPrice.setLayoutParams(textParams);
		container.addView(uPrice);

		TextView minute = new TextView(this);
		if(activity == 1) {
			minute.setTextColor(getResources().getColor(R.color.red_text_CB575C));
		} else {
			minute.setTextColor(getResources().getColor(R.color.color_50a2d8));
		}
		minute.setTextSize(13);
		minute.setText("兑换" + CommonUtils.toInt(item.get("time"), 0) + "分钟");		
		minute.setLayoutParams(textParams);
		container.addView(minute);
		
		// The listener receives this item's map, so the exchange uses the same data the cell was
		// drawn from.
		container.setOnClickListener(new MeetingBalanceExchangeClickListener(this, item));
		
		return container;
	}

	@Override
	public BaseRequest taskWorking(String[] params) 
	{
		BaseRequest result = null;
		
		if (params[0].equals(Doctor_GetDrConfTime.class.getName()))
		{
			result = new Doctor_GetDrConfTime();
		}
		else if (params[0].equals(Integral_GetUserTask.class.getName()))
		{
			result = new Integral_GetUserTask();
		}
		else if (params[0].equals(Doctor_ExchangeConfTime.class.getName()))
		{
			// params[1] carries the exchange option id; a missing or unparsable value becomes 0.
			int integralId = CommonUtils.toInt(params[1], 0);
			result = new Doctor_ExchangeConfTime(integralId);
		}
		
		return result;
	}

	@Override
	public void taskComplete(BaseRequest result, String[] params) {
		// The dialog is dismissed before any check, so a null result or a failed exchange does not
		// leave it showing.
		this.removeProgressDlg();
		
		if (result != null)
		{
			if (params[0].equals(Doctor_GetDrConfTime.class.getName()))
			{			
				Api_DOCTOR_DrBasicEntity entity = (Api_DOCTOR_DrBasicEntity)result.getResponse();
				if (entity != null) {
					// confTime is divided by 60, made positive and truncated, then shown with a
					// minute suffix; 150 gives 2, and -90 gives 1.
					int conftime = (int)Math.abs(entity.confTime / 60f);				
					((TextView)findViewById(R.id.meeting_time)).setText(conftime + "分钟");
				}
			}
			else if (params[0].equals(Integral_GetUserTask.class.getName()))
			{
				Api_INTEGRAL_UserTaskEntity entity = (Api_INTEGRAL_UserTaskEntity)result.getResponse();
				if (entity != null) {
					userTask = entity;
				}
			}
			else if (params[0].equals(Doctor_ExchangeConfTime.class.getName()))
			{
				Api_BoolResp resp = (Api_BoolResp)result.getResponse();
				if (resp != null && resp.value) 
				{
					showToast("兑换成功");
					// After a successful exchange both the balance and the task data are requested
					// again, so the screen picks up the new totals.
					getContent(Doctor_GetDrConfTime.class.getName());
					getContent(Integral_GetUserTask.class.getName());					
				} else {
					// The server's message is preferred; a fixed failure text is shown only when
					// the server sent none.
					if (result.getReturnMessage() != null)
					{
						showToast(result.getReturnMessage());
					} else {
						showToast("兑换失败");						
					}
				}
			}
		}
	}

}
