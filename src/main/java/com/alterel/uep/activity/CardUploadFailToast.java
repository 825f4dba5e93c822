/*
 * Runnable that shows an upload-failed toast on the card activity, which it reaches through its
 * owning upload listener.
 */
package com.alterel.uep.activity;

class CardUploadFailToast implements Runnable {
	final CardUploadListener owner;
	
	CardUploadFailToast(CardUploadListener listener) {
		owner = listener;
	}
	
	@Override
    public void run() {
        owner.activity.showToast("上传文件失败");
    }
}
