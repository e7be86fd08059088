package cn.valdetix.liaoning;

import android.support.v4.app.Fragment;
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
        if (activity.e().a("OldBriberyMoneyFragment") != null)
        {
            Fragment f1 = activity.e().a("OldBriberyMoneyFragment");
            Fragment f2 = activity.e().a("MyBriberyMoneyFragment");
            if (f2 != null)
                activity.e().a().c(f1).b(f2).a();
            else
                activity.e().a().c(f1).a();
        }
        else
        {
            OldBriberyMoneyFragment f3 = OldBriberyMoneyFragment.getInstance();
            activity.e().a().a(R.id.money_bribery_fragment_container, f3, "OldBriberyMoneyFragment").a("OldBriberyMoneyFragment").a();
        }
    }
}
