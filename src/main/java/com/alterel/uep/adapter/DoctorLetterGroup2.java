/*
 * One letter section of the doctor list: its display label and the doctors filed under it,
 * starting with an empty list.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

import java.util.ArrayList;
import java.util.List;

class DoctorLetterGroup2 {
	public String letter;
	public List<Api_DOCTOR_User> doctors;
	final FriendExpandableAdapter outer;
	public DoctorLetterGroup2(FriendExpandableAdapter outer,String letter){
		this.outer = outer;
		this.letter = letter;
		this.doctors = new ArrayList<Api_DOCTOR_User>();
	}
}
