/*
 * Writes two compressed copies of one source image, a small one and a large one, when run. The
 * caller supplies all three paths.
 */
package com.alterel.uep.activity;

import com.alterel.uep.image.ImageCompressor;

class ChatImageCompressRunnable implements Runnable {
	
	ChatListActivity activity;
	String sourcePath;
	String thumbPath;
	String largePath;
	
	ChatImageCompressRunnable(ChatListActivity activity, String sourcePath, String thumbPath, String largePath) {
		this.activity = activity;
		this.sourcePath = sourcePath;
		this.thumbPath = thumbPath;
		this.largePath = largePath;
	}
	
	@Override
	public void run() {
		// The same source is compressed twice in sequence on the running thread: 200, 200 into
		// thumbPath, then 2048, 2048 into largePath.
		ImageCompressor.compressImage(sourcePath, thumbPath, 200, 200);
		ImageCompressor.compressImage(sourcePath, largePath, 2048, 2048);
	}
	
}
