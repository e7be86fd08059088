/*
 * Pager adapter whose pages are the views already built in StartActivity's pages list.
 * instantiateItem attaches the view at a position and returns that view as the page key.
 * isViewFromObject matches by identity, and destroyItem detaches the view. The list is read on
 * every call, so changing it requires notifying the adapter.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class StartActivityImagePagerAdapter extends PagerAdapter {

    final StartActivity activity;

    StartActivityImagePagerAdapter(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(activity.pages.get(position));
    }

    // This method should create the page for the given position passed to it as an argument.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pages.get(position));
        return activity.pages.get(position);
    }
}
