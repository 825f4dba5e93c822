/*
 * Timer task that, only while Wi-Fi is available, starts an upload for every file in the crash log
 * directory, each under a new random remote name.
 */
package com.alterel.uep.cache;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.UploadManager;

import java.io.File;
import java.util.TimerTask;
import java.util.UUID;

class CrashLogUploadTask extends TimerTask{
	final LogUploadScheduler nested;
	CrashLogUploadTask(LogUploadScheduler outer){
		this.nested = outer;
	}
	@Override
	public void run() {
		// Any exception is swallowed, because a TimerTask that throws ends the Timer's thread and
		// stops all later runs.
		try{	
			if (CommonUtils.isWifiAvailable(MainApplication.getContext())){
				File cl = CacheDateUtils.getCrashLogDir();
				File[] list = cl.listFiles();
				if (list.length>0){
					for(File f : list){
						UploadManager.getInstance().uploadFileWithMimeType(f.getPath(), "crashlog/Android_"+UUID.randomUUID().toString()+".log", "txt", new CrashLogUploadCallback(this,f));
					}
				}
			}
		}catch(Exception ex){
		}
	}
}
