/*
 * Keeps BuyerActivity's touch overlay redrawn while its pager scrolls; the other page callbacks
 * take no action.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.ViewPager;

class BuyerPageChangeListener implements ViewPager.OnPageChangeListener {

    final BuyerActivity activity;

    BuyerPageChangeListener(BuyerActivity paramBuyerActivity)
    {
        this.activity = paramBuyerActivity;
    }

    public void onPageScrollStateChanged(int paramInt)
    {
    }

    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
        // The overlay may be null, and it is invalidated on every scroll callback.
        if (this.activity.touchOverlay != null)
            this.activity.touchOverlay.invalidate();
    }

    public void onPageSelected(int paramInt)
    {
    }
}
