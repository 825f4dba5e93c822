/*
 * Groups address-book contacts into an expandable list with one header per initial letter A–Z plus
 * a last header for everything else, and draws each contact row with an action button chosen by
 * the contact's status. setData filters the response, sorts it with SortableContactComparator,
 * spreads it over the 27 fixed letterGroups and then copies only the non-empty ones into groups.
 * Every list callback (getGroupCount, getChildrenCount, getGroupView, getChildView, getContact)
 * indexes groups, not letterGroups. Each child row starts a background DoctorInfoLoader whose
 * result goes to DoctorInfoBinder on the UI thread.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddrBookAdapter extends BaseExpandableListAdapter {
    /**
     * Groups actually shown, in letter order and never empty; rebuilt by each non-empty setData,
     * and the list view's group positions index this list.
     */
    public List<AddrBookGroup> groups = new ArrayList();
    Activity activity;
    /**
     * Slots 0–25 hold A–Z and slot 26 holds the "other" group; the same group objects are reused
     * by every setData, which clears their contacts instead of replacing them.
     */
    AddrBookGroup[] letterGroups = new AddrBookGroup[27];
    AddrBookClickListener listener;
    /**
     * Null until the first setData with a non-empty response; then holds the relatedUserId of each
     * kept contact whose status is 2.
     */
    List<Long> addableUserIds;

    public void setListener(AddrBookClickListener listener) {
        this.listener = listener;
    }

    /**
     * The array index must match the letter's offset from 'a', because setData picks a group by
     * sortKey minus 97; the "other" title comes from a string resource.
     */
    public AddrBookAdapter(Activity act) {
        this.activity = act;
        this.letterGroups[0] = new AddrBookGroup(this, "A");
        this.letterGroups[1] = new AddrBookGroup(this, "B");
        this.letterGroups[2] = new AddrBookGroup(this, "C");
        this.letterGroups[3] = new AddrBookGroup(this, "D");
        this.letterGroups[4] = new AddrBookGroup(this, "E");
        this.letterGroups[5] = new AddrBookGroup(this, "F");
        this.letterGroups[6] = new AddrBookGroup(this, "G");
        this.letterGroups[7] = new AddrBookGroup(this, "H");
        this.letterGroups[8] = new AddrBookGroup(this, "I");
        this.letterGroups[9] = new AddrBookGroup(this, "J");
        this.letterGroups[10] = new AddrBookGroup(this, "K");
        this.letterGroups[11] = new AddrBookGroup(this, "L");
        this.letterGroups[12] = new AddrBookGroup(this, "M");
        this.letterGroups[13] = new AddrBookGroup(this, "N");
        this.letterGroups[14] = new AddrBookGroup(this, "O");
        this.letterGroups[15] = new AddrBookGroup(this, "P");
        this.letterGroups[16] = new AddrBookGroup(this, "Q");
        this.letterGroups[17] = new AddrBookGroup(this, "R");
        this.letterGroups[18] = new AddrBookGroup(this, "S");
        this.letterGroups[19] = new AddrBookGroup(this, "T");
        this.letterGroups[20] = new AddrBookGroup(this, "U");
        this.letterGroups[21] = new AddrBookGroup(this, "V");
        this.letterGroups[22] = new AddrBookGroup(this, "W");
        this.letterGroups[23] = new AddrBookGroup(this, "X");
        this.letterGroups[24] = new AddrBookGroup(this, "Y");
        this.letterGroups[25] = new AddrBookGroup(this, "Z");
        this.letterGroups[26] = new AddrBookGroup(this, act.getResources().getString(R.string.other));
    }

    /**
     * A null or empty response returns at once, so the previous groups and addableUserIds stay as
     * they were and no refresh is sent.
     */
    public void setData(Api_FRIEND_AddrBookResultEntity_ArrayResp response) {
        if (response != null && response.value.size() > 0) {
            List<SortableContact> items = new ArrayList<SortableContact>();
            this.addableUserIds = new ArrayList<Long>();
            // The doctor's dbEntity is read inside the loop, so a signed-in doctor entity must
            // exist whenever the response has entries.
            Api_DOCTOR_DoctorEntity doctor = MainApplication.getInstance().getDoctorEntity();
            int i = 0;
            while (i < response.value.size()) {
                Api_FRIEND_AddrBookResultEntity resultEntity = (Api_FRIEND_AddrBookResultEntity) response.value.get(i);
                // Keeps only status 0, 1 or 2 with non-null nick and name, and drops the signed-in
                // doctor's own entry.
                if ((resultEntity.status == 0 || resultEntity.status == 1 || resultEntity.status == 2) && resultEntity.nick != null && resultEntity.name != null && resultEntity.relatedUserId != doctor.dbEntity.id) {
                    items.add(new SortableContact(this, (Api_FRIEND_AddrBookResultEntity) response.value.get(i)));
                    if (resultEntity.status == 2) {
                        this.addableUserIds.add(Long.valueOf(resultEntity.relatedUserId));
                    }
                }
                i++;
            }
            // Sorting before bucketing makes each letter group hold its contacts in the
            // comparator's order.
            Collections.sort(items, new SortableContactComparator(this));
            // Both the visible list and every letter group are emptied first, so calling setData
            // again does not duplicate contacts.
            this.groups.clear();
            i = 0;
            while (i < this.letterGroups.length) {
                this.letterGroups[i].contacts.clear();
                i++;
            }
            i = 0;
            while (i < items.size()) {
                // 97 is 'a'; initials outside a-z go to the last ("other") group
                int idx = ((SortableContact) items.get(i)).sortKey - 97;
                // Example: sortKey 'c' (99) gives 2 and lands in "C"; sortKey '1' (49) gives -48
                // and lands in the other group.
                if (idx < 0 || idx >= 26) {
                    this.letterGroups[26].contacts.add(((SortableContact) items.get(i)).contact);
                } else {
                    this.letterGroups[idx].contacts.add(((SortableContact) items.get(i)).contact);
                }
                i++;
            }
            // Because empty letters are skipped, positions do not map to letters: with contacts
            // only under B and D, position 0 is B and position 1 is D.
            for (i = 0; i < this.letterGroups.length; i++) {
                if (this.letterGroups[i].contacts.size() > 0) {
                    this.groups.add(this.letterGroups[i]);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * g is a position in groups, not a letter index, and c is a position inside that group;
     * out-of-range values throw IndexOutOfBoundsException.
     */
    public Api_FRIEND_AddrBookResultEntity getContact(int g, int c) {
        return (Api_FRIEND_AddrBookResultEntity) ((AddrBookGroup) this.groups.get(g)).contacts.get(c);
    }

    /**
     * Returns the adapter's own list, not a copy, and null before any non-empty setData.
     */
    public List<Long> getAddableUserIds() {
        return this.addableUserIds;
    }

    /**
     * Returns null rather than the contact; getContact gives the contact for a position.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * Reuses convertView when given, so every view on the row is rebound here, including the
     * button's text, enabled state and tag.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.cell_mobileuser, null);
        }
        Api_FRIEND_AddrBookResultEntity data = (Api_FRIEND_AddrBookResultEntity) ((AddrBookGroup) this.groups.get(groupPosition)).contacts.get(childPosition);
        TextView name = (TextView) view.findViewById(R.id.name);
        RoundImageView logo = (RoundImageView) view.findViewById(R.id.head);
        TextView head = (TextView) view.findViewById(R.id.head_name);
        TextView nick = (TextView) view.findViewById(R.id.nick);
        // The contact's name, nick and avatar are loaded off the UI thread and applied on the UI
        // thread; a recycled row may briefly show the previous contact. The row's current contact
        // is kept on the name view, so a load that ends after the row is reused leaves it alone.
        name.setTag(data);
        Task.call(new DoctorInfoLoader(this, data), Task.BACKGROUND_EXECUTOR).continueWith(new DoctorInfoBinder(this, nick, name, data, head, logo), Task.UI_THREAD_EXECUTOR);
        Button accept = (Button) view.findViewById(R.id.addbtn);
        // The tag records this row's group and child positions, replaced on each bind so a
        // recycled button points at its current row.
        accept.setTag(new ChildPosition2(this, groupPosition, childPosition));
        // Status 0 (already friends) and 1 (awaiting acceptance) disable the button, so any
        // listener left from an earlier row cannot fire; 2 shows "add" with PrimaryClickListener
        // and 3 shows "invite" with SecondaryClickListener.
        if (data.status == 0) {
            accept.setText("已是好友");
            accept.setEnabled(false);
        } else if (data.status == 1) {
            accept.setText("等待接受");
            accept.setEnabled(false);
        } else if (data.status == 2) {
            accept.setText("添加");
            accept.setEnabled(true);
            accept.setOnClickListener(new PrimaryClickListener(this));
        } else if (data.status == 3) {
            accept.setText("邀请");
            accept.setEnabled(true);
            accept.setOnClickListener(new SecondaryClickListener(this));
        }
        accept.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Counts come from groups, matching the positions used by getChildView and getContact.
     */
    public int getChildrenCount(int groupPosition) {
        return ((AddrBookGroup) this.groups.get(groupPosition)).contacts.size();
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    /**
     * The header shows the group's initial, a letter or the "other" string.
     */
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
        }
        ((TextView) view.findViewById(R.id.name)).setText(((AddrBookGroup) this.groups.get(groupPosition)).initial);
        return view;
    }

    /**
     * False matches getGroupId and getChildId returning 0 for every position.
     */
    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
