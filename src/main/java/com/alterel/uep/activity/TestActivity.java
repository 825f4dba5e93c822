/*
 * Test screen with a back button, a button with its own click listener, and an option picker for
 * choosing an interval as a number plus a unit.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;

import com.alterel.common.view.pickerview.OptionPicker;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements TaskListener {

	OptionPicker pickerView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_test);
		setAsyncListener(this);
		
		initViews();
	}
	
	public void initViews() {
		
		setTopbarTitle(R.string.ac_test, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseClickListener3(this));
		
		initPicker();
		
		Button btn = (Button) findViewById(R.id.btn1);
		btn.setOnClickListener(new TestClickListener(this));
	}
	
	public void initPicker() {
		
		// The first column offers the strings "1" to "100". The second column holds a single list
		// of day, week and month units. options1Items is also handed to PickerSelectListener, and
		// setSelectOptions is given 1 for both columns.
		ArrayList<String> options1Items = new ArrayList<String>();
		for(int i=1;i<=100;i++){
			options1Items.add(i+"");
		}
		ArrayList<String> options2Items0 = new ArrayList<String>();
        options2Items0.add("日");
        options2Items0.add("周");
        options2Items0.add("月");
        
        ArrayList<List<String>> options2Items = new ArrayList<List<String>>();
        options2Items.add(options2Items0);
        
        pickerView = new OptionPicker<String>(this);
        pickerView.setPicker(options1Items, options2Items, false);
        pickerView.setCyclic(false);
        pickerView.setTitle("选择间隔时间");
        pickerView.setSelectOptions(1, 1);
        pickerView.setOnOptionsSelectListener(new PickerSelectListener(this, options1Items));
        
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		return null;
	}

	/**
	 * taskWorking builds no request here, so completion only dismisses the progress dialog.
	 */
	@Override
	public void taskComplete(BaseRequest request, String[] params) {

		removeProgressDlg();
		
	}

}
