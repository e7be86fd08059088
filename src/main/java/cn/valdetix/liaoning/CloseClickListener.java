/*
 * Closes BuyNowContentActivity by calling finish on it when the view this listener is set on is
 * clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final BuyNowContentActivity activity;

    CloseClickListener(BuyNowContentActivity buynowcontentactivity) {
        activity = buynowcontentactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
