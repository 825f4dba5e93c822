package com.alterel.uep.activity;

class SaveArticleCallback implements a.j<Boolean, Object>{
	final WebViewActivity activity;
	
	SaveArticleCallback(WebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public Object a(a.k<Boolean> task) {
		if (task.c()) {
			activity.showToast("文章保存成功");
		} else {
			activity.showToast("文章保存失败");
		}
		
		return null;
	}
	
}
