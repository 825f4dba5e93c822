/*
 * Expandable list adapter that groups patients by the pinyin initial of their names. It uses 26
 * letter headers plus an "other" header, with no selection state. setData wraps each patient in
 * SortablePatient2, sorts the wrappers stably by key and buckets each patient into one of 27
 * reusable PatientLetterGroup objects. It then exposes only the non-empty groups through
 * groupList. Every group and child position indexes groupList, so positions change whenever
 * letters gain or lose patients.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PatientGroupAdapter extends BaseExpandableListAdapter
{
	public PatientGroupAdapter(Activity activity)
	{
		this.activity = activity;
		// Letter groups sit at index key minus 97, so the lowercase key for 'a' lands at 0 and 'z'
		// at 25.
		this.letterGroups[0] = new PatientLetterGroup(this, "A");
		this.letterGroups[1] = new PatientLetterGroup(this, "B");
		this.letterGroups[2] = new PatientLetterGroup(this, "C");
		this.letterGroups[3] = new PatientLetterGroup(this, "D");
		this.letterGroups[4] = new PatientLetterGroup(this, "E");
		this.letterGroups[5] = new PatientLetterGroup(this, "F");
		this.letterGroups[6] = new PatientLetterGroup(this, "G");
		this.letterGroups[7] = new PatientLetterGroup(this, "H");
		this.letterGroups[8] = new PatientLetterGroup(this, "I");
		this.letterGroups[9] = new PatientLetterGroup(this, "J");
		this.letterGroups[10] = new PatientLetterGroup(this, "K");
		this.letterGroups[11] = new PatientLetterGroup(this, "L");
		this.letterGroups[12] = new PatientLetterGroup(this, "M");
		this.letterGroups[13] = new PatientLetterGroup(this, "N");
		this.letterGroups[14] = new PatientLetterGroup(this, "O");
		this.letterGroups[15] = new PatientLetterGroup(this, "P");
		this.letterGroups[16] = new PatientLetterGroup(this, "Q");
		this.letterGroups[17] = new PatientLetterGroup(this, "R");
		this.letterGroups[18] = new PatientLetterGroup(this, "S");
		this.letterGroups[19] = new PatientLetterGroup(this, "T");
		this.letterGroups[20] = new PatientLetterGroup(this, "U");
		this.letterGroups[21] = new PatientLetterGroup(this, "V");
		this.letterGroups[22] = new PatientLetterGroup(this, "W");
		this.letterGroups[23] = new PatientLetterGroup(this, "X");
		this.letterGroups[24] = new PatientLetterGroup(this, "Y");
		this.letterGroups[25] = new PatientLetterGroup(this, "Z");
		// Index 26 collects any key outside the lowercase a to z range; its title is the localized
		// "other" string.
		this.letterGroups[26] = new PatientLetterGroup(this, activity.getResources().getString(R.string.other));
	}

	/**
	 * Replaces the whole grouping on each call and notifies the list afterwards.
	 */
	public void setData(Api_DOCTOR_MyPatientEntity_ArrayResp patients)
	{
		this.data = patients;
		// A missing response or list clears the visible groups.
		if (this.data != null && this.data.value != null)
		{
			SortablePatient2[] patientArray = new SortablePatient2[patients.value.size()];
			for (int i = 0; i < patients.value.size(); ++i)
			{
				patientArray[i] = new SortablePatient2(this, patients.value.get(i));
			}
			// Object sorts in Java are stable, so equal initials keep the response order inside
			// each letter.
			Arrays.sort(patientArray, 0, patientArray.length, new SortKeyComparator2(this));
			this.groupList.clear();
			for (int i = 0; i < this.letterGroups.length; ++i)
			{
				// Every fixed group is emptied before refilling, because the same objects persist
				// across calls.
				this.letterGroups[i].patients.clear();
			}
			for (int i = 0; i < patientArray.length; ++i)
			{
				// For example, key 108 gives index 11, which is group "L". A key below 97 or above
				// 122 falls into the other group.
				int index = patientArray[i].sortKey - 97;
				if (index >= 0 && index < 26)
				{
					this.letterGroups[index].patients.add(patientArray[i].patient);
				}
				else
				{
					this.letterGroups[26].patients.add(patientArray[i].patient);
				}
			}
			// Empty letters are skipped, so the group at position 0 is the first letter that has
			// patients.
			for (int i = 0; i < this.letterGroups.length; ++i)
			{
				if (this.letterGroups[i].patients.size() > 0)
				{
					this.groupList.add(this.letterGroups[i]);
				}
			}
			notifyDataSetChanged();
		}
		else
		{
			this.groupList.clear();
			notifyDataSetChanged();
		}
	}

    /**
     * Positions refer to groupList as built by the last setData; an invalid pair throws
     * IndexOutOfBoundsException.
     */
    public Api_DOCTOR_MyPatientEntity getPatient(int groupPosition, int childPosition)
    {
        return this.groupList.get(groupPosition).patients.get(childPosition);
    }

    @Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Returns null; getPatient gives the patient for a position.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// All ids are 0, which is consistent with hasStableIds being false.
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectpatient, null);
		}
		Api_DOCTOR_MyPatientEntity patient = this.groupList.get(groupPosition).patients.get(childPosition);

		RoundImageView headIcon = ((RoundImageView)convertView.findViewById(R.id.header_icon));
		// Without a head image, type 3 patients get their own drawable and every other type gets
		// the generic icon.
		if(CommonUtils.isEmpty(patient.headImage)){
			if(patient.type == 3)
				headIcon.setImageResource(R.drawable.patient_da_icon);
			else
				headIcon.setImageResource(R.drawable.usericon);
		}else{
			// With a head image, the same type rule picks the fallback drawable, and the size
			// suffix is added to the key.
			if(patient.type == 3)
			headIcon.setDefaultResourceId(R.drawable.patient_da_icon);
			else
			headIcon.setDefaultResourceId(R.drawable.usericon);
			headIcon.setImageKey(patient.headImage+"@200w_1l_2o");
		}
		
		((TextView) convertView.findViewById(R.id.name)).setText(patient.name);

		String sex = patient.sex;
		int age = CacheDateUtils.getAge(patient.birthday);

		// A non-positive age is dropped. For example, "女" and age 28 give "女28岁", while age -1
		// gives "女".
		String age_text = age+"岁";
		((TextView) convertView.findViewById(R.id.p_info_textview)).setText(sex+(age<=0?"":age_text));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return this.groupList.get(groupPosition).patients.size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return null;
	}

	@Override
	public int getGroupCount()
	{
		return this.groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(this.groupList.get(groupPosition).title);

		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		// Ids cannot be stable because they are all 0.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

	/**
	 * The non-empty letter groups in A to Z order, followed by other; the list views read only
	 * this list.
	 */
	public List<PatientLetterGroup> groupList = new ArrayList<PatientLetterGroup>();

	/**
	 * The fixed groups, built in the constructor and reused on every setData.
	 */
	PatientLetterGroup[] letterGroups = new PatientLetterGroup[27];

	Activity activity;

	Api_DOCTOR_MyPatientEntity_ArrayResp data;
}
