/*
 * Toggles patient label tags in the tag popup and mirrors each new selection as a small button in
 * the activity's selected label row. A line-0 button closes the popup, clears the row and applies
 * the filter, while other buttons switch between the selected and unselected looks. Row buttons
 * carry LabelRemoveClickListener, so clicking one removes it.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

class LabelTagClickListener implements View.OnClickListener {
	final PatientActivity activity;
	
	LabelTagClickListener(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Button button = (Button) v;
		int line = CommonUtils.toInt(button.getTag(R.id.tags_line), 0);

		if (line == 0) {
			activity.tagPopup.dismiss();
			activity.selectedLabelView.removeAllViews();
			activity.refreshLabelFilter();
		} else {
			// Deselecting goes through the activity's hasLabel and removeLabel and restores the
			// blue-on-border look; no row button is added here.
			if (activity.hasLabel(button.getText().toString())) {
				activity.removeLabel(button.getText().toString());
				button.setBackgroundResource(R.drawable.button_border);
				button.setTextColor(activity.getResources().getColor(R.color.blue));
			} else {
				button.setBackgroundResource(R.drawable.button_border_label);
				button.setTextColor(activity.getResources().getColor(R.color.white));
				// The row button is built on hostActivity with a 10 dp right margin converted by
				// dpToPx and 12 sp text.
				Button labelButton = new Button(activity.hostActivity);
				LayoutParams params0 = new LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				int margin = CacheDateUtils.dpToPx(activity, 10.0f);
				params0.setMargins(0, 0, margin, 0);
				labelButton.setLayoutParams(params0);
				labelButton.setText(button.getText());
				labelButton.setBackgroundResource(R.drawable.button_border_label);
				labelButton.setTextColor(activity.getResources().getColor(R.color.white));
				labelButton.setTextSize(12.0f);
				labelButton.setOnClickListener(new LabelRemoveClickListener(this));
				activity.selectedLabelView.addView(labelButton);
			}
		}
	}
}
