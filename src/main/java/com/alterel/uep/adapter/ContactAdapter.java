/*
 * Feeds an expandable contact list grouped under letter headers. setData keeps the address-book
 * entries whose status is 3 or 4, orders them by a pinyin-initial key, and buckets them into 27
 * reusable letter groups; only the non-empty groups are exposed through groups. getGroupCount,
 * getChildrenCount and the view methods all index into groups, so they reflect the latest setData.
 * Status 3 rows show a checkbox whose state is read from the activity's contactMap by phone
 * number, and status 4 rows show a not-registered label instead.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.activity.InviteMobileFriendListActivity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContactAdapter extends BaseExpandableListAdapter {
    /**
     * Supplies the layout inflater, the label for the other group, and contactMap, which
     * getChildView reads for checkbox state.
     */
    InviteMobileFriendListActivity activity;
    /**
     * Rebuilt by setData to hold only non-empty letter groups, in A to Z then other order, so
     * group position 0 is the first non-empty letter and not necessarily A.
     */
    public List<FriendLetterGroup> groups;
    /**
     * Fixed array of 27 groups reused by every setData: indices 0 to 25 are A to Z and index 26 is
     * the other group.
     */
    FriendLetterGroup[] letterGroups;
    ContactSelectListener selectListener;

    public void setContactSelectListener(ContactSelectListener listener) {
        this.selectListener = listener;
    }

    public ContactAdapter(InviteMobileFriendListActivity activity) {
        this.groups = new ArrayList<FriendLetterGroup>();
        this.letterGroups = new FriendLetterGroup[27];
        this.activity = activity;
        this.letterGroups[0] = new FriendLetterGroup(this, "A");
        this.letterGroups[1] = new FriendLetterGroup(this, "B");
        this.letterGroups[2] = new FriendLetterGroup(this, "C");
        this.letterGroups[3] = new FriendLetterGroup(this, "D");
        this.letterGroups[4] = new FriendLetterGroup(this, "E");
        this.letterGroups[5] = new FriendLetterGroup(this, "F");
        this.letterGroups[6] = new FriendLetterGroup(this, "G");
        this.letterGroups[7] = new FriendLetterGroup(this, "H");
        this.letterGroups[8] = new FriendLetterGroup(this, "I");
        this.letterGroups[9] = new FriendLetterGroup(this, "J");
        this.letterGroups[10] = new FriendLetterGroup(this, "K");
        this.letterGroups[11] = new FriendLetterGroup(this, "L");
        this.letterGroups[12] = new FriendLetterGroup(this, "M");
        this.letterGroups[13] = new FriendLetterGroup(this, "N");
        this.letterGroups[14] = new FriendLetterGroup(this, "O");
        this.letterGroups[15] = new FriendLetterGroup(this, "P");
        this.letterGroups[16] = new FriendLetterGroup(this, "Q");
        this.letterGroups[17] = new FriendLetterGroup(this, "R");
        this.letterGroups[18] = new FriendLetterGroup(this, "S");
        this.letterGroups[19] = new FriendLetterGroup(this, "T");
        this.letterGroups[20] = new FriendLetterGroup(this, "U");
        this.letterGroups[21] = new FriendLetterGroup(this, "V");
        this.letterGroups[22] = new FriendLetterGroup(this, "W");
        this.letterGroups[23] = new FriendLetterGroup(this, "X");
        this.letterGroups[24] = new FriendLetterGroup(this, "Y");
        this.letterGroups[25] = new FriendLetterGroup(this, "Z");
        // Slot 26 gets a localized label and collects every entry whose key falls outside a to z.
        this.letterGroups[26] = new FriendLetterGroup(this, activity.getResources()
                .getString(R.string.other));
    }

    public void setData(Api_FRIEND_AddrBookResultEntity_ArrayResp friendsResp) {
        // A null response, or one with no entries, returns early: the previous groups and views
        // stay as they were and no change notice is sent.
        if (friendsResp != null && friendsResp.value.size() > 0) {
            List<FriendSortEntry> friendSortEntries = new ArrayList<FriendSortEntry>();

            for (int i = 0; i < friendsResp.value.size(); i++) {
                Api_FRIEND_AddrBookResultEntity temp = friendsResp.value.get(i);
                // Only statuses 3 and 4 are kept, which are the two cases getChildView sets up.
                if (temp.status == 3 || temp.status == 4) {
                    FriendSortEntry entry = new FriendSortEntry(this, friendsResp.value.get(i));
                    friendSortEntries.add(entry);
                }
            }

            // Sorting before bucketing keeps each group in key order; Collections.sort is stable,
            // so entries with equal keys keep their response order.
            Collections.sort(friendSortEntries, new FriendSortEntryComparator(this));
            this.groups.clear();

            // The letter groups persist across calls, so their lists are emptied first, or
            // contacts from the previous load would pile up.
            for (int i = 0; i < this.letterGroups.length; i++) {
                this.letterGroups[i].friends.clear();
            }

            for (int i = 0; i < friendSortEntries.size(); i++) {
                // Subtracting 97, the code of 'a', turns a lower-case initial into a slot: key 99
                // ('c') gives 2, group C; a key of 0, as for a null name, gives -97 and goes to
                // the other group.
                int sortKey = (friendSortEntries.get(i)).sortKey - 97;
                if (sortKey >= 0 && sortKey < 26) {
                    this.letterGroups[sortKey].friends.add((friendSortEntries.get(i)).friend);
                } else {
                    this.letterGroups[26].friends.add(friendSortEntries.get(i).friend);
                }
            }

            // Appending in array order gives A to Z and then other, and skips letters that have no
            // contacts.
            for (int i = 0; i < this.letterGroups.length; i++) {
                if (this.letterGroups[i].friends.size() > 0) {
                    this.groups.add(this.letterGroups[i]);
                }
            }

            // Tells the list view to rebind its group and child rows.
            this.notifyDataSetChanged();
        }
    }

    /**
     * Use this to fetch a row's contact, since getChild returns null; positions outside the
     * current groups throw IndexOutOfBoundsException.
     */
    public Api_FRIEND_AddrBookResultEntity getContact(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).friends.get(childPosition);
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
        // Inflates only when the list offers no recycled row; a recycled row keeps its old
        // contents, so each field below is reset.
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.cell_mobileuser_checkbox, null);
        }

        Api_FRIEND_AddrBookResultEntity friend = this.groups.get(groupPosition).friends
                .get(childPosition);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        nameView.setText(friend.name);
        ImageView check = (ImageView) view.findViewById(R.id.checkbox);
        TextView notRegister = (TextView) view.findViewById(R.id.textView);
        // Status 3 shows the checkbox and hides the label, and status 4 does the reverse; both
        // branches set both visibilities because a recycled row may come from the other status.
        if (friend.status == 3) {
            check.setVisibility(View.VISIBLE);
            notRegister.setVisibility(View.INVISIBLE);

            // An entry in contactMap for this phone number marks the contact as selected; a
            // missing entry or a null value shows the unselected icon.
            if (this.activity.contactMap.get(friend.phoneNumber) != null)
                check.setImageResource(R.drawable.invitecell_selceted_icon);
            else
                check.setImageResource(R.drawable.invitecell_selcet_icon);
        } else if (friend.status == 4) {
            check.setVisibility(View.INVISIBLE);
            notRegister.setVisibility(View.VISIBLE);

        }
        TextView nickView = (TextView) view.findViewById(R.id.nick);

        // Clearing first keeps a recycled row from showing the previous contact's number when this
        // contact has none.
        nickView.setText("");
        if (friend.phoneNumber != null)
            nickView.setText(friend.phoneNumber);

        new ChildPosition(this, groupPosition, childPosition);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).friends.size();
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
