/*
 * Click handler that finishes MyInterestActivity and does nothing else; no request or list state
 * is touched.
 */
package cn.valdetix.liaoning;

import android.view.View;

class InterestFinishListener implements View.OnClickListener {
    final MyInterestActivity myInterestActivity;

    InterestFinishListener(MyInterestActivity activity) {
        this.myInterestActivity = activity;
    }

    @Override
    public void onClick(View v) {
        myInterestActivity.finish();
    }
}
