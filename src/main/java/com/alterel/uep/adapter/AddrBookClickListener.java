package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;

/**
 * Callbacks for tapping a contact row and for its secondary action.
 */
public interface AddrBookClickListener {
	public void onRequestFriend(Api_FRIEND_AddrBookResultEntity contact);
	public void onInvite(Api_FRIEND_AddrBookResultEntity contact);
}
