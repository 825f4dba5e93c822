/*
 * Pairs an address-book entry with a sort key taken from PinyinUtil.getPinyinInitial of the
 * lower-cased name; when the name is null the key stays 0, which ContactAdapter files under the
 * other group.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.util.PinyinUtil;

class FriendSortEntry {
    final ContactAdapter adapter;
    public Api_FRIEND_AddrBookResultEntity friend;
    public int sortKey;

    public FriendSortEntry(ContactAdapter adapter, Api_FRIEND_AddrBookResultEntity friend) {
        this.adapter = adapter;
        this.friend = friend;
        if (this.friend.name != null) {
            this.sortKey = PinyinUtil.getPinyinInitial(this.friend.name.toLowerCase());
        }
    }
}
