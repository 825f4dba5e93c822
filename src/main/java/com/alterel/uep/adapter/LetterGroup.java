/*
 * One heading of the doctor directory: a display letter plus the doctors GroupAdapter files under
 * it and clears in place.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

import java.util.ArrayList;
import java.util.List;

class LetterGroup {
	final GroupAdapter adapter;
	
	public LetterGroup(GroupAdapter adapter,String letter) {
		this.adapter = adapter;
		this.letter = letter;
		this.doctors = new ArrayList<Api_DOCTOR_User>();
	}
	public String letter;
	public List<Api_DOCTOR_User> doctors;
}
