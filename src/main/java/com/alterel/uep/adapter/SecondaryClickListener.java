/*
 * Invite button handler: it looks up the contact from the view's ChildPosition2 tag, the same way,
 * and calls onInvite; it does nothing while the adapter has no listener.
 */
package com.alterel.uep.adapter;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
	final AddrBookAdapter outer;
	SecondaryClickListener(AddrBookAdapter outer){
		super();
		this.outer = outer;
	}
	@Override
	public void onClick(View v) {
		if(outer.listener != null){
			ChildPosition2 position = (ChildPosition2)v.getTag();
			outer.listener.onInvite(outer.getContact(position.groupIndex, position.childIndex));
		}
	}

}
