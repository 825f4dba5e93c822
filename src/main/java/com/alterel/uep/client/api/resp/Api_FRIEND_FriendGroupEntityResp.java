/*
 * Combines one group's base record with two lists of doctor profiles, the current members and the
 * invited members, for JSON exchange. deserialize(JSONObject) hands the nested group object to
 * Api_FRIEND_FriendGroupBaseEntity.deserialize and each list element to
 * Api_FRIEND_DoctorInfoEntity.deserialize. serialize mirrors this by calling the nested serialize
 * methods. The three parts are read independently, so any of them may be missing, which leaves its
 * field null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群組交互实体：封装群组和群成员信息
 * 
 *
 */
public class Api_FRIEND_FriendGroupEntityResp {

	public Api_FRIEND_FriendGroupEntityResp() {
	}

	/**
	 * 群组信息
	 */
	public Api_FRIEND_FriendGroupBaseEntity friendGroupBaseEntity;

	/**
	 * 群成员
	 */
	public java.util.List<Api_FRIEND_DoctorInfoEntity> userEntityList;

	/**
	 * 已邀请群成员
	 */
	public java.util.List<Api_FRIEND_DoctorInfoEntity> invitedUserEntityList;

	/**
	 * Null or empty text returns null. Text that is not a JSON object makes the constructor throw
	 * JSONException.
	 */
	public static Api_FRIEND_FriendGroupEntityResp deserialize(String json)
			throws JSONException {
		if (json == null || json.isEmpty())
			return null;
		JSONObject jb = new JSONObject(json);
		return deserialize(jb);
	}

	public static Api_FRIEND_FriendGroupEntityResp deserialize(JSONObject jb) {
		// An empty object {} yields null rather than an instance with all parts null.
		if (jb == null || jb.length() <= 0)
			return null;
		Api_FRIEND_FriendGroupEntityResp jo = new Api_FRIEND_FriendGroupEntityResp();
		// A missing, non-object or empty group object leaves friendGroupBaseEntity null while the
		// lists are still read.
		JSONObject friendGroupBaseEntity_jb = jb
				.optJSONObject("friendGroupBaseEntity");
		if (friendGroupBaseEntity_jb != null
				&& friendGroupBaseEntity_jb.length() > 0) {
			jo.friendGroupBaseEntity = Api_FRIEND_FriendGroupBaseEntity
					.deserialize(friendGroupBaseEntity_jb);
		} // end of finish set friendGroupBaseEntity

		// A missing or non-array userEntityList leaves the field null, while an empty array gives
		// an empty list.
		JSONArray userEntityList_array = jb.optJSONArray("userEntityList");
		if (userEntityList_array != null) {
			int jsize = userEntityList_array.length();
			jo.userEntityList = new ArrayList<Api_FRIEND_DoctorInfoEntity>(jsize);
			for (int i = 0; i < jsize; i++) {
				JSONObject userEntityList_jb = userEntityList_array
						.optJSONObject(i);
				// Null, non-object and empty entries are dropped, so a source array [{...},null]
				// gives one member.
				if (userEntityList_jb != null && userEntityList_jb.length() > 0) {
					jo.userEntityList.add(Api_FRIEND_DoctorInfoEntity
							.deserialize(userEntityList_jb));
				}
			}
		} // end of set userEntityList

		// The invited list is read the same way and separately from userEntityList. Nothing checks
		// whether a doctor appears in both lists.
		JSONArray invitedUserEntityList_array = jb
				.optJSONArray("invitedUserEntityList");
		if (invitedUserEntityList_array != null) {
			int jsize = invitedUserEntityList_array.length();
			jo.invitedUserEntityList = new ArrayList<Api_FRIEND_DoctorInfoEntity>(
					jsize);
			for (int i = 0; i < jsize; i++) {
				JSONObject invitedUserEntityList_jb = invitedUserEntityList_array
						.optJSONObject(i);
				// The same skipping rule as for the member list applies to invited entries.
				if (invitedUserEntityList_jb != null
						&& invitedUserEntityList_jb.length() > 0) {
					jo.invitedUserEntityList
							.add(Api_FRIEND_DoctorInfoEntity
									.deserialize(invitedUserEntityList_jb));
				}
			}
		} // end of set invitedUserEntityList
		return jo;
	}// end method

	public JSONObject serialize() throws JSONException {
		JSONObject jo = new JSONObject();
		// The group object is written only when present. Its serialize always emits numeric keys,
		// so it reads back as non-null.
		if (this.friendGroupBaseEntity != null) {
			JSONObject friendGroupBaseEntity_jb = this.friendGroupBaseEntity
					.serialize();
			jo.put("friendGroupBaseEntity", friendGroupBaseEntity_jb);
		} // end of this.friendGroupBaseEntity != null
		// A null list omits its key, while an empty list writes [].
		if (this.userEntityList != null) {
			JSONArray userEntityList_array = new JSONArray();
			for (Api_FRIEND_DoctorInfoEntity userEntityList_ele : this.userEntityList) {
				// Null members are skipped, so the output array can be shorter than the list.
				if (userEntityList_ele != null)
					userEntityList_array.put(userEntityList_ele.serialize());
			}
			jo.put("userEntityList", userEntityList_array);
		} // end of this.userEntityList != null
		// The invited list follows the same null handling as the member list.
		if (this.invitedUserEntityList != null) {
			JSONArray invitedUserEntityList_array = new JSONArray();
			for (Api_FRIEND_DoctorInfoEntity invitedUserEntityList_ele : this.invitedUserEntityList) {
				if (invitedUserEntityList_ele != null)
					invitedUserEntityList_array.put(invitedUserEntityList_ele
							.serialize());
			}
			jo.put("invitedUserEntityList", invitedUserEntityList_array);
		} // end of this.invitedUserEntityList != null
		return jo;
	} // end of serialize

}
