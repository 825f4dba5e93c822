/*
 * Redraws the tag screen's labels from labelsResp when run; labelsResp must be loaded by then,
 * since it is read without a null check.
 */
package com.alterel.uep.activity;

class TagRefreshRunnable implements Runnable {
    final PatientDetailTag tag;

    TagRefreshRunnable(PatientDetailTag tag) {
        this.tag = tag;
    }

    @Override
    public void run() {
        tag.showLabels((tag.labelsResp).value);
    }
}
