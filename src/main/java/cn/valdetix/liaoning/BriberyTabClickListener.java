/*
 * Switches the bribery money screen to its "my" tab. It recolours the two tab labels, shows the
 * left indicator, hides the right one, and then makes MyBriberyMoneyFragment visible. Fragments
 * are found by tag in the support fragment manager, so these tag strings must match the ones used
 * wherever the fragments are added.
 */
package cn.valdetix.liaoning;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.valdetix.liaoning.fragment.MyBriberyMoneyFragment;

class BriberyTabClickListener implements View.OnClickListener {
	
	final BriberyMoneyActivity activity;
	
	BriberyTabClickListener(final BriberyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		final Resources resources = this.activity.getResources();
		this.activity.myBriberyTab.setTextColor(resources.getColor(R.color.bribery_tab_active));
		this.activity.sentBriberyTab.setTextColor(resources.getColor(R.color.bribery_tab_inactive));
		this.activity.indicatorLeft.setVisibility(View.VISIBLE);
		this.activity.indicatorRight.setVisibility(View.INVISIBLE);
		// If the fragment was added earlier, it is reused: it is shown, and
		// OldBriberyMoneyFragment is hidden if present, so no second copy is stacked.
		if (this.activity.getSupportFragmentManager().findFragmentByTag("MyBriberyMoneyFragment") != null) {
			final Fragment oldBriberyMoneyFragment = this.activity.getSupportFragmentManager().findFragmentByTag("OldBriberyMoneyFragment");
			final Fragment myBriberyMoneyFragment = this.activity.getSupportFragmentManager().findFragmentByTag("MyBriberyMoneyFragment");
			if (oldBriberyMoneyFragment != null) {
				this.activity.getSupportFragmentManager().beginTransaction().show(myBriberyMoneyFragment)
						.hide(oldBriberyMoneyFragment).commit();
			} else {
				this.activity.getSupportFragmentManager().beginTransaction().show(myBriberyMoneyFragment)
						.commit();
			}
		} else {
			// On the first visit, the fragment is added under its tag into fragment_contents and
			// pushed on the back stack, so Back removes it again.
			final MyBriberyMoneyFragment myBriberyMoneyFragment = MyBriberyMoneyFragment
					.getInstance();
			this.activity.getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_contents, myBriberyMoneyFragment, "MyBriberyMoneyFragment")
					.addToBackStack("MyBriberyMoneyFragment").commit();
		}
	}
}
