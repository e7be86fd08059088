/*
 * Flips the activity's balanceChecked flag on each click and shows the check mark while it is set.
 * PayOrderRequest reads this flag when it builds its parameters, so the toggle decides the pay
 * type sent.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;

class CheckToggleListener implements View.OnClickListener {
    final PostOrderActivity activity;
    private final ImageView checkView;

    CheckToggleListener(PostOrderActivity postAdrActivity, ImageView imageView) {
        activity = postAdrActivity;
        checkView = imageView;
    }

    @Override
    public void onClick(View view) {
        if (activity.balanceChecked) {
            activity.balanceChecked = false;
            checkView.setVisibility(View.INVISIBLE);
            return;
        }
        activity.balanceChecked = true;
        checkView.setVisibility(View.VISIBLE);
    }
}
