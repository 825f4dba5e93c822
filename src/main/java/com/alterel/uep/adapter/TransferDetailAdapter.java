/*
 * Lists transfer records using cell_income rows. Each row shows the record's description, its
 * integral with a fixed suffix, and a date from CacheDateUtils.formatDate. setTransfers stores the
 * list and refreshes it. getView reuses a recycled view but looks up its three text views on every
 * bind.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_TransferDetailEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

import java.util.List;

public class TransferDetailAdapter extends BaseAdapter{
    Activity activity;
    /**
     * Null until setTransfers is called, and getCount then reports 0 so no rows are requested.
     */
    List<Api_FRIEND_TransferDetailEntity> transfers;
    public TransferDetailAdapter(Activity activity) {
        this.activity = activity;
    }
    public void setTransfers(List<Api_FRIEND_TransferDetailEntity> transfers) {
        this.transfers = transfers;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return this.transfers != null ? this.transfers.size() : 0;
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
        if(convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_income, null);
        }
        Api_FRIEND_TransferDetailEntity order = this.transfers.get(position);

        TextView name = (TextView) convertView.findViewById(R.id.income_name);
        name.setText(order.description);

        TextView price = (TextView) convertView.findViewById(R.id.income_integral);
        // For example, an integral of 120 displays as "120U币".
        price.setText(order.integral+"U币");

        String date = CacheDateUtils.formatDate(order.dateTime);
        TextView dateView = (TextView)convertView.findViewById(R.id.income_date);
        dateView.setText(date);

        return convertView;
    }
}
