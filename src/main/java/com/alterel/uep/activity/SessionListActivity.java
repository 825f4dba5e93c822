/*
 * A screen that shows only a titled top bar with a back button. It registers itself as the
 * TaskListener but never builds a request: taskWorking always returns null, and taskComplete only
 * dismisses the progress dialog.
 */
package com.alterel.uep.activity;

import android.os.Bundle;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

public class SessionListActivity extends BaseActivity implements TaskListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_example);
        setAsyncListener(this);
        initTopbar();
    }

    public void initTopbar() {
        setTopbarTitle(R.string.sessionlist, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SessionListFinishListener(this));
    }

    // ///////////////////////////////异步获取内容/////////////////////////////
    @Override
    public BaseRequest taskWorking(String[] actionName) {
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] actionName) {
        removeProgressDlg();
    }
}
