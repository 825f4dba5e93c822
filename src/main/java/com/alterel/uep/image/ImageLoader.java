/*
 * Shared static state and entry points for asynchronous image loading. loadImage puts a
 * placeholder on the view and records the view's latest key in pendingMap. It queues the request
 * in pendingQueue and posts BatchRunnable, which groups queued requests into ImageLoadTask
 * batches. Tasks apply a result only while pendingMap still holds the same key for the view.
 * queueLock guards pendingQueue and pendingMap across the caller, the handler runnable and the
 * task threads. softCache holds decoded drawables by key for DelayedImageView.
 */
package com.alterel.uep.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 图片下载工具类
 * 
 */
public class ImageLoader {

	public static Map<String, SoftReference<Drawable>> softCache = new HashMap<String, SoftReference<Drawable>>();
	static volatile ArrayList<HashMap<ImageView, String>> pendingQueue = new ArrayList<HashMap<ImageView, String>>();
	static volatile HashMap<ImageView, String> pendingMap = new HashMap<ImageView, String>();
	static ReentrantLock queueLock = new ReentrantLock();
	/**
	 * Created when the class loads, so it posts to the looper of whichever thread first touches
	 * ImageLoader.
	 */
	static Handler handler = new Handler();
	static Runnable batchRunnable = new BatchRunnable();

	public synchronized static void loadImage(ImageView view, String key) {
		try {
			queueLock.lock();

			// 设置默认图片
			if (view instanceof RoundImageView) {
				// RoundImageView gets its stored default resource if the id is positive; other
				// views are cleared.
				int resId = CommonUtils.toInt(view.getTag(R.string.default_res), 0);
				if (resId > 0) {
					((RoundImageView) view).setImageResource(resId);
				}
			} else {
				view.setImageDrawable(null);
			}

			// A null key cancels the view's pending request, so a result already in flight for it
			// is discarded.
			if (key == null) {
				pendingMap.remove(view);
				return;
			}

			HashMap<ImageView, String> map = new HashMap<ImageView, String>();
			map.put(view, key);
			try {
				// Recorded before queueing, so a later call for the same view overwrites the key
				// and makes earlier in-flight results stale.
				pendingMap.put(view, key);
				pendingQueue.add(map);
				// Posting once per request lets several requests made before the handler runs be
				// merged by BatchRunnable.
				handler.post(batchRunnable);
			} catch (Throwable e) {
				throw e;
			}
		} catch (Exception e) {
			DebugLogCat.LogDbg("ImageCache", e.toString());
		} finally {
			queueLock.unlock();
		}
	}

	/**
	 * Used by BatchRunnable for a single queued request; a rejected execution is dropped without
	 * logging.
	 */
	static synchronized void dispatchBatch(HashMap<ImageView, String> maps) {
		File fileCacheFolder = CacheDateUtils.getImageDir();
		Context context = MainApplication.getContext();
		try {
			new ImageLoadTask(fileCacheFolder, context).execute(maps);
		} catch (RejectedExecutionException e) {
		}
	}

	/**
	 * Used for merged batches; same as dispatchBatch except that a rejection is logged.
	 */
	public static synchronized void startBatchTask(HashMap<ImageView, String> maps) {
		File fileCacheFolder = CacheDateUtils.getImageDir();
		Context context = MainApplication.getContext();
		try {
			new ImageLoadTask(fileCacheFolder, context).execute(maps);
		} catch (RejectedExecutionException e) {
			DebugLogCat.LogDbg("ImageCache", e.toString());
		}
	}

}
