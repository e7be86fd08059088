/*
 * Switches the coupon screen to the history tab, mirroring MyCouponTabClickListener. It highlights
 * the history label and icon. If OldCouponFragment exists, it is shown and the main fragment is
 * hidden when present. On first use the fragment is added to the shared mine_coupon container, the
 * main fragment is hidden in the same transaction, and the change goes on the back stack.
 */
package cn.valdetix.liaoning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.valdetix.liaoning.fragment.OldCouponFragment;

class OldCouponTabClickListener implements View.OnClickListener {
	final MyCouponActivity activity;

	OldCouponTabClickListener(final MyCouponActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.historyTab.setTextColor(activity.getResources().getColor(
				R.color.nw_customer));
		this.activity.exchangeTab.setTextColor(activity.getResources()
				.getColor(R.color.nw_tab_content));
		this.activity.historyIcon.setVisibility(View.VISIBLE);
		this.activity.exchangeIcon.setVisibility(View.INVISIBLE);
		if (this.activity.getSupportFragmentManager().findFragmentByTag("OldCouponFragment") != null) {
			Fragment oldFragment = this.activity.getSupportFragmentManager().findFragmentByTag("OldCouponFragment");
			Fragment mainFragment = this.activity.getSupportFragmentManager().findFragmentByTag("MyCouponFragment");
			if (mainFragment != null) {
				this.activity.getSupportFragmentManager().beginTransaction().show(oldFragment).hide(mainFragment).commit();
			} else {
				this.activity.getSupportFragmentManager().beginTransaction().show(oldFragment).commit();
			}
		} else {
			final OldCouponFragment oldFragment = OldCouponFragment
					.getInstance();
			FragmentTransaction transaction = this.activity
			.getSupportFragmentManager()
			.beginTransaction()
			.add(R.id.mine_coupon,
					oldFragment,
					"OldCouponFragment");
			// Hiding in the same transaction as the add keeps the two fragments from appearing
			// together in the shared container.
			Fragment mainFragment = this.activity.getSupportFragmentManager().findFragmentByTag("MyCouponFragment");
			if (mainFragment != null) {
				transaction.hide(mainFragment);
			}
			// The back-stack name differs from the fragment tag; the lookups above use only tags,
			// so this name does not affect them.
			transaction.addToBackStack("OldBriberyMoneyFragment").commit();
		}
	}

}
