/*
 * Shows a swipeable, zoomable preview of the image URLs in the "paths" extra, opening on
 * "currentPath". initPager inflates one page per path and stores its URL in the page's tag, but
 * only the current page's image is loaded at once. displayImage loads another page's image the
 * first time it is called for that page. A tag on the image view marks that the load was started.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.view.ViewPagerFixed;
import com.alterel.uep.view.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览类
 */
public class ImagePreviewActivity extends BaseActivity
{
	ViewPagerFixed viewPager;

	PreviewPagerAdapter pagerAdapter;

	List<View> pageViews;
	
	Handler handler = new PreviewProgressHandler(this);
	String[] paths;
	private String currentPath;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_imagepreview);
		// paths may be missing; initPager then builds an empty pager.
		paths = this.getIntent().getStringArrayExtra("paths");
		currentPath = getIntent().getStringExtra("currentPath");
		setTopbarTitle(R.string.left_myfile, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new PreviewCloseClickListener(this));
		findViewById(R.id.image_preview_ly).setOnClickListener(new PreviewDoneClickListener(this));
		((Button)findViewById(R.id.saveBtn)).setOnClickListener(new SaveImageClickListener(this));
		initPager();
	}

	public void initPager()
	{
		// Any failure while building pages is swallowed, leaving the pager as far as it got.
		try
		{
				viewPager = (ViewPagerFixed)findViewById(R.id.patient_viewpager);
				pageViews = new ArrayList<View>();

				// Stays 0 when currentPath is absent or matches no path; if the same URL appears
				// twice, the last match wins.
				int currentPage = 0;
				if(paths != null)
				{
					int i = 0;
					for(String url:paths){
						if(currentPath != null && currentPath.equals(url)){
							currentPage = i;
						}
						++i;
						View v = getLayoutInflater().inflate(R.layout.image_preview_child, null);
						// displayImage later reads this tag as the URL to load.
						v.setTag(url);
						final DelayedImageView imageView = (DelayedImageView) v.findViewById(R.id.imageView1);
						PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
						imageView.setAttacher(attacher);
						// Only the opening page is loaded here, with a progress dialog that the
						// download callback is given.
						if(currentPath != null && currentPath.equals(url)){
							showProgressDlg(R.string.loading_more);
							imageView.setDownloadCallback(new PreviewSaveCallback(this));
							imageView.loadImage(url);
						}
						pageViews.add(v);
					}
				}

				pagerAdapter = new PreviewPagerAdapter(this,pageViews);
				viewPager.setAdapter(pagerAdapter);
				viewPager.setCurrentItem(currentPage);
				viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
				findViewById(R.id.patient_banner_right).setOnClickListener(new NextPageClickListener2(this));
				findViewById(R.id.patient_banner_left).setOnClickListener(new PrevPageClickListener2(this));
		}
		catch (Exception ex)
		{}
	}

	// 页面首次显示时才加载图片
	public void displayImage(View v){
		if(v!=null){
			DelayedImageView imageView = (DelayedImageView) v.findViewById(R.id.imageView1);
			// A null tag means no load has been started; setting "finish" before loading stops
			// repeat calls from loading again.
			if (imageView.getTag() == null)
			{
				showProgressDlg(R.string.loading_more);
				imageView.setTag("finish");
				imageView.setDownloadCallback(new PreviewSaveDoneCallback(this));
				imageView.loadImage(v.getTag()+"");
			}
		}
	}
}
