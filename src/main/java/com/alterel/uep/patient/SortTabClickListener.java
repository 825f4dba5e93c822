/*
 * Maps each of the five tab buttons to a sort number for selectSortType and logs an analytics
 * event for the tap. The numbers 0 to 4 must match the fragment's private SORT_LETTER,
 * SORT_CANCER, SORT_LABEL, SORT_NEW_SESSION and SORT_VISIT_PLAN constants.
 */
package com.alterel.uep.patient;

import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.doctor.R;

class SortTabClickListener implements View.OnClickListener {
    final PatientListFragment2 fragment;

    SortTabClickListener(PatientListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Ids not listed here are ignored silently, so a new tab button needs its own case.
        switch (view.getId()) {
            case R.id.mypatient_sort_letter:
                fragment.selectSortType(0);
                AnalyticsManager.getInstance().event(fragment.getActivity(), "patient_click_payment");
                break;
            case R.id.mypatient_sort_cancer:
                fragment.selectSortType(1);
                AnalyticsManager.getInstance().event(fragment.getActivity(), "patient_click_sort_cancer");
                break;
            case R.id.mypatient_sort_label:
                fragment.selectSortType(2);
                AnalyticsManager.getInstance().event(fragment.getActivity(), "patient_click_sort_label");
                break;
            case R.id.mypatient_sort_newsession:
                fragment.selectSortType(3);
                AnalyticsManager.getInstance().event(fragment.getActivity(), "patient_click_sort_new");
                break;
            case R.id.mypatient_visit_plan:
                fragment.selectSortType(4);
                AnalyticsManager.getInstance().event(fragment.getActivity(), "patient_click_visit_plan");
                break;
        }
    }
}
