/*
 * Continuation for PatientTeachPreviewTask's result: it dismisses the progress dialog and loads
 * the file preview page into the activity's WebView.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SharedDataStore;

import bolts.Continuation;
import bolts.Task;

class PatientTeachPreviewCallback implements Continuation {
	final ShowPatientTeachActivity activity;

	PatientTeachPreviewCallback(ShowPatientTeachActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public Object then(Task e) {
		return onPreviewLoaded(e);
	}

	public Void onPreviewLoaded(
			Task<Api_COMMON_ParamEntity_ArrayResp> e) {
		// The dialog is removed first, so it also closes when no URL is found.
		activity.removeProgressDlg();

		Api_COMMON_ParamEntity_ArrayResp resp = e.getResult();
		if (null != resp && resp.value.size() > 0) {
			Api_COMMON_ParamEntity v = resp.value.get(0);
			if (!CommonUtils.isEmpty(v.value)) {
				// The {_fileId} placeholder is replaced with the file id; for id 42,
				// "...?id={_fileId}" becomes "...?id=42".
				String url = v.value.replace("{_fileId}", ""
						+ activity.userFile.id);
				String uid = "" + SharedDataStore.getInstance().getUserId();
				String _tk = SharedDataStore.getInstance().getUserToken();
				String _did = "" + SharedDataStore.getInstance().getDeviceId();
				// The user and device credentials are appended as query parameters, each joined
				// with "&", so the template must already contain a "?" query.
				url += "&_did="
						+ _did
						+ "&_dt="
						+ SharedDataStore.getInstance().getDeviceToken()
						+ "&_ds="
						+ SharedDataStore.getInstance().getDeviceSecret()
						+ "&_tk=" + _tk + "&_uid=" + uid;
				activity.webView.loadUrl(url);
			}
		}
		return null;
	}
}
