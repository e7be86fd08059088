/*
 * Closes the lead-up activity as soon as the attached view is clicked, without any further check.
 */
package cn.valdetix.liaoning;

import android.view.View;

class LeadUpCloseClickListener implements View.OnClickListener {

    final LeadUpActivity activity;

    LeadUpCloseClickListener(LeadUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
