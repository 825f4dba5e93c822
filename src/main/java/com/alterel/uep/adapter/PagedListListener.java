/*
 * Callback for actions on a recommendation; the two recommendation click listeners call it with
 * action id 1 or 2.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendRecommendResp;

public interface PagedListListener
{
	public void onRecommendAction(
			Api_FRIEND_FriendRecommendResp recommendation,
			int actionId
			);
}
