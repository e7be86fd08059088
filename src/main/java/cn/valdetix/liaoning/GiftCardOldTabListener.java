/*
 * Click handler for the second gift card tab, mirroring the first: it highlights the second tab
 * and indicator, then shows OldGiftCardFragment and hides MyGiftCardFragment when present.
 */
package cn.valdetix.liaoning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;

import cn.valdetix.liaoning.fragment.OldGiftCardFragment;

class GiftCardOldTabListener implements OnClickListener {
	
	final GiftCardActivity activity;

	GiftCardOldTabListener(GiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.secondTabView.setTextColor(activity.getResources().getColor(R.color.mpActionBarColor));
		activity.firstTabView.setTextColor(activity.getResources().getColor(R.color.text));
		
		activity.secondImageView.setVisibility(View.VISIBLE);
		activity.firstImageView.setVisibility(View.INVISIBLE);
		
		if (activity.getSupportFragmentManager().findFragmentByTag("OldGiftCardFragment") != null) {
            Fragment exist = activity.getSupportFragmentManager().findFragmentByTag("OldGiftCardFragment");
            Fragment existIn = activity.getSupportFragmentManager().findFragmentByTag("MyGiftCardFragment");
            // With no MyGiftCardFragment added yet there is nothing to hide, so only the show is
            // committed.
            if (existIn != null) {
                activity.getSupportFragmentManager().beginTransaction().show(exist).hide(existIn).commit();
            } else {
                activity.getSupportFragmentManager().beginTransaction().show(exist).commit();
            }
        } else {
            OldGiftCardFragment fragment = OldGiftCardFragment.getInstance();
            // On first use the new fragment is added and the other one hidden in a single
            // transaction, so both changes commit together.
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment, "OldGiftCardFragment");
            Fragment existIn = activity.getSupportFragmentManager().findFragmentByTag("MyGiftCardFragment");
            if (existIn != null) {
                transaction.hide(existIn);
            }
            // The back stack entry is named by the tag, so pressing back undoes this add and hide
            // together.
            transaction.addToBackStack("OldGiftCardFragment")
                    .commit();

        }
	}
}
