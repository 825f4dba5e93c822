/*
 * List adapter that shows one row per hospital of the corporation activity. It reads the
 * activity's hospitalNames list and hospitalCounts map on every call, so the list only changes on
 * screen after the adapter is notified of a change.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class CorpTeamAdapter extends BaseAdapter {
	final MyCorpActivity activity;
	
	CorpTeamAdapter(MyCorpActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public int getCount() {
		 return activity.hospitalNames.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
    	// Reuses the recycled row when one is passed in, and inflates a new row only when there is
    	// none.
    	if (convertView == null) {
    		convertView = activity.getLayoutInflater().inflate(R.layout.cell_mycorp, null);
    	}
        String hospitalName = activity.hospitalNames.get(position);
        TextView tv = (TextView) convertView.findViewById(R.id.question);
        tv.setText(hospitalName);
        tv = (TextView) convertView.findViewById(R.id.answer);
        // The count is looked up by hospital name: a name mapped to 3 shows "(3位医生)", and a name
        // missing from the map shows "(null位医生)".
        tv.setText("(" + activity.hospitalCounts.get(hospitalName) + "位医生)");
        return convertView;
    }
}
