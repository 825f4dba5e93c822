package com.alterel.uep.activity;

/**
 * The object that the points-mall page reaches as window.duiba_app.
 */
class JsBridge {

    final CreditActivity activity;

    /**
     * Bound to one CreditActivity, which the bridge keeps referenced.
     */
    JsBridge(CreditActivity activity) {
        this.activity = activity;
    }
}
