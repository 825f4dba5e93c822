/*
 * Shows the doctor's quick replies as a swipe list. The replies are user files fetched with
 * File_GetFileList of type 3. New text returns through onActivityResult under the request code
 * R.string.fast_reply and is saved with File_AddFile as type 4. Rows are removed through
 * File_DeleteFile with an id in the second parameter. After a successful add or delete the list is
 * requested again. All server work runs through the taskWorking and taskComplete pair, keyed by
 * the request class name in the first parameter.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.client.api.request.File_DeleteFile;
import com.alterel.uep.client.api.request.File_GetFileList;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生的快捷回复
 *
 */
public class FastReplyActivity extends BaseActivity implements TaskListener{
	
	
	private SwipeMenuListView listView;
	private FastReplyAdapter adapter;
	/**
	 * Replaced by the server's list on each successful load and cleared when the load returns no
	 * response.
	 */
	List<Api_FILE_UserFileEntity> fileList = new ArrayList<Api_FILE_UserFileEntity>();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fast_reply);
		setAsyncListener(this);
		initView();		
	}
	
	public void initView(){
		setTopbarTitle(R.string.fast_reply, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FastReplyCancelListener(this));		
		setTopbarRightbtn(R.drawable.add_white_icon, 0, new FastReplyAddListener(this));
		listView = (SwipeMenuListView) findViewById(R.id.listView1);
		FastReplySwipeMenuCreator creator = new FastReplySwipeMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new FastReplyMenuItemClickListener(this));
		listView.setOnItemClickListener(new FastReplyItemClickListener(this));
		// The dialog is dismissed in taskComplete, which runs for every request, including the
		// reloads after an add or delete.
		this.showProgressDlg();
		this.getContent(File_GetFileList.class.getName());
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(Activity.RESULT_OK == resultCode &&
				R.string.fast_reply == requestCode && data != null){
			String content = data.getStringExtra("content");
			this.getContent(File_AddFile.class.getName(), content);
		}
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(File_GetFileList.class.getName())) {
			File_GetFileList req = new File_GetFileList();
			request = req;
			req.setType(3);
		}else if (params[0].equals(File_AddFile.class.getName())){
			MainApplication mainApp = MainApplication.getInstance();
			Api_FILE_UserFileEntity fileEntity = new Api_FILE_UserFileEntity();
			// The owner is the logged-in doctor. The reply text goes in description, parentId is
			// 0, and the name, type and key fields are empty strings.
			fileEntity.userId = mainApp.getDoctorEntity().dbEntity.id;
			fileEntity.description = params[1];
			fileEntity.parentId = 0L;
			fileEntity.fileName = "";
			fileEntity.fileType = "";
			fileEntity.fileKey = "";
			fileEntity.type = 4;
			request = new File_AddFile(fileEntity);
		}else if(params[0].equals(File_DeleteFile.class.getName())){
			// The id comes from the second parameter as text; CommonUtils.toLong falls back to 0
			// if it cannot be parsed.
			request = new File_DeleteFile(CommonUtils.toLong(params[1], 0));
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		this.removeProgressDlg();
		if (null == request) {return;}
		if (params[0].equals(File_GetFileList.class.getName())) {			
			Api_FILE_UserFileEntity_ArrayResp rs = (Api_FILE_UserFileEntity_ArrayResp) request.getResponse();
			if(rs != null){
				// A response with a null value keeps the previous list, while a missing response
				// empties it.
				if(rs.value != null){
					fileList = rs.value;
				}
			}else{
				fileList.clear();
			}
			// A new adapter is created on every load rather than reusing the old one.
			adapter = new FastReplyAdapter(this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			
		}else if(params[0].equals(File_AddFile.class.getName())){
			Api_BoolResp rs = (Api_BoolResp) request.getResponse();
			if(rs != null){
				if(rs.value){
					// The reload is started before the toast and shows no progress dialog of its
					// own.
					this.getContent(File_GetFileList.class.getName());
					this.showToast("添加成功");
				}else{
					this.showToast("添加失败");
				}
			}else{
				// The server message is shown when there is one; otherwise the fixed failure text.
				if(!CommonUtils.isEmpty(request.getReturnMessage())){
					this.showToast(request.getReturnMessage());
				}else{
					this.showToast("添加失败");
				}
			}
			
		}else if(params[0].equals(File_DeleteFile.class.getName())){
			Api_BoolResp rs = (Api_BoolResp) request.getResponse();
			if(rs != null){
				if(rs.value){
					this.getContent(File_GetFileList.class.getName());
					this.showToast("删除成功");
				}else{
					this.showToast("删除失败");
				}
			}else{
				if(!CommonUtils.isEmpty(request.getReturnMessage())){
					this.showToast(request.getReturnMessage());
				}else{
					this.showToast("删除失败");
				}
			}
		}
	}
}
