/*
 * Closes the MoneyActivity it was created with on click.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final MoneyActivity activity;

    CloseClickListener3(MoneyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
