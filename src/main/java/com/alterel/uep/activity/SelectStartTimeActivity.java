/*
 * Asks the user to pick a start date. A year-month-day picker opens from the start time text, and
 * a start button triggers the confirm listener. Intent extras supply type and remindDay. The
 * TaskListener methods build no requests.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.common.view.pickerview.TimePickerType;
import com.alterel.common.view.pickerview.TimePickerView;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

import java.util.Date;

public class SelectStartTimeActivity extends BaseActivity implements TaskListener {

    private Button startButton;
    TextView selectInfoView, startTimeView;

    TimePickerView timePicker;

    /**
     * Both come from intent extras, 0 when absent; remindDay is read under the key "remandDay", so
     * senders must use that exact key.
     */
    int type ,remindDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_start_time);
        setAsyncListener(this);
        initView();
    }

    public void initView() {
         type = this.getIntent().getIntExtra("type", 0);
         remindDay =this.getIntent().getIntExtra("remandDay", 0);
        this.setTopbarTitle(R.string.title_confirm_start_time, null);
        this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
                new StartTimeCloseClickListener(this));

        selectInfoView = (TextView) this.findViewById(R.id.selectinfo);

        startTimeView = (TextView) this.findViewById(R.id.start_time);
        startButton = (Button) this.findViewById(R.id.bt_start);
        startButton.setOnClickListener(new StartTimeConfirmClickListener(this));
        initPicker();
    }

    private void initPicker() {
        // The picker starts at the current date, does not wrap past the ends of its ranges and can
        // be dismissed.
        timePicker = new TimePickerView(this,TimePickerType.YEAR_MONTH_DAY);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        timePicker.setOnTimeSelectListener(new StartTimeDateListener(this));

        // Tapping the start time text shows the picker, and the chosen date goes to
        // StartTimeDateListener.
        startTimeView.setOnClickListener(new StartTimePickerClickListener(this));
    }

    @Override
    public BaseRequest taskWorking(String[] taskNames) {
        // No task name is recognised, so every task gets null.
        return null;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] taskNames) {
        // Only dismisses any progress dialog; no response is handled.
        removeProgressDlg();

    }


}
