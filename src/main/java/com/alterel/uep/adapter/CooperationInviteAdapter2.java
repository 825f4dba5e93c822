/*
 * Groups doctors into alphabetical sections for an expandable list in which the user can tick
 * doctors. setData drops doctors already present in the applied map and wraps the rest in
 * SortableDoctor2 to compute a pinyin sort key. It then sorts them with SortKeyComparator3, drops
 * each into one of 27 reusable SectionGroup buckets, and publishes only the non-empty buckets
 * through groups. getGroupView and getChildView read groups by position, and each row's tick is
 * drawn from selectedUsers, which callers fill and read through getSelectedUsers.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CooperationInviteAdapter2 extends BaseExpandableListAdapter{
	Activity activity;
	/**
	 * Visible groups, in A-to-Z order then "other"; rebuilt by every call to setData.
	 */
	public List<SectionGroup> groups = new ArrayList<SectionGroup>();
	/**
	 * Fixed buckets: indexes 0 to 25 are a to z and 26 is the other section. They are built once
	 * here and cleared, not recreated, on each setData call.
	 */
	SectionGroup[] letterGroups = new SectionGroup[27];
	/**已经选择的医生列表,键为用户id*/
	public Map <Long, Api_DOCTOR_User> selectedUsers = new LinkedHashMap<Long, Api_DOCTOR_User>();
	public CooperationInviteAdapter2(Activity activity) {
		this.activity = activity;
		
		// The order of these assignments must match sortKey - 97 in setData, so index 0 holds the
		// bucket for key 97.
		letterGroups[0] = new SectionGroup(this, "A");
		letterGroups[1] = new SectionGroup(this, "B");
		letterGroups[2] = new SectionGroup(this, "C");
		letterGroups[3] = new SectionGroup(this, "D");
		letterGroups[4] = new SectionGroup(this, "E");
		letterGroups[5] = new SectionGroup(this, "F");
		letterGroups[6] = new SectionGroup(this, "G");
		letterGroups[7] = new SectionGroup(this, "H");
		letterGroups[8] = new SectionGroup(this, "I");
		letterGroups[9] = new SectionGroup(this, "J");
		letterGroups[10] = new SectionGroup(this, "K");
		letterGroups[11] = new SectionGroup(this, "L");
		letterGroups[12] = new SectionGroup(this, "M");
		letterGroups[13] = new SectionGroup(this, "N");
		letterGroups[14] = new SectionGroup(this, "O");
		letterGroups[15] = new SectionGroup(this, "P");
		letterGroups[16] = new SectionGroup(this, "Q");
		letterGroups[17] = new SectionGroup(this, "R");
		letterGroups[18] = new SectionGroup(this, "S");
		letterGroups[19] = new SectionGroup(this, "T");
		letterGroups[20] = new SectionGroup(this, "U");
		letterGroups[21] = new SectionGroup(this, "V");
		letterGroups[22] = new SectionGroup(this, "W");
		letterGroups[23] = new SectionGroup(this, "X");
		letterGroups[24] = new SectionGroup(this, "Y");
		letterGroups[25] = new SectionGroup(this, "Z");
		// The last bucket collects every doctor whose key falls outside the letter range, and its
		// title comes from a string resource.
		letterGroups[26] = new SectionGroup(this, activity.getResources().getString(R.string.other));
	
	}
	
	/**
	 * A null response or value returns early and leaves the current groups as they are.
	 * appliedDocs is read for every doctor, so callers must pass a map, even an empty one.
	 */
	public void setData(Api_DOCTOR_User_ArrayResp response, Map<Long, Long> appliedDocs) {
		if(response == null || response.value == null) {
			return;
		}
		List<Api_DOCTOR_User> doctors = new ArrayList<Api_DOCTOR_User>();
		for(int i = 0; i < response.value.size(); i++) {
			
			// A doctor is kept only when its id has no entry in appliedDocs or maps to null.
			if(appliedDocs.get(response.value.get(i).id) == null){
				doctors.add(response.value.get(i));
			}
		}
		
		SortableDoctor2[] sortableDocs = new SortableDoctor2[doctors.size()];
		for(int i = 0; i < doctors.size(); i++) {
			sortableDocs[i] = new SortableDoctor2(this, doctors.get(i));
		}
		SortKeyComparator3 comparator = new SortKeyComparator3(this);
		// Arrays.sort on objects is stable, so doctors with the same key keep the order the
		// response listed them in.
		Arrays.sort(sortableDocs, 0, sortableDocs.length, comparator);
		// The visible list and every bucket are both reset before refilling, so nothing from an
		// earlier response survives.
		groups.clear();
		
		for(int i = 0; i < letterGroups.length; i++) {
			letterGroups[i].doctors.clear();
		}
		
		for(int i = 0; i < sortableDocs.length; i++) {
			// Keys are shifted so that 97 becomes 0. For example, a key of 99 gives 2 and the
			// doctor goes into bucket C, while a key of 35 gives -62 and goes to the other bucket.
			int pinyinKey = sortableDocs[i].sortKey - 97;
			if(pinyinKey >= 0 && pinyinKey < 26) {
				letterGroups[pinyinKey].doctors.add(sortableDocs[i].doctor);
			} else {
				letterGroups[26].doctors.add(sortableDocs[i].doctor);
			}
		}
		
		// Walking the buckets in array order yields A to Z and then other, skipping empty letters,
		// so group positions shift with the data.
		for(int i = 0; i < letterGroups.length; i++) {
			if(letterGroups[i].doctors.size() > 0) {
				groups.add(letterGroups[i]);
			}
		}
		
		
		this.notifyDataSetChanged();
		
	}
	
	public Api_DOCTOR_User getDoctor(int groupIndex, int childIndex) {
		return groups.get(groupIndex).doctors.get(childIndex);
	}
	
	public Map <Long, Api_DOCTOR_User> getSelectedUsers() {
		return selectedUsers;
	}
	
	@Override
	public Object getChild(int groupIndex, int childIndex) {
		return null;
	}

	@Override
	public long getChildId(int groupIndex, int childIndex) {
		return 0;
	}

	@Override
	public View getChildView(int groupIndex, int childIndex,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View view = convertView;
		if (null == view) {
			// Rows are reused through convertView, so every field below is set on each bind,
			// including hiding views, to clear whatever the previous doctor left.
			view = activity.getLayoutInflater().inflate(R.layout.cell_selectsessiondoctor, null);
		}
		Api_DOCTOR_User user = groups.get(groupIndex).doctors.get(childIndex);
		RoundImageView imageView = (RoundImageView)view.findViewById(R.id.head);
		imageView.setTag(user);
		
		if(imageView.getTag() == null){
			imageView.setImageResource(R.drawable.usericon);
		}else if(((Api_DOCTOR_User)imageView.getTag()).headerImageUrl == null){
			imageView.setImageResource(R.drawable.usericon);
		}else{
			imageView.setDefaultResourceId(R.drawable.usericon);
			imageView.loadImage(((Api_DOCTOR_User)imageView.getTag()).headerImageUrl  + "@200w_1l_2o");
		}
		
		TextView textView = (TextView)view.findViewById(R.id.name);
		textView.setText(user.realName);
		textView = (TextView)view.findViewById(R.id.hospital);
		textView.setText(user.hospital == null ? "" :  user.hospital);

		// Only an isClinic value of 1 shows the label; any other value hides it, so a recycled row
		// does not keep it.
		if(user.isClinic == 1){
			 textView = (TextView)view.findViewById(R.id.friend_label);
			 textView.setVisibility(TextView.VISIBLE);
			 textView.setText(R.string.doctorgroup_label);
		}else{
			 view.findViewById(R.id.friend_label).setVisibility(TextView.GONE);
		}
		
		View btn = view.findViewById(R.id.addbtn);
		btn.setVisibility(ImageView.GONE);
		

		ImageView imgCheckView = (ImageView)view.findViewById(R.id.checkbox);
		// Check state comes from selectedUsers keyed by user id, so it survives scrolling and
		// reloads.
		if(selectedUsers.containsKey(user.id)){
			imgCheckView.setImageResource(R.drawable.invitecell_selceted_icon);
		}else{
			imgCheckView.setImageResource(R.drawable.invitecell_selcet_icon);
		}
		return view;
	}

	@Override
	public int getChildrenCount(int groupIndex) {
		return groups.get(groupIndex).doctors.size();
	}

	@Override
	public Object getGroup(int groupIndex) {
		return null;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupIndex) {
		return 0;
	}

	@Override
	public View getGroupView(int groupIndex, boolean isExpanded,
			View convertView, ViewGroup parent) {
		View view = convertView;
		if(null == view) {
			view = activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
		}
		
		TextView textView = (TextView)view.findViewById(R.id.name);
		textView.setText(groups.get(groupIndex).title);
		
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupIndex, int childIndex) {
		return true;
	}
}
