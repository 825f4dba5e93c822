/*
 * Callback contract for a download identified by a file key: start, byte progress against a total,
 * and completion.
 */
package com.alterel.uep.callback;

public interface DownloadListener {
	void onStart(String fileKey);
	void onProgress(String fileKey, long current, long total);
	void onComplete(String fileKey);
}
