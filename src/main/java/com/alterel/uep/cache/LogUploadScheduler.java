/*
 * Building the single instance starts a Timer that runs CrashLogUploadTask every 60*1000 ms, with
 * the first run one minute after creation.
 */
package com.alterel.uep.cache;

import java.util.Timer;

public class LogUploadScheduler {
	private static LogUploadScheduler instance;
	private Timer timer;
	private LogUploadScheduler(){
		this.timer = new Timer();
		this.timer.schedule(new CrashLogUploadTask(this), 60*1000, 60*1000);
	}
	public static LogUploadScheduler getInstance(){
		if (instance==null){
			instance = new LogUploadScheduler();
		}
		return instance;
	}
}
