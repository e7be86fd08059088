/*
 * Closes FindPassWordActivity when its back control is clicked, returning to the previous screen.
 */
package cn.valdetix.liaoning;

import android.view.View;

class FindPassWordBackClickListener implements View.OnClickListener {
    FindPassWordBackClickListener(FindPassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final FindPassWordActivity activity;
}
