/*
 * Lists the image paths in external media storage, newest first, in a checkable grid and returns
 * the checked ones to the caller. onCreate configures the shared image loader and reads the DATA
 * paths from a MediaStore query into imagePaths. It then hands those paths to PhotoGridAdapter.
 * btnChoosePhotosClick sends the adapter's checked paths back in the result intent and closes the
 * screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.alterel.uep.doctor.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;

public class MultiPhotoSelectActivity extends BaseActivity{
	ArrayList<String> imagePaths;
	private PhotoGridAdapter adapter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	
	DisplayImageOptions imageOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ImageLoaderConfiguration.createDefault(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_image_grid);

		// Three loader threads and a memory cache of 1,500,000 bytes (1500 × 1000). Only one size
		// of each image is kept in memory, and disc cache file names come from MD5.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.threadPoolSize(3)
				.threadPriority(3)
				.memoryCacheSize(1500 * 1000)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(
						new Md5FileNameGenerator())
				.writeDebugLogs().build();

		ImageLoader.getInstance().init(config);

		final String[] columns = { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID };
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		// Make the query.
		Cursor imagecursor = managedQuery(images, columns, null, null,
				"datetaken DESC");

		// Rows arrive sorted by datetaken descending, so index 0 holds the newest image's path.
		imagePaths = new ArrayList<String>();
		for (int i = 0; i < imagecursor.getCount(); i++) {
			// Each row is reached by position; only the DATA column is read.
			imagecursor.moveToPosition(i);
			int dataColumnIndex = imagecursor
					.getColumnIndex(MediaStore.Images.Media.DATA); // 获取图片路径
			imagePaths.add(imagecursor.getString(dataColumnIndex));// get the original
																	// image paths
		}

		// Stub image while loading, a fallback image for an empty URI, and caching in both memory
		// and on disc.
		imageOptions = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.stub_image)
				.showImageForEmptyUri(R.drawable.image_for_empty_url).cacheInMemory()
				.cacheOnDisc().build();

		adapter = new PhotoGridAdapter(this, this, imagePaths);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
	}

	@Override
	protected void onStop() {
		// This calls stop() on the shared loader every time the screen stops.
		imageLoader.stop();
		super.onStop();
	}
	
	/**
	 * The caller receives the list under "imgList" and must match result code 10002 to read it.
	 */
	public void btnChoosePhotosClick(View v) {
		ArrayList<String> selectedItems = adapter.getCheckedPaths();
		Intent data = new Intent();
		data.putStringArrayListExtra("imgList", selectedItems);
		setResult(10002, data);
		finish();
	}
	
}
