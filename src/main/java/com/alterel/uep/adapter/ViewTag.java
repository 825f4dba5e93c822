package com.alterel.uep.adapter;

/**
 * Pairs a section index with a row position in it for the owning ListAdapterHolder.
 */
class ViewTag {
	final ListAdapterHolder owner;
	public int sectionIndex;
	public int rowCount;
	
	public ViewTag(ListAdapterHolder owner, int sectionIndex, int rowCount) {
		this.owner = owner;
		this.sectionIndex = sectionIndex;
		this.rowCount = rowCount;
	}
}
