/*
 * Pairs a doctor with a sort key, computed once at construction by PinyinUtil.getPinyinInitial on
 * the lowercased real name, so realName must not be null.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.util.PinyinUtil;

class SortableDoctor2 {
	public Api_DOCTOR_User doctor;
	public int sortKey;
	final CooperationInviteAdapter2 owner;
	
	public SortableDoctor2(CooperationInviteAdapter2 owner, Api_DOCTOR_User doctor) {
		this.owner = owner;
		this.doctor = doctor;
		this.sortKey = PinyinUtil.getPinyinInitial(this.doctor.realName.toLowerCase());
	}
}
