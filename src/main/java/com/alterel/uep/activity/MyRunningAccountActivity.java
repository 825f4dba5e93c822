/*
 * Shows the user's integral balance, account totals and one month's account entries in a list
 * whose header holds the figures and two tabs. onCreate builds the header and both adapters,
 * registers this activity as the async listener and sends two requests: the user task for the
 * balance and the account details for the current month. taskWorking turns the request class name
 * in params[0], plus the month in params[1], into a request. taskComplete routes each response by
 * the same name to the header views and to the adapter that tabIndex selects. Reaching the bottom
 * of the list sends the details request again for requestMonth.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.AccountDetailsAdapter;
import com.alterel.uep.adapter.WithdrawRecordAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Integral_GetAccountDetails;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_AccountDetailsEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyRunningAccountActivity extends BaseActivity implements TaskListener,ListScrollListener{

	/**
	 * Last non-null account-details response; it is replaced on every successful load and left as
	 * it is when a response comes back null.
	 */
	Api_INTEGRAL_AccountDetailsEntity accountDetails;
	CustomListView listView;
	AccountDetailsAdapter accountAdapter;
	WithdrawRecordAdapter withdrawAdapter;
	View headView;
	View cursor1, cursor2;
	RelativeLayout pickDateLayout;
	TextView incomeView, allIncomeView, monthIncomeView, sevenDayIncomeView,datePickFinish;
	DatePicker datePicker;
	/**
	 * Month sent as params[1] with every account-details request, in yyyy-MM form; set to the
	 * current month in onCreate and reused by onScrollEnd.
	 */
	String requestMonth;
	Button incomeDetailButton,withdrawDetailButton;
	/**
	 * Month the date picker opens on; when it is empty, showDatePicker fills it from
	 * CommonUtils.getCurrentDateTime() before parsing it with the yyyy-MM pattern.
	 */
	public String pickerDate;
	/**
	 * Selects which adapter receives account-details results: 1 is the income list and 2 the
	 * withdraw records; any other value updates neither.
	 */
	int tabIndex;
	
	Activity activity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrunningaccount);

		setTopbarTitle(R.string.runningaccount, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new RunningAccountBackClickListener(this));
		
		listView = (CustomListView) findViewById(R.id.listview1);
		listView.setListener(this);
		headView =getLayoutInflater().inflate(R.layout.head_income, null);

		listView.addHeaderView(headView);
		
		this.cursor1=headView.findViewById(R.id.cursor1);
		this.cursor2=headView.findViewById(R.id.cursor2);
		this.incomeView = (TextView) headView.findViewById(R.id.income);
		this.allIncomeView = (TextView) headView.findViewById(R.id.allincome);
		this.sevenDayIncomeView = (TextView) headView.findViewById(R.id.sevendayincome);
		this.monthIncomeView = (TextView) headView.findViewById(R.id.monthincome);
		 headView.findViewById(R.id.month_income_view).setOnClickListener(new RunningAccountRefreshClickListener(this));
		 
		// One instant is formatted twice: the MM月 form labels the header and the yyyy-MM form is
		// the request key, so in March the label reads 03月 and the request month ends in -03.
		SimpleDateFormat sdf1 = new SimpleDateFormat("MM月");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
		
		String monthStr = sdf1.format(new Date());
		String requestStr = sdf2.format(new Date());

		this.monthIncomeView.setText(monthStr);
		this.requestMonth=requestStr;

		pickDateLayout = (RelativeLayout) findViewById(R.id.pickdate_layout);
		this.datePickFinish = (TextView)findViewById(R.id.datepick_finish);
		this.datePicker = (DatePicker) findViewById(R.id.date_picker);
		this.pickDateLayout.setOnClickListener(new RunningAccountEmptyClickListener(this));
		this.datePickFinish.setOnClickListener(new RunningAccountMonthClickListener(this));

		
		this.accountAdapter = new AccountDetailsAdapter(this);
		this.withdrawAdapter = new WithdrawRecordAdapter(this);
		this.listView.setAdapter(accountAdapter);
		this.listView.setOnItemClickListener(new RunningAccountItemClickListener(this));

		this.activity=this;
		
		this.incomeDetailButton=(Button) headView.findViewById(R.id.income_detail);
		this.withdrawDetailButton=(Button) headView.findViewById(R.id.withdraw_detail);
		
		this.incomeDetailButton.setTextColor(getResources().getColor(R.color.red));
		this.withdrawDetailButton.setTextColor(getResources().getColor(R.color.default_cell_title1));
		
		this.incomeDetailButton.setOnClickListener(new RunningAccountIncomeTabListener(this));
		this.withdrawDetailButton.setOnClickListener(new RunningAccountExpenseTabListener(this));
		
		incomeDetailButton.setSelected(true);
		tabIndex=1;
		
		// Registered before the two getContent calls below, whose work and results arrive through
		// taskWorking and taskComplete.
		setAsyncListener(this);
		
		getContent(Integral_GetUserTask.class.getName());
		getContent(Integral_GetAccountDetails.class.getName(), requestMonth);
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(Integral_GetAccountDetails.class.getName())) {
			request = new Integral_GetAccountDetails(params[1]);
		}else if (params[0].equals(Integral_GetUserTask.class.getName())) {
			request = new Integral_GetUserTask();
		}

		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request != null) {
			if (params[0].equals(Integral_GetAccountDetails.class.getName())) {
				// Completed before the null check, so the list's refresh state ends even when the
				// response is missing.
				this.listView.onRefreshComplete();
				// A missing response clears the current tab's adapter by passing null, while the
				// header totals keep their last values.
				if (request.getResponse() == null) {
                    if(this.tabIndex==1)
                    {
                    	accountAdapter.updateFromRequest(null);
                    }else if(this.tabIndex==2)
                    {
                    	withdrawAdapter.setDetails(null);
                    }
                    
					return;
				}
				accountDetails = (Api_INTEGRAL_AccountDetailsEntity) request.getResponse();
				allIncomeView.setText(accountDetails.totalAmount+"");
				sevenDayIncomeView.setText(accountDetails.monthAmount+"");
				
                if(this.tabIndex==1)
                {
                	accountAdapter.updateFromRequest(request);
                }else if(this.tabIndex==2)
                {
                	withdrawAdapter.setDetails(request);
                }
              
			}
			
			// Separate check rather than else-if; the two class names differ, so at most one
			// branch runs for a request.
			if (params[0].equals(Integral_GetUserTask.class.getName())) {
				
				Api_INTEGRAL_UserTaskEntity entity = (Api_INTEGRAL_UserTaskEntity) request.getResponse();
				if(entity!=null)
				{
					incomeView.setText(entity.integral + "");
				}
			

			}
		}
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean reachBottom) {
		if (reachBottom) {
			getContent(Integral_GetAccountDetails.class.getName(), requestMonth);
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
	
	/**
	 * Opens a date dialog seeded from pickerDate. The yyyy-MM pattern carries no day, so a
	 * successful parse lands on day 1 of that month, and the zero-based Calendar month is what
	 * DatePickerDialog expects. The chosen date goes to RunningAccountDateSetListener together
	 * with the same Calendar.
	 */
	public void showDatePicker() {
		if (CommonUtils.isEmpty(pickerDate)) {
			pickerDate = CommonUtils.getCurrentDateTime();
		}
		Calendar c = Calendar.getInstance();
		c.setTime(parseDate("yyyy-MM", pickerDate));
		DatePickerDialog dialog = new DatePickerDialog(this,new RunningAccountDateSetListener(this,c), c.get(Calendar.YEAR),c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();

	}
	
	/**
	 * Parses s with a new SimpleDateFormat on each call; any exception, such as text that does not
	 * match fmt, yields the current date instead of failing.
	 */
	public static Date parseDate(String fmt, String s) {
		SimpleDateFormat sdf = new SimpleDateFormat(fmt);
		try {
			return sdf.parse(s);
		} catch (Exception e) {
			return new Date();
		}
	}

}
