/*
 * Lists friend recommendations in cell_recommendreqlist rows with avatar, name, hospital, title
 * and an accept button. setRecommendations swaps the list, with null becoming empty, and redraws.
 * getView reuses rows through a RecommendViewHolder. Each row gets two new listeners bound to its
 * recommendation, one on the accept button and one on the whole row.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendRecommendResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseAdapter {
	public static String TAG = "RecommendReqListAdapter";

	public PagedListListener listener;
	public List<Api_FRIEND_FriendRecommendResp> recommendations;
	
	Activity activity;
	
	public RecommendAdapter(Activity activity) {
		this.activity = activity;
	}
	
	public void setListener(PagedListListener listener) {
		this.listener = listener;
	}
	
	public void setRecommendations(List<Api_FRIEND_FriendRecommendResp> list) {
		this.recommendations = list;
		// Null input becomes an empty list, so getCount and getView never see null after this
		// call.
		if (this.recommendations == null) {
			this.recommendations = new ArrayList<Api_FRIEND_FriendRecommendResp>();
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return recommendations != null ? recommendations.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RecommendViewHolder holder;
		// First bind inflates the cell and caches its views in a holder; later binds of a recycled
		// row take the holder back from the tag.
		if (convertView == null) {
			holder = new RecommendViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_recommendreqlist, null);
			holder.wholeLayout = (RelativeLayout) convertView.findViewById(R.id.whole_rl);
			holder.headerIcon = (RoundImageView) convertView.findViewById(R.id.header_icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.iconName = (TextView) convertView.findViewById(R.id.icon_name);
			holder.acceptButton = (Button) convertView.findViewById(R.id.acceptBtn);
			convertView.setTag(holder);
		} else {
			holder = (RecommendViewHolder) convertView.getTag();
		}
		Api_FRIEND_FriendRecommendResp apiRecommend = recommendations.get(position);
		// Each text field is written only when the value is non-empty; an empty value leaves the
		// view's current text unchanged.
		if (!CommonUtils.isEmpty(apiRecommend.name))
			holder.name.setText(apiRecommend.name);
		if (!CommonUtils.isEmpty(apiRecommend.hospitalName)) {
			holder.hospital.setText(apiRecommend.hospitalName);
		}
		if (!CommonUtils.isEmpty(apiRecommend.title)) {
			holder.title.setText(apiRecommend.title);
		}
		// New listeners are made on every bind so a recycled row acts on the recommendation it now
		// shows, not the one it was inflated for.
		holder.acceptButton.setOnClickListener(new RecommendFirstClickListener(this, apiRecommend));
		holder.wholeLayout.setOnClickListener(new RecommendSecondClickListener(this, apiRecommend));
		// With a headImage, the remote image is requested with a size suffix and usericon as
		// default, and the initials label is hidden; without one, a drawable picked from userId is
		// shown and iconName shows the last two characters of the name.
		if (!CommonUtils.isEmpty(apiRecommend.headImage)) {
			holder.headerIcon.setDefaultResourceId(R.drawable.usericon);
			holder.headerIcon.setImageKey(apiRecommend.headImage + "@200w_1l_2o");
			holder.iconName.setVisibility(View.GONE);
		} else {
			holder.headerIcon.setImageResource(CacheDateUtils.getHeadDrawable(apiRecommend.userId));
			holder.iconName.setVisibility(View.VISIBLE);
			holder.iconName.setText(CacheDateUtils.lastTwoChars(apiRecommend.name));
		}
		return convertView;
	}

}
