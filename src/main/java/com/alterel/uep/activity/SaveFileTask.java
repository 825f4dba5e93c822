/*
 * Callable that saves the given file entity through ApiRepository.addFile; call delegates to
 * saveFile, so the Callable's result is that Boolean, the shape SaveArticleCallback reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

import java.util.concurrent.Callable;

class SaveFileTask implements Callable{
	final WebViewActivity activity;
	final Api_FILE_UserFileEntity entity;
	
	SaveFileTask(WebViewActivity activity, Api_FILE_UserFileEntity entity){
		this.activity = activity;
		this.entity = entity;
	}

	@Override
	public Object call() {
		return saveFile();
	}
	
	public Boolean saveFile() {
		return ApiRepository.getInstance().addFile(entity);
	}
	
}
