/*
 * Lets the user pick a destination folder for a file and register that file with the server. The
 * file comes either from another app through a view intent, where its path is resolved from the
 * content URI and folder 0 is used, or from intent extras sent by a caller in this app.
 * onActivityResult stores the folder chosen on the folder-browse screen. taskWorking later builds
 * the add-file request from the stored fields, and a true response closes the screen with
 * RESULT_OK.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.alterel.uep.cache.FileHelper;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.util.UploadManager;

import java.io.File;

public class FileUploadActivity extends BaseActivity implements TaskListener {
	Handler handler = new Handler();
	/**
	 * Id of the destination folder; onCreate pairs 0 with the fixed default folder name.
	 */
	long folderId;
	String filePath;
	/**
	 * Stays null on the view-intent path, which makes taskWorking read the type and size from the
	 * local file instead.
	 */
	String fileType;
	long fileSize;
	String filename;
	String folderName;
	FileUploadAdapter optionAdapter;
	ListView listView;
	boolean needUpload;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_uploadfile);
		setTopbarTitle(R.string.upload_file, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FileUploadCancelListener(this));
		setTopbarRightbtn(0, R.string.upload, new FileUploadSubmitListener(this));
		// A view intent means another app handed over the file. Without a logged-in user (id 0 or
		// less) the session is ended, and the rest of setup, including the list, is skipped.
		if (this.getIntent().getAction() != null && this.getIntent().getAction().equals(Intent.ACTION_VIEW)) {
			if (SharedDataStore.getInstance().getUserId() <= 0) {
			    MainApplication.getInstance().logout();
				return;
			}
			Uri fileUri = this.getIntent().getData();
			// The content URI is turned into a file path so that the name, and later the size and
			// MIME type, can be read from disk.
			filePath = FileHelper.getInstance().getPathFromUri(this, fileUri);
			File localFile = new File(filePath);
			filename = localFile.getName();
			folderName = "我的文件夹";
			folderId = 0;
		} else {
			filename = getIntent().getStringExtra("filename");
			folderId = getIntent().getLongExtra("folderid", 0);
			// Folder id 0 always gets the fixed default name, whatever name extra was sent.
			folderName = folderId == 0 ? "我的文件夹" : getIntent().getStringExtra("foldername");
			filePath = getIntent().getStringExtra("path");
			fileType = getIntent().getStringExtra("filetype");
			fileSize = getIntent().getLongExtra("filesize", 0);
		}
		
		// Read on both paths, and defaults to true when the extra is absent.
		needUpload = getIntent().getBooleanExtra("needUploadFile", true);
		
		listView = (ListView) findViewById(R.id.listview1);
		optionAdapter = new FileUploadAdapter(this);
		listView.setAdapter(optionAdapter);
		listView.setOnItemClickListener(new FileUploadDirPickListener(this));
		
		setAsyncListener(this);
	}
	
	@Override 
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is a string resource id. Only a successful return with that code
        // replaces the folder, and then the adapter redraws.
        if (resultCode == RESULT_OK && requestCode == R.string.brower_folder) {
        	folderId = data.getLongExtra("dirId", 0);
        	folderName = data.getStringExtra("dirName");
        	optionAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest request = null;
		// args[1] is stored as fileKey, so callers must pass the key as the second argument.
		if (args[0].equals(File_AddFile.class.getName())) {
			Api_FILE_UserFileEntity entity = new Api_FILE_UserFileEntity();
			entity.fileKey = args[1];
			entity.fileName = this.filename;
			// Example: a file opened from another app has no fileType, so a 2048-byte file gets
			// its MIME type from the path and fileSize 2048 from File.length().
			if (this.fileType == null) {
				File localFile = new File(this.filePath);
				entity.fileType = UploadManager.getInstance().getMimeType(this.filePath);
				entity.fileSize = localFile.length();
			} else {
				entity.fileType = this.fileType;
				entity.fileSize = this.fileSize;
			}
			entity.parentId = folderId;
			entity.type = 2;
			request = new File_AddFile(entity);
		}
		return request;
	}
	
	@Override
	public void taskComplete(BaseRequest dispatcher, String[] args) {
		removeProgressDlg();
		// With no response the screen stays open and shows nothing. A false value shows a failure
		// toast and keeps the chosen folder for another try.
		if (dispatcher != null && dispatcher.getResponse() != null) {
			if (args[0].equals(File_AddFile.class.getName())) {
				Api_BoolResp value = (Api_BoolResp) dispatcher.getResponse();
				if (value.value) {
					this.setResult(RESULT_OK);
					this.finish();
				} else {
					this.showToast("添加文件失败");
				}
			}
		}
	}
}
