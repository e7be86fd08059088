/*
 * Switches BriberyMoneyActivity to its second tab. It recolours the two tab labels, moves the
 * underline indicator to the right and makes the fragment tagged OldBriberyMoneyFragment visible
 * in fragment_contents. That fragment is created and added only on the first click. Later clicks
 * show the existing instance and hide the MyBriberyMoneyFragment tab if it exists.
 */
package cn.valdetix.liaoning;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import cn.valdetix.liaoning.fragment.OldBriberyMoneyFragment;

class OldBriberyTabClickListener implements View.OnClickListener
{
    final BriberyMoneyActivity activity;

    OldBriberyTabClickListener(final BriberyMoneyActivity owner)
    {
        activity = owner;
    }

    public void onClick(View view)
    {
        activity.sentBriberyTab.setTextColor(activity.getResources().getColor(R.color.TextWhite));
        activity.myBriberyTab.setTextColor(activity.getResources().getColor(R.color.TextHintGrey));
        activity.indicatorRight.setVisibility(View.VISIBLE);
        activity.indicatorLeft.setVisibility(View.INVISIBLE);
        // Fragment tags are the only link between the two tab fragments, so the tag strings here
        // must match those used when the fragments are added.
        if (activity.getSupportFragmentManager().findFragmentByTag("OldBriberyMoneyFragment") != null)
        {
            Fragment f1 = activity.getSupportFragmentManager().findFragmentByTag("OldBriberyMoneyFragment");
            Fragment f2 = activity.getSupportFragmentManager().findFragmentByTag("MyBriberyMoneyFragment");
            // The other tab may not have been created yet, so it is hidden only when found.
            if (f2 != null)
                activity.getSupportFragmentManager().beginTransaction().show(f1).hide(f2).commit();
            else
                activity.getSupportFragmentManager().beginTransaction().show(f1).commit();
        }
        else
        {
            OldBriberyMoneyFragment f3 = OldBriberyMoneyFragment.getInstance();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().add(R.id.fragment_contents, f3, "OldBriberyMoneyFragment");
            Fragment f2 = activity.getSupportFragmentManager().findFragmentByTag("MyBriberyMoneyFragment");
            if (f2 != null)
                transaction.hide(f2);
            // The first add goes on the back stack, so pressing back reverses the add and the hide
            // together.
            transaction.addToBackStack("OldBriberyMoneyFragment").commit();
        }
    }
}
