/*
 * Groups patients by their cancer field and shows them in an expandable list, with one heading per
 * distinct value and one row per patient. setPatients rebuilds groups from scratch through a
 * HashMap keyed by cancer, so heading order follows the map's iteration order, not input order.
 * Inside a heading, patients keep input order. Rows are drawn like LetterPatientAdapter's but
 * without service labels, and a tap opens the patient detail screen through
 * CancerPatientClickListener.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class PatientListAdapter2 extends BaseExpandableListAdapter {
	/**
	 * Read once from the fragment in that constructor, so it is null if the fragment is not
	 * attached yet; later inflation uses it.
	 */
	Activity activity;
	/**
	 * Null when built from an Activity; getChildView then registers context menus with the
	 * activity instead.
	 */
	BaseFragment host;
	public List<CancerGroup> groups = new ArrayList<CancerGroup>();
	/**
	 * Static, so every instance shares it; each setPatients call empties it.
	 */
	private static volatile HashMap<String, String> cancerCache = new HashMap<String, String>();

	public PatientListAdapter2(BaseFragment host) {
		this.host = host;
		this.activity = host.getActivity();
	}

	public PatientListAdapter2(Activity activity) {
		this.activity = activity;
	}

	public void setPatients(List<Api_DOCTOR_MyPatientEntity> entities) {
		if (entities == null) {
			cancerCache.clear();
			groups.clear();
			notifyDataSetChanged();// 刷新
		} else {
			Map<String, CancerGroup> map = new HashMap<String, CancerGroup>();
			for (int i = 0; i < entities.size(); i++) {
				Api_DOCTOR_MyPatientEntity entity = entities.get(i);
				String cancer = entity.cancer;
				// HashMap accepts a null key, so patients with a null cancer share one group,
				// while an empty string forms a separate group. getGroupView titles both 未分类.
				if (!map.containsKey(cancer)) {
					map.put(cancer, new CancerGroup(this, cancer));
				}
				map.get(cancer).patients.add(entity);
			}
			groups.clear();
			// Iterating the HashMap's keys gives an order that is neither alphabetical nor tied to
			// input order.
			for (String cancer : map.keySet())
				groups.add(map.get(cancer));
			cancerCache.clear();
			notifyDataSetChanged();// 刷新

		}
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
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		CancerPatientViewHolder holder;
		// A new row inflates cell_patient and stores a CancerPatientViewHolder as its tag. A
		// recycled row reuses that holder and keeps the previous patient's values unless a step
		// below overwrites them.
		if (convertView == null) {
			holder = new CancerPatientViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_patient, null);
			holder.cellView = convertView.findViewById(R.id.patient_cell_view);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.patient_icon);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.tagText = (TextView) convertView.findViewById(R.id.tag);
			holder.ageText = (TextView) convertView.findViewById(R.id.age);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.sex);
			holder.headerText = (TextView) convertView.findViewById(R.id.header_name);
			holder.divider = convertView.findViewById(R.id.cell_line);
			convertView.setTag(holder);
		} else {
			holder = (CancerPatientViewHolder) convertView.getTag();
		}

		final Api_DOCTOR_MyPatientEntity patient = groups.get(groupPosition).patients.get(childPosition);
		// The row carries the user id as its tag and is registered for a context menu, with the
		// host fragment when there is one, otherwise with the activity.
		holder.cellView.setTag(patient.userId);
		if (host != null)
			host.registerForContextMenu(holder.cellView);
		else
			activity.registerForContextMenu(holder.cellView);
		holder.cellView.setOnClickListener(new CancerPatientClickListener(this, patient));
		holder.avatar.setTag(patient);
		// Cleared so a recycled row drops another patient's overlay text; only the type 1
		// default-avatar paths set it again.
		holder.headerText.setText("");

		if (holder.avatar.getTag() != null) {
			Api_DOCTOR_MyPatientEntity temp = (Api_DOCTOR_MyPatientEntity) holder.avatar.getTag();
			// An empty head image or the literal text "null" counts as having no photo. Type 1
			// then gets getHeadDrawable's pick for the user id, plus lastTwoChars of the name.
			// Type 3 gets a fixed icon, and other types leave the avatar as it was.
			if (CommonUtils.isEmpty(temp.headImage) || "null".equals(temp.headImage)) {

				if (temp.type == 1)// 如果加载默认头像
				{
					holder.avatar.setImageResource(CacheDateUtils.getHeadDrawable(temp.userId));
					holder.headerText.setText(CacheDateUtils.lastTwoChars(temp.name));
				} else if (temp.type == 3)// 如果加载默认头像
				{
					holder.avatar.setImageResource(R.drawable.patient_da_icon);
				}
			} else {
				String temphead = temp.headImage;
				if (temp.type == 1) {
					holder.avatar.setDefaultResourceId(R.drawable.usericon);
				} else if (temp.type == 3) {
					holder.avatar.setDefaultResourceId(R.drawable.patient_da_icon);
				}
				// The default image is chosen by type before loading starts, and a fixed suffix is
				// appended to the image URL.
				holder.avatar.loadImage(temphead + "@200w_1l_2o");
			}
		} else if (patient.type == 1) {
			// Same defaults as above, used when the avatar tag reads back as null.
			holder.avatar.setImageResource(CacheDateUtils.getHeadDrawable(patient.userId));
			holder.headerText.setText(CacheDateUtils.lastTwoChars(patient.name));
		} else if (patient.type == 3) {
			holder.avatar.setImageResource(R.drawable.patient_da_icon);
		}

		holder.nameText.setText(patient.name);
		if (!CommonUtils.isEmpty(patient.cancer)) {
			holder.tagText.setText(patient.cancer);
			holder.tagText.setTextColor(R.color.gray);
		} else {
			holder.tagText.setText("未知");
		}
		// getAge's result is concatenated with 岁, so a result of 45 is shown as 45岁.
		String birth = CacheDateUtils.getAge(patient.birthday) + "岁";// 计算年龄
		holder.ageText.setText(birth);
		String sex = patient.sex;
		int sexId = 0;
		// Only the exact value 女 selects the women icon; any other value, including an empty
		// string, selects the men icon.
		if (sex.equals("女")) {
			sexId = R.drawable.sex_women_icon;
		} else {
			sexId = R.drawable.sex_men_icon;
		}
		holder.sexIcon.setImageResource(sexId);

		// 非最后一条时分隔线左侧缩进
		if (groups.get(groupPosition).patients.size() != childPosition + 1) {
			// The divider is full width and 1 px tall.
			int leftMargin = CacheDateUtils.dpToPx(activity, 10);
			// With three patients in a group, positions 0 and 1 get the 10dp left inset and
			// position 2 keeps its current layout params.
			LinearLayout.LayoutParams hs_layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
			hs_layoutParams2.setMargins(leftMargin, 0, 0, 0);
			holder.divider.setLayoutParams(hs_layoutParams2);
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).patients.size();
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The header layout is inflated only when no view is recycled; on reuse only its title
			// text is replaced.
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_cancertype, null);
		}
		TextView nameTextView = (TextView) convertView.findViewById(R.id.name);
		if (groups != null) {
			// A null group or a null or empty cancer value is shown as 未分类. A patient whose cancer
			// is "" therefore sits under a heading titled 未分类.
			if (groups.get(groupPosition) == null || groups.get(groupPosition).cancer == null || groups.get(groupPosition).cancer.length() == 0) {
				nameTextView.setText("未分类");
			} else
				nameTextView.setText(groups.get(groupPosition).cancer);
		}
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
