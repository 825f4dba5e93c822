/*
 * Withdrawal screen that turns the doctor's U-coin balance into a cash-out request to a bank card.
 * The balance comes from the "integral" intent extra, or from an Integral_GetUserTask request when
 * that extra is not positive. Requests for the bank card, tip texts, card deletion and cash-out
 * are built in taskWorking and handled in taskComplete, matched on the class name in params[0].
 * Tip texts become small rows in introduceLayout through createTipView. onResume reloads the bank
 * card and runs an identity check as a background Task followed by a UI-thread callback; the
 * scroll-listener methods do nothing and report no further loading.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Integral_DelBankCard;
import com.alterel.uep.client.api.request.Integral_GetBankCard;
import com.alterel.uep.client.api.request.Integral_GetCash;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_BankCardEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.ListScrollListener;

import bolts.Task;

public class MyWithdrawActivity extends BaseActivity implements TaskListener, ListScrollListener {

	private final String verifyKey = "identity_verify";
	ImageView checkbox;
	EditText withdrawMoneyEdit;
	float money;
	int integral;
	Button nextButton;
	LinearLayout introduceLayout;
	Api_INTEGRAL_BankCardEntity bankCardEntity;
	private TextView consultationText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywithdraw);
		setAsyncListener(this);
		
		setTopbarTitle(R.string.withdraw, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new MyWithdrawCloseListener(this));
		setTopbarRightbtn(0, R.string.setting, new AddBankCardClickListener(this));
		
	
		// 0 when the extra is absent, which triggers a server lookup below.
		integral = getIntent().getIntExtra("integral", 0);
		withdrawMoneyEdit = (EditText)findViewById(R.id.withdraw_money);
		nextButton = (Button) findViewById(R.id.nextbtn);
		// Starts disabled; taskComplete re-enables it once a cash-out response returns.
		nextButton.setEnabled(false);
		
		checkbox = (ImageView)findViewById(R.id.consultation_checkbox);
		checkbox.setOnClickListener(new AgreementCheckListener(this));
		consultationText = (TextView)findViewById(R.id.consultation_text);
		consultationText.setOnClickListener(new PermissionCheckClickListener(this));
		// A positive balance is shown at once, e.g. 120 gives the hint with 120 U coins; otherwise
		// the hint waits for Integral_GetUserTask.
		if(integral > 0){
			withdrawMoneyEdit.setHint("当前账户余额"+integral+"U币");
		}
		else{
			getContent(Integral_GetUserTask.class.getName());
		}
		
		introduceLayout = (LinearLayout)findViewById(R.id.introduce);
		nextButton.setOnClickListener(new WithdrawClickListener(this));
		// onResume also requests the card, and it runs right after onCreate, so the first open
		// sends this request twice.
		getContent(Integral_GetBankCard.class.getName());
		
		// The two extra strings arrive as params[1] and params[2] and are passed straight to
		// Common_GetParams.
		getContent(Common_GetParams.class.getName(), "integral", "tips");
		
		Task.call(new WithdrawCostLoader(this), Task.BACKGROUND_EXECUTOR);
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;
		if(params[0].equals(Integral_GetBankCard.class.getName())){
			req = new Integral_GetBankCard();
		}
		else if(params[0].equals(Integral_DelBankCard.class.getName())){
			// params[1] must be a decimal number; Long.parseLong throws otherwise, unlike the
			// defaulting toLong used for cash-out.
			long cardNum = Long.parseLong(params[1]);
			req = new Integral_DelBankCard(cardNum);
		}
		else if(params[0].equals(Common_GetParams.class.getName())){
			req = new Common_GetParams(params[1], params[2]);
		}
		else if(params[0].equals(Integral_GetCash.class.getName())){
			// Shadows the field; the amount to withdraw is taken from params[1], with amount and
			// tipNumber always sent as 0.
			int integral = CommonUtils.toInt(params[1], 0);
			int amount = 0;
			int tipNumber = 0;
			// An unparseable bank number becomes 0.
			long bankNumber = CommonUtils.toLong(params[2], 0);
			req = new Integral_GetCash(integral, amount, tipNumber, bankNumber);
		}
		else if(params[0].equals(Integral_GetUserTask.class.getName())){
			req = new Integral_GetUserTask();
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest data, String[] params) {
		removeProgressDlg();
		if(data != null){
			if(params[0].equals(Integral_GetBankCard.class.getName())){
				bankCardEntity = (Api_INTEGRAL_BankCardEntity)data.getResponse();
				if(bankCardEntity != null){
				}
			}
			else if(params[0].equals(Integral_DelBankCard.class.getName())){
				// A successful delete reloads the card; a failure shows the server's return
				// message.
				if(data.getResponse() != null){
					Api_BoolResp resp = (Api_BoolResp)data.getResponse();
					if(resp.value){
						getContent(Integral_GetBankCard.class.getName());
					}
					else{
						showToast(data.getReturnMessage());
					}
				}
			}
			else if(params[0].equals(Common_GetParams.class.getName())){
				Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp)data.getResponse();
				if(resp != null){
					// Each parameter value becomes one tip row, and empty values are skipped
					// because createTipView returns null for them.
					for(Api_COMMON_ParamEntity param : resp.value){
						String value = param.value;
						View tipView = createTipView(value);
						if(tipView != null){
							introduceLayout.addView(tipView);
						}
					}
				}
			}
			else if(params[0].equals(Integral_GetCash.class.getName())){
				// Re-enabled whatever the outcome, so the user can try again after a failure.
				nextButton.setEnabled(true);
				Api_BoolResp resp = (Api_BoolResp)data.getResponse();
				if(data.getResponse() != null && resp.value){
					// Only the success dialog gets a FinishDialogListener; the failure dialog has
					// no listener.
					showAlertDlg2("申请提现成功", 0, 0, null, R.string.confirm, new FinishDialogListener(this), true);
				}
				else{
					showAlertDlg2("申请提现失败", 0, 0, null, R.string.confirm, null, true);
				}
			}
			else if(params[0].equals(Integral_GetUserTask.class.getName())){
				Api_INTEGRAL_UserTaskEntity returnData = (Api_INTEGRAL_UserTaskEntity)data.getResponse();
				if(returnData != null){
					// Replaces the zero balance from onCreate and refreshes the hint with it.
					integral = returnData.integral;
					withdrawMoneyEdit.setHint("当前账户余额"+integral+"U币");
				}
			}
		}
	}
	
	public View createTipView(String value){
		View view = null;
		// Returning null tells the caller to add nothing.
		if(CommonUtils.isEmpty(value)){
			return view;
		}
		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(layoutParams);
		
		RoundImageView icon = new RoundImageView(this);
		// A 5dp dot, placed 20dp from the left and 10dp from the top; the same 5dp is reused as
		// the text padding.
		int width = CacheDateUtils.dpToPx(this, 5);
		int borderHeight = CacheDateUtils.dpToPx(this, 10);
		int leftPadding = CacheDateUtils.dpToPx(this, 20);
		
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(width, width);
		iconParams.setMargins(leftPadding, borderHeight, 0, 0);
		icon.setLayoutParams(iconParams);
		
		icon.setBackgroundResource(R.drawable.tipview_gray);
		icon.setScaleType(ImageView.ScaleType.FIT_XY);
		layout.addView(icon);
		
		TextView tipText = new TextView(this);
		
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tipText.setPadding(width, width, width, width);
		tipText.setTextSize(12f);
		tipText.setLayoutParams(textParams);
		tipText.setTextColor(getResources().getColor(R.color.gray_text_858384));
		tipText.setGravity(Gravity.CENTER_VERTICAL);
		tipText.setText(value);
		layout.addView(tipText);
		
		return layout;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean atEdge) {
		// Returns false, as does canLoadMore, so the scroll listener never loads more.
		return false;
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		getContent(Integral_GetBankCard.class.getName());
		// Runs on every resume so the identity check reflects changes made on other screens.
		Task.call(new DoctorEntityCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new IdentityVerifyCallback(this), Task.UI_THREAD_EXECUTOR);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
