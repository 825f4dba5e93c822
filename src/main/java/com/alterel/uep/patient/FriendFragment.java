/*
 * Shows the user's doctor friends as an expandable list grouped by letter, with a side letter bar
 * for jumping between groups and a badge for new friend items. Helper classes in this package keep
 * a reference to the fragment and read or replace its package-visible fields, so initViews must
 * run before any of them is used. On each resume, DoctorService syncs friends on a background
 * thread. When the sync succeeds, LoadFriendsTask reads the friends and rebuilds the adapter. The
 * fragment also observes UpdateNotifier and refreshes the badge when the address book reports a
 * friend change.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.activity.AddrBookActivityV2;
import com.alterel.uep.adapter.FriendExpandableAdapter;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;
import com.alterel.uep.view.SlideBar;
import com.alterel.uep.view.SlideBarStyle;

import java.util.Observable;
import java.util.Observer;

public class FriendFragment extends BaseFragment implements ApiRequestHandler,
		ListScrollListener, Observer {

	CustomExpandableListView listView;
	FriendExpandableAdapter adapter;
	Api_DOCTOR_User_ArrayResp friendsResp;

	private SlideBar slideBar;
	TextView slideTips;
	TextView tipsView;
	RoundImageView newFriendsTip;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The observer is registered here and removed in onDestroy, so Observable's observer list
		// does not keep a destroyed fragment.
		UpdateNotifier.getInstance().addObserver(this);

		View view = inflater.inflate(R.layout.fragment_friend, container, false);
		setRequestHandler(this);
		initViews(view);
		return view;
	}

	public void initViews(View rootView) {
		listView = (CustomExpandableListView) rootView
				.findViewById(R.id.listview1);
		slideBar = (SlideBar) rootView.findViewById(R.id.slide_bar);
		slideTips = (TextView) rootView.findViewById(R.id.slide_tips);
		slideBar.setChooseStyle(SlideBarStyle.CIRCLE);
		slideBar.setDefaultColor(getResources().getColor(R.color.gray_text_858384));
		slideBar.setChooseColor(getResources().getColor(R.color.color_50a2d8));
		slideBar.setOnTouchLetterChangeListenner(new SlideLetterListener(this));
		View addFriendView = rootView.findViewById(R.id.add_friend);
		newFriendsTip = (RoundImageView) rootView
				.findViewById(R.id.new_friends_tip);
		newFriendsTip.setVisibility(View.GONE);

		addFriendView.setOnClickListener(new AddFriendClickListener(this));
		tipsView = (TextView) rootView.findViewById(R.id.tips_view);
		listView.setListener(this);
		adapter = new FriendExpandableAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new DoctorClickListener(this));

		// The badge starts hidden and is shown only if DoctorService already reports a new friend
		// item; later changes arrive through update.
		if (DoctorService.getInstance().hasNewFriendItem()) {
			newFriendsTip.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		DoctorService.getInstance().notifyFriendChanged();

		// sync in the background, then reload the list on the UI thread
		Task.call(new SyncCallable(this),
				Task.BACKGROUND_EXECUTOR).onSuccess(new RefreshContinuation(this), Task.UI_THREAD_EXECUTOR);

	}

	public void loadFriends() {
		new LoadFriendsTask(this).execute();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		UpdateNotifier.getInstance().deleteObserver(this);

	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean b) {
		// The list reloads only when the scroll-end flag is true; canLoadMore always returns
		// false.
		if (b) {
			loadFriends();
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public BaseRequest createRequest(String[] types) {
		return null;
	}

	@Override
	public void onResponse(BaseRequest request, String[] types) {
		// Responses only hide the loading indicator, and createRequest returns null.
		hideLoading();
	}

	@Override
	public void update(Observable observable, Object data) {
		// Data must be a String array with at least two entries. Only a notice from
		// AddrBookActivityV2 tagged "friend" updates the badge, and that work is posted to the UI
		// thread because Observable notifies on the caller's thread.
		String[] dataInfo = (String[]) data;
		if (dataInfo[0].equals(AddrBookActivityV2.class.getName())
				&& dataInfo[1].equals("friend")) {
			getActivity().runOnUiThread(new UpdateTipRunnable(this));
		}
	}

}
