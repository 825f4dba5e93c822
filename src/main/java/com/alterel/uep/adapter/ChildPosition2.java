package com.alterel.uep.adapter;

/**
 * Group and child indices stored as a view tag, so click handlers can find the contact.
 */
class ChildPosition2 {
	public int groupIndex;
    public int childIndex;
    final AddrBookAdapter outer;
    
    public ChildPosition2(AddrBookAdapter outer,int gIndex,int cIndex){
    	this.outer = outer;
    	this.groupIndex = gIndex;
    	this.childIndex = cIndex;
    }
}
