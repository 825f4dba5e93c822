/*
 * Shows one of three friend rankings, a top ten with avatars for the first three plus the user's
 * own place, all taken from a single Doctor_GetIntegral reply. Each tab click calls
 * selectRankType, which marks the tab, sets the title and rankType, and fetches again.
 * taskComplete then picks the list and own place that match rankType at the moment the reply
 * arrives. Rows are filled through showPlace, which blanks rows past the list's end. An upward
 * end-of-list scroll refreshes through updateCacheRefresh.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetIntegral;
import com.alterel.uep.client.api.resp.Api_DOCTOR_FriendPlaceEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_IntegralEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.List;

public class MyRankActivity extends BaseActivity implements TaskListener, ListScrollListener {
	int					rankType;	//排行类型，取值1、2、3，对应三个榜单
	TextView			rankTitle;
	/**
	 * Tab buttons; selectRankType leaves exactly one of them selected for types 1 to 3.
	 */
	Button				tipButton1, tipButton2, tipButton3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myrank);
		setTopbarTitle(R.string.scorerank, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new RankBackClickListener(this));
		
		tipButton1 = (Button)findViewById(R.id.ranktip1);
		tipButton1.setOnClickListener(new RankTabOneClickListener(this));
		tipButton2 = (Button)findViewById(R.id.ranktip2);
		tipButton2.setOnClickListener(new RankTabTwoClickListener(this));
		tipButton3 = (Button)findViewById(R.id.ranktip3);
		tipButton3.setOnClickListener(new RankTabThreeClickListener(this));
		rankTitle = (TextView)findViewById(R.id.ranktitle);
		setAsyncListener(this);
		// Called last because it uses the buttons and title found above and starts a request
		// handled by the listener set just before.
		selectRankType(1);
	}

	@Override
	public BaseRequest taskWorking(String[] jobParams) {
		BaseRequest request = null;
		if (jobParams[0].equals(Doctor_GetIntegral.class.getName())) {
			request =  new Doctor_GetIntegral();
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] jobParams) {
		removeProgressDlg();
		// With a null request or a null reply nothing on screen changes, so the previous ranking
		// stays.
		if (request == null)
			return;
		if (jobParams[0].equals(Doctor_GetIntegral.class.getName())) {
			Api_DOCTOR_IntegralEntity entity = (Api_DOCTOR_IntegralEntity)request.getResponse();
			if (entity != null) {
				// Starts empty, so a rankType outside 1 to 3 shows ten blank rows and the no-rank
				// text.
				List<Api_DOCTOR_FriendPlaceEntity> friends = new ArrayList<Api_DOCTOR_FriendPlaceEntity>();
				int myPlaceNum = 0;	//我的排行
				if (rankType == 1) {
					friends = entity.patientFriendPlace;
					myPlaceNum = entity.patientPlaceNum;
				} else if (rankType == 2) {
					friends = entity.transFriendPlace;
					myPlaceNum = entity.transferPlaceNum;
				} else if (rankType == 3) {
					friends = entity.doctorFriendPlace;
					myPlaceNum = entity.doctorPlaceNum;
				}
				
				//我的好友排行，Top10
				RoundImageView head1 = (RoundImageView)findViewById(R.id.head1);
				TextView name1 = (TextView)findViewById(R.id.ranktop1);
				TextView number1 = (TextView)findViewById(R.id.ranktop1number);
				// Positions 0 to 9 are shown when the chosen list holds them, and missing rows are
				// left blank. Only the first three rows have avatars.
				if (friends == null)
					friends = new ArrayList<Api_DOCTOR_FriendPlaceEntity>();
				Api_DOCTOR_FriendPlaceEntity elemPlace = showPlace(friends, 0, name1, number1);
				if (elemPlace != null)
					head1.setImageKey(elemPlace.headImg);

				RoundImageView head2 = (RoundImageView)findViewById(R.id.head2);
				TextView name2 = (TextView)findViewById(R.id.ranktop2);
				TextView number2 = (TextView)findViewById(R.id.ranktop2number);
				elemPlace = showPlace(friends, 1, name2, number2);
				if (elemPlace != null)
					head2.setImageKey(elemPlace.headImg);
				
				RoundImageView head3 = (RoundImageView)findViewById(R.id.head3);
				TextView name3 = (TextView)findViewById(R.id.ranktop3);
				TextView number3 = (TextView)findViewById(R.id.ranktop3number);
				elemPlace = showPlace(friends, 2, name3, number3);
				if (elemPlace != null)
					head3.setImageKey(elemPlace.headImg);

				TextView name4 = (TextView)findViewById(R.id.ranktop4name);
				TextView number4 = (TextView)findViewById(R.id.ranktop4number);
				showPlace(friends, 3, name4, number4);

				TextView name5 = (TextView)findViewById(R.id.ranktop5name);
				TextView number5 = (TextView)findViewById(R.id.ranktop5number);
				showPlace(friends, 4, name5, number5);

				TextView name6 = (TextView)findViewById(R.id.ranktop6name);
				TextView number6 = (TextView)findViewById(R.id.ranktop6number);
				showPlace(friends, 5, name6, number6);

				TextView name7 = (TextView)findViewById(R.id.ranktop7name);
				TextView number7 = (TextView)findViewById(R.id.ranktop7number);
				showPlace(friends, 6, name7, number7);
				
				TextView name8 = (TextView)findViewById(R.id.ranktop8name);
				TextView number8 = (TextView)findViewById(R.id.ranktop8number);
				showPlace(friends, 7, name8, number8);

				TextView name9 = (TextView)findViewById(R.id.ranktop9name);
				TextView number9 = (TextView)findViewById(R.id.ranktop9number);
				showPlace(friends, 8, name9, number9);

				TextView name10 = (TextView)findViewById(R.id.ranktop10name);
				TextView number10 = (TextView)findViewById(R.id.ranktop10number);
				showPlace(friends, 9, name10, number10);
				
				TextView myName = (TextView)findViewById(R.id.rankmyname);
				TextView myNumber = (TextView)findViewById(R.id.rankmynumber);
				myName.setText("您的当前排名");
				// 0 means no place; otherwise the number is wrapped, so 5 shows as 第5名.
				if (myPlaceNum == 0)
					myNumber.setText("暂无排名");
				else
					myNumber.setText("第" + myPlaceNum + "名");
			}
		}
	}

	/**
	 * Shows the friend at position as a name and a count followed by 位 (cnt 12 shows as "12位"),
	 * or blanks both when the list is shorter. Returns the friend shown, or null.
	 */
	private Api_DOCTOR_FriendPlaceEntity showPlace(List<Api_DOCTOR_FriendPlaceEntity> friends, int position,
			TextView name, TextView number) {
		// position is 0-based, so position 9 with a list of 9 entries blanks the tenth row.
		if (friends.size() <= position) {
			name.setText("");
			number.setText("");
			return null;
		}
		Api_DOCTOR_FriendPlaceEntity place = friends.get(position);
		name.setText(place.userName);
		number.setText(place.cnt + "位");
		return place;
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean isUp) {
		if (isUp == true) {
			// Refreshes without showing a progress dialog; removeProgressDlg in taskComplete still
			// runs.
			updateCacheRefresh(Doctor_GetIntegral.class.getName());
		}
		return false;
	}

	@Override
	public boolean canLoadMore() {
		// Only refresh by upward scroll is offered, never loading more.
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	/**
	 * Values other than 1, 2 or 3 leave the tabs, title and rankType unchanged but still send the
	 * request.
	 */
	public void selectRankType(int type) {
		if (type == 1) {
			tipButton1.setSelected(true);
			tipButton2.setSelected(false);
			tipButton3.setSelected(false);
			rankType = 1;
			rankTitle.setText(R.string.ranktitle1);
		} else if (type == 2) {
			tipButton2.setSelected(true);
			tipButton1.setSelected(false);
			tipButton3.setSelected(false);
			rankType = 2;
			rankTitle.setText(R.string.ranktitle2);
		} else if (type == 3) {
			tipButton3.setSelected(true);
			tipButton1.setSelected(false);
			tipButton2.setSelected(false);
			rankType = 3;
			rankTitle.setText(R.string.ranktitle3);
		}
		// The reply carries all three lists; it is fetched again on every tab switch, and the list
		// is chosen when it arrives.
		getContent(Doctor_GetIntegral.class.getName());
	}
}
