/*
 * Forwards a tap on a recommendation to the adapter's listener with action id 2. A null listener
 * makes the tap do nothing. The listener field is read on each click rather than when this object
 * is built.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendRecommendResp;

class RecommendSecondClickListener implements View.OnClickListener
{
	final RecommendAdapter adapter;
	final Api_FRIEND_FriendRecommendResp recommendation;

	RecommendSecondClickListener(
			final RecommendAdapter adapter, 
			final Api_FRIEND_FriendRecommendResp recommendation
			)
	{
		this.adapter = adapter;
		this.recommendation = recommendation;
	}
	
	@Override
	public void onClick(View view)
	{
		if (this.adapter.listener != null)
		{
			this.adapter.listener.onRecommendAction(
					this.recommendation,
					2
					);
		}
	}
}
