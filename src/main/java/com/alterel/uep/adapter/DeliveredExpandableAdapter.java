/*
 * Feeds an expandable list with sent questionnaire records, grouped by the year and month of each
 * record's creation time. setEntities rebuilds groupList and notifies the list, and every view and
 * count method then indexes groupList by position, so the list must match what was last announced.
 * Group rows show the month label, or a not-classified string when the label is null or empty.
 * Child rows show the day, title, a completion status and the receiver. getChild, getGroup and the
 * id methods return placeholders, so a caller fetches a record through getDelivered.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.BaseFragment;
import com.alterel.uep.util.CacheDateUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class DeliveredExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Month groups in display order; the view methods index into this list directly.
	 */
	public List<SendRecordGroup> groupList; 
	Activity activity;
	BaseFragment host;
	public DeliveredExpandableAdapter(Activity aActivity){
		groupList = new ArrayList<SendRecordGroup>();
		activity = aActivity;
	}

	/**
	 * A null list clears every group. Otherwise the groupList are rebuilt from scratch, and records
	 * from one month share a group even when they are not adjacent in the input.
	 */
	public void setEntities(List<Api_TIMELINE_QuestionnaireDeliveredEntity> records){
		if(records == null){
			groupList.clear();
			notifyDataSetChanged();
		}else{
			// LinkedHashMap keeps insertion order, so groupList follow the order in which each month
			// first appears, and children keep the input order.
			LinkedHashMap<String,SendRecordGroup> splitmap = new LinkedHashMap<String,SendRecordGroup>();
			for (int i = 0;i < records.size();i ++) {
				Api_TIMELINE_QuestionnaireDeliveredEntity record = records.get(i);
				// Records from the same year and month produce the same key, e.g. two records from
				// the 3rd and the 28th of one month land in one group.
				String yearmonth = CacheDateUtils.formatYearMonthChinese(record.gmtCreate);
				if (!splitmap.containsKey(yearmonth)) {
					// A new group keeps the creation time of the first record seen for that month,
					// along with its label.
					splitmap.put(yearmonth,new SendRecordGroup(yearmonth,record.gmtCreate));
				}
				SendRecordGroup group = splitmap.get(yearmonth);
				group.records.add(record);
			}
			// The old groupList are dropped only after the new grouping is fully built.
			groupList.clear();
			for (String key : splitmap.keySet()) {
				groupList.add(splitmap.get(key));
			}
			notifyDataSetChanged();
		}
	}

    public Api_TIMELINE_QuestionnaireDeliveredEntity getDelivered(int groupPosition,int childPosition){
  	  // An index past the end returns null rather than throwing, e.g. groupPosition 3 when there
  	  // are only 3 groups.
  	  if(groupPosition >= groupList.size() || childPosition >= groupList.get(groupPosition).records.size()){
  		  return null;
  	  }
  	  return groupList.get(groupPosition).records.get(childPosition);
    }
    
	@Override
	public Object getChild(int arg0, int arg1) {
		
		return null;
	}

	@Override
	public long getChildId(int arg0, int arg1) {
		
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		final SendRecordViewHolder holder;
		// A recycled row brings its holder back as its tag, so the four text views are looked up
		// only once per inflated row.
		if (convertView == null) {
			holder = new SendRecordViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_fragment_send_record, null);
			holder.dateView = (TextView)convertView.findViewById(R.id.date);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.statusView = (TextView)convertView.findViewById(R.id.status);
			holder.receiverView = (TextView)convertView.findViewById(R.id.receiver);
			convertView.setTag(holder);
		}
		else {
			holder = (SendRecordViewHolder) convertView.getTag();
		}
        Api_TIMELINE_QuestionnaireDeliveredEntity item = groupList.get(groupPosition).records.get(childPosition);
        holder.dateView.setText(CacheDateUtils.formatMonthDay(item.gmtCreate));
        holder.titleView.setText(item.name);
        // Only status 1 counts as completed and is shown in green; any other value gets the
        // unfinished label in red.
        if(item.status == 1){
        	holder.statusView.setText("已完成");
			holder.statusView.setTextColor(activity.getResources().getColor(R.color.sgreen));
        	
        }else{
			holder.statusView.setText("未完成");
			holder.statusView.setTextColor(activity.getResources().getColor(R.color.red_text_CB575C));
        }
        
        // The receiver line is a fixed prefix followed by the filling user's name.
        holder.receiverView.setText("发送给" +item. fillingUsername);
        
		return convertView;
	}

	@Override
	public int getChildrenCount(int arg0) {
		// Unlike getDelivered, an out-of-range group index here throws.
		return groupList.get(arg0).records.size();
	}

	@Override
	public Object getGroup(int arg0) {
		
		return null;
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int arg0) {
		
		return 0;
	}

	@Override
	public View getGroupView(int arg0, boolean arg1, View convertView, ViewGroup arg3) {
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_cancertype, null);
		}

        // Group rows keep no holder, so the label view is looked up on every call.
        TextView tv = (TextView)convertView.findViewById(R.id.name);
        if(groupList != null){
            if (groupList.get(arg0).date==null || groupList.get(arg0).date.length()==0) {
    			tv.setText(activity.getResources().getString(R.string.notclassify));
            } else {
                tv.setText(groupList.get(arg0).date);
            }
        }
       
        return convertView;
	}

	@Override
	public boolean hasStableIds() {
		
		// Every id is 0, so stable ids are not claimed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		
		return true;
	}

}
