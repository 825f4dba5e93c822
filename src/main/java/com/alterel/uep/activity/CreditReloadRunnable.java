package com.alterel.uep.activity;

    /**
     * Reports the web view's current URL as the page title.
     */
    class CreditReloadRunnable implements Runnable {

        final CreditActivity activity;

        /**
         * @param activity  CreditActivity
         */
        CreditReloadRunnable(CreditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // This has no null check, so shareCallback must be set before it runs.
            CreditActivity.shareCallback.onPageTitle(activity.webView, activity.webView.getUrl());

        }
    }
