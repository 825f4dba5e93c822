/*
 * Groups a list of doctors into alphabetical sections for an ExpandableListView and draws each
 * doctor as a row with a button whose state depends on the doctor. setData wraps each doctor in a
 * DoctorEntry and sorts the entries with EntryComparator. It then buckets them by sortKey into 27
 * reusable DoctorGroup sections and publishes only the non-empty ones through groups. Every view
 * callback indexes into groups, so group and child positions are valid only for the list built by
 * the latest setData. Taps on any row's button go to one shared ItemClickListener, which finds its
 * row through a ViewTag holding the positions.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListAdapterHolder extends BaseExpandableListAdapter {

    /**
     * Rebuilt by setData. Holds the non-empty sections in order A to Z, with the other section
     * last.
     */
    public List<DoctorGroup> groups = new ArrayList<DoctorGroup>();
    /**
     * Used to inflate row layouts and to read the title of the other section in the constructor.
     */
    Activity activity;
    /**
     * Indexes 0 to 25 hold the letters A to Z; index 26 holds everything else. The same objects
     * are reused across setData calls.
     */
    DoctorGroup[] sections = new DoctorGroup[27];
    /**
     * Set by setCallback and null until then.
     */
    DoctorBasicCallback listener;

    public void setCallback(DoctorBasicCallback listener) {
        this.listener = listener;
    }

    /**
     * All 27 sections are created up front so that setData only clears and refills them. The other
     * section's title comes from R.string.other, so the activity's resources must be available at
     * construction.
     */
    public ListAdapterHolder(Activity activity) {
        super();
        this.activity = activity;
        sections[0] = new DoctorGroup(this, "A");
        sections[1] = new DoctorGroup(this, "B");
        sections[2] = new DoctorGroup(this, "C");
        sections[3] = new DoctorGroup(this, "D");
        sections[4] = new DoctorGroup(this, "E");
        sections[5] = new DoctorGroup(this, "F");
        sections[6] = new DoctorGroup(this, "G");
        sections[7] = new DoctorGroup(this, "H");
        sections[8] = new DoctorGroup(this, "I");
        sections[9] = new DoctorGroup(this, "J");
        sections[10] = new DoctorGroup(this, "K");
        sections[11] = new DoctorGroup(this, "L");
        sections[12] = new DoctorGroup(this, "M");
        sections[13] = new DoctorGroup(this, "N");
        sections[14] = new DoctorGroup(this, "O");
        sections[15] = new DoctorGroup(this, "P");
        sections[16] = new DoctorGroup(this, "Q");
        sections[17] = new DoctorGroup(this, "R");
        sections[18] = new DoctorGroup(this, "S");
        sections[19] = new DoctorGroup(this, "T");
        sections[20] = new DoctorGroup(this, "U");
        sections[21] = new DoctorGroup(this, "V");
        sections[22] = new DoctorGroup(this, "W");
        sections[23] = new DoctorGroup(this, "X");
        sections[24] = new DoctorGroup(this, "Y");
        sections[25] = new DoctorGroup(this, "Z");
        sections[26] = new DoctorGroup(this, activity.getResources().getString(R.string.other));
    }

    public void setData(Api_DOCTOR_DoctorBasicEntity_ArrayResp doctors) {
        if (doctors != null && doctors.value != null) {
            // Each DoctorEntry carries the sortKey that is used below to pick a section.
            DoctorEntry[] buffer = new DoctorEntry[doctors.value.size()];

            for (int i = 0; i < doctors.value.size(); i++) {
                buffer[i] = new DoctorEntry(this, doctors.value.get(i));
            }

            // Sorting before bucketing keeps the doctors in each section in EntryComparator order,
            // because each section is filled by appending.
            Arrays.sort(buffer, 0, buffer.length, new EntryComparator(
                    this));

            // groups and every section are emptied before refilling, so doctors from an earlier
            // call do not linger.
            groups.clear();

            for (int i = 0; i < sections.length; i++) {
                sections[i].doctors.clear();
            }

            // keys outside a-z go into the last section
            for (int i = 0; i < buffer.length; i++) {
                // sortKey is compared as a character. For example, 'c' gives 99 - 97 = 2, which is
                // section C. Uppercase 'C' gives 67 - 97 = -30 and the digit '3' gives 51 - 97 =
                // -46, so both land in the other section.
                int index = buffer[i].sortKey - 'a';
                if (index >= 0 && index < 26)
                    sections[index].doctors.add(buffer[i].doctor);
                else
                    sections[26].doctors.add(buffer[i].doctor);
            }
            for (int i = 0; i < sections.length; i++) {
                if (sections[i].doctors.size() > 0) {
                    groups.add(sections[i]);
                }
            }
            // 用于刷新界面
            notifyDataSetChanged();

        } else {

            // With null input the sections are not cleared, so groups is rebuilt from whatever the
            // previous setData left in them. On the first call that is nothing.
            groups.clear();

            for (int i = 0; i < sections.length; i++) {
                if (sections[i].doctors.size() > 0) {
                    groups.add(sections[i]);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Typed accessor for callers. Positions outside the current groups throw
     * IndexOutOfBoundsException from the list lookup.
     */
    public Api_DOCTOR_DoctorBasicEntity getChildItem(int groupPos, int childPos) {
        return groups.get(groupPos).doctors.get(childPos);
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return null;
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        return 0;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild,
                             View view, ViewGroup parent) {
        // A recycled row view is reused when the list passes one in; the calls below set its
        // contents again for the current doctor.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_doctor, null);
        }

        Api_DOCTOR_DoctorBasicEntity entity = groups.get(groupPos).doctors
                .get(childPos);

        RoundImageView iv = (RoundImageView) view.findViewById(R.id.head);

        TextView headerTv = (TextView) view.findViewById(R.id.header_name);
        iv.setTag(entity);
        if (iv.getTag() == null) {
            iv.setImageResource(R.drawable.usericon);
        } else {
            Api_DOCTOR_DoctorBasicEntity entry = (Api_DOCTOR_DoctorBasicEntity) iv
                    .getTag();
            // With a head image URL, the caption is hidden and the image is loaded with a fixed
            // suffix appended. Otherwise the last two characters of the name are shown over a
            // drawable chosen by the doctor id.
            if (entry.headerImageUrl != null) {
                headerTv.setVisibility(View.GONE);
                iv.loadImage(entry.headerImageUrl + "@200w_1l_2o");
            } else {
                headerTv.setVisibility(View.VISIBLE);
                headerTv.setText(CacheDateUtils.lastTwoChars(entry.name));
                iv.setImageResource(CacheDateUtils.getHeadDrawable(entry.id));
            }

        }

        TextView tv = (TextView) view.findViewById(R.id.name);
        tv.setText(entity.name);
        tv = (TextView) view.findViewById(R.id.hospital);
        String room = "";
        // Empty values and the literal text "null" both become an empty string. For example, room
        // "null" with postTitle "Chief" shows " Chief", with a leading space.
        if (!CommonUtils.isEmpty(entity.room) && !"null".equals(entity.room)) {
            room = entity.room;
        }
        String desc = "";
        if (!CommonUtils.isEmpty(entity.postTitle)
                && !"null".equals(entity.postTitle)) {
            desc = entity.postTitle;
        }
        tv.setText(room + " " + desc);
        view.findViewById(R.id.arrow).setVisibility(View.GONE);

        // The tag gives the shared click listener this row's positions. It is replaced on every
        // bind, so a recycled button always refers to its current row.
        ViewTag object = new ViewTag(this, groupPos, childPos);
        Button btn = (Button)view.findViewById(R.id.addbtn);
        btn.setTag(object);
        btn.setOnClickListener(childClickListener);
        btn.setVisibility(Button.VISIBLE);
        // Flags 0 and 3 disable the button, each with its own label. Any other flag enables it
        // with the add label.
        if(entity.flag==0){
            btn.setEnabled(false);
            btn.setText(R.string.addOK);
        }else if(entity.flag==3){//等待确认
            btn.setEnabled(false);
            btn.setText(R.string.addwait);
        }else{
            btn.setEnabled(true);
            btn.setText(R.string.toadd);
        }
        return view;
    }

    /**
     * One listener instance serves all rows and is built during field initialisation with this
     * adapter.
     */
    View.OnClickListener childClickListener = new ItemClickListener(this);

    @Override
    public int getChildrenCount(int groupPos) {
        return groups.get(groupPos).doctors.size();
    }

    @Override
    public Object getGroup(int groupPos) {
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPos) {
        // Ids carry no meaning here, and hasStableIds returns false.
        return 0;
    }

    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View view,
                             ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle,
                    null);
        }
        TextView tv = (TextView) view.findViewById(R.id.name);
        // Shows the section's letter, or the resource text for the other section.
        tv.setText(groups.get(groupPos).letter);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        return true;
    }
}
