/*
 * Closes the MyBargainActivity it was built with when the view is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class BargainCloseClickListener implements View.OnClickListener {
    final MyBargainActivity activity;

    BargainCloseClickListener(MyBargainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
