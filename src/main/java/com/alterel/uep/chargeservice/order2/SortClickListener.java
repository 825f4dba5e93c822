/*
 * Switches the order list filter: each of the five sort views maps to an eventType from 0 to 4,
 * restarts loading from page 1 and highlights only the tapped label.
 */
package com.alterel.uep.chargeservice.order2;

import android.view.View;

import com.alterel.uep.doctor.R;

class SortClickListener implements View.OnClickListener {

	final OrderListFragment orderFragment;

	SortClickListener( OrderListFragment orderFragment ) {
		this.orderFragment = orderFragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// reloadOrders greys all five labels, so the highlight must come after it; eventType 0
		// sends no filter in the query, giving the unfiltered list.
		case R.id.sort_view0:
			orderFragment.eventType = 0;
			orderFragment.reloadOrders();
			orderFragment.sortText0.setTextColor(orderFragment.getResources().getColor(R.color.sblue));
			break;
		case R.id.sort_view1:
			orderFragment.eventType = 1;
			orderFragment.reloadOrders();
			orderFragment.sortText1.setTextColor(orderFragment.getResources().getColor(R.color.sblue));
			break;
		case R.id.sort_view2:
			orderFragment.eventType = 2;
			orderFragment.reloadOrders();
			orderFragment.sortText2.setTextColor(orderFragment.getResources().getColor(R.color.sblue));
			break;
		case R.id.sort_view3:
			orderFragment.eventType = 3;
			orderFragment.reloadOrders();
			orderFragment.sortText3.setTextColor(orderFragment.getResources().getColor(R.color.sblue));
			break;
		case R.id.sort_view4:
			orderFragment.eventType = 4;
			orderFragment.reloadOrders();
			orderFragment.sortText4.setTextColor(orderFragment.getResources().getColor(R.color.sblue));
			break;
		default:
			break;
		}
	}

}
