package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * One section: letter is the header text, and friends is emptied and refilled on each setData.
 */
class FriendLetterGroup {
    final ContactAdapter adapter;
    public String letter;
    public List<Api_FRIEND_AddrBookResultEntity> friends;

    public FriendLetterGroup(ContactAdapter adapter, String letter) {
        this.adapter = adapter;
        this.letter = letter;
        this.friends = new ArrayList<Api_FRIEND_AddrBookResultEntity>();
    }
}
