/*
 * Pairs a doctor with a sort key, the pinyin initial of the lowercased real name. realName must
 * not be null when the pair is built.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.util.PinyinUtil;

class SortableDoctor3 {
	public Api_DOCTOR_User doctor;
	public int sortKey;
	final FriendExpandableAdapter outer;
	
	public SortableDoctor3(FriendExpandableAdapter outer,Api_DOCTOR_User doctor) {
		super();
		this.outer = outer;
		this.doctor = doctor;
		this.sortKey = PinyinUtil.getPinyinInitial(this.doctor.realName.toLowerCase());
	}
	
}
