/*
 * Pairs an address-book contact with a sort key, the pinyin initial of its lowercased name, used
 * for ordering.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.util.PinyinUtil;

class SortableContact {
	public Api_FRIEND_AddrBookResultEntity contact;
	public int sortKey;
	final AddrBookAdapter outer;
	
	public SortableContact(AddrBookAdapter outer,Api_FRIEND_AddrBookResultEntity contact) {
		super();
		this.outer = outer;
		this.contact = contact;
		if (this.contact.name != null){
			this.sortKey = PinyinUtil.getPinyinInitial(this.contact.name.toLowerCase());
		}
		else{
			// A null name takes '#' as its key, so it sorts by that character's code.
			this.sortKey = '#';
		}
	}
	
}
