/*
 * Previews one file named by the "path" extra. Images load straight from that path into a zoomable
 * DelayedImageView. Other types are first downloaded to a cache path unless already cached, and
 * then showFile picks a viewer: VideoView for video and audio, WebView for text, and an open panel
 * with a prepared intent for Word, PPT, Excel and PDF. Any other type is handed to FileOpener. The
 * work that leads to showFile is posted on the handler or started from the download callback, not
 * run inline.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.cache.FileHelper;
import com.alterel.uep.cache.FileType;
import com.alterel.uep.file.OfficeIntents;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileOpener;
import com.alterel.uep.util.UploadManager;
import com.alterel.uep.view.photoview.PhotoViewAttacher;

import java.io.File;

/**
 * This activity is used to support different file.
 * such as: video, audio, image, etc.
 */
public class FilePreviewActivity extends BaseActivity {
	Handler handler;
	PhotoViewAttacher attacher;
	String filePath; 
	long fileSize;
	String fileType;
	/**
	 * Set only by the Word, PPT, XLS and PDF branches of showFile and null for every other type.
	 */
	Intent openIntent;
	private RelativeLayout topBar;
	private LinearLayout bottomBar;
	private LinearLayout contentView;
	private LinearLayout unknownContentView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filepreview);
		filePath = getIntent().getStringExtra("path");
		handler = new Handler();
		String fileName = getIntent().getStringExtra("name");
		fileSize = getIntent().getLongExtra("filesize", 0);
		fileType = getIntent().getStringExtra("filetype");
		// Without a "filetype" extra, the MIME type is derived from the file path.
		if(fileType == null){
			UploadManager uploadManaer = UploadManager.getInstance();
			fileType = uploadManaer.getMimeType(filePath);
		}
		if (fileName != null) 
			setTopbarTitle(fileName, null);
		else 
			setTopbarTitle(R.string.preview_file, null);
		
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FilePreviewCancelListener(this));
		setTopbarRightbtn(0, R.string.save, new FilePreviewSendListener(this, fileName));
		
		contentView = (LinearLayout)findViewById(R.id.contentView);
		unknownContentView = (LinearLayout)findViewById(R.id.unknowContentView);
		topBar = (RelativeLayout) findViewById(R.id.top_bar);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		
		TextView textView = (TextView)findViewById(R.id.fileNameTv);
		textView.setText(fileName);		
		
		Button button1 = (Button)findViewById(R.id.openBtn);
		button1.setOnClickListener(new FilePreviewOpenListener(this));

		Button button2 = (Button)findViewById(R.id.saveBtn);
		button2.setOnClickListener(new FilePreviewShareListener(this, fileName));
		
		FileHelper fileHelper = FileHelper.getInstance();
		// The type is judged from the path here and again in showFile, so both decisions agree.
		FileType fType = fileHelper.getFileType(filePath);
		if(fType == FileType.IMAGE){
			handler.post(new FilePreviewRefreshTask(this));
			
		}else{//其他类型先下载文件, 下载成功后显示
			// The cache location is derived from the remote path, and the download is skipped when
			// a copy is already there.
			String localPath = CacheDateUtils.getCachedFilePath(filePath);
			if(!CacheDateUtils.isCached(filePath)){
				this.showProgressDlg();
				UploadManager uploadMgr = UploadManager.getInstance();
				uploadMgr.downloadObject(filePath, localPath, new FileDownloadCallback(this));
			}else{
				handler.post(new FilePreviewReloadTask(this));
			}
		}
	}

	/**
	 * Every branch reads the cached local copy except images, which load from filePath.
	 * Any exception is swallowed, so a failure leaves an
	 * empty preview.
	 */
	final void showFile(){
		try{
			FileHelper fileHelper = FileHelper.getInstance();
			FileType fType = fileHelper.getFileType(filePath);
			// Computed for every type, though the image branch does not use it.
			String localPath = CacheDateUtils.getCachedFilePath(filePath);
			if(fType == FileType.IMAGE){
				DelayedImageView imageView = new DelayedImageView(this);
				ViewGroup.LayoutParams para = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				imageView.setLayoutParams(para);
				imageView.setScaleType(ImageView.ScaleType.FIT_START);
				imageView.setAdjustViewBounds(true);
				contentView.addView(imageView);
				// The attacher adds pinch zoom to the image view, and the progress dialog stays up
				// while the image loads through the callback.
				attacher = new PhotoViewAttacher(imageView);
				this.showProgressDlg();
				imageView.setAttacher(attacher);
				imageView.setDownloadCallback(new ImageLoadCallback(this));
				imageView.loadImage(filePath);
			}else if(fType == FileType.VIDEO || fType == FileType.AUDIO){
				VideoView videoView = new VideoView(this);
				ViewGroup.LayoutParams para = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				videoView.setLayoutParams(para);
				contentView.addView(videoView);
				// The same VideoView handles audio, so an audio file plays with the media controls
				// and no picture.
				videoView.setMediaController(new MediaController(this));
				videoView.setVideoPath(localPath);
				videoView.start();
				videoView.requestFocus();
				
			} else if (fType == FileType.TXT) {
				WebView webView = new WebView(this);
				// The UTF-8 default applies to text files that declare no encoding.
				webView.getSettings().setDefaultTextEncodingName("utf-8");
				ViewGroup.LayoutParams para = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
				webView.setLayoutParams(para);
				webView.loadUrl("file://" + localPath);
				contentView.addView(webView);
			}else if(fType ==FileType.WORD){
				// Word and PPT share the generic document intent, while Excel and PDF use their
				// own builders.
				openIntent = OfficeIntents.createDocumentIntent(localPath);
				// Office and PDF files are not rendered inline; the content area is hidden and the
				// panel with the file name and open and share buttons is shown.
				topBar.setVisibility(View.VISIBLE);
				contentView.setVisibility(View.GONE);
				unknownContentView.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
			}else if(fType == FileType.PPT){
				openIntent = OfficeIntents.createDocumentIntent(localPath);
				topBar.setVisibility(View.VISIBLE);
				contentView.setVisibility(View.GONE);
				unknownContentView.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
			}else if(fType == FileType.XLS){
				openIntent = OfficeIntents.createExcelIntent(localPath);
				topBar.setVisibility(View.VISIBLE);
				contentView.setVisibility(View.GONE);
				unknownContentView.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
			}else if(fType == FileType.PDF){
				openIntent = OfficeIntents.createPdfIntent(localPath);
				topBar.setVisibility(View.VISIBLE);
				contentView.setVisibility(View.GONE);
				unknownContentView.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
			}
			else{				
				// Unknown types go to FileOpener only when the cached copy exists; otherwise a
				// toast reports the file as missing or damaged.
				File file = new File(localPath);
				if(file.exists()){
					FileOpener.getInstance().openFile(file, this);
				}else{
					showToast("文件不存在，或已损坏");
				}
			}
		}catch(Exception ignored){}
	}

}
