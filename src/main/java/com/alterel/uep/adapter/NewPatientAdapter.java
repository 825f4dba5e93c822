/*
 * Flat list adapter for incoming patient requests. setData keeps the response, and getCount
 * reports its size, or 0 when the response or its list is null. getView fills a reservation cell
 * with name, age, sex icon and disease. For types 0 and 4 it also shows request time, recommender
 * and comment rows. Tapping a row goes through ReservationClickListener, which marks new patients
 * seen and opens the detail screen.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

public class NewPatientAdapter extends BaseAdapter
{
	public NewPatientAdapter(Activity activity)
	{
		
		this.activity = activity;
	}
	
	public void setListener(RequestCallback listener)
	{
		this.listener = listener;
	}

	public void setData(Api_DOCTOR_RequestEntity_ArrayResp reservations)
	{
		this.reservations = reservations;
		// Both branches refresh the list; a null response then shows nothing, because getCount
		// returns 0.
		if (this.reservations != null && this.reservations.value != null)
		{
		
			notifyDataSetChanged();
		}
		else
		{
			/**
			 * 如果返回值没有预约
			 */
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		// Reports 0 when either the response or its list is null.
		if (this.reservations != null && this.reservations.value != null)
		{
			return this.reservations.value.size();
		} 
		else 
		{
			return (0);
		}
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
		{
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.cell_reservation, null);
		}
		
		// The list only asks for positions below getCount, so the response and its list are
		// non-null here.
		final Api_DOCTOR_RequestEntity entity = this.reservations.value.get(position);

		View reservation_view = convertView.findViewById(R.id.reservation_view);
		// A new listener is bound on each bind, so a recycled view always opens the entity now
		// shown in it.
		reservation_view.setOnClickListener(new ReservationClickListener(this, entity));
		
		RoundImageView patient_icon = (RoundImageView)convertView.findViewById(R.id.patient_icon);

		/**
		 * 姓名
		 */
		((TextView) convertView.findViewById(R.id.name)).setText(entity.name);
		/**
		 * 年龄
		 */
		String ageStr = CacheDateUtils.getAge(entity.birthday) + "岁";
		((TextView) convertView.findViewById(R.id.age)).setText(ageStr);

		/**
		 * 性别
		 */
		ImageView sexsex = (ImageView) convertView.findViewById(R.id.sex);

		// Only "女" selects the women icon; any other value shows the men icon. A null sex throws
		// NullPointerException.
		sexsex.setImageResource(entity.sex.equals("女") ? R.drawable.sex_women_icon : R.drawable.sex_men_icon);

		/***
		 * 疾病名字
		 ****/
		((TextView) convertView.findViewById(R.id.cancer_label)).setText(entity.cancer);
		/***
		 * 申请时间
		 ***/
		TextView request_time = (TextView) convertView
				.findViewById(R.id.request_time);
		/***
		 * 推荐好友
		 ***/
		TextView recoment_friend = (TextView) convertView
				.findViewById(R.id.recoment_friend);
		/**
		 * 评论
		 */
		TextView comment = (TextView) convertView.findViewById(R.id.comment);
		View request_time_view=convertView.findViewById(R.id.request_time_view);
		// The request time, line and comment rows start hidden on every bind. This way a recycled
		// view from a type 0 or 4 row does not carry those rows into another type.
		request_time_view.setVisibility(View.GONE);
		View comment_view=convertView.findViewById(R.id.comment_view);
		View line_view=convertView.findViewById(R.id.line_view);
		line_view.setVisibility(View.GONE);
		comment_view.setVisibility(View.GONE);
		// The avatar is set only for a nonzero patientId. It uses the generic icon when there is
		// no head image, and otherwise loads the sized image.
		if(entity.patientId != 0){
			patient_icon.setDefaultResourceId(R.drawable.usericon);
			if(!CommonUtils.isEmpty(entity.headImage)){
				patient_icon.loadImage(entity.headImage+"@200w_1l_2o");
			}else{
				patient_icon.setImageResource(R.drawable.usericon);
			}
		}
		// Types 0 and 4 show the extra rows. Type 0 shows "doctorName推荐" and "doctorName:comment".
		// Type 4 shows "系统推荐" and keeps the comment prefixed with "系统：".
		if(entity.type==0||entity.type==4){
			line_view.setVisibility(View.VISIBLE);
			request_time_view.setVisibility(View.VISIBLE);
			comment_view.setVisibility(View.VISIBLE);
			// The update time is formatted with slashes by CacheDateUtils.
			request_time.setText(CacheDateUtils.formatDateSlash(entity.updateTime));
			comment.setText("系统："+ entity.comment);
			if(entity.type!=4){
			recoment_friend.setText(entity.doctorName + "推荐");
			comment.setText(entity.doctorName+":"+entity.comment);
			}else{
				recoment_friend.setText("系统推荐");
				
			}
			

			
		}
		return convertView;
	}

	Activity activity;
	Api_DOCTOR_RequestEntity_ArrayResp reservations;
	/**
	 * Stored through setListener.
	 */
	RequestCallback listener;
}
