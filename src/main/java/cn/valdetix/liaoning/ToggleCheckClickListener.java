/*
 * Toggles the wxpay choice in the pay popup. Ticking it shows checkedView and, if alipay was
 * ticked, clears alipay and hides otherCheckedView, so this click never leaves both ticked.
 * Unticking only hides the mark. balanceChecked is never touched, so balance can still be combined
 * with wxpay.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;

class ToggleCheckClickListener implements View.OnClickListener {

	private final ImageView checkedView;
	private final ImageView otherCheckedView;
	final PostOrderActivity activity;

	ToggleCheckClickListener(final PostOrderActivity activity, final ImageView checkedView, final ImageView otherCheckedView) {
		this.activity = activity;
		this.checkedView = checkedView;
		this.otherCheckedView = otherCheckedView;
	}

	@Override
	public void onClick(final View v) {
		if (this.activity.wxpayChecked) {
			this.activity.wxpayChecked = false;
			this.checkedView.setVisibility(View.INVISIBLE);
		} else {
			this.activity.wxpayChecked = true;
			this.checkedView.setVisibility(View.VISIBLE);
			if (this.activity.alipayChecked) {
				this.activity.alipayChecked = false;
				this.otherCheckedView.setVisibility(View.INVISIBLE);
			}
		}
	}
}
