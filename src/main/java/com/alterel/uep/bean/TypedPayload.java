/*
 * Name, int type tag and untyped data object; the no-argument constructor leaves them null, zero
 * and null.
 */
package com.alterel.uep.bean;

public class TypedPayload {
	public String name;
	public int type;
	public Object data;
	
	public TypedPayload() {
		
	}
	
	public TypedPayload(String name, int type, Object data) {
		this.name = name;
		this.type = type;
		this.data = data;
	}
	
	public String getName() {
		return name;
	}
	
	public Object getData() {
		return data;
	}
}
