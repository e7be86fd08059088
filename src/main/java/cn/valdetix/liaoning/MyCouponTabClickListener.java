/*
 * Switches the coupon screen to the current-coupons tab. It highlights this tab's label and icon
 * and dims the history tab. If MyCouponFragment already exists, it is shown and the history
 * fragment is hidden when present. On first use it is added to the mine_coupon container under its
 * tag and put on the back stack.
 */
package cn.valdetix.liaoning;

import android.support.v4.app.Fragment;
import android.view.View;

import cn.valdetix.liaoning.fragment.MyCouponFragment;

class MyCouponTabClickListener implements View.OnClickListener {
	final MyCouponActivity activity;

	MyCouponTabClickListener(final MyCouponActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.exchangeTab.setTextColor(activity.getResources()
				.getColor(R.color.nw_customer));
		this.activity.historyTab.setTextColor(activity.getResources().getColor(
				R.color.nw_tab_content));
		this.activity.exchangeIcon.setVisibility(View.VISIBLE);
		this.activity.historyIcon.setVisibility(View.INVISIBLE);
		// Fragments are looked up by tag, so these strings must match the tags used when the
		// fragments are added here and in OldCouponTabClickListener.
		if (this.activity.getSupportFragmentManager().findFragmentByTag("MyCouponFragment") != null) {
			Fragment oldFragment = this.activity.getSupportFragmentManager().findFragmentByTag("OldCouponFragment");
			Fragment mainFragment = this.activity.getSupportFragmentManager().findFragmentByTag("MyCouponFragment");
			if (oldFragment != null) {
				this.activity.getSupportFragmentManager().beginTransaction().show(mainFragment).hide(oldFragment).commit();
			} else {
				this.activity.getSupportFragmentManager().beginTransaction().show(mainFragment).commit();
			}
		} else {
			final MyCouponFragment mainFragment = MyCouponFragment
					.getInstance();
			// Because the add is on the back stack, a back press reverses it instead of leaving
			// the activity directly.
			this.activity
			.getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.mine_coupon,
					mainFragment,
					"MyCouponFragment")
					.addToBackStack("MyCouponFragment").commit();
		}
	}

}
