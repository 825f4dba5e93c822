/*
 * Lets the user edit and send a letter whose text is prefilled from a string resource. onCreate
 * reads the target user ids from the userIds extra, fills the editor and attaches the send
 * listener. Sending goes through the TaskListener pair: when param[0] names Doctor_SendLetter,
 * taskWorking builds that request from param[1] as the contact id and param[2] as the text, and
 * taskComplete reads its boolean reply.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_SendLetter;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

public class SendLetterActivity extends BaseActivity implements TaskListener{
    EditText contentEditText;
    long[] userIds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendletter);
        userIds = getIntent().getLongArrayExtra("userIds");
        setTopbarTitle(R.string.sendmail, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SendLetterCloseClickListener(this));
        setAsyncListener(this);
        String letterContent = getResources().getString(R.string.send_letter_msg);
        // The ${doctorName} placeholder is replaced only when a doctor entity is loaded; otherwise
        // the editor shows the text with the placeholder as written.
        if( letterContent != null ){
            if( MainApplication.getInstance().getDoctorEntity() != null ){
                letterContent = letterContent.replace("${doctorName}", MainApplication.getInstance().getDoctorEntity().dbEntity.name);
            }
        }
        contentEditText = (EditText) findViewById(R.id.editText1);
        contentEditText.setText( letterContent );
        Button sendButton = (Button)findViewById(R.id.button1);
        sendButton.setOnClickListener( new SendLetterSendClickListener(this) );

    }

    @Override
    public BaseRequest taskWorking(String[] param) {
        BaseRequest request = null;
        if( param[0].equals( Doctor_SendLetter.class.getName() ) ){
            // param[1] carries the contact id as text and is converted with 0 as the fallback
            // value.
            long contactId = CommonUtils.toLong( param[1] , 0 );
            request = new Doctor_SendLetter(contactId, param[2] );
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] param) {
        // The dialog closes before the null check, so a request that was never built still clears
        // it.
        removeProgressDlg();
        if( request == null ) return;
        if( param[0].equals( Doctor_SendLetter.class.getName() ) ){
            Api_BoolResp resp = (Api_BoolResp)request.getResponse();
            if( resp != null ){
                if( resp.value ){
                }
            }
        }
    }

}
