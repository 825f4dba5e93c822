/*
 * One titled section of the invite list; its doctors list is created once, then cleared and
 * refilled by each setData call rather than replaced.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

import java.util.ArrayList;
import java.util.List;

class SectionGroup {
	public String title;
	public List<Api_DOCTOR_User> doctors;
	final CooperationInviteAdapter2 owner;
	public SectionGroup(CooperationInviteAdapter2 owner, String title) {
		this.owner = owner;
		this.title = title;
		doctors = new ArrayList<Api_DOCTOR_User>();
	}
}
