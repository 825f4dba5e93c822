/*
 * Background task that loads drawables for view-to-key maps through ImageLoader2 and applies them
 * on the UI thread. A result is applied only if ImageLoader.pendingMap still maps that view to the
 * same key. The check runs under queueLock both before publishing and again before applying,
 * because a newer loadImage call can replace or cancel the request in between. Each applied view
 * is then removed from pendingMap.
 */
package com.alterel.uep.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class ImageLoadTask extends AsyncTask<Map<ImageView, String>, Map<ImageView, DrawableResult>, Boolean> {
	private ImageLoader2 imageLoader = null;

	public ImageLoadTask(File cacheDir, Context context) {
		imageLoader = new ImageLoader2(cacheDir, context);
	}

	@SuppressWarnings("unchecked")
	protected Boolean loadDrawables(Map<ImageView, String>... views) {
		for (Map<ImageView, String> maps : views) {
			for (ImageView view : maps.keySet()) {
				Drawable drawable = null;
				String key = maps.get(view);
				// RoundImageView targets get the round variant of the drawable.
				if (view instanceof RoundImageView) {
					drawable = imageLoader.loadDrawableRound(key, true);
				} else {
					drawable = imageLoader.loadDrawable(key);
				}
				ImageLoader.queueLock.lock();
				try {
					// A stale result, for a view since re-keyed or cancelled, is dropped here
					// without publishing.
					if (ImageLoader.pendingMap.containsKey(view) && ImageLoader.pendingMap.get(view).equals(key)) {
						Map<ImageView, DrawableResult> draw = new HashMap<ImageView, DrawableResult>();
						draw.put(view, new DrawableResult(drawable, key));
						// Each view is published as its own one-entry map, so the UI updates view
						// by view and applyDrawables only needs index 0.
						publishProgress(draw);
					}
				} finally {
					ImageLoader.queueLock.unlock();
				}
			}
		}

		return true;
	}

    @SuppressWarnings("unchecked")
    protected void applyDrawables( Map<ImageView,DrawableResult>... views )
    {
        for( ImageView view : views[0].keySet() )
        {
            DrawableResult result = views[0].get(view);
            Drawable drawable = result.drawable;
            String key = result.key;

            ImageLoader.queueLock.lock();
            try
            {
                // Rechecked on the UI thread, since the request may have changed after
                // publishProgress.
                if( ImageLoader.pendingMap.containsKey(view) && ImageLoader.pendingMap.get(view).equals(key) )
                {
                    if( drawable == null )
                    {
                        // A failed load puts the stored default resource back on a RoundImageView
                        // when its id is positive, and clears other views.
                        if(view instanceof RoundImageView)
                        {
                            int resId = CommonUtils.toInt(view.getTag(R.string.default_res), 0);
                            if( resId > 0 )
                            {
                                ((RoundImageView) view).setImageResource(resId);
                            }
                        }
                        else
                        {
                            view.setImageDrawable(null);
                        }
                    }
                    else
                    {
                        view.setImageDrawable(drawable);
                        view.setBackgroundDrawable(null);
                    }
                    // The request is finished, so later results for this view are no longer
                    // matched.
                    ImageLoader.pendingMap.remove(view);
                    view.invalidate();
                }
            }
            finally { ImageLoader.queueLock.unlock(); }
        }
    }

    @Override
    protected Boolean doInBackground(Map<ImageView,String>... views )
    {
        return loadDrawables(views);
    }

    @Override
    protected void onProgressUpdate(Map<ImageView, DrawableResult>... values)
    {
        applyDrawables(values);
    }
}
