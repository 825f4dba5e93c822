/*
 * One section for ExpandableUserAdapter: letter is the header text, and users is emptied and
 * refilled on each loadUsers.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.util.MeetingUser;

import java.util.ArrayList;
import java.util.List;

class MeetingLetterGroup {
    final ExpandableUserAdapter adapter;
    public String letter;
    public List<MeetingUser> users;

    public MeetingLetterGroup(ExpandableUserAdapter adapter, String letter) {
        this.adapter = adapter;
        this.letter = letter;
        this.users = new ArrayList<MeetingUser>();
    }
}
