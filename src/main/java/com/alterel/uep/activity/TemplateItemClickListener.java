/*
 * Handles a tap on a consult template. With a positive patientId, it opens ConsultEditActivity for
 * that patient and the chosen template. Otherwise it hands the template back to the caller with
 * RESULT_OK and closes.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;

import org.json.JSONException;

class TemplateItemClickListener implements AdapterView.OnItemClickListener {
	final ConsultTemplateActivity activity;
	
	TemplateItemClickListener(ConsultTemplateActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// List positions are one ahead of adapter indexes, so a tap at position 1 reads entity 0.
		Api_PRODUCT_SpuInfoEntity entity = activity.adapter.getEntity(position - 1);
		if(activity.patientId > 0) {
			Intent intent = new Intent(activity, ConsultEditActivity.class);
			intent.putExtra("patientId", activity.patientId);
			try {
				// If serialization throws JSONException, the intent is sent without a spuInfo
				// extra.
				intent.putExtra("spuInfo", entity.serialize().toString());
			} catch(JSONException ignored) {}
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent();
			try {
				intent.putExtra("spuInfo", entity.serialize().toString());
			} catch(JSONException ignored) {}
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
