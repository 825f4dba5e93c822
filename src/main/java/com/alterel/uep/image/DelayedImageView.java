/*
 * Image view that shows an image named by a key, trying three sources in turn: ImageLoader's
 * shared soft memory cache, then a file in the image cache directory, then an asynchronous batch
 * load through ImageLoader. Before reading any local source, each load first resets the view
 * through ImageLoader.loadImage with a null key. That clears its pending request, so a stale
 * asynchronous result for an earlier key is not applied. Every drawable change goes through
 * setImageDrawable, which notifies the DrawableStateListener and refreshes an attached
 * PhotoViewAttacher.
 */
package com.alterel.uep.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.photoview.PhotoViewAttacher;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class DelayedImageView extends ImageView {

	public static String TAG = "DelayedImageView";

	/**
	 * Notified on every setImageDrawable call with whether a drawable is now present.
	 */
	private DrawableStateListener downloadCallback;

	public void setDownloadCallback(DrawableStateListener downloadCallback) {
		this.downloadCallback = downloadCallback;
	}

	public DelayedImageView(Context context) {
		super(context);
		refreshDrawable();
	}

	public DelayedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshDrawable();
	}

	public DelayedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		refreshDrawable();
	}

	/**
	 * With no drawable yet, a layout pass is requested.
	 */
	protected void refreshDrawable() {
		if (this.getDrawable() == null) {
			this.requestLayout();
		}
	}

	@SuppressWarnings("unused")
	private int defaultResId = 0;

	/**
	 * The id is stored as a view tag under R.string.default_res; ImageLoader and ImageLoadTask
	 * read that tag as the placeholder for RoundImageView instances.
	 */
	public void setDefaultResourceId(int resId) {
		defaultResId = resId;
		this.setTag(R.string.default_res, defaultResId);
	}

	/**
	 * @param imageKey
	 *            使用imageKey来获取图片路径
	 */
	public void setImageKey(String imageKey) {
		loadImage(imageKey);
	}
	
	public void setImagePath(String imagePath) {
		loadLocalImage(imagePath);
	}

	/**
	 * 将缓存文件拷贝到图片根目录
	 * 
	 * @param imageKey
	 * @return
	 */
	public String cacheImageFile(String imageKey) {
		if (imageKey == null) {
			return null;
		}
		String url = imageKey;
		// Keys that do not start with "http" and lack "@200w_1l_2o" get "@2048w_1l_2o" appended;
		// the disk cache file is named from this suffixed form, as in loadImage.
		if (imageKey != null && !imageKey.startsWith("http")) {
			if (imageKey.lastIndexOf("@200w_1l_2o") < 0) {
				url = url + "@2048w_1l_2o";
			}
		}
		File fileCacheFolder = CacheDateUtils.getImageDir();
		File fileCache = new File(fileCacheFolder, FileNameUtil.toFileName(url));
		String desPath = "";
		// 取出文件名，保存到指定目录
		if (imageKey.lastIndexOf("/") != -1) {
			String filename = imageKey.substring(imageKey.lastIndexOf("/") + 1,
					imageKey.length());
			// The destination is the app root directory plus the key's last path segment; for
			// example, "a/b/c.png" gives root + "c.png". Keys containing "qrcode/" instead get the
			// segment converted by FileNameUtil with ".jpg" added.
			if (imageKey.contains("qrcode/")) {
				String ename = FileNameUtil.toFileName(filename) + ".jpg"; // 保存图片
				desPath = CacheDateUtils.getAppRootDir() + ename;
			} else {
				desPath = CacheDateUtils.getAppRootDir() + filename;
			}
			File des = new File(desPath);
			// 拷贝到相关目录
			CommonUtils.copyFile(fileCache, des, true);
		}
		return desPath;
	}

	/**
	 * 默认加载 2048w_1l_2o 图片
	 * 
	 * @param key
	 */
	public synchronized void loadImage(final String key) {
		DebugLogCat.LogDbg(TAG, "LoadImage Key=" + key);
		if (key == null || "".equals(key)) {
			return;
		}
		// The memory cache is looked up with the raw key, but the disk cache and network fetch use
		// the suffixed url.
		String url = key;
		if (key != null && !key.startsWith("http")) {
			if (key.lastIndexOf("@200w_1l_2o") < 0) {
				url = url + "@2048w_1l_2o";
			}
		}
		Drawable drawable = getMemoryCachedDrawable(key);
		if (drawable != null) {
			setImageDrawable(drawable);
		} else {
			DebugLogCat.LogDbg(TAG, url);			
			// Resets the view to its placeholder and drops any pending request for it, before the
			// synchronous disk attempt.
			ImageLoader.loadImage(this, null);
			if (url != null) {
				File fileCacheFolder = CacheDateUtils.getImageDir();
				File fileCache = new File(fileCacheFolder, FileNameUtil.toFileName(url));

				// A missing file also reports length 0, so both an absent and an empty cache file
				// lead to the network fetch below.
				if (fileCache.length() == 0) {
					fileCache.delete();
					fileCache = null;
				}
				if (fileCache != null && fileCache.canRead()) {
					BufferedInputStream istream = null;
					byte[] imgData = null;
					try {
						if (fileCache.length() <= Integer.MAX_VALUE) {
							istream = new BufferedInputStream(
									new FileInputStream(fileCache));
							imgData = new byte[(int) fileCache.length()];
							istream.read(imgData);
						}
					} catch (IOException e) {
						DebugLogCat.LogDbg(TAG, "Failed loading from cache: "
								+ fileCache.toString());
					} finally {
						if (istream != null) {
							try {
								istream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
					Bitmap bm = null;
					if (imgData != null) {
						try {
							// Disk hits are decoded sampled here; loadLocalImage decodes at full
							// size instead.
							bm = BitmapDecoder.decodeSampled(imgData);
						} catch (Exception e) {
						}
						if (bm != null) {
							bm = this.processBitmap(bm);
							Resources resources = MainApplication.getContext().getResources();
							BitmapDrawable bmpDraw = new BitmapDrawable(resources, bm);
							if (bmpDraw != null) {
								SoftReference<Drawable> drawableRef = new SoftReference<Drawable>(
										bmpDraw);
								// Stored under the raw key so the next loadImage with the same key
								// is served from memory.
								ImageLoader.softCache.put(key, drawableRef);
								setImageDrawable(bmpDraw);
								this.setBackgroundDrawable(null);
								return;
							}
						}
					}
				}
				// Reached when the file is absent or unreadable or does not decode; the fetch is
				// queued with the suffixed url.
				ImageLoader.loadImage(this, url);
			}
		}
	}

	/**
	 * Same disk-then-fetch flow as loadImage, but the key is used unchanged as the file name
	 * source and nothing is added to the memory cache. A null key only resets the view.
	 */
	public synchronized void loadLocalImage(final String key) {
		Bitmap bm = null;
		ImageLoader.loadImage(this, null);
		if (key != null) {
			File fileCacheFolder = CacheDateUtils.getImageDir();
			File fileCache = new File(fileCacheFolder, FileNameUtil.toFileName(key));

			if (fileCache.length() == 0) {
				fileCache.delete();
				fileCache = null;
			}
			if (fileCache != null && fileCache.canRead()) {
				BufferedInputStream istream = null;
				byte[] imgData = null;
				try {
					if (fileCache.length() <= Integer.MAX_VALUE) {
						istream = new BufferedInputStream(new FileInputStream(
								fileCache));
						imgData = new byte[(int) fileCache.length()];
						istream.read(imgData);
					}
				} catch (IOException e) {
					DebugLogCat.LogDbg(TAG, "Failed loading from cache: "
							+ fileCache.toString());
				} finally {
					if (istream != null) {
						try {
							istream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				if (imgData != null) {
					try {
						// Decoded at full size, unlike the sampled decode in loadImage.
						bm = BitmapDecoder.decodeFull(imgData);									
					} catch (Exception e) {
					}
					if (bm != null) {
						bm = this.processBitmap(bm);
						Resources resources = MainApplication.getContext().getResources();
						BitmapDrawable bmpDraw = new BitmapDrawable(resources, bm);
						if (bmpDraw != null) {
							setImageDrawable(bmpDraw);
							this.setBackgroundDrawable(null);
							return;
						}
					}
				}
			}
			ImageLoader.loadImage(this, key);
		}
	}

	/**
	 * Subclass hook applied to every locally decoded bitmap before display; the base version
	 * returns it unchanged.
	 */
	protected Bitmap processBitmap(Bitmap bm) {
		return bm;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		try {
			super.setImageDrawable(drawable);
			if (drawable != null) {
				if (downloadCallback != null) {
					downloadCallback.onDrawableChanged(true);
				}
			} else {
				if (downloadCallback != null) {
					downloadCallback.onDrawableChanged(false);
				}
			}
			// The view is made visible whether or not a drawable was set, including for null.
			this.setVisibility(VISIBLE);
			// Lets the attacher recompute its display for the new drawable.
			if (attacher != null) {
				attacher.updateDisplay();
			}
		} catch (Exception ex) {
		}
	}

	private PhotoViewAttacher attacher;

	public void setAttacher(PhotoViewAttacher attacher) {
		this.attacher = attacher;
	}

	/**
	 * Returns null both when the key was never cached and when its soft reference has been
	 * cleared.
	 */
	private Drawable getMemoryCachedDrawable(String key) {
		Drawable drawable = null;
		SoftReference<Drawable> drawableRef = ImageLoader.softCache.get(key);
		if (drawableRef != null) {
			drawable = drawableRef.get();
		}
		return drawable;
	}

}
