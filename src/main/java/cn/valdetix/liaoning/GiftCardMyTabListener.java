/*
 * Click handler for the first gift card tab. It highlights that tab and its indicator, then shows
 * MyGiftCardFragment and hides OldGiftCardFragment when that one exists. On first use it creates
 * MyGiftCardFragment and adds it under its tag.
 */
package cn.valdetix.liaoning;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;

import cn.valdetix.liaoning.fragment.MyGiftCardFragment;

class GiftCardMyTabListener implements OnClickListener {
	
	final GiftCardActivity activity;

	GiftCardMyTabListener(GiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.firstTabView.setTextColor(activity.getResources().getColor(R.color.mpActionBarColor));
		activity.secondTabView.setTextColor(activity.getResources().getColor(R.color.text));
		
		activity.firstImageView.setVisibility(View.VISIBLE);
		activity.secondImageView.setVisibility(View.INVISIBLE);
		
		// Fragments are found by tag, so these tags must match the ones used when adding them in
		// both tab listeners.
		if (activity.getSupportFragmentManager().findFragmentByTag("MyGiftCardFragment") != null) {
            Fragment exist = activity.getSupportFragmentManager().findFragmentByTag("OldGiftCardFragment");
            Fragment existIn = activity.getSupportFragmentManager().findFragmentByTag("MyGiftCardFragment");
            if (exist != null) {
                activity.getSupportFragmentManager().beginTransaction().show(existIn).hide(exist).commit();
            } else {
                activity.getSupportFragmentManager().beginTransaction().show(existIn).commit();
            }
        } else {
            MyGiftCardFragment fragment = MyGiftCardFragment.getInstance();
            // On first use the fragment is added to the back stack, so the back key pops this add
            // before leaving the activity.
            activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "MyGiftCardFragment")
                    .addToBackStack("MyGiftCardFragment")
                    .commit();

        }
	}
}
