/*
 * Searches doctors as the user types into the inherited search box: every non-empty change sends a
 * Doctor_GetDoctorInfoByPhoneNum lookup with the text, and taskComplete shows at most one match.
 * The search box, list and request plumbing come from BaseSearchActivity, and clearing the box
 * empties the list.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfoByPhoneNum;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class DoctorSearchActivity extends BaseSearchActivity implements TextWatcher, TaskListener {

	/**
	 * Holds zero or one doctor; taskComplete replaces its contents instead of appending.
	 */
	List<Api_DOCTOR_DoctorBasicEntity> results = new ArrayList<Api_DOCTOR_DoctorBasicEntity>();
	private DoctorSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTextWatcher(this);
		setAsyncListener(this);
		searchEdit.setHint("搜索医生手机号/姓名");
		// Tapping a result hands its id back to the screen that opened the search.
		listView.setOnItemClickListener(new DoctorSearchItemClickListener(this));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A request goes out on every change, so results may arrive out of order; only a
		// response matching the current text is shown.
		if (s.length() > 0) {
			getContent(Doctor_GetDoctorInfoByPhoneNum.class.getName(), s.toString());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty box sends no request in onTextChanged, so the list is emptied here instead.
		if (s.length() <= 0) {
			results.clear();
			adapter = new DoctorSearchAdapter(this);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest task = null;
		if (params[0].equals(Doctor_GetDoctorInfoByPhoneNum.class.getName())) { // 根据电话搜素
			task = new Doctor_GetDoctorInfoByPhoneNum(params[1]);
		}
		return task;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request == null) {
			return;
		}

		if (params[0].equals(Doctor_GetDoctorInfoByPhoneNum.class.getName())) {
			// Example: typing 1, 13, 138 sends three lookups; if the reply for "13" lands after
			// "138" is shown, its params[1] no longer equals the box text and it is dropped.
			if (!params[1].equals(searchEdit.getText().toString())) {
				return;
			}
			Api_DOCTOR_DoctorBasicEntity resp = (Api_DOCTOR_DoctorBasicEntity) request.getResponse();
			if (resp == null) {
				results.clear();
				adapter = new DoctorSearchAdapter(this);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			} else {
				// A response without a name is not treated as a match and leaves the current list
				// unchanged, while a null response clears it.
				if (resp.name != null) { // 查询到结果
					results.clear();
					results.add(resp);

					adapter = new DoctorSearchAdapter(this);
					listView.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
}
