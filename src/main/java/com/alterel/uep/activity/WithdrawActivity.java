/*
 * Withdrawal screen that runs requests through the base activity's async hooks. taskWorking turns
 * a string array, whose first item names a request class, into a request; taskComplete gets the
 * same array back, reading fee settings from a params reply or showing a result dialog for a cash
 * request.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Integral_GetCash;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.ListScrollListener;

import java.util.List;

public class WithdrawActivity extends BaseActivity implements TaskListener, ListScrollListener {

    EditText feeInput;
    /**
     * Both come from the params reply: feeRate from the entry with idx 0, minWithdraw from idx 1.
     */
    String feeRate;
    String minWithdraw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        setTopbarTitle(R.string.withdraw_result, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new WithdrawBackListener(this));

        // Registers this activity as the listener whose taskWorking and taskComplete handle each
        // async request.
        this.setAsyncListener(this);
    }

    private void showResultDialog(String message, Boolean isSuccess) {
        this.showAlertDlg2(message, R.string.app_name, R.string.ok, new WithdrawDialogListener(this, isSuccess), 0, null, false);
    }

    @Override
    public BaseRequest taskWorking(String[] args) {
        BaseRequest resultRequest = null;
        // args[0] picks the request by class name, and any other name yields null; for the cash
        // request args[1] and args[2] pass through CommonUtils.toInt and toLong, each given 0 as
        // second argument.
        if (args[0].equals(Common_GetParams.class.getName())) {
            resultRequest = new Common_GetParams(args[1], args[2]);
        } else if (args[0].equals(Integral_GetCash.class.getName())) {
            resultRequest = new Integral_GetCash(CommonUtils.toInt(args[1], 0), 0, 0, CommonUtils.toLong(args[2], 0));
        }
        return resultRequest;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] args) {
        // The progress dialog is removed before any check, so it goes away even when request is
        // null.
        this.removeProgressDlg();
        if (request != null) {
            if (args[0].equals(Common_GetParams.class.getName())) {
                if (request.getResponse() != null) {
                    Api_COMMON_ParamEntity_ArrayResp getArr = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
                    List<Api_COMMON_ParamEntity> paramList = getArr.value;
                    // Other idx values are ignored and a later duplicate overwrites an earlier
                    // one; e.g. entries idx 0 "2" and idx 1 "100" give the hint 每笔提现收取2%手续费.
                    for (int paramIndex = 0; paramIndex < paramList.size(); paramIndex++) {
                        if (paramList.get(paramIndex).idx == 0) {
                            this.feeRate = paramList.get(paramIndex).value;
                        } else if (paramList.get(paramIndex).idx == 1) {
                            this.minWithdraw = paramList.get(paramIndex).value;
                        }
                    }
                    feeInput.setHint("每笔提现收取" + feeRate + "%手续费");
                }
            } else if (args[0].equals(Integral_GetCash.class.getName())) {
                Api_BoolResp getResp = (Api_BoolResp) request.getResponse();
                // Success needs both a response and a true value; a missing response also shows
                // the failure dialog.
                if (request.getResponse() != null && getResp.value) {
                    showResultDialog("申请提现成功", true);
                } else {
                    showResultDialog("申请提现失败", false);
                }
            }
        }
    }

    @Override
    public boolean onScrollEnd(AbsListView absListView, boolean b) {
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public boolean canLoadMore() {
        return false;
    }
}
