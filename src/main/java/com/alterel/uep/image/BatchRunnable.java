/*
 * Drains ImageLoader's pending request queue on the handler, under queueLock, and turns the queued
 * single-view requests into ImageLoadTask batches.
 */
package com.alterel.uep.image;

import android.widget.ImageView;

import java.util.HashMap;

final class BatchRunnable implements Runnable {
	public void run() {
		ImageLoader.queueLock.lock();
		if(!ImageLoader.pendingQueue.isEmpty()) {
			// A lone request is dispatched as it is, with no copy or merge.
			if(ImageLoader.pendingQueue.size() == 1) {
				ImageLoader.dispatchBatch(ImageLoader.pendingQueue.remove(0));
			} else {
				// Several requests, for example from three loadImage calls in one loop turn, are
				// merged into one map and run as one task; putAll goes in queue order, so a view
				// requested twice keeps its latest key, which matches pendingMap.
				HashMap<ImageView, String> tmp = new HashMap<ImageView, String>();
				for(HashMap<ImageView, String> current : ImageLoader.pendingQueue)
					tmp.putAll(current);
				ImageLoader.pendingQueue.clear();
				ImageLoader.startBatchTask(tmp);
				// Each queued request also posted this runnable; the queue is now empty, so the
				// remaining posts are removed rather than run on nothing.
				ImageLoader.handler.removeCallbacks(ImageLoader.batchRunnable);
			}
		}
		ImageLoader.queueLock.unlock();
	}
}
