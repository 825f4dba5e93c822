/*
 * Shows one server-side folder of the user's network drive as a list, folders first and then
 * files. In manage mode the user can upload, create folders, delete and move entries; in browse
 * mode another screen can pick an entry. Every server call goes through getContent with a string
 * array whose first item is a request class name: taskWorking turns that array into a request, and
 * taskComplete matches the same name to handle the reply. The list is reloaded after each
 * successful change, and files is replaced as a whole before the adapter is notified. A second
 * request fills a copyable console link.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.client.api.request.File_DeleteFile;
import com.alterel.uep.client.api.request.File_GetFileList;
import com.alterel.uep.client.api.request.File_MoveFile;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity_ArrayResp;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.FileHelper;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.LineEditText;
import com.alterel.uep.view.swipemenulistview.SwipeMenuListView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class MyFileActivity extends BaseActivity implements TaskListener {
	private SwipeMenuListView	listView;
	MyFileListAdapter			adapter;

	/**
	 * Replaced by a new list on each reload rather than edited in place; row positions such as
	 * selectedPosition index into it.
	 */
	List<Api_FILE_UserFileEntity>	files;

	String							dirName;
	/**
	 * Folder whose contents are listed; 0 is the top level, for which the title is forced to the
	 * default name.
	 */
	long							dirId;
	boolean							isBrowser;
	/**
	 * In browse mode, 1 keeps only folders in the list; any other value keeps files too.
	 */
	int								browseType;
	/**
	 * Row chosen for a move, -1 when none; onActivityResult reads it when the move target comes
	 * back, so it has to stay set across the picker screen.
	 */
	int								selectedPosition;
	View							topBar;
	private Button					copyButton;
	private EditText				copyLinkEdit;
	/**
	 * Value of the idx 0 entry from the "file"/"console_url" parameter request, shown in
	 * copyLinkEdit.
	 */
	String							consoleUrl;
	private final String			pageName="network_drive_page";
	SimpleDateFormat				dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myfile);
		selectedPosition = -1;
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseFileClickListener(this));
		// A missing dirId extra reads as 0, which opens the top-level folder.
		dirId = getIntent().getLongExtra("dirId", 0);
		dirName = getIntent().getStringExtra("dirName");
		
		browseType = getIntent().getIntExtra("browseType", 0);
		if (dirId == 0) {
			dirName = "我的文件夹";
		}
		setTopbarTitle(dirName, null);
		isBrowser = getIntent().getBooleanExtra("isBrowser", false); // 是否文件浏览模式
		// Browse mode puts a choose button on the right; manage mode puts an add button there and
		// keeps topBar.
		if (isBrowser) {
			setTopbarRightbtn(0, R.string.choose_file, new FileConfirmClickListener(this));
		} else {
			topBar = findViewById(R.id.top_bar);
			setTopbarRightbtn(R.drawable.white_cross, 0, new FileAddClickListener(this));
		}
		files = new ArrayList<Api_FILE_UserFileEntity>();
		adapter = new MyFileListAdapter(this);
		listView = (SwipeMenuListView)findViewById(R.id.listView1);

		// Single choice lets one entry be marked for return; swipe menus are attached only in
		// manage mode.
		if (isBrowser) {
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		} else {
			FileSwipeMenuCreator creator = new FileSwipeMenuCreator(this);
			listView.setMenuCreator(creator);
			listView.setOnMenuItemClickListener(new FileSwipeItemListener(this));
		}
		listView.setOnItemClickListener(new FileItemClickListener(this));
		listView.setAdapter(adapter);

		// Set before the first getContent call so the jobs below are handled by this activity.
		setAsyncListener(this);
		getContent(File_GetFileList.class.getName()); // 取文件列表
		
		copyLinkEdit=(EditText) findViewById(R.id.copylink);
		// Asks for the "file" group parameter "console_url"; taskComplete puts its value in
		// copyLinkEdit.
		getContent(Common_GetParams.class.getName(),"file","console_url");
		copyButton=(Button) findViewById(R.id.copybtn);
		copyButton.setOnClickListener(new CopyLinkClickListener(this));
		// The dialog is closed by removeProgressDlg at the start of taskComplete.
		showProgressDlg();
	}

	@Override
	protected void onPostResume() {
		// Runs after each resume, including the first one after onCreate, so the list is also
		// reloaded when returning from the upload screen or a picker.
		super.onPostResume();
		getContent(File_GetFileList.class.getName());
	}

	final void openFilePicker() {
		Intent intent;  

        // Any MIME type, limited to content that can be opened as a stream; the result returns to
        // onActivityResult under R.string.brower_file.
        intent=new Intent(Intent.ACTION_GET_CONTENT);  
        intent.setType("*/*");  
        intent.addCategory(Intent.CATEGORY_OPENABLE); 
        try 
        {  
        	startActivityForResult(Intent.createChooser(intent, "选择上传文件"), R.string.brower_file);
        } catch (ActivityNotFoundException ex) 
        {  
        	// Thrown when no app handles the chooser intent; the user only gets a toast.
        	Toast.makeText(this, "Please install a File Manager.",   
        			Toast.LENGTH_SHORT).show();  
        } 

	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes are string resource ids; a result other than RESULT_OK skips all three
		// branches but still reaches super.
		if (resultCode == RESULT_OK) {
			if (requestCode == R.string.choose_file) { // 选择文件
				if (this.isBrowser) {
					setResult(RESULT_OK, data);
					finish();
				}
			} else if (requestCode == R.string.brower_file) { // 打开文件管理器
				Uri uri = data.getData();
				String filePath = null;
				// API 19 and up use getRealPath, older versions getPathFromUri; a null path means
				// nothing is uploaded and no message appears.
				if (Build.VERSION.SDK_INT >= 19) {
					filePath = FileHelper.getInstance().getRealPath(MyFileActivity.this, uri);
				} else {
					filePath = FileHelper.getInstance().getPathFromUri(MyFileActivity.this, uri);
				}
				
				if (filePath != null) {
					File file = new File(filePath);

					// The upload itself happens in FileUploadActivity, given the target folder
					// name and id plus the local file name and path; this list reloads in
					// onPostResume when the user comes back.
					Intent it = new Intent(this, FileUploadActivity.class);
					it.putExtra("foldername", dirName);
					it.putExtra("folderid", dirId);
					it.putExtra("filename", file.getName()); // 目录文件名
					it.putExtra("path", filePath);
					startActivity(it);
				}
			} else if (requestCode == R.string.move_file) { // 移动文件
				if (data != null) {
					// A missing extra reads as 0, the top level. Ids travel as decimal strings and
					// are parsed back in taskWorking.
					long destDirId = data.getLongExtra("dirId", 0);
					Api_FILE_UserFileEntity entity = files.get(selectedPosition);
					showProgressDlg(R.string.submiting);
					getContent(File_MoveFile.class.getName(), ""+entity.id, ""+destDirId);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public BaseRequest taskWorking(String[] jobParams) {
		// Returns null for a name it doesn't know. For AddFile, jobParams[1] is the new folder
		// name; for DeleteFile, jobParams[1] is the entry id; for MoveFile, jobParams[1] and [2]
		// are the entry id and target folder id, each parsed with default 0.
		BaseRequest request = null;
		if (jobParams[0].equals(File_GetFileList.class.getName())) {
			File_GetFileList requestx = new File_GetFileList();
			requestx.setDirectoryId(this.dirId);
			request = requestx;
		} else if (jobParams[0].equals(File_AddFile.class.getName())) {
			Api_FILE_UserFileEntity entity = new Api_FILE_UserFileEntity();
			entity.fileName = jobParams[1];
			entity.parentId = this.dirId;
			// Type 1 marks a folder, matching the split in taskComplete, so this request creates a
			// subfolder of dirId.
			entity.type = 1;
			request = new File_AddFile(entity);
		} else if (jobParams[0].equals(File_DeleteFile.class.getName())) {
			request = new File_DeleteFile(CommonUtils.toLong(jobParams[1], 0));
		} else if (jobParams[0].equals(File_MoveFile.class.getName())) {
			request = new File_MoveFile(CommonUtils.toLong(jobParams[1], 0), CommonUtils.toLong(jobParams[2], 0));
		}
		else if (jobParams[0].equals(Common_GetParams.class.getName()))
			request=new Common_GetParams(jobParams[1], jobParams[2]);
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] jobParams) {
		removeProgressDlg();
		// A null reply or null value empties the list instead of keeping the old rows.
		if (jobParams[0].equals(File_GetFileList.class.getName())) {
			Api_FILE_UserFileEntity_ArrayResp resp;
			if (request.getResponse() == null)
			{
				this.files = new ArrayList<Api_FILE_UserFileEntity>();
				adapter.notifyDataSetChanged();
				return;
			}
			resp = (Api_FILE_UserFileEntity_ArrayResp) request.getResponse();
			if (resp == null || resp.value == null) {
				this.files = new ArrayList<Api_FILE_UserFileEntity>();
				adapter.notifyDataSetChanged();
				return;
			}
			// Entries are split by type: 1 folders, 2 files, others dropped, and each group keeps
			// server order. E.g. reply [file A, folder B, file C] gives [B, A, C]; in browse mode
			// with browseType 1 it gives [B].
			List<Api_FILE_UserFileEntity> dirs = new ArrayList<Api_FILE_UserFileEntity>();
			// This local list shadows the files field; the field is only assigned at the end.
			List<Api_FILE_UserFileEntity> files = new ArrayList<Api_FILE_UserFileEntity>();
			
			for (Api_FILE_UserFileEntity elem : resp.value) {
				if (elem.type == 1) {	//文件夹
					dirs.add(elem);
				} else if (elem.type == 2) {	//文件
					if(isBrowser){	//文件浏览模式，根据browseType定义过略文件
						if(browseType != 1){
							files.add(elem);
						}
					}else{
						files.add(elem);
					}
				}
			}
			dirs.addAll(files);	//文件夹、文件分开显示，先文件夹、再文件
			this.files = dirs;
			adapter.notifyDataSetChanged();
		} else if (jobParams[0].equals(File_AddFile.class.getName())) {
			// On a null reply the request's return message, if any, is shown; a false value gets a
			// fixed error toast.
			if (request.getResponse() == null) {
				if (!CommonUtils.isEmpty(request.getReturnMessage()))
					showToast(request.getReturnMessage());
				return;
			}
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if (resp.value == true) {
				getContent(File_GetFileList.class.getName());
			}
			else
				showToast("创建目录失败");
		} else if (jobParams[0].equals(File_DeleteFile.class.getName())) {
			// A null reply ends silently for delete and move; only an explicit false value shows a
			// toast.
			if (request.getResponse() == null) return;
			Api_BoolResp resp = (Api_BoolResp)request.getResponse();
			if (resp.value == true) {
				getContent(File_GetFileList.class.getName());
			} else {
				showToast("删除文件失败");
			}
		} else if (jobParams[0].equals(File_MoveFile.class.getName())) {
			if (request.getResponse() == null) return;
			Api_BoolResp resp = (Api_BoolResp)request.getResponse();
			if (resp.value == true) {
				getContent(File_GetFileList.class.getName());
			} else {
				showToast("移动文件失败");
			}
		}
		
		// Checked apart from the chain above; no earlier branch matches this name, so only this
		// block runs for the parameter reply.
		if (jobParams[0].equals(Common_GetParams.class.getName())) {
			if (request.getResponse() == null) return;
			Api_COMMON_ParamEntity_ArrayResp resp = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
			List<Api_COMMON_ParamEntity> list = resp.value;
			if (list == null) return;
			// When several entries have idx 0, the last one wins; other idx values are ignored.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).idx == 0)
					consoleUrl = list.get(i).value;
			}
			if (consoleUrl != null&&consoleUrl!="")
				copyLinkEdit.setText(consoleUrl);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}
	
	final void showCreateDirDialog() {
		// Not cancelable, so the dialog closes only through its confirm or cancel button; confirm
		// receives the input field to read the folder name from.
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
		LineEditText editText = (LineEditText)v.findViewById(R.id.input);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setIcon(R.drawable.icon_origin);
		builder.setTitle("创建目录");
		builder.setView(v);
		builder.setPositiveButton("确认", new FileCreateConfirmListener(this, editText));
		builder.setNegativeButton("取消", new MyFileDialogClickListener(this));
		builder.show();
	}
}
