/*
 * Click listener whose onClick does nothing, so a tap on the spinner is used up and no popup
 * opens.
 */
package cn.valdetix.liaoning.customview;

import android.view.View;

/**
 * Set by bindClick: the spinner takes taps but no longer opens its popup.
 */
class SpinnerNoOpListener implements View.OnClickListener {
    final CustomSpinnerView spinner;

    SpinnerNoOpListener(CustomSpinnerView spinner) {
        this.spinner = spinner;
    }

    @Override
    public void onClick(View v) {
    }
}
