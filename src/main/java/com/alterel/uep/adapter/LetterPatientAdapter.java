/*
 * Turns a list of service purchases into patients grouped under headings A–Z plus a final
 * catch-all heading, shown in an expandable list. setPatients has buildPatientList keep purchases
 * with a positive buy count, map them per user and look up each buyer's patient record. It then
 * sorts those patients by PatientSortItem key with PatientSortComparator and drops them into 27
 * preallocated LetterGroup2 buckets. Only non-empty buckets are published in groups. getChildView
 * reads both groups and the per-user purchase map to draw each row and its service labels.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.patient.BaseFragment;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class LetterPatientAdapter extends BaseExpandableListAdapter {
	/**
	 * Taken from the host fragment in the constructor and dereferenced there at once, so the
	 * fragment must already be attached to an activity.
	 */
	Activity activity;
	BaseFragment host;
	/**
	 * Published non-empty buckets in index order; every expandable-list callback indexes into this
	 * list, not into letterGroups.
	 */
	public List<LetterGroup2> groups = new ArrayList<LetterGroup2>();
	/**
	 * Fixed buckets reused across setPatients calls: indices 0–25 hold A–Z and index 26 holds
	 * patients whose key falls outside a–z.
	 */
	LetterGroup2 letterGroups[] = new LetterGroup2[27];
	/**
	 * Maps a user id to that user's purchases with buyCount above 0. buildPatientList fills it,
	 * and getChildView reads it to draw service labels.
	 */
	private Map<Long, List<Api_ORDER_PurchaseServiceResData>> servicesByUser = new HashMap<Long, List<Api_ORDER_PurchaseServiceResData>>();

	public LetterPatientAdapter(BaseFragment host) {
		this.host = host;
		this.activity = host.getActivity();

		letterGroups[0] = new LetterGroup2(this, "A");
		letterGroups[1] = new LetterGroup2(this, "B");
		letterGroups[2] = new LetterGroup2(this, "C");
		letterGroups[3] = new LetterGroup2(this, "D");
		letterGroups[4] = new LetterGroup2(this, "E");
		letterGroups[5] = new LetterGroup2(this, "F");
		letterGroups[6] = new LetterGroup2(this, "G");
		letterGroups[7] = new LetterGroup2(this, "H");
		letterGroups[8] = new LetterGroup2(this, "I");
		letterGroups[9] = new LetterGroup2(this, "J");

		letterGroups[10] = new LetterGroup2(this, "K");
		letterGroups[11] = new LetterGroup2(this, "L");
		letterGroups[12] = new LetterGroup2(this, "M");
		letterGroups[13] = new LetterGroup2(this, "N");
		letterGroups[14] = new LetterGroup2(this, "O");
		letterGroups[15] = new LetterGroup2(this, "P");
		letterGroups[16] = new LetterGroup2(this, "Q");
		letterGroups[17] = new LetterGroup2(this, "R");
		letterGroups[18] = new LetterGroup2(this, "S");
		letterGroups[19] = new LetterGroup2(this, "T");

		letterGroups[20] = new LetterGroup2(this, "U");
		letterGroups[21] = new LetterGroup2(this, "V");
		letterGroups[22] = new LetterGroup2(this, "W");
		letterGroups[23] = new LetterGroup2(this, "X");
		letterGroups[24] = new LetterGroup2(this, "Y");
		letterGroups[25] = new LetterGroup2(this, "Z");

		// The catch-all title comes from a string resource, so construction reads resources
		// through the activity.
		letterGroups[26] = new LetterGroup2(this, activity.getResources().getString(R.string.other));
	}

	public void setPatients(List<Api_ORDER_PurchaseServiceResData> entities) {
		try {
			// Cleared first because buildPatientList only appends to it; otherwise purchases from
			// an earlier call would be shown again as labels.
			this.servicesByUser.clear();

			if (entities == null) {
				groups.clear();
				notifyDataSetChanged();// 刷新
			} else {
				// buildPatientList returns null rather than an empty list when no patient
				// qualifies, which the check below handles like an empty result.
				List<Api_DOCTOR_MyPatientEntity> vector_entities = buildPatientList(entities);
				if (vector_entities != null && vector_entities.size() > 0) {
					PatientSortItem sortList[] = new PatientSortItem[vector_entities.size()];
					for (int i = 0; i < vector_entities.size(); i++) {
						sortList[i] = new PatientSortItem(this, vector_entities.get(i));
					}
					// Sorting objects with Arrays.sort is stable, so patients with equal keys keep
					// their purchase-list order. The sorted order becomes the row order inside
					// each letter.
					Arrays.sort(sortList, 0, sortList.length, new PatientSortComparator(this));

					groups.clear();

					// The buckets are long-lived objects, so patients from the previous call must
					// be removed before they are refilled.
					for (int i = 0; i < letterGroups.length; i++)
						letterGroups[i].patients.clear();

					for (int i = 0; i < sortList.length; i++) {
						// sortKey is treated as a character code. Key 97 ('a') gives index 0 (A),
						// 98 gives 1 (B) and 122 ('z') gives 25 (Z). Any key below 97 or above
						// 122, for example 48, goes to bucket 26.
						int gindex = sortList[i].sortKey - 97;
						if (gindex < 0 || gindex >= 26)
							letterGroups[26].patients.add(sortList[i].patient);
						else
							letterGroups[gindex].patients.add(sortList[i].patient);
					}

					// Scanning the buckets in index order keeps the headings alphabetical with the
					// catch-all last, whatever order the patients were sorted into.
					for (int i = 0; i < letterGroups.length; i++)
						if (letterGroups[i].patients.size() > 0)
							groups.add(letterGroups[i]);
					notifyDataSetChanged();// 刷新
				} else {
					groups.clear();
					notifyDataSetChanged();// 刷新
				}
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Only the first qualifying purchase for a user triggers a patient lookup. A patient that is
	 * missing or whose status is not 0 is skipped, and its id never enters servicesByUser, so each
	 * later purchase by that user repeats the lookup. Later purchases by a kept user are appended
	 * to that user's list. Returns null when no patient is kept.
	 */
	private List<Api_DOCTOR_MyPatientEntity> buildPatientList(List<Api_ORDER_PurchaseServiceResData> entities) {
		List<Api_DOCTOR_MyPatientEntity> patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();

		if (entities != null) {
			for (Api_ORDER_PurchaseServiceResData purchase : entities) {
				// Purchases with a buyCount of 0 or less are ignored entirely: they neither add a
				// patient nor get a label.
				if (purchase.buyCount > 0) {
					if (!servicesByUser.containsKey(purchase.userId)) {
						List<Api_ORDER_PurchaseServiceResData> servicesOfUser = new ArrayList<Api_ORDER_PurchaseServiceResData>();
						servicesOfUser.add(purchase);
						Api_DOCTOR_MyPatientEntity patient = PatientService.getInstance().getMyPatient(purchase.userId);
						if (patient != null && patient.status == 0) {
							patients.add(patient);
							servicesByUser.put(purchase.userId, servicesOfUser);
						}
					} else {
						servicesByUser.get(purchase.userId).add(purchase);
					}
				}
			}
			if (patients.size() > 0)
				return patients;
		}
		return null;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Positions refer to the published groups list, so index 0 is the first non-empty letter,
		// not necessarily A.
		return groups.get(groupPosition).patients.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row inflates cell_patient and stores a PatientHeaderHolder as its tag. A recycled
		// row reuses that holder and keeps whatever the previous patient set unless a step below
		// overwrites it.
		PatientHeaderHolder holder;
		if (convertView == null) {
			holder = new PatientHeaderHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_patient, null);
			holder.rootView = convertView.findViewById(R.id.patient_cell_view);
			holder.avatarView = (RoundImageView) convertView.findViewById(R.id.patient_icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.tagView = (TextView) convertView.findViewById(R.id.tag);
			holder.ageView = (TextView) convertView.findViewById(R.id.age);
			holder.sexView = (ImageView) convertView.findViewById(R.id.sex);
			holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.service_tag);
			holder.headerNameView = (TextView) convertView.findViewById(R.id.header_name);
			holder.lineView = convertView.findViewById(R.id.cell_line);
			convertView.setTag(holder);
		} else {
			holder = (PatientHeaderHolder) convertView.getTag();
		}

		final Api_DOCTOR_MyPatientEntity patient = groups.get(groupPosition).patients.get(childPosition);
		try {
			// The row carries the user id as its tag and is registered for a context menu, with
			// the host fragment when there is one, otherwise with the activity.
			holder.rootView.setTag(patient.userId);
			if (host != null)
				host.registerForContextMenu(holder.rootView);
			else
				activity.registerForContextMenu(holder.rootView);
			holder.rootView.setOnClickListener(new InitialPatientClickListener(this, patient));
			holder.avatarView.setTag(patient);
			// Cleared so a recycled row does not keep another patient's overlay text; only the
			// type 1 default-avatar path writes it again.
			holder.headerNameView.setText("");

			if (holder.avatarView.getTag() != null) {
				Api_DOCTOR_MyPatientEntity temp = (Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag();
				// An empty head image or the literal text "null" counts as having no photo. Type 1
				// then gets the drawable getHeadDrawable picks from the user id, plus lastTwoChars
				// of the name as overlay text. Type 3 gets a fixed icon, and any other type leaves
				// the avatar as it was.
				if (CommonUtils.isEmpty(temp.headImage) || "null".equals(temp.headImage)) {

					if (temp.type == 1)// 如果加载默认头像
					{
						holder.avatarView.setImageResource(CacheDateUtils.getHeadDrawable(temp.userId));
						holder.headerNameView.setText(CacheDateUtils.lastTwoChars(temp.name));
					} else if (temp.type == 3)// 如果加载默认头像
					{
						holder.avatarView.setImageResource(R.drawable.patient_da_icon);
					}
				} else {
					String temphead = temp.headImage;
					if (temp.type == 1) {
						holder.avatarView.setDefaultResourceId(R.drawable.usericon);
					} else if (temp.type == 3) {
						holder.avatarView.setDefaultResourceId(R.drawable.patient_da_icon);
					}
					// The default image is chosen by type before loading starts, and a fixed
					// suffix is appended to the image URL.
					holder.avatarView.loadImage(temphead + "@200w_1l_2o");
				}
			} else {
				holder.avatarView.setImageResource(CacheDateUtils.getHeadDrawable(patient.userId));
				holder.headerNameView.setText(CacheDateUtils.lastTwoChars(patient.name));
			}

			holder.nameView.setText(patient.name);
			if (!CommonUtils.isEmpty(patient.cancer)) {
				holder.tagView.setText(patient.cancer);
				holder.tagView.setTextColor(R.color.gray);
			} else {
				holder.tagView.setText("未知");
			}

			// getAge's result is concatenated with 岁, so a result of 45 is shown as 45岁.
			String birth = CacheDateUtils.getAge(patient.birthday) + "岁";// 计算年龄
			holder.ageView.setText(birth);
			String sex = patient.sex;
			int sexId = 0;
			// Only the exact value 女 selects the women icon; any other value, including an empty
			// string, selects the men icon.
			if (sex.equals("女")) {
				sexId = R.drawable.sex_women_icon;
			} else {
				sexId = R.drawable.sex_men_icon;
			}
			holder.sexView.setImageResource(sexId);

			// Each of the user's purchases becomes one label, in purchase order. A label is white
			// 11sp text on a red-bordered background, 17dp tall with a 5dp left margin, and its
			// text comes from OrderService for the purchase's spuType. The container is emptied
			// first so a recycled row does not stack labels from its previous binding.
			if (servicesByUser.containsKey(patient.userId)) {
				holder.timeLayout.removeAllViews();
				for (Api_ORDER_PurchaseServiceResData purchase : servicesByUser.get(patient.userId)) {
					TextView tagView = new TextView(activity);
					tagView.setTextColor(activity.getResources().getColor(R.color.white));
					tagView.setTextSize(11);
					tagView.setText(OrderService.getInstance().getServiceTypeText(purchase.spuType));
					tagView.setBackgroundResource(R.drawable.button_border_red2);
					tagView.setGravity(Gravity.CENTER);
					int widthHeight = CacheDateUtils.dpToPx(activity, 17);
					LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, widthHeight);
					tagParams.setMargins(CacheDateUtils.dpToPx(activity, 5), 0, 0, 0);
					tagView.setLayoutParams(tagParams);
					holder.timeLayout.addView(tagView);
				}
			}

			// 非最后一条时分隔线左侧缩进
			if (groups.get(groupPosition).patients.size() != childPosition + 1) {
				// Applied as the left margin of the full-width, 1px-tall divider. In a group of
				// three, children 0 and 1 get the 10dp inset and child 2 keeps its current layout
				// params.
				int bottomMargin = CacheDateUtils.dpToPx(activity, 10);
				LinearLayout.LayoutParams hs_layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
				hs_layoutParams2.setMargins(bottomMargin, 0, 0, 0);
				holder.lineView.setLayoutParams(hs_layoutParams2);
			}

		} catch (Exception ex) {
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
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
		}
		TextView nameTextView = (TextView) convertView.findViewById(R.id.name);
		// The title is one of A–Z, or the resource-based catch-all title for bucket 26.
		nameTextView.setText(groups.get(groupPosition).letter);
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
