/*
 * Shows the outcome of an SMS invitation. The invite list arrives as JSON in the "data" extra. A
 * list header reports how many entries have status 4 and the U-coin amount they earn, and the rows
 * below come from InviteResultAdapter. A RESULT_OK from a screen opened here closes this one.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_InvitNumEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_InvitNumEntity_ArrayResp;
import com.alterel.uep.doctor.R;

import org.json.JSONException;

/*
 * 邀请结果
 */
public class InvitMobileUserResultActivity extends BaseActivity{
	
	Api_DOCTOR_InvitNumEntity_ArrayResp inviteResult;
	ListView listView;
	BaseAdapter adapter;
	

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitemobileuser_result);
        
        setTopbarTitle(R.string.invite_result, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ResultOkClickListener(this));
        
        String dataString =getIntent().getStringExtra("data");        
        try {
			inviteResult = Api_DOCTOR_InvitNumEntity_ArrayResp.deserialize(dataString);
			
			View headView = getLayoutInflater().inflate(R.layout.head_inviteresult, null);
			TextView inviteNumView = (TextView) headView.findViewById(R.id.invite_num_tv);
			TextView bounsView = (TextView) headView.findViewById(R.id.invite_money_tv);
			
			int count = 0;
			for(Api_DOCTOR_InvitNumEntity inviteInfo : inviteResult.value){
				// Only status 4 counts. For three such entries the header reads "已成功向3位医生发出邀请" and
				// the bonus is 3 × 5, shown as "15U币".
				if(inviteInfo.status == 4){
					count ++;
				}
			}
			inviteNumView.setText(String.format("已成功向%d位医生发出邀请", count));
			bounsView.setText(String.format("%dU币", count*5));
			
			listView = (ListView) findViewById(R.id.listview1);
			// The header is added before setAdapter, which ListView on older Android versions
			// requires for a header to appear.
			listView.addHeaderView(headView);
	        adapter = new InviteResultAdapter(this);
	        listView.setAdapter(adapter);
	        adapter.notifyDataSetChanged();
	        
	        
		} catch (JSONException e) {
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes on RESULT_OK without setting a result of its own.
		if (resultCode == RESULT_OK){
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
