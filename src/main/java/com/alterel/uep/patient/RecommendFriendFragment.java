/*
 * Shows recommended doctors. On creation it wires up a RecommendAdapter with itself as the
 * listener and asks BaseFragment's getContent for Friend_GetFriendsRecommend. That request is
 * built in createRequest, and its answer comes back through onResponse into the adapter. The
 * adapter's onRecommendAction sends action 1 to the friend request screen, with the doctor passed
 * as serialized JSON, and every other action to the doctor's detail screen.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.activity.RequestFriendActivity;
import com.alterel.uep.adapter.PagedListListener;
import com.alterel.uep.adapter.RecommendAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetFriendsRecommend;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendRecommendResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendRecommendResp_ArrayResp;
import com.alterel.uep.doctor.R;

import org.json.JSONException;

/**
 * Recommended colleagues page of the address book: accepting one opens the friend request
 * screen, tapping the row opens the doctor's detail.
 */
public class RecommendFriendFragment extends BaseFragment implements ApiRequestHandler, PagedListListener {

	RecommendAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recommend_friend, container, false);
		adapter = new RecommendAdapter(getActivity());
		adapter.setListener(this);
		((ListView) view.findViewById(R.id.listview1)).setAdapter(adapter);
		// The handler is registered before getContent so that the request can be built through
		// createRequest.
		setRequestHandler(this);
		getContent(Friend_GetFriendsRecommend.class.getName());
		return view;
	}

	@Override
	public BaseRequest createRequest(String[] keys) {
		// The keys are ignored because this page issues only this one request.
		return new Friend_GetFriendsRecommend();
	}

	@Override
	public void onResponse(BaseRequest request, String[] keys) {
		// A failed or empty response leaves the adapter's current list as it is.
		if (request != null && request.getResponse() != null) {
			adapter.setRecommendations(((Api_FRIEND_FriendRecommendResp_ArrayResp) request.getResponse()).value);
		}
	}

	@Override
	public void onRecommendAction(Api_FRIEND_FriendRecommendResp recommendation, int actionId) {
		if (actionId == 1) {
			// The entity carries only id, head image and name, the three fields the recommendation
			// supplies.
			Api_DOCTOR_DoctorBasicEntity doctor = new Api_DOCTOR_DoctorBasicEntity();
			doctor.id = recommendation.userId;
			doctor.headerImageUrl = recommendation.headImage;
			doctor.name = recommendation.name;
			try {
				// If serializing throws, the exception is swallowed and no screen opens.
				startActivity(new Intent(getActivity(), RequestFriendActivity.class).putExtra("doctor", doctor.serialize().toString()));
			} catch (JSONException e) {
			}
		} else {
			// The detail screen is keyed by the recommended user's id and also gets the name for
			// display.
			startActivity(new Intent(getActivity(), DoctorDetailActivity.class).putExtra("id", recommendation.userId).putExtra("name", recommendation.name));
		}
	}
}
