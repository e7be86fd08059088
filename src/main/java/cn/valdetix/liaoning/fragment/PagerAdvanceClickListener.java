/*
 * Cycles the fragment's dataVersion through its tags lists on each click. It then rebuilds the
 * given pager around a fresh PromotionPagerAdapter for the list now selected. With one list or
 * none, the click does nothing.
 */
package cn.valdetix.liaoning.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PagerAdvanceClickListener implements View.OnClickListener {
    final HomeDataListener outer;
    private final ViewPager pager;

    PagerAdvanceClickListener(HomeDataListener homeDataListener, ViewPager viewPager) {
        this.outer = homeDataListener;
        this.pager = viewPager;
    }

    public void onClick(View v) {
        if (this.outer.fragment.tags.size() > 1) {
            HomePageFragment homePageFragment = this.outer.fragment;
            homePageFragment.dataVersion++;
            homePageFragment = this.outer.fragment;
            // The modulo wraps the index. With two lists, dataVersion 1 becomes 2 and then 0.
            homePageFragment.dataVersion %= this.outer.fragment.tags.size();
            // The new adapter is kept on the fragment as helper before it is handed to the pager.
            this.outer.fragment.helper = new PromotionPagerAdapter(this.outer.fragment, this.outer.fragment.getActivity(), (ArrayList) this.outer.fragment.tags.get(this.outer.fragment.dataVersion));
            this.pager.setAdapter(this.outer.fragment.helper);
            // The offscreen limit equals the page count, so the pager keeps every page of the list
            // in memory.
            this.pager.setOffscreenPageLimit(((ArrayList) this.outer.fragment.tags.get(this.outer.fragment.dataVersion)).size());
            this.pager.setPageMargin(0);
        }
    }
}
