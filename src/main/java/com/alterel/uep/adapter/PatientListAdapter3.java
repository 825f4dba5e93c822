/*
 * Binds the doctor's patients to cell_patient rows showing avatar, name, diagnosis tag, age, sex
 * icon and last-modified time. setPatients replaces the backing list and redraws. getView recycles
 * rows through a PatientViewHolder2 stored as the row's tag. It also attaches a fresh
 * PatientItemClickListener, so tapping a row opens that patient's visit plan.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.patient.BaseFragment;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class PatientListAdapter3 extends BaseAdapter {
	
	BaseFragment fragment;
	/**
	 * Read once from the fragment in the constructor, so it is whatever getActivity returned then;
	 * used for inflation, resources and as the Intent context in PatientItemClickListener.
	 */
	Activity activity;
	
	List<Api_DOCTOR_MyPatientEntity> list;
	
	public PatientListAdapter3(BaseFragment pfragment) {
		this.fragment = pfragment;
		activity = pfragment.getActivity();
	}
	
	/**
	 * A null argument becomes an empty list, so getView sees a non-null list after any call; both
	 * branches redraw.
	 */
	public void setPatients(List<Api_DOCTOR_MyPatientEntity> patients) {
		list = patients;
		if (list == null) {
			list = new ArrayList<Api_DOCTOR_MyPatientEntity>();
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Zero before setPatients has ever been called, while list is still null.
		return list != null ? list.size() : 0;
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
		PatientViewHolder2 holder = null;
		// First use of a row: inflate the cell and cache its child views in a holder so later
		// binds skip the findViewById lookups.
		if (convertView == null) {
			holder = new PatientViewHolder2();
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_patient, null);
			holder.cellView = convertView.findViewById(R.id.patient_cell_view);
			holder.icon = (RoundImageView) convertView.findViewById(R.id.patient_icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.tag = (TextView) convertView.findViewById(R.id.tag);
			holder.age = (TextView) convertView.findViewById(R.id.age);
			holder.sex = (ImageView) convertView.findViewById(R.id.sex);
			holder.time = (TextView) convertView.findViewById(R.id.time_tv);
			holder.headerName = (TextView) convertView.findViewById(R.id.header_name);
			holder.line = convertView.findViewById(R.id.cell_line);
			convertView.setTag(holder);
		} else {
			holder = (PatientViewHolder2) convertView.getTag();
		}
		Api_DOCTOR_MyPatientEntity apiPat = list.get(position);
		holder.cellView.setTag(apiPat.userId);
		holder.cellView.setOnClickListener(new PatientItemClickListener(this, apiPat));
		holder.icon.setTag(apiPat);
		// Cleared first so a recycled row does not keep the initials of a patient it showed
		// earlier.
		holder.headerName.setText("");
		if (holder.icon.getTag() == null) {
			if (apiPat.type == 1) {
				holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(apiPat.userId));
				holder.headerName.setText(CacheDateUtils.lastTwoChars(apiPat.name));
			} else if (apiPat.type == 3) {
				holder.icon.setImageResource(R.drawable.patient_da_icon);
			}
		} else {
			Api_DOCTOR_MyPatientEntity tMyPatient = (Api_DOCTOR_MyPatientEntity) holder.icon.getTag();
			// An empty headImage, or the literal text null, means no uploaded avatar: type 1 gets
			// a drawable picked from userId plus the last two characters of the name, type 3 a
			// fixed icon.
			if (CommonUtils.isEmpty(((Api_DOCTOR_MyPatientEntity) holder.icon
					.getTag()).headImage)
					|| "null".equals(((Api_DOCTOR_MyPatientEntity) holder.icon.getTag()).headImage)) {
				if (tMyPatient.type == 1) {
					holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(tMyPatient.userId));
					holder.headerName.setText(CacheDateUtils.lastTwoChars(tMyPatient.name));
				} else if (tMyPatient.type == 3) {
					holder.icon.setImageResource(R.drawable.patient_da_icon);
				}
			} else {
				if (tMyPatient.type == 1) {
					holder.icon.setDefaultResourceId(R.drawable.usericon);
				} else if (tMyPatient.type == 3) {
					holder.icon.setDefaultResourceId(R.drawable.patient_da_icon);
				}
				holder.icon.setDefaultResourceId(R.drawable.usericon);
				// Otherwise the remote image is requested by its key with a size suffix appended,
				// with usericon as the default resource.
				holder.icon.loadImage(((Api_DOCTOR_MyPatientEntity) holder.icon.getTag()).headImage + "@200w_1l_2o");
			}
		}
		holder.name.setText(apiPat.name);
		String cancerType = "";
		// A missing cancer value shows a fixed placeholder label; only a real value switches the
		// tag colour to gray.
		if (CommonUtils.isEmpty(apiPat.cancer)) {
			cancerType = "未知";
		} else {
			cancerType = apiPat.cancer;
			holder.tag.setTextColor(activity.getResources().getColor(R.color.gray));
		}
		holder.tag.setText(cancerType);
		String age = CacheDateUtils.getAge(apiPat.birthday) + "岁";
		holder.age.setText(age);
		int sexId = 0;
		// Only an exact match on the one sex string picks sex_women_icon; any other value, null
		// included, gets sex_men_icon.
		if ("女".equals(apiPat.sex))
			sexId = R.drawable.sex_women_icon;
		else
			sexId = R.drawable.sex_men_icon;
		holder.sex.setImageResource(sexId);
		String time = "随访：" + CacheDateUtils.formatSmartDateShort(apiPat.modifiedTime);
		holder.time.setText(time);
		
		// Every row but the last gets a 1px divider inset 10dp on the left; with 5 patients,
		// positions 0 to 3 are inset and position 4 keeps the params it already has.
		if (list.size() != position + 1) {
			int mLeft = CacheDateUtils.dpToPx(activity, 10.0F);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
			layoutParams.setMargins(mLeft, 0, 0, 0);
			holder.line.setLayoutParams(layoutParams);
		}
		
		return convertView;
	}

	
}
