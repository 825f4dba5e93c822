/*
 * Lets the user send U币 to a doctor, either from their own balance or, when the intent carries a
 * group id, from a group's balance. On start it reads userId, groupId and groupIntegral from the
 * intent. It then loads the receiving doctor through a Bolts background task, and requests the
 * personal balance (personal mode only) and the transfer tips. taskWorking builds each request
 * from strings[0], which is the request class name given to getContent, plus any extra arguments.
 * taskComplete dispatches on the same name to fill views or close the screen. Transfer requests
 * read the password and note from the views at the moment they are built.
 */
package com.alterel.uep.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Friend_GroupTransferIntegral;
import com.alterel.uep.client.api.request.Integral_GetUserTask;
import com.alterel.uep.client.api.request.Integral_TransferIntegral;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SoftKeyboardResizer;
import com.alterel.uep.util.crypto.Md5Util;

/**
 * 转账
 */
public class AccountTransferActivity extends BaseActivity implements TaskListener {
    /**
     * Its text is sent as the transfer description (desc) in both transfer requests, not as the
     * amount.
     */
    private EditText amountEdit;
    private Button submitButton;
    long userId;
    /**
     * Set from the Integral_GetUserTask response and used to show the personal balance; stays null
     * in group mode because that request is never sent.
     */
    Api_INTEGRAL_UserTaskEntity userTask;
    Api_DOCTOR_DoctorEntity doctor;
    /**
     * Its text is parsed as the amount for a personal transfer when the request is built.
     */
    TextView amountView;
    EditText passwordEdit;
    RoundImageView headImage;
    TextView nameView;
    TextView statusView;
    TextView hospitalView;
    TextView toUserNameView;
    View confirmView;
    private LinearLayout introduceLayout;
    /**
     * A value above 0 switches the screen to group mode: the button label changes and the balance
     * comes from groupIntegral instead of a request.
     */
    long groupId;
    long groupIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_transfer);
        // The soft keyboard resizer is attached only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SoftKeyboardResizer.attach(this);
        }
        // Registered before initViews so that the getContent calls made there are built by
        // taskWorking and answered in taskComplete.
        setAsyncListener(this);
        initViews();
    }

    public void initViews() {
        setTopbarTitle(R.string.account_transfer_friend,null);
        // Missing extras default to 0, which skips loading the doctor and selects personal mode.
        userId = getIntent().getLongExtra("userId", 0);
        groupId = getIntent().getLongExtra("groupId", 0);
        groupIntegral=getIntent().getLongExtra("groupIntegral", 0);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new AccountTransferCloseListener(this));
        submitButton = (Button)findViewById(R.id.submitbtn);

        // Group mode transfers directly ("转账"), while personal mode submits an application
        // ("申请转账").
        if (groupId>0){
            submitButton.setText("转账");
        }else{
            submitButton.setText("申请转账");
        }
        submitButton.setOnClickListener(new TransferAmountClickListener(this));
        confirmView= findViewById(R.id.confirm_view);
        Button confirmBtn = (Button)findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new TransferIntegralClickListener(this));
        headImage = (RoundImageView)findViewById(R.id.head_image);
        nameView = (TextView)findViewById(R.id.name);
        statusView = (TextView)findViewById(R.id.status);
        hospitalView = (TextView)findViewById(R.id.hospital);
        toUserNameView= (TextView)findViewById(R.id.to_userName);
        passwordEdit= (EditText) findViewById(R.id.password);
        amountEdit= (EditText) findViewById(R.id.amount_editview2);
        introduceLayout = (LinearLayout)findViewById(R.id.introduce);

        // The doctor card is loaded only when a recipient id was passed.
        if(userId > 0) {
            loadDoctor();
        }

        // The group balance is shown straight from the intent; only personal mode asks the server
        // for a balance.
        if (groupId>0){
            TextView groupAmountView = (TextView)findViewById(R.id.current_integral);
            groupAmountView.setText("协作组可用余额："+ groupIntegral+"U币");
        }else {
            getContent(Integral_GetUserTask.class.getName());
        }

        // Tips are fetched in both modes, using the "transfer" and "tips" parameter keys.
        getContent(Common_GetParams.class.getName(), "transfer", "tips");
    }

    // loads the receiving doctor in the background and shows it on the UI thread
    public void loadDoctor(){
        // Bolts continueWith runs the UI callback whether the background call succeeds or fails.
        Task.call(new AccountTransferDoctorCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new AccountTransferInfoCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public BaseRequest taskWorking(String[] strings) {
        BaseRequest request = null;
        // Returns null for a name that matches no branch.
        if (strings[0].equals(Integral_GetUserTask.class.getName())) {
            request = new Integral_GetUserTask();
        }else if(strings[0].equals(Integral_TransferIntegral.class.getName())){
            // The amount falls back to 0 when the text is not numeric.
            int amount = CommonUtils.toInt(amountView.getText().toString(), 0);
            // Only the MD5 hex of the typed password plus a fixed suffix is sent, not the raw
            // text.
            String md5Psd = Md5Util.md5Hex(passwordEdit.getText().toString()+"acme.example!");
            String desc = this.amountEdit.getText().toString();
            Integral_TransferIntegral transferIntegral = new Integral_TransferIntegral(this.userId, amount, md5Psd);
            // The note is attached only when the user typed one.
            if(!CommonUtils.isEmpty(desc)) {
                transferIntegral.setDesc(desc);
            }
            request = transferIntegral;
        }else if(strings[0].equals(Friend_GroupTransferIntegral.class.getName())){
            // The group amount comes from the second getContent argument rather than from a view,
            // with 0 as the fallback.
            int groupAmount=CommonUtils.toInt(strings[1], 0);
            String desc = this.amountEdit.getText().toString();
            Friend_GroupTransferIntegral groupTransferIntegral=new Friend_GroupTransferIntegral(this.groupId,this.userId,groupAmount);
            if(!CommonUtils.isEmpty(desc)) {
                groupTransferIntegral.setDescp(desc);
            }
            request=groupTransferIntegral;
        }else if(strings[0].equals(Common_GetParams.class.getName())) {
            request = new Common_GetParams(strings[1], strings[2]);
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest baseRequest, String[] strings) {
        // The progress dialog is dismissed on every completion, before any null check.
        removeProgressDlg();
        // A null request ends handling with no UI change.
        if(baseRequest != null) {
            if (strings[0].equals(Integral_GetUserTask.class.getName())) {
                if (baseRequest.getResponse() != null) {
                    this.userTask = (Api_INTEGRAL_UserTaskEntity) baseRequest.getResponse();
                    TextView integralView = (TextView)findViewById(R.id.current_integral);
                    // The balance label is updated only when a response arrived; otherwise it
                    // keeps its layout text.
                    integralView.setText("可用余额：" + userTask .integral+"U币");
                }
            }else if(strings[0].equals(Integral_TransferIntegral.class.getName())){
                Api_BoolResp response = (Api_BoolResp) baseRequest.getResponse();
                // On success an analytics event is logged, a toast shown and the screen closed. On
                // failure the password is cleared and an alert shows the server message, or a
                // generic retry text; the screen is then closed in both cases.
                if(response != null && response.value) {
                        AnalyticsManager.getInstance().event(this,"transfer_integral");
                        showToast("转账申请成功");
                        finish();
                }else{
                    passwordEdit.setText("");
                    if(!CommonUtils.isEmpty(baseRequest.getReturnMessage())) {
                        showAlertDlg2(baseRequest.getReturnMessage(), 0, 0, null, R.string.confirm, null, true);
                        finish();
                    }else{
                        showAlertDlg2("转账申请失败，请稍后重试", 0, 0, null, R.string.confirm, null, true);
                        finish();
                    }
                }
            }else if(strings[0].equals(Friend_GroupTransferIntegral.class.getName())){
                Api_BoolResp response = (Api_BoolResp) baseRequest.getResponse();
                // A false value does nothing, so the screen stays open. A null response closes the
                // screen only when the server returned a message, which is shown as a toast.
                if(response != null) {
                    if (response.value) {
                        showToast("转账成功");
                        finish();
                    }

                }else{
                    if(!CommonUtils.isEmpty(baseRequest.getReturnMessage())){
                        showToast(baseRequest.getReturnMessage());
                        finish();

                    }
                }
            }else if(strings[0].equals(Common_GetParams.class.getName())){
                Api_COMMON_ParamEntity_ArrayResp response = (Api_COMMON_ParamEntity_ArrayResp) baseRequest.getResponse();
                if(response != null) {
                        // Each parameter value becomes one bullet row. Empty values are skipped
                        // because createParamView returns null for them. Rows are appended, so a
                        // second tips response would add duplicates.
                        for(Api_COMMON_ParamEntity param : response.value) {
                            View paramView = createParamView(param.value);
                            if(paramView != null) {
                                introduceLayout.addView(paramView);
                            }
                        }
                }
            }
        }
    }

    /**
     * Returns null for empty text. Otherwise it builds a horizontal row of a small gray dot and
     * 12sp gray text. The 5dp dot size is reused as the text's padding on all sides.
     */
    public View createParamView(String text) {
        if(CommonUtils.isEmpty(text)) {
            return null;
        }
        LinearLayout layout = new LinearLayout(this);

        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setLayoutParams(params);

        RoundImageView tipImage = new RoundImageView(this);
        int tipImageSize = CacheDateUtils.dpToPx(this, 5);
        int marginTop = CacheDateUtils.dpToPx(this, 10);
        int marginLeft = CacheDateUtils.dpToPx(this, 20);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(tipImageSize, tipImageSize);
        // The dot is offset 20dp from the left and 10dp from the top, so it lines up with the
        // first line of text rather than the row's center.
        params2.setMargins(marginLeft, marginTop, 0, 0);
        tipImage.setLayoutParams(params2);
        tipImage.setBackgroundResource(R.drawable.tipview_gray);
        tipImage.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(tipImage) ;

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setPadding(tipImageSize, tipImageSize, tipImageSize ,tipImageSize);
        textView.setTextSize(12);
        textView.setLayoutParams(params3);
        textView.setTextColor(getResources().getColor(R.color.gray_text_858384));
        textView.setGravity(Gravity.CENTER_VERTICAL) ;
        textView.setText(text) ;
        layout.addView(textView) ;
        return layout ;
    }

}
