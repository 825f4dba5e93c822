/*
 * Continuation for VisitFormUrlTask's result: it dismisses the progress dialog, fills the first
 * returned URL template and loads the survey form into the activity's WebView.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SharedDataStore;

import bolts.Continuation;
import bolts.Task;

class VisitFormPageCallback implements Continuation {
	final ShowVisitActivity activity;
	/**
	 * readOnly goes into the URL only for the show and edit actions.
	 */
	final boolean readOnly;

	VisitFormPageCallback(ShowVisitActivity activity, boolean readOnly) {
		super();
		this.activity = activity;
		this.readOnly = readOnly;
	}

	@Override
	public Object then(Task e) {
		return onFormUrlLoaded(e);
	}

	public Void onFormUrlLoaded(
			Task<Api_COMMON_ParamEntity_ArrayResp> e) {
		// The dialog is removed first, so it also closes when the response is empty.
		activity.removeProgressDlg();

		Api_COMMON_ParamEntity_ArrayResp resp = e.getResult();
		if (null != resp && resp.value.size() > 0) {
			Api_COMMON_ParamEntity v = resp.value.get(0);
			if (!CommonUtils.isEmpty(v.value)) {
				String url = v.value;

				// Show and edit fill {_surveyId} and {_readOnly}, so id 5 with readOnly false puts
				// 5 and false there; any other action fills only {_templateId}, and both use
				// template.id.
				if ("show".equals(activity.actionType)
						|| "edit".equals(activity.actionType)) {
					url = url.replace("{_surveyId}",
							"" + activity.template.id).replace(
							"{_readOnly}", "" + readOnly);
				} else {
					url = url.replace("{_templateId}",
							"" + activity.template.id);
				}

				String uid = "" + SharedDataStore.getInstance().getUserId();
				String _tk = SharedDataStore.getInstance().getUserToken();
				String _did = "" + SharedDataStore.getInstance().getDeviceId();
				// Credentials are appended as query parameters joined by "&", so the template must
				// already contain a "?" query.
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
