/*
 * Toggles the owner's label flow layout between its maximum height and a 65 dp height when the
 * arrow is clicked. The arrow's tag holds the expanded state: non-null means expanded.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

/**
 * 展开箭头点击事件
 */
class ExpandArrowListener implements View.OnClickListener
{

	final ImageView arrowView;
	final PatientListFragment2 owner;
	
	ExpandArrowListener(PatientListFragment2 owner, ImageView arrowView)
	{
		this.owner = owner;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View v)
	{
		// No tag means collapsed, so this branch expands the layout and points the arrow up.
		if (arrowView.getTag() == null)
		{
			arrowView.setBackgroundResource(R.drawable.arrow_gray_up);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) owner.labelFlowLayout
					.getLayoutParams();
			params.height = owner.labelFlowLayout.getMaxHeihgt();
			
			// The params object itself serves as the expanded marker; only null or non-null is
			// checked.
			arrowView.setTag(params);
			owner.labelFlowLayout.setLayoutParams(params);
		} else
		{
			arrowView.setBackgroundResource(R.drawable.arrow_gray_bottom);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) owner.labelFlowLayout
					.getLayoutParams();
			// Collapsing fixes the height at 65 dp, converted for the owner activity's density.
			params.height = CacheDateUtils.dpToPx(owner.getActivity(), 65.0F);// limited
			arrowView.setTag(null);
			owner.labelFlowLayout.setLayoutParams(params);
		}

	}
}
