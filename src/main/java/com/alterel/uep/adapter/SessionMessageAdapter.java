/*
 * Shows session messages as patient rows, reading each message's content as a patient id. getView
 * clears the row, tags it with its message and asks the patient service to load that patient. The
 * load's listener posts the row update to the UI thread. A holder kept in each inflated row's tag
 * spares recycled rows the view lookups. Loaded patients are stored in patientCache, keyed by
 * message id, and getPatientCache exposes that map.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LableEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionMessageAdapter extends BaseAdapter {
	List<Api_SESSION_SessionMessage> messages;
	Activity activity;
	/**
	 * Keyed by message id, not patient id; it gains an entry for every loaded patient and is not
	 * cleared in this class.
	 */
	Map<Long,Api_DOCTOR_PatientBasicEntity> patientCache = new HashMap<Long,Api_DOCTOR_PatientBasicEntity>();
	
	public SessionMessageAdapter(Activity activity) {
		this.activity = activity;
	}

	/**
	 * A null list is replaced by an empty one, so getView sees no null list after this call; a
	 * non-null list is kept as given, not copied.
	 */
	public void setMessages(List<Api_SESSION_SessionMessage> messages) {
		this.messages = messages;
		if (this.messages == null) {
			this.messages = new ArrayList<Api_SESSION_SessionMessage>();
			notifyDataSetChanged();
		}else{
			notifyDataSetChanged();
		}
	}

	public Map<Long,Api_DOCTOR_PatientBasicEntity> getPatientCache(){
		return patientCache;
	}
	
	@Override
	public int getCount() {
		return messages != null ? messages.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PatientViewHolder3 v;
		// Only freshly inflated rows get a new holder; recycled rows read theirs back from the
		// row's tag.
		if (convertView == null) {
			v = new PatientViewHolder3();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.cell_patient, null);
			v.rootView = convertView.findViewById(R.id.patient_cell_view);
			v.avatar = (RoundImageView) convertView
					.findViewById(R.id.patient_icon);
			v.nameView = (TextView) convertView.findViewById(R.id.name);
			v.tagView = (TextView) convertView.findViewById(R.id.tag);
			v.ageView = (TextView) convertView.findViewById(R.id.age);
			v.sexIcon = (ImageView) convertView.findViewById(R.id.sex);
			convertView.setTag(v);
		} else {
			v = (PatientViewHolder3) convertView.getTag();
		}

		final Api_SESSION_SessionMessage message = messages.get(position);
		// The row's current message, so a patient load that ends after the row is reused leaves
		// it alone.
		v.nameView.setText("");
		v.nameView.setTag(message);
		// the message content holds the patient id
		PatientService.getInstance().loadPatient(CommonUtils.toLong(message.content, 0),
				new PatientInfoCallback2(this, message, v));

		return convertView;
	}

	/**
	 * Wraps each label name in a font tag followed by a space, for Html.fromHtml. Example: labels
	 * A and B give "<font>A</font> <font>B</font> ". A null list gives null, and an empty list
	 * gives an empty string.
	 */
	public String joinLabels(List<Api_DOCTOR_LableEntity> tags) {
		if (tags == null)
			return null;

		String result = "";

		for (Api_DOCTOR_LableEntity tag : tags) {
			result += "<font>" + tag.labelName + "</font> ";
		}

		return result;
	}
}
