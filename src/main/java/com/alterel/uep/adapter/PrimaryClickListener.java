/*
 * Friend-request button handler: it reads the ChildPosition2 tag from the clicked view and passes
 * that contact to the adapter's listener. It does nothing while no listener is set.
 */
package com.alterel.uep.adapter;

import android.view.View;

class PrimaryClickListener implements View.OnClickListener {
	final AddrBookAdapter outer;
	
	PrimaryClickListener(AddrBookAdapter outer){
		super();
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		if(outer.listener != null){
			ChildPosition2 position = (ChildPosition2)v.getTag();
			outer.listener.onRequestFriend(outer.getContact(position.groupIndex, position.childIndex));
		}
	}

}
