/*
 * Changes the signed-in user's password. submitPasswordChange checks both fields and hashes each
 * with MD5 over the text plus a fixed suffix. It compares the old hash with the one held by
 * SharedDataStore, then calls getContent with the request class name and the two hashes.
 * taskWorking turns these into a Doctor_ChangePassword request, and taskComplete handles the
 * reply: on success it stores the new hash, closes the page and logs the user out.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_ChangePassword;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.crypto.Md5Util;

/**
 * 修改密码页面
 * 
 */
public class ChangePwdActivity extends BaseActivity implements TaskListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changepwd);
		this.setTopbarTitle(R.string.changepwd, null);
		setTopbarLeftbtn(R.drawable.topbtn_back,0,new ChangePwdCloseListener(this));		
		Button submitbtn = (Button) this.findViewById(R.id.submitbtn);
		submitbtn.setOnClickListener(new ChangePwdSubmitListener(this));
		TextView resetPwdView = (TextView) this.findViewById(R.id.forgetpwd);
		resetPwdView.setOnClickListener(new FindPwdOpenListener(this));
		
		// Registers this activity as the task listener, so its taskWorking and taskComplete handle
		// the getContent call made on submit.
		this.setAsyncListener(this);

	};


	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;

		// params[0] names the request; params[1] and params[2] are the old and new password hashes
		// from submitPasswordChange. Any other name yields a null request.
		if(params[0].equals(Doctor_ChangePassword.class.getName())){
			request = new Doctor_ChangePassword(params[1],params[2]);	
			
		}
		 
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		this.removeProgressDlg();
		
		if (null == request) {
			return;
		}
		
		if(params[0].equals(Doctor_ChangePassword.class.getName())){
			Api_BoolResp resp = (Api_BoolResp)request.getResponse();
			if(resp!=null ){
				if(resp.value==true){
					// Stores the hash, not the typed text, so a later old-password check again
					// compares hash to hash.
					SharedDataStore.getInstance().putValue(
							"password", params[2]);
					
					this.showToast("密码修改成功");
					this.finish();
					MainApplication.getInstance().logout();//注销用户
				}
			}else{
				// With no response body, the server's message is shown if there is one, otherwise
				// a generic failure text.
				if(request.getReturnMessage()!=null){
					this.showToast(request.getReturnMessage());
				}else{
					this.showToast("密码修改失败");
				}
			}
		}
		
	}


	final void submitPasswordChange() {
		//验证是否填写框
		EditText oldPassword = (EditText) this.findViewById(R.id.oldpwd);
		String oldPwd = oldPassword.getText().toString();
		if (oldPwd.length() == 0) {
			this.showToast(R.string.please_input_oldpwd);
			return;
		}
		
		// Uses the same hash recipe as the stored password, so equal inputs give equal hex
		// strings; compareTo returns 0 only for identical strings.
		oldPwd = Md5Util.md5Hex(oldPwd
				+ "acme.example!");

		if (oldPwd.compareTo(SharedDataStore.getInstance().getPassword()) != 0) {
			this.showToast(R.string.please_right_oldpwd);
			return;
		}
	
		EditText passwordEditView = (EditText) this.findViewById(R.id.pwd);
		String password = passwordEditView.getText().toString();
		if (password.length() == 0) {
			this.showToast(R.string.please_input_newpwd);
			return;
		}
		// The new password's format is checked as typed, before it is hashed.
		if (!CacheDateUtils.isValidPassword(password)) {
			this.showToast(R.string.please_right_pwd);
			return;
		}
		
		password = Md5Util.md5Hex(password
				+ "acme.example!");
		
		showProgressDlg(R.string.submiting);
		getContent(Doctor_ChangePassword.class.getName(),oldPwd,password);
	}

}
