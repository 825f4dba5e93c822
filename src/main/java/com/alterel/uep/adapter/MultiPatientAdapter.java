/*
 * Expandable list adapter that groups the doctor's patients under letter headers A to Z plus an
 * "other" header, and shows a check mark on each patient. setData wraps each patient with a
 * pinyin-initial sort key, sorts by that key and fills 27 fixed group objects. Only groups that
 * end up non-empty are exposed through groupList, which every position-based method indexes. Check
 * states live in selectedMap, keyed by userId, and are drawn from it on each bind. The group
 * objects are built once and reused, and their lists are cleared on every setData.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPatientAdapter extends BaseExpandableListAdapter
{
	public MultiPatientAdapter(Activity activity)
	{
		this.activity = activity;
		// Index 0 to 25 holds the letters in order, so the index equals a lowercase sort key minus
		// 97 (the code of 'a').
		this.letterGroups[0] = new MultiPatientLetterGroup(this, "A");
		this.letterGroups[1] = new MultiPatientLetterGroup(this, "B");
		this.letterGroups[2] = new MultiPatientLetterGroup(this, "C");
		this.letterGroups[3] = new MultiPatientLetterGroup(this, "D");
		this.letterGroups[4] = new MultiPatientLetterGroup(this, "E");
		this.letterGroups[5] = new MultiPatientLetterGroup(this, "F");
		this.letterGroups[6] = new MultiPatientLetterGroup(this, "G");
		this.letterGroups[7] = new MultiPatientLetterGroup(this, "H");
		this.letterGroups[8] = new MultiPatientLetterGroup(this, "I");
		this.letterGroups[9] = new MultiPatientLetterGroup(this, "J");
		this.letterGroups[10] = new MultiPatientLetterGroup(this, "K");
		this.letterGroups[11] = new MultiPatientLetterGroup(this, "L");
		this.letterGroups[12] = new MultiPatientLetterGroup(this, "M");
		this.letterGroups[13] = new MultiPatientLetterGroup(this, "N");
		this.letterGroups[14] = new MultiPatientLetterGroup(this, "O");
		this.letterGroups[15] = new MultiPatientLetterGroup(this, "P");
		this.letterGroups[16] = new MultiPatientLetterGroup(this, "Q");
		this.letterGroups[17] = new MultiPatientLetterGroup(this, "R");
		this.letterGroups[18] = new MultiPatientLetterGroup(this, "S");
		this.letterGroups[19] = new MultiPatientLetterGroup(this, "T");
		this.letterGroups[20] = new MultiPatientLetterGroup(this, "U");
		this.letterGroups[21] = new MultiPatientLetterGroup(this, "V");
		this.letterGroups[22] = new MultiPatientLetterGroup(this, "W");
		this.letterGroups[23] = new MultiPatientLetterGroup(this, "X");
		this.letterGroups[24] = new MultiPatientLetterGroup(this, "Y");
		this.letterGroups[25] = new MultiPatientLetterGroup(this, "Z");
		// The 27th group takes every patient whose key is not a lowercase a to z, and its title
		// comes from a string resource.
		this.letterGroups[26] = new MultiPatientLetterGroup(this, activity.getResources().getString(R.string.other));
	}

	/**
	 * Rebuilds the grouping from scratch on each call and then refreshes the list.
	 */
	public void setData(Api_DOCTOR_MyPatientEntity_ArrayResp patients)
	{
		this.data = patients;
		// A null response or a null list leaves no groups, so the list shows empty.
		if (this.data != null && this.data.value != null)
		{
			MultiSortablePatient[] patientArray = new MultiSortablePatient[patients.value.size()];
			for (int i = 0; i < patients.value.size(); ++i)
			{
				patientArray[i] = new MultiSortablePatient(this, patients.value.get(i));
			}
			// Arrays.sort on objects is stable, so patients with the same initial keep the order
			// the response gave them.
			Arrays.sort(patientArray, 0, patientArray.length, new MultiSortKeyComparator(this));
			this.groupList.clear();
			for (int i = 0; i < this.letterGroups.length; ++i)
			{
				this.letterGroups[i].patients.clear();
			}
			for (int i = 0; i < patientArray.length; ++i)
			{
				// For example, sort key 99 gives index 2, which goes to group "C". A key of 48
				// gives -48, which fails the range test and goes to the other group.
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
			// Groups are added in array order (A to Z, then other) and empty ones are skipped. A
			// group position therefore differs from the letterGroups index whenever earlier
			// letters are empty.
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
     * The positions are valid only against the latest setData. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public Api_DOCTOR_MyPatientEntity getPatient(int groupPosition, int childPosition)
    {
        return this.groupList.get(groupPosition).patients.get(childPosition);
    }

    @Override
	public Object getChild(int groupPosition, int childPosition)
	{
		// Child lookup returns null; use getPatient for the patient at a position.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Every id is 0, which matches hasStableIds returning false.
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

		ImageView checkboxImage = ((ImageView)convertView.findViewById(R.id.checkbox_image));
		checkboxImage.setVisibility(View.VISIBLE);
		// A userId seen for the first time is entered as false here, so the Boolean unboxing on
		// the next line never meets null.
		if(this.selectedMap.get(patient.userId) == null){
			this.selectedMap.put(patient.userId, false);
		}
		if (this.selectedMap.get(patient.userId)) {
			checkboxImage.setImageResource(R.drawable.invitecell_selceted_icon);
		} else {
			checkboxImage.setImageResource(R.drawable.invitecell_selcet_icon);
		}
		RoundImageView headIcon = ((RoundImageView)convertView.findViewById(R.id.header_icon));
		// With no head image, a fixed drawable is shown: type 3 gets its own icon, and any other
		// type gets the generic user icon.
		if(CommonUtils.isEmpty(patient.headImage)){
			if(patient.type == 3)
				headIcon.setImageResource(R.drawable.patient_da_icon);
			else
				headIcon.setImageResource(R.drawable.usericon);
		}else{
			// The same type 3 rule picks the fallback drawable used while the remote image loads
			// or if it fails.
			if(patient.type == 3)
			headIcon.setDefaultResourceId(R.drawable.patient_da_icon);
			else
			headIcon.setDefaultResourceId(R.drawable.usericon);
			// The suffix is appended to the image key for the size the image loader requests.
			headIcon.setImageKey(patient.headImage+"@200w_1l_2o");
		}
		((TextView) convertView.findViewById(R.id.name)).setText(patient.name);
		String sex = patient.sex;
		int age = CacheDateUtils.getAge(patient.birthday);

		// An age of 0 or less is left out. For example, sex "男" with age 35 shows "男35岁", while
		// age 0 shows only "男".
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
		// Ids are not stable because every group and child id is 0.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}

    /**
     * Check state keyed by userId; entries survive setData, so selections persist across
     * reloads of the same patients.
     */
    public Map<Long, Boolean> selectedMap = new HashMap<Long, Boolean>();

	/**
	 * The non-empty groups in display order; group positions index this list, not letterGroups.
	 */
	public List<MultiPatientLetterGroup> groupList = new ArrayList<MultiPatientLetterGroup>();

	/**
	 * The fixed groups for A to Z at indices 0 to 25, and the other group at index 26.
	 */
	MultiPatientLetterGroup[] letterGroups = new MultiPatientLetterGroup[27];

	Activity activity;

	/**
	 * The last response passed to setData, which may be null.
	 */
	Api_DOCTOR_MyPatientEntity_ArrayResp data;
}
