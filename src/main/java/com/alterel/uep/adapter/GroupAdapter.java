/*
 * Builds an alphabetical, expandable doctor directory. setData keeps only clinic doctors and sorts
 * them by the pinyin initial of their real name. It files each one into one of 26 letter groups or
 * into a final group titled with the localized "other" string. Only non-empty groups are copied
 * into groups, the list every group and child lookup indexes, so group positions skip empty
 * letters. The fixed letterGroups array is reused across calls and cleared before each refill.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupAdapter extends BaseExpandableListAdapter {
	public List<LetterGroup> groups = new ArrayList<LetterGroup>();
	/**
	 * Indexes 0–25 hold A–Z and index 26 the catch-all; setData relies on this order when it turns
	 * a sort key into an index.
	 */
	LetterGroup[] letterGroups = new LetterGroup[27];
	Activity activity;

	/**
	 * Kept in response order, not sorted; the sorted order exists only in the groups.
	 */
	List<Api_DOCTOR_User> allDoctors = new ArrayList<Api_DOCTOR_User>();

	public GroupAdapter(Activity activity) {
		this.activity = activity;

		letterGroups[0] = new LetterGroup(this, "A");
		letterGroups[1] = new LetterGroup(this, "B");
		letterGroups[2] = new LetterGroup(this, "C");
		letterGroups[3] = new LetterGroup(this, "D");
		letterGroups[4] = new LetterGroup(this, "E");
		letterGroups[5] = new LetterGroup(this, "F");
		letterGroups[6] = new LetterGroup(this, "G");
		letterGroups[7] = new LetterGroup(this, "H");
		letterGroups[8] = new LetterGroup(this, "I");
		letterGroups[9] = new LetterGroup(this, "J");
		letterGroups[10] = new LetterGroup(this, "K");
		letterGroups[11] = new LetterGroup(this, "L");
		letterGroups[12] = new LetterGroup(this, "M");
		letterGroups[13] = new LetterGroup(this, "N");
		letterGroups[14] = new LetterGroup(this, "O");
		letterGroups[15] = new LetterGroup(this, "P");
		letterGroups[16] = new LetterGroup(this, "Q");
		letterGroups[17] = new LetterGroup(this, "R");
		letterGroups[18] = new LetterGroup(this, "S");
		letterGroups[19] = new LetterGroup(this, "T");
		letterGroups[20] = new LetterGroup(this, "U");
		letterGroups[21] = new LetterGroup(this, "V");
		letterGroups[22] = new LetterGroup(this, "W");
		letterGroups[23] = new LetterGroup(this, "X");
		letterGroups[24] = new LetterGroup(this, "Y");
		letterGroups[25] = new LetterGroup(this, "Z");
		letterGroups[26] = new LetterGroup(this, activity.getResources()
				.getString(R.string.other));
	}

	/**
	 * A null response is ignored. Only doctors with isClinic == 1 are kept. If none remain, the
	 * shown groups stay unchanged, but getUsers() is empty.
	 */
	public void setData(Api_DOCTOR_User_ArrayResp doctors) {
		if (doctors == null || doctors.value == null)
			return;

		allDoctors.clear();
		for (Api_DOCTOR_User doc : doctors.value) {
			if(doc.isClinic==1)
			allDoctors.add(doc);
		}
		if (allDoctors.size() <= 0) {
			return;
		}

		SortableDoctor[] sortables = new SortableDoctor[allDoctors.size()];

		for (int i = 0; i < allDoctors.size(); i++) {
			sortables[i] = new SortableDoctor(this, allDoctors.get(i));
		}

		// Arrays.sort on objects is stable, so doctors with the same initial keep their response
		// order within a group.
		Arrays.sort(sortables, 0, sortables.length, new PinyinComparator(this));
		// The visible list and the letter groups are cleared only after every sort key has been
		// built, so an exception there leaves the old grouping shown.
		groups.clear();
		for (int i = 0; i < letterGroups.length; i++) {
			letterGroups[i].doctors.clear();
		}

		for (int j = 0; j < sortables.length; j++) {
			// Example: a key of 'c' gives index 2, the C group; a digit or any key outside
			// 'a'..'z' goes to the last group.
			int index = sortables[j].sortKey - 'a';
			if (index >= 0 && index < 26) {
				letterGroups[index].doctors.add(sortables[j].doctor);
			} else {
				letterGroups[26].doctors.add(sortables[j].doctor);
			}
		}

		// Walking letterGroups in index order keeps the visible groups alphabetical, with the
		// catch-all last.
		for (int i = 0; i < letterGroups.length; i++) {
			if (letterGroups[i].doctors.size() > 0)
				groups.add(letterGroups[i]);
		}

		notifyDataSetChanged();
	}

	/**
	 * Group positions count only the visible, non-empty groups, not the fixed letterGroups array.
	 */
	public Api_DOCTOR_User getUser(int groupPosition, int childPosition) {
		return groups.get(groupPosition).doctors.get(childPosition);
	}

	/**
	 * Returns the live list, not a copy. It holds only the clinic doctors from the last setData
	 * call.
	 */
	public List<Api_DOCTOR_User> getUsers() {
		return this.allDoctors;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns no object; callers use getUser to get a child's doctor.
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.cell_doctor, null);
		}

		Api_DOCTOR_User du = groups.get(groupPosition).doctors
				.get(childPosition);
		RoundImageView head = (RoundImageView) convertView
				.findViewById(R.id.head);
		head.setImageKey(du.headerImageUrl);
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(du.realName);
		TextView hospital = (TextView) convertView.findViewById(R.id.hospital);
		hospital.setText(du.hospital);
		convertView.findViewById(R.id.addbtn).setVisibility(View.GONE);
		TextView myFriendTextView = (TextView) convertView
				.findViewById(R.id.friend_label);
		// setData admits only clinic doctors, so every row built from its data shows this label.
		if (du.isClinic == 1) {
			myFriendTextView.setVisibility(View.VISIBLE);
			myFriendTextView.setText(R.string.doctorgroup_label);
		} else {
			myFriendTextView.setVisibility(View.GONE);
		}
		// Child rows hide the add button and show the arrow whatever the doctor.
		convertView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).doctors.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.cell_addrbooktitle, null);
		}

		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(groups.get(groupPosition).letter);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
