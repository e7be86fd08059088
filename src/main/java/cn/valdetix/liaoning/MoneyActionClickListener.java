/*
 * Handles the MoneyActivity action button: it closes the screen when fromBack is set, and
 * otherwise opens DepositActivity_2.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;

class MoneyActionClickListener implements View.OnClickListener {
    final MoneyActivity activity;

    MoneyActionClickListener(MoneyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // With fromBack true no new activity is started, so the user just returns to the previous
        // screen.
        if (this.activity.fromBack) {
            this.activity.finish();
        } else {
            Intent intent = new Intent(this.activity, DepositActivity_2.class);
            this.activity.startActivity(intent);
        }

    }
}
