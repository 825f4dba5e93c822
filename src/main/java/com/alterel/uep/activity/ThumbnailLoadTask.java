/*
 * Callable that downloads the image at imageUrl via WebViewActivity.getHttpBitmap and sets it as
 * the thumbnail of the given WX media message, changing that message in place; it always returns
 * null.
 */
package com.alterel.uep.activity;

import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.util.concurrent.Callable;

class ThumbnailLoadTask implements Callable{
	final WebViewActivity activity;
	final WXMediaMessage message;
	final String imageUrl;
	
	ThumbnailLoadTask(WebViewActivity activity, WXMediaMessage message, String imageUrl){
		this.activity = activity;
		this.message = message;
		this.imageUrl = imageUrl;
	}
	
	@Override
	public Object call() {
		return loadThumbnail();
	}

	public Void loadThumbnail() {
		message.setThumbImage(WebViewActivity.getHttpBitmap(imageUrl));
		return null;
	}
}
