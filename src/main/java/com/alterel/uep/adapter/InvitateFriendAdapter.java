/*
 * Feeds an expandable list of doctors who can be invited, grouped under letter headers. setData
 * keeps the doctors whose isClinic is 0, orders them by a pinyin-initial key, and buckets them
 * into reusable letter groups; only the non-empty groups are exposed through groups, which the
 * count and view methods index into. Each row shows an avatar, the name, the hospital and an
 * invite button whose text and enabled state follow applyFlag. Button clicks go through
 * InviteDoctorClickListener to the FriendSelectListener given to setFriendSelectListener.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InvitateFriendAdapter extends BaseExpandableListAdapter {
    Activity activity;
    /**
     * Doctors kept by the last setData, in response order.
     */
    List<Api_DOCTOR_User> doctors;
    public List<DoctorLetterGroup> groups;
    DoctorLetterGroup[] letterGroups;
    /**
     * May be null; InviteDoctorClickListener checks it before calling it.
     */
    FriendSelectListener inviteListener;

    public InvitateFriendAdapter(Activity activity) {
        this.groups = new ArrayList<DoctorLetterGroup>();
        this.doctors = new ArrayList<Api_DOCTOR_User>();
        // 27 slots: indices 0 to 25 hold A to Z and index 26 holds the localized "other" group.
        // setData relies on this layout when it maps sort keys to indices.
        this.letterGroups = new DoctorLetterGroup[27];
        this.activity = activity;
        this.letterGroups[0] = new DoctorLetterGroup(this, "A");
        this.letterGroups[1] = new DoctorLetterGroup(this, "B");
        this.letterGroups[2] = new DoctorLetterGroup(this, "C");
        this.letterGroups[3] = new DoctorLetterGroup(this, "D");
        this.letterGroups[4] = new DoctorLetterGroup(this, "E");
        this.letterGroups[5] = new DoctorLetterGroup(this, "F");
        this.letterGroups[6] = new DoctorLetterGroup(this, "G");
        this.letterGroups[7] = new DoctorLetterGroup(this, "H");
        this.letterGroups[8] = new DoctorLetterGroup(this, "I");
        this.letterGroups[9] = new DoctorLetterGroup(this, "J");
        this.letterGroups[10] = new DoctorLetterGroup(this, "K");
        this.letterGroups[11] = new DoctorLetterGroup(this, "L");
        this.letterGroups[12] = new DoctorLetterGroup(this, "M");
        this.letterGroups[13] = new DoctorLetterGroup(this, "N");
        this.letterGroups[14] = new DoctorLetterGroup(this, "O");
        this.letterGroups[15] = new DoctorLetterGroup(this, "P");
        this.letterGroups[16] = new DoctorLetterGroup(this, "Q");
        this.letterGroups[17] = new DoctorLetterGroup(this, "R");
        this.letterGroups[18] = new DoctorLetterGroup(this, "S");
        this.letterGroups[19] = new DoctorLetterGroup(this, "T");
        this.letterGroups[20] = new DoctorLetterGroup(this, "U");
        this.letterGroups[21] = new DoctorLetterGroup(this, "V");
        this.letterGroups[22] = new DoctorLetterGroup(this, "W");
        this.letterGroups[23] = new DoctorLetterGroup(this, "X");
        this.letterGroups[24] = new DoctorLetterGroup(this, "Y");
        this.letterGroups[25] = new DoctorLetterGroup(this, "Z");
        this.letterGroups[26] = new DoctorLetterGroup(this, activity.getResources()
                .getString(R.string.other));
    }

    public void setFriendSelectListener(FriendSelectListener listener) {
        this.inviteListener = listener;
    }

    public void setData(Api_DOCTOR_User_ArrayResp doctorsResp) {
        // A null response or a null value list leaves everything unchanged; an empty list clears
        // all groups.
        if (doctorsResp != null && doctorsResp.value != null) {
            this.doctors.clear();
            for (Api_DOCTOR_User user : doctorsResp.value) {
                // Only entries with isClinic equal to 0 are listed; the rest are dropped before
                // sorting.
                if (user.isClinic == 0) {
                    this.doctors.add(user);
                }
            }

            // Sized to the filtered list, so the loop below fills every slot before the sort runs.
            DoctorSortEntry[] entries = new DoctorSortEntry[this.doctors.size()];

            for (int i = 0; i < this.doctors.size(); i++) {
                entries[i] = new DoctorSortEntry(this, this.doctors.get(i));
            }

            // The sort is stable, so doctors with equal keys keep their response order within
            // their letter.
            Arrays.sort(entries, 0, entries.length, new DoctorSortEntryComparator(this));
            this.groups.clear();

            // The 27 groups persist between calls and must be emptied before they are refilled.
            for (int i = 0; i < this.letterGroups.length; i++) {
                this.letterGroups[i].doctors.clear();
            }

            for (int i = 0; i < entries.length; i++) {
                // The key minus 97, the code of 'a', gives the slot: key 109 ('m') gives 12, group
                // M; results outside 0 to 25 go to slot 26.
                int sortKey = entries[i].sortKey - 97;
                if (sortKey >= 0 && sortKey < 26) {
                    this.letterGroups[sortKey].doctors.add(entries[i].doctor);
                } else {
                    this.letterGroups[26].doctors.add(entries[i].doctor);
                }
            }

            // Appends the non-empty groups in slot order, A to Z and then other.
            for (int i = 0; i < this.letterGroups.length; i++) {
                if (this.letterGroups[i].doctors.size() > 0) {
                    this.groups.add(this.letterGroups[i]);
                }
            }

            this.notifyDataSetChanged();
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
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
            ViewGroup parent) {
        // Inflated only when no recycled row is supplied.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_invitatedoctor, null);
        }

        Api_DOCTOR_User doctor = this.groups.get(groupPosition).doctors.get(childPosition);
        RoundImageView headView = (RoundImageView) view.findViewById(R.id.head);
        headView.setImageKey(doctor.headerImageUrl);

        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setText(doctor.realName);
        TextView hospitalView = (TextView) view.findViewById(R.id.hospital);
        hospitalView.setText(doctor.hospital);
        Button addButton = (Button) view.findViewById(R.id.addbtn);
        // applyFlag 0 shows an enabled invite button and 1 shows a disabled waiting button; any
        // other value leaves the text and state from the recycled row.
        if (doctor.applyFlag == 0) {
            addButton.setText(R.string.invitation);
            addButton.setEnabled(true);
        } else if (doctor.applyFlag == 1) {
            addButton.setText(R.string.addwait);
            addButton.setEnabled(false);
        }

        // A new listener on each bind ties the button to the doctor now shown, so a recycled row
        // never invites its previous doctor.
        addButton.setOnClickListener(new InviteDoctorClickListener(this, doctor));
        view.findViewById(R.id.arrow).setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).doctors.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
        }

        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setText(this.groups.get(groupPosition).letter);
        return view;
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
