/*
 * Upload listener for one crash log file: it deletes that local file as soon as the upload reports
 * its start, and ignores progress and completion.
 */
package com.alterel.uep.cache;

import com.alterel.uep.callback.DownloadListener;

import java.io.File;

class CrashLogUploadCallback implements DownloadListener{
	final CrashLogUploadTask nested;
	final File file;
	CrashLogUploadCallback(CrashLogUploadTask outer,File file){
		this.nested = outer;
		this.file = file;
	}
	@Override
	public void onStart(String file) {
		this.file.delete();		
	}
	@Override
	public void onProgress(String file, long progress, long size) {
		
	}
	@Override
	public void onComplete(String file) {
		
	}	
	
	
}
