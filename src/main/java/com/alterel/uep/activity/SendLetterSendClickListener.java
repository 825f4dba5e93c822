/*
 * On click, rejects empty content with a toast. Otherwise it makes one getContent call per id in
 * activity.userIds, passing the Doctor_SendLetter class name, the id as text and the typed
 * content, then toasts and finishes.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_SendLetter;

class SendLetterSendClickListener implements View.OnClickListener {
	
	SendLetterSendClickListener(SendLetterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.contentEditText.getText().length() <= 0)
			activity.showToast("发送内容不能为空");
		else {
			// No result of these calls is checked, so the success toast and finish always follow
			// the loop; an empty userIds array still reports success.
			for (long userId : activity.userIds)
				activity.getContent(Doctor_SendLetter.class.getName(), "" + userId, activity.contentEditText.getText().toString());
			
			activity.showToast("发送成功");
			activity.finish();
		}
	}
	
	final SendLetterActivity activity;

}
