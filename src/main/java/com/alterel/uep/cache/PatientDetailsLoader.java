/*
 * Runnable that loads one patient's details through the owner's cache-backed request and stores
 * the result in the owner's patient cache. When the cropped head image file is not yet on disk, it
 * queues a download on the application's fixed thread pool. It then reports the cached entry to
 * the listener.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;

import java.io.File;

class PatientDetailsLoader implements Runnable {
	final long patientId;
	final PatientDetailsListener listener;
	final PatientService owner;
	
	PatientDetailsLoader(PatientService owner, long patientId, PatientDetailsListener listener) {
		this.owner = owner;
		this.patientId = patientId;
		this.listener = listener;
	}

	@Override
	public void run() {
		Doctor_GetPatientDetails req = new Doctor_GetPatientDetails(patientId);
		ServerResponse resp = owner.sendCachedRequest(req);
		// Only return code 0 updates the cache. On any other outcome, the listener still receives
		// whatever the cache already held for this id, which may be null.
		if (resp != null && resp.getReturnCode() == 0) {
			owner.patientCache.put(patientId, req.getResponse());
			if (req.getResponse() != null && req.getResponse().headImg != null) {
				String cropedImageFilename = CacheDateUtils.getImageDir() + "/" + FileNameUtil.getFileName(req.getResponse().headImg + "@200w_1l_2o");
				// The file name is built with the same suffix that PatientHeadImageTask downloads,
				// so a file already present skips the download.
				if (!new File(cropedImageFilename).exists()) {
					MainApplication.getInstance().fixedThreadPool.execute(
							new PatientHeadImageTask(this, req));
				}
			}
		}
		if (listener != null) {
			listener.onPatientLoaded(owner.patientCache.get(patientId));
		}
	}
}
