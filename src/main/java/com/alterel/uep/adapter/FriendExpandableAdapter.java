/*
 * Shows doctors in an expandable list, split into A to Z sections plus one "other" section.
 * setData wraps each doctor with an initial key and sorts by that key. It then empties every
 * section, files each doctor by its key, and copies only the non-empty sections into groups, in
 * letter order, before notifying the list. Child rows show an avatar (either a loaded image, or a
 * drawable with name initials), the name and the hospital. getUser and the view methods index
 * groups directly.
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
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FriendExpandableAdapter extends BaseExpandableListAdapter {
    Activity activity;
	/**
	 * Holds only the non-empty sections, A to Z then other; it is rebuilt on each setData call
	 * that carries data.
	 */
	public List<DoctorLetterGroup2> groups;
	/**
	 * Always 27 slots: 0 to 25 for a to z, 26 for everything else. The same group objects are
	 * reused across setData calls.
	 */
	DoctorLetterGroup2[] letterGroups;
	
	public FriendExpandableAdapter(Activity aActivity){
		groups = new ArrayList<>();
		letterGroups = new DoctorLetterGroup2[27];
		activity = aActivity;
		// Slot i holds the letter 'A' + i, so sortKey - 'a' maps straight to a slot, e.g. key 'c'
		// gives 2, the C section.
		letterGroups[0] = new DoctorLetterGroup2(this,"A");
		letterGroups[1] = new DoctorLetterGroup2(this,"B");
		letterGroups[2] = new DoctorLetterGroup2(this,"C");
		letterGroups[3] = new DoctorLetterGroup2(this,"D");
		letterGroups[4] = new DoctorLetterGroup2(this,"E");
		letterGroups[5] = new DoctorLetterGroup2(this,"F");
		letterGroups[6] = new DoctorLetterGroup2(this,"G");
		letterGroups[7] = new DoctorLetterGroup2(this,"H");
		letterGroups[8] = new DoctorLetterGroup2(this,"I");
		letterGroups[9] = new DoctorLetterGroup2(this,"J");
		letterGroups[10] = new DoctorLetterGroup2(this,"K");
		letterGroups[11] = new DoctorLetterGroup2(this,"L");
		letterGroups[12] = new DoctorLetterGroup2(this,"M");
		letterGroups[13] = new DoctorLetterGroup2(this,"N");
		letterGroups[14] = new DoctorLetterGroup2(this,"O");
		letterGroups[15] = new DoctorLetterGroup2(this,"P");
		letterGroups[16] = new DoctorLetterGroup2(this,"Q");
		letterGroups[17] = new DoctorLetterGroup2(this,"R");
		letterGroups[18] = new DoctorLetterGroup2(this,"S");
		letterGroups[19] = new DoctorLetterGroup2(this,"T");
		letterGroups[20] = new DoctorLetterGroup2(this,"U");
		letterGroups[21] = new DoctorLetterGroup2(this,"V");
		letterGroups[22] = new DoctorLetterGroup2(this,"W");
		letterGroups[23] = new DoctorLetterGroup2(this,"X");
		letterGroups[24] = new DoctorLetterGroup2(this,"Y");
		letterGroups[25] = new DoctorLetterGroup2(this,"Z");
		// The last slot's label is a localized string, not a letter.
		letterGroups[26] = new DoctorLetterGroup2(this,activity.getResources().getString(R.string.other));
	}
	
	public void setData(Api_DOCTOR_User_ArrayResp doctors){
		// With no data, the previous groups are kept and the list is only refreshed.
		if(doctors == null || doctors.value == null){
			notifyDataSetChanged();
		}else{
			SortableDoctor3 sortables[] = new SortableDoctor3[doctors.value.size()];
			for (int i = 0; i < doctors.value.size(); i++) {
				sortables[i] = new SortableDoctor3(this,doctors.value.get(i));
			}
			// Arrays.sort on objects is stable, so doctors sharing an initial keep their input
			// order.
			Arrays.sort(sortables, 0, sortables.length, new DoctorSortComparator(this));
			// Sections must be emptied here because the same group objects persist across calls.
			groups.clear();
			for(int i = 0;i < letterGroups.length;i ++){
				letterGroups[i].doctors.clear();
			}
			// Initials outside a-z go to the last ("other") group
			for(int i = 0;i < sortables.length;i ++){
				// For example, key 'm' gives 12, which is the M slot.
				int index = sortables[i].sortKey - 'a';
				if(index >= 0 && index < 26){
					letterGroups[index].doctors.add(sortables[i].doctor);
				}else{
					letterGroups[26].doctors.add(sortables[i].doctor);
				}
			}
			// The array order sets the section order, so the other section always comes last.
			for(int i = 0;i < letterGroups.length;i ++){
				if(letterGroups[i].doctors.size() > 0){
					groups.add(letterGroups[i]);
				}
			}
			notifyDataSetChanged();
		}
	}
	public Api_DOCTOR_User getUser(int groupPosition,int childPosition){
		// There is no bounds check; an invalid position throws.
		return groups.get(groupPosition).doctors.get(childPosition);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		 
		 // Only the inflated view is recycled, with no holder, so every child view is looked up on
		 // each call.
		 if (convertView == null) {
	          convertView = activity.getLayoutInflater().inflate(R.layout.cell_doctor, null);
		 }
	        Api_DOCTOR_User entity = groups.get(groupPosition).doctors.get(childPosition);

	        RoundImageView head = (RoundImageView)convertView.findViewById(R.id.head);
	        TextView headerName =(TextView)convertView.findViewById(R.id.header_name);
	        // Cleared first because a recycled row may still show another doctor's initials.
	        headerName.setText("");
	        head.setTag(entity);
	        head.setImageResource(R.drawable.usericon);
	        if(head.getTag() != null){
				// A URL that is empty or the literal text null counts as missing. Otherwise the
				// image loads with a fixed suffix appended, and usericon is the default.
				if (!CommonUtils.isEmpty((((Api_DOCTOR_User)head.getTag()).headerImageUrl) )  && !"null".equals(((Api_DOCTOR_User)head.getTag()).headerImageUrl)) {
					head.setDefaultResourceId(R.drawable.usericon);
					head.loadImage(((Api_DOCTOR_User)head.getTag()).headerImageUrl+ "@200w_1l_2o");
				}else{
						// Without an image, a drawable chosen from the doctor id is shown, plus
						// initials from the real name.
						head.setImageResource(CacheDateUtils.getHeadDrawable(entity.id));
						headerName.setText(CacheDateUtils.lastTwoChars( entity.realName));
				}
			}
	        TextView name = (TextView)convertView.findViewById(R.id.name);
	        name.setText(entity.realName);
	        TextView hospital = (TextView)convertView.findViewById(R.id.hospital);
	        // The literal text null is shown as blank, the same as a real null.
	        if (entity.hospital == null || "null".equals(entity.hospital)) {
	        	hospital.setText("");
			} else {
				hospital.setText(entity.hospital);
			}

	        // Hidden on every bind, so a recycled row never shows them.
	        convertView.findViewById(R.id.addbtn).setVisibility(View.GONE);
	        convertView.findViewById(R.id.arrow).setVisibility(View.GONE);
		 return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).doctors.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// The group object is the section label, while getChild and the id methods return
		// placeholders.
		return groups.get(groupPosition).letter;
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
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
	      }
		 TextView name = (TextView)convertView.findViewById(R.id.name);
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
