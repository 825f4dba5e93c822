/*
 * Adds or edits one patient education entry, stored as a user file. A "file" extra holding a
 * serialized Api_FILE_UserFileEntity switches the screen to edit mode and pre-fills title and
 * description; without it, or if it fails to parse, the screen adds a new entry. Both modes
 * require a title, then content, before getContent starts the matching request, which taskWorking
 * builds from the fields and taskComplete reports on.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.File_AddFile;
import com.alterel.uep.client.api.request.File_UpdateFile;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import org.json.JSONException;

public class EditPatientTeachActivity extends BaseActivity implements TaskListener {

	EditText titleEdit;
	EditText contentEdit;
	/**
	 * Non-null only in edit mode; taskWorking writes the edited title and description into this
	 * same object.
	 */
	private Api_FILE_UserFileEntity fileEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_patient_teach);

		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
		titleEdit = (EditText) findViewById(R.id.title);
		contentEdit = (EditText) findViewById(R.id.content);
		String fileStr = getIntent().getStringExtra("file");
		if (!CommonUtils.isEmpty(fileStr)) {
			try {
				// A parse failure is swallowed and leaves fileEntity null, so a bad extra silently
				// opens add mode.
				fileEntity = Api_FILE_UserFileEntity.deserialize(fileStr);
			} catch (JSONException e) {
			}
		}
		if (fileEntity != null) {
			setTopbarTitle(R.string.edit_patient_teach, null);
			setTopbarRightbtn(0, R.string.complete, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CommonUtils.isEmpty(titleEdit.getText().toString())) {
						showToast("请输入教育标题");
					} else if (CommonUtils.isEmpty(contentEdit.getText().toString())) {
						showToast("请输入教育内容");
					} else {
						showProgressDlg();
						getContent(File_UpdateFile.class.getName());
					}
				}
			});

			titleEdit.setText(fileEntity.fileName);
			contentEdit.setText(fileEntity.description);
		} else {
			setTopbarTitle(R.string.add_patient_teach, null);
			setTopbarRightbtn(0, R.string.confirm, new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (CommonUtils.isEmpty(titleEdit.getText().toString())) {
						showToast("请输入教育标题");
					} else if (CommonUtils.isEmpty(contentEdit.getText().toString())) {
						showToast("请输入教育内容");
					} else {
						showProgressDlg();
						getContent(File_AddFile.class.getName());
					}
				}
			});
		}
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest task = null;
		if (params[0].equals(File_AddFile.class.getName())) {// 添加宣教
			Api_FILE_UserFileEntity saveEntity = new Api_FILE_UserFileEntity();
			// Needs the cached doctor entity to be present; the new entry belongs to that doctor's
			// id, with parent id 0, empty file type and key, and type 6.
			saveEntity.userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;
			saveEntity.description = contentEdit.getText().toString();
			saveEntity.parentId = 0L;
			saveEntity.fileName = titleEdit.getText().toString();
			saveEntity.fileType = "";
			saveEntity.fileKey = "";
			saveEntity.type = 6;

			task = new File_AddFile(saveEntity);
		} else if (params[0].equals(File_UpdateFile.class.getName())) { // 更新宣教
			// Fields are copied into fileEntity before the request is sent, so a failed update
			// still leaves the edited text in it.
			fileEntity.fileName = titleEdit.getText().toString();
			fileEntity.description = contentEdit.getText().toString();

			task = new File_UpdateFile(fileEntity);
		}
		return task;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request == null) {
			return;
		}

		if (params[0].equals(File_AddFile.class.getName())) {
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			// A null response prefers a non-empty server message; a false value always shows the
			// generic failure toast.
			if (resp == null) {
				if (!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				} else {
					showToast("添加失败");
				}
			} else {
				if (resp.value) {
					// Add mode closes without setting a result, so the opener gets nothing back.
					finish();
					showToast("添加成功");
				} else {
					showToast("添加失败");
				}
			}
		} else if (params[0].equals(File_UpdateFile.class.getName())) { // 更新宣教
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if (resp == null) {
				if (!CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast(request.getReturnMessage());
				} else {
					showToast("编辑失败");
				}
			} else {
				if (resp.value) {
					Intent intent = new Intent();
					try {
						// The edited entity goes back to the caller under the same "file" JSON
						// extra it came in with; if serializing fails, the result is still
						// RESULT_OK but without the extra.
						intent.putExtra("file", fileEntity.serialize().toString());
					} catch (JSONException e) {
					}
					setResult(RESULT_OK, intent);

					finish();
					showToast("编辑成功");
				} else {
					showToast("编辑失败");
				}
			}
		}
	}
}
