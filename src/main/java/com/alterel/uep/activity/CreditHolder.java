/*
 * Holds a reference to the CreditActivity passed in; it has no behavior.
 */
package com.alterel.uep.activity;

class CreditHolder {

    /**
     * @param activity  CreditActivity
     * 
     */
    CreditHolder(CreditActivity activity) {
        this.activity=activity;
    }
    final CreditActivity activity;
}
