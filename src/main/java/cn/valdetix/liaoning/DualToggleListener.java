/*
 * Toggles alipayChecked and its check mark on click, and keeps it exclusive with wxpayChecked.
 * Turning this option on clears the other flag and hides its mark. Turning it off leaves the other
 * option as it was.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;

class DualToggleListener implements View.OnClickListener {
    final PostOrderActivity activity;
    private final ImageView checkView;
    private final ImageView otherCheckView;

    DualToggleListener(PostOrderActivity postAdrActivity, ImageView imageView, ImageView imageView2) {
        activity = postAdrActivity;
        checkView = imageView;
        otherCheckView = imageView2;
    }

    @Override
    public void onClick(View view) {
        if (activity.alipayChecked) {
            activity.alipayChecked = false;
            checkView.setVisibility(View.INVISIBLE);
            // Unchecking returns here without touching the other option, so both options can end
            // up unselected.
            return;
        }
        activity.alipayChecked = true;
        checkView.setVisibility(View.VISIBLE);
        // Selecting this option clears the other one
        if (activity.wxpayChecked) {
            activity.wxpayChecked = false;
            otherCheckView.setVisibility(View.INVISIBLE);
        }
    }
}
