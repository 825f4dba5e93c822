/*
 * Bolts continuation that runs after the background patient sync, hiding the loading indicator and
 * redrawing whichever tab the fragment currently has selected.
 */
package com.alterel.uep.patient;

import bolts.Continuation;
import bolts.Task;

class LoadCompleteCallback implements Continuation<Void, Void> {
    final PatientListFragment2 fragment;

    LoadCompleteCallback(PatientListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void then(Task<Void> voidTask) {
        fragment.hideLoading();
        fragment.selectSortType(fragment.sortType);
        return null;
    }
}
