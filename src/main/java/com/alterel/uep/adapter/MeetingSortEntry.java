/*
 * Pairs a meeting user with a sort key taken from PinyinUtil.getPinyinInitial of the lower-cased
 * name; ExpandableUserAdapter sorts and buckets users by this key.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.util.MeetingUser;
import com.alterel.uep.util.PinyinUtil;

class MeetingSortEntry {
    final ExpandableUserAdapter adapter;
    public MeetingUser user;
    public int sortKey;

    public MeetingSortEntry(ExpandableUserAdapter adapter, MeetingUser user) {
        this.adapter = adapter;
        this.user = user;
        this.sortKey = PinyinUtil.getPinyinInitial(this.user.name.toLowerCase());
    }
}
