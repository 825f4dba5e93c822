package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts that share one index initial, kept in the order they are added.
 */
class AddrBookGroup {
	public String initial;
	public List<Api_FRIEND_AddrBookResultEntity> contacts;
	final AddrBookAdapter outer;
	
	public AddrBookGroup(AddrBookAdapter outer,String initial){
		this.outer = outer;
		this.initial = initial;
		this.contacts = new ArrayList<Api_FRIEND_AddrBookResultEntity>();
	}
}
