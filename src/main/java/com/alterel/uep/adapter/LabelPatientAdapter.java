/*
 * Shows patients in an expandable list grouped by the initial of their names, with one group per
 * letter A to Z and a final group for everything else. setPatients wraps each patient in a
 * SortablePatient, sorts by its key, buckets the patients by key into the fixed letterGroups
 * table, and copies the non-empty buckets into groups in table order. The view methods then draw
 * letter headers and patient rows by position from groups. Rows register for a context menu
 * through the fragment when the adapter was built from one, and through the activity otherwise; a
 * click opens the patient's detail screen.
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
import java.util.Arrays;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class LabelPatientAdapter extends BaseExpandableListAdapter {

    /**
     * Holds only the non-empty buckets, in A to Z order followed by the other group; these are the
     * same objects held in letterGroups.
     */
    public List<LetterGroup3> groups = new ArrayList<LetterGroup3>();

    /**
     * Null when the adapter is built from an Activity; when set, context menus register through
     * it.
     */
    BaseFragment fragment;
    Activity activity;

    /**
     * A fixed 27-slot table: indexes 0 to 25 are A to Z and 26 is the other group. Each
     * constructor builds it once, and every non-null setPatients call refills it.
     */
    LetterGroup3[] letterGroups = new LetterGroup3[27];

    public LabelPatientAdapter(Activity activity) {
        this.activity = activity;

        letterGroups[0] = new LetterGroup3(this, "A");
        letterGroups[1] = new LetterGroup3(this, "B");
        letterGroups[2] = new LetterGroup3(this, "C");
        letterGroups[3] = new LetterGroup3(this, "D");
        letterGroups[4] = new LetterGroup3(this, "E");
        letterGroups[5] = new LetterGroup3(this, "F");
        letterGroups[6] = new LetterGroup3(this, "G");
        letterGroups[7] = new LetterGroup3(this, "H");
        letterGroups[8] = new LetterGroup3(this, "I");
        letterGroups[9] = new LetterGroup3(this, "J");
        letterGroups[10] = new LetterGroup3(this, "K");
        letterGroups[11] = new LetterGroup3(this, "L");
        letterGroups[12] = new LetterGroup3(this, "M");
        letterGroups[13] = new LetterGroup3(this, "N");
        letterGroups[14] = new LetterGroup3(this, "O");
        letterGroups[15] = new LetterGroup3(this, "P");
        letterGroups[16] = new LetterGroup3(this, "Q");
        letterGroups[17] = new LetterGroup3(this, "R");
        letterGroups[18] = new LetterGroup3(this, "S");
        letterGroups[19] = new LetterGroup3(this, "T");
        letterGroups[20] = new LetterGroup3(this, "U");
        letterGroups[21] = new LetterGroup3(this, "V");
        letterGroups[22] = new LetterGroup3(this, "W");
        letterGroups[23] = new LetterGroup3(this, "X");
        letterGroups[24] = new LetterGroup3(this, "Y");
        letterGroups[25] = new LetterGroup3(this, "Z");
        // The label for slot 26 comes from the other string resource, so it follows the app's
        // resources rather than a fixed letter.
        letterGroups[26] = new LetterGroup3(this, activity.getResources().getString(R.string.other));
    }

    /**
     * Builds the same table as the Activity constructor. The fragment must already be attached,
     * because getActivity supplies the activity used for the other label.
     */
    public LabelPatientAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();

        letterGroups[0] = new LetterGroup3(this, "A");
        letterGroups[1] = new LetterGroup3(this, "B");
        letterGroups[2] = new LetterGroup3(this, "C");
        letterGroups[3] = new LetterGroup3(this, "D");
        letterGroups[4] = new LetterGroup3(this, "E");
        letterGroups[5] = new LetterGroup3(this, "F");
        letterGroups[6] = new LetterGroup3(this, "G");
        letterGroups[7] = new LetterGroup3(this, "H");
        letterGroups[8] = new LetterGroup3(this, "I");
        letterGroups[9] = new LetterGroup3(this, "J");
        letterGroups[10] = new LetterGroup3(this, "K");
        letterGroups[11] = new LetterGroup3(this, "L");
        letterGroups[12] = new LetterGroup3(this, "M");
        letterGroups[13] = new LetterGroup3(this, "N");
        letterGroups[14] = new LetterGroup3(this, "O");
        letterGroups[15] = new LetterGroup3(this, "P");
        letterGroups[16] = new LetterGroup3(this, "Q");
        letterGroups[17] = new LetterGroup3(this, "R");
        letterGroups[18] = new LetterGroup3(this, "S");
        letterGroups[19] = new LetterGroup3(this, "T");
        letterGroups[20] = new LetterGroup3(this, "U");
        letterGroups[21] = new LetterGroup3(this, "V");
        letterGroups[22] = new LetterGroup3(this, "W");
        letterGroups[23] = new LetterGroup3(this, "X");
        letterGroups[24] = new LetterGroup3(this, "Y");
        letterGroups[25] = new LetterGroup3(this, "Z");
        letterGroups[26] = new LetterGroup3(this, activity.getResources().getString(R.string.other));
    }

    /**
     * A null list clears groups but leaves the old patients in letterGroups until the next
     * non-null call.
     */
    public void setPatients(List<Api_DOCTOR_MyPatientEntity> patients) {

        if (patients == null) {
            groups.clear();
            notifyDataSetChanged();
        } else {

            SortablePatient[] ps2 = new SortablePatient[patients.size()];
            for (int i = 0; i < patients.size(); i++) {
                ps2[i] = new SortablePatient(this, patients.get(i));
            }

            // Arrays.sort on objects is stable, so patients with equal keys keep their input
            // order. Every patient in a letter bucket has the same key, so the sort only changes
            // order inside the other group, where patients end up in ascending key order.
            Arrays.sort(ps2, 0, ps2.length, new SortKeyComparator(this));
            groups.clear();

            // The buckets are reused across calls, so each one is emptied first; otherwise
            // patients from the previous list would remain.
            for (int i = 0; i < letterGroups.length; i++) {
                letterGroups[i].patients.clear();
            }

            for (int i = 0; i < ps2.length; i++) {
                // 97 is the character code of 'a', so keys 97 to 122 map to slots 0 to 25; for
                // example, key 99 gives j = 2, the C group. Any other key, such as 53 giving j =
                // -44, goes to slot 26.
                int j = ps2[i].sortKey - 97;
                if (j >= 0 && j < 26) {
                    letterGroups[j].patients.add(ps2[i].patient);
                } else {
                    letterGroups[26].patients.add(ps2[i].patient);
                }
            }

            // Only buckets with at least one patient become groups, so letters without patients
            // get no header.
            for (int i = 0; i < letterGroups.length; i++) {
                if (letterGroups[i].patients.size() > 0) {
                    groups.add(letterGroups[i]);
                }
            }

            notifyDataSetChanged();
        }

    }

    /**
     * Returns the patient entity at the positions; out-of-range positions throw an
     * IndexOutOfBoundsException from the list.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).patients.get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
            View convertView, ViewGroup parent) {

        PatientChildHolder holder = null;
        View v = null;
        // A new row caches its views in a PatientChildHolder set as the row tag; a recycled row
        // reuses that holder.
        if (convertView == null) {
            holder = new PatientChildHolder();

            v = activity.getLayoutInflater().inflate(R.layout.cell_patient, null);

            holder.rootView = v.findViewById(R.id.patient_cell_view);
            holder.avatarView = (RoundImageView) v.findViewById(R.id.patient_icon);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            holder.tagView = (TextView) v.findViewById(R.id.tag);
            holder.ageView = (TextView) v.findViewById(R.id.age);
            holder.sexView = (ImageView) v.findViewById(R.id.sex);
            holder.headerNameView = (TextView) v.findViewById(R.id.header_name);
            holder.lineView = v.findViewById(R.id.cell_line);

            v.setTag(holder);
        } else {
            holder = (PatientChildHolder) convertView.getTag();
            v = convertView;
        }

        Api_DOCTOR_MyPatientEntity patient = groups.get(groupPosition).patients.get(childPosition);
        // The row's tag holds the patient's userId and is set before the row is registered for a
        // context menu.
        holder.rootView.setTag(patient.userId);
        if (this.fragment != null) {
            this.fragment.registerForContextMenu(holder.rootView);
        } else {
            this.activity.registerForContextMenu(holder.rootView);
        }

        // A fresh listener on each bind ties the click to this row's current patient and replaces
        // the one left from the row's previous use.
        holder.rootView.setOnClickListener(new PatientIndexClickListener(this, patient));

        holder.avatarView.setTag(patient);
        // Cleared first because a recycled row would otherwise keep the previous patient's header
        // text when the new patient has an image or a type other than 1.
        holder.headerNameView.setText("");

        // 设置头像

        if (holder.avatarView.getTag() != null) {
            Api_DOCTOR_MyPatientEntity holdPatient = (Api_DOCTOR_MyPatientEntity) holder.avatarView
                    .getTag();
            // A head image that is empty or is the literal text null counts as absent. With an
            // image, the default resource follows the type (1 or 3) and the URL plus a fixed
            // suffix is loaded. Without one, type 1 gets a drawable chosen by userId and the last
            // two characters of the name in the header, and type 3 gets a fixed icon.
            if (!CommonUtils.isEmpty(holdPatient.headImage)
                    && !"null".equals(holdPatient.headImage)) {
                if (holdPatient.type == 1) {
                    holder.avatarView.setDefaultResourceId(R.drawable.usericon);
                } else if (holdPatient.type == 3) {
                    holder.avatarView.setDefaultResourceId(R.drawable.patient_da_icon);
                }
                holder.avatarView.loadImage(holdPatient.headImage + "@200w_1l_2o");
            } else {
                if (holdPatient.type == 1) {
                    holder.avatarView.setImageResource(CacheDateUtils
                            .getHeadDrawable(holdPatient.userId));
                    holder.headerNameView.setText(CacheDateUtils.lastTwoChars(holdPatient.name));
                } else if (holdPatient.type == 3) {
                    holder.avatarView.setImageResource(R.drawable.patient_da_icon);
                }
            }

        } else {
            if (patient.type == 1) {
                holder.avatarView.setImageResource(CacheDateUtils.getHeadDrawable(patient.userId));
                holder.headerNameView.setText(CacheDateUtils.lastTwoChars(patient.name));
            } else if (patient.type == 3) {
                holder.avatarView.setImageResource(R.drawable.patient_da_icon);
            }
        }
        holder.nameView.setText(patient.name);
        if (!CommonUtils.isEmpty(patient.cancer)) {
            holder.tagView.setText(patient.cancer);
            holder.tagView.setTextColor(R.color.gray);
        } else {
            // A patient with no cancer value shows the fixed placeholder text.
            holder.tagView.setText("未知");
        }

        // The age text is the result of getAge followed by a fixed unit suffix.
        String age = CacheDateUtils.getAge(patient.birthday) + "岁";
        holder.ageView.setText(age);

        int resid = R.drawable.sex_men_icon;
        // The women icon is used only when sex equals the literal shown; any other value,
        // including an empty one, keeps the men icon, and a null sex throws a
        // NullPointerException.
        if (patient.sex.equals("女")) {
            resid = R.drawable.sex_women_icon;
        }
        holder.sexView.setImageResource(resid);

        // Every row except the last in its group gets a divider 1 pixel high, indented on the left
        // by 10 dp converted to pixels; in a group of three, rows 0 and 1 get it and row 2 does
        // not.
        if (groups.get(groupPosition).patients.size() != childPosition + 1) {
            int margin = CacheDateUtils.dpToPx(activity, 10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            lp.setMargins(margin, 0, 0, 0);
            holder.lineView.setLayoutParams(lp);
        }
        return v;
    }

    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).patients.size();
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        return groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * Headers inflate cell_addrbooktitle and show the group's letter or the other label.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parent) {
        View v = null;

        if (convertView == null) {
            v = activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
        } else {
            v = convertView;
        }

        TextView nameView = (TextView) v.findViewById(R.id.name);
        nameView.setText(groups.get(groupPosition).letter);

        return v;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
