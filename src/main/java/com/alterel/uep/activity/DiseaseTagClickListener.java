/*
 * Toggles disease tags in the tag popup and mirrors each new selection as a small button in the
 * activity's selected label row. A line-0 button closes the popup and applies the filter, while
 * other buttons switch between the selected and unselected looks. Added row buttons carry
 * DiseaseRemoveClickListener, so clicking one removes it again.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

class DiseaseTagClickListener implements View.OnClickListener {
	final PatientActivity activity;
	
	DiseaseTagClickListener(PatientActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Button button = (Button) v;
		String color = button.getTag(R.id.tags_color).toString();
		int line = CommonUtils.toInt(button.getTag(R.id.tags_line), 0);

		if (line == 0) {
			activity.tagPopup.dismiss();
			activity.refreshLabelFilter();
		} else {
			// Deselecting goes through the activity's hasLabel and removeLabel, then restores the
			// unselected border and blue text; no row button is added in this branch.
			if (activity.hasLabel(button.getText().toString())) {
				activity.removeLabel(button.getText().toString());
				button.setBackgroundResource(R.drawable.button_border);
				button.setTextColor(activity.getResources().getColor(R.color.blue));
			} else {
				button.setBackgroundResource(R.drawable.button_border_label);
				button.setTextColor(activity.getResources().getColor(R.color.white));
				// The row button is built on hostActivity, with a 10 dp right margin converted by
				// dpToPx and 12 sp text, and uses the same selected background as the tag.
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
				labelButton.setOnClickListener(new DiseaseRemoveClickListener(this));
				activity.selectedLabelView.addView(labelButton);
			}
		}
	}
}
