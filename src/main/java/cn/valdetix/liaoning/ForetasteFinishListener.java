/*
 * Click handler that only finishes MyForetasteActivity, returning to whatever screen lies below
 * it.
 */
package cn.valdetix.liaoning;

import android.view.View;

class ForetasteFinishListener implements View.OnClickListener {
    final MyForetasteActivity activity;

    ForetasteFinishListener(MyForetasteActivity myactivity) {
        this.activity =myactivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
