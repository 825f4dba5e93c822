/*
 * Plain holder for a link's title, URL and a time value stored as a long.
 */
package com.alterel.uep.bean;

public class LinkEntry {
	public String title;
	public String url;
	public long time;
}
