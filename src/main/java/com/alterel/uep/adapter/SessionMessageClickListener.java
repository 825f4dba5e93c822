/*
 * Click handler tied to one session message; it forwards that message to the chat adapter's
 * listener. The listener is read at click time, so it must be set by then.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

class SessionMessageClickListener implements View.OnClickListener {
	final Api_SESSION_SessionMessage message;
	final ChatAdapter outer;
	
	SessionMessageClickListener(ChatAdapter outer, Api_SESSION_SessionMessage aMessage){
		super();
		this.outer = outer;
		this.message = aMessage;
	}
	
	@Override
	public void onClick(View v) {
		outer.listener.onMessageClick(message);
	}

}
