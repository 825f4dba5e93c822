/*
 * Feeds an expandable list of meeting users grouped under letter headers and tracks which users
 * are selected. loadUsers replaces the flat users list and re-buckets the users by a
 * pinyin-initial key into 27 reusable letter groups; only the non-empty groups are exposed through
 * groups, which the group, child and view methods index into. Selection lives in selectedUsers,
 * keyed by cell phone number; setSelectAll changes it, and getChildView reads it to draw each
 * row's checkbox. Rows also show an avatar, the name, and a label that marks the user whose id
 * matches the logged-in doctor's.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.MeetingUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpandableUserAdapter extends BaseExpandableListAdapter {
    Activity activity;
    /**
     * Flat copy of the last loaded users, in input order; setSelectAll iterates over it.
     */
    public List<MeetingUser> users;
    public List<MeetingLetterGroup> groups;

    /**
     * Holds 27 groups reused across loads: indices 0 to 25 hold A to Z and index 26 holds the
     * localized other group.
     */
    MeetingLetterGroup[] letterGroups;
    /**
     * Keyed by cell phone number, so two users with the same number share one entry; loadUsers
     * does not touch it, so selections persist across reloads.
     */
    public Map<String, MeetingUser> selectedUsers = new HashMap<String, MeetingUser>();

    public ExpandableUserAdapter(Activity activity) {
        this.users = new ArrayList<MeetingUser>();
        this.groups = new ArrayList<MeetingLetterGroup>();
        this.letterGroups = new MeetingLetterGroup[27];
        this.activity = activity;
        this.letterGroups[0] = new MeetingLetterGroup(this, "A");
        this.letterGroups[1] = new MeetingLetterGroup(this, "B");
        this.letterGroups[2] = new MeetingLetterGroup(this, "C");
        this.letterGroups[3] = new MeetingLetterGroup(this, "D");
        this.letterGroups[4] = new MeetingLetterGroup(this, "E");
        this.letterGroups[5] = new MeetingLetterGroup(this, "F");
        this.letterGroups[6] = new MeetingLetterGroup(this, "G");
        this.letterGroups[7] = new MeetingLetterGroup(this, "H");
        this.letterGroups[8] = new MeetingLetterGroup(this, "I");
        this.letterGroups[9] = new MeetingLetterGroup(this, "J");
        this.letterGroups[10] = new MeetingLetterGroup(this, "K");
        this.letterGroups[11] = new MeetingLetterGroup(this, "L");
        this.letterGroups[12] = new MeetingLetterGroup(this, "M");
        this.letterGroups[13] = new MeetingLetterGroup(this, "N");
        this.letterGroups[14] = new MeetingLetterGroup(this, "O");
        this.letterGroups[15] = new MeetingLetterGroup(this, "P");
        this.letterGroups[16] = new MeetingLetterGroup(this, "Q");
        this.letterGroups[17] = new MeetingLetterGroup(this, "R");
        this.letterGroups[18] = new MeetingLetterGroup(this, "S");
        this.letterGroups[19] = new MeetingLetterGroup(this, "T");
        this.letterGroups[20] = new MeetingLetterGroup(this, "U");
        this.letterGroups[21] = new MeetingLetterGroup(this, "V");
        this.letterGroups[22] = new MeetingLetterGroup(this, "W");
        this.letterGroups[23] = new MeetingLetterGroup(this, "X");
        this.letterGroups[24] = new MeetingLetterGroup(this, "Y");
        this.letterGroups[25] = new MeetingLetterGroup(this, "Z");
        this.letterGroups[26] = new MeetingLetterGroup(this, activity.getResources()
                .getString(R.string.other));
    }

    public void setSelectAll(boolean allSelect) {
        // Selecting all puts every loaded user into the map under its phone number, and
        // deselecting empties the map; either way the list is redrawn so the checkboxes follow.
        if (allSelect) {
            for (MeetingUser user : this.users) {
                this.selectedUsers.put(user.cellPhoneNumber, user);
            }
        } else {
            this.selectedUsers.clear();
        }

        notifyDataSetChanged();
    }

    public void loadUsers(List<MeetingUser> users) {
        // A null list changes nothing; an empty list clears the users and every group and still
        // notifies, which leaves the list empty.
        if (users != null) {
            MeetingSortEntry[] entries = new MeetingSortEntry[users.size()];
            this.users.clear();

            for (int i = 0; i < users.size(); i++) {
                entries[i] = new MeetingSortEntry(this, users.get(i));
                this.users.add(users.get(i));
            }

            // Arrays.sort on objects is stable, so users with equal keys keep their input order
            // inside a group.
            Arrays.sort(entries, 0, entries.length, new MeetingSortEntryComparator(this));
            this.groups.clear();

            // The groups are reused, so their old users must be cleared before bucketing.
            for (int i = 0; i < this.letterGroups.length; i++) {
                this.letterGroups[i].users.clear();
            }

            for (int i = 0; i < entries.length; i++) {
                // 97 is the code of 'a': key 122 ('z') maps to slot 25, and any key below 97 or
                // above 122 lands in slot 26.
                int sortKey = entries[i].sortKey - 97;
                if (sortKey >= 0 && sortKey < 26) {
                    this.letterGroups[sortKey].users.add(entries[i].user);
                } else {
                    this.letterGroups[26].users.add(entries[i].user);
                }
            }

            // Only non-empty groups are exposed, in A to Z then other order.
            for (int i = 0; i < this.letterGroups.length; i++) {
                if (this.letterGroups[i].users.size() > 0) {
                    this.groups.add(this.letterGroups[i]);
                }
            }

            this.notifyDataSetChanged();
        }
    }

    /**
     * Row accessor for callers, since getChild returns null.
     */
    public MeetingUser getUser(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).users.get(childPosition);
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
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_meeting, null);
        }

        MeetingUser user = this.groups.get(groupPosition).users.get(childPosition);
        RoundImageView headView = (RoundImageView) view.findViewById(R.id.head);
        // The tag is set to this row's user just before it is read, so the branches below depend
        // on that user's imageUrl: a null URL shows the default icon, otherwise the image loads
        // with the default icon as fallback.
        headView.setTag(user);
        if (headView.getTag() == null) {
            headView.setImageResource(R.drawable.usericon);
        } else if (((MeetingUser) headView.getTag()).imageUrl == null) {
            headView.setImageResource(R.drawable.usericon);
        } else {
            headView.setDefaultResourceId(R.drawable.usericon);
            headView.loadImage(((MeetingUser) headView.getTag()).imageUrl + "@200w_1l_2o");
        }

        ImageView checkBoxView = (ImageView) view.findViewById(R.id.checkboxview);
        // Checked state comes only from selectedUsers, looked up by the user's phone number.
        if (this.selectedUsers.containsKey(user.cellPhoneNumber)) {
            checkBoxView.setBackgroundResource(R.drawable.invitecell_selceted_icon);
        } else {
            checkBoxView.setBackgroundResource(R.drawable.invitecell_selcet_icon);
        }

        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setText(user.name);

        TextView hostView = (TextView) view.findViewById(R.id.friend_label);
        // The label is set only when a logged-in doctor entity exists; it shows fixed text for the
        // user whose id equals that doctor's id and is cleared for every other user.
        if (MainApplication.getInstance().getDoctorEntity() != null) {
            if (user.userId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                hostView.setText("主持人");
            } else {
                hostView.setText("");
            }
        }

        // The shared cell layout has an arrow, and this list hides it on every bind.
        view.findViewById(R.id.arrow).setVisibility(View.GONE);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).users.size();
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
