/*
 * Continuation run after an article save task: shows a success toast when the task's Boolean
 * result is true, otherwise a failure toast, and returns null.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

class SaveArticleCallback implements Continuation<Boolean, Object>{
	final WebViewActivity activity;
	
	SaveArticleCallback(WebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object then(Task<Boolean> task) {
		if (task.getResult()) {
			activity.showToast("文章保存成功");
		} else {
			activity.showToast("文章保存失败");
		}
		
		return null;
	}
	
}
