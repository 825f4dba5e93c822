/*
 * Pairs a doctor with the pinyin initial of their lowercased real name, computed once here; a null
 * real name throws in the constructor.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.util.PinyinUtil;

class SortableDoctor {
	final GroupAdapter adapter;
	
	public SortableDoctor(GroupAdapter adapter,Api_DOCTOR_User doc) {
		this.adapter = adapter;
		this.doctor = doc;
		sortKey = PinyinUtil.getPinyinInitial(doctor.realName.toLowerCase());
	}

	public int sortKey;
	public Api_DOCTOR_User doctor;
}
