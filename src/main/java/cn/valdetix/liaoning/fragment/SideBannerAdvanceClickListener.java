/*
 * Cycles the fragment's errorCount over couponItems on each click and reloads floorImage8 to
 * floorImage10 from the first three items of the selected group. The three side banner slot
 * listeners index couponItems with the same errorCount, so after a click they act on the group now
 * shown. Nothing happens with fewer than two groups.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.ItemGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class SideBannerAdvanceClickListener implements View.OnClickListener {
    final HomeDataListener outer;

    SideBannerAdvanceClickListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        if (this.outer.fragment.couponItems.size() > 1) {
            HomePageFragment homePageFragment = this.outer.fragment;
            homePageFragment.errorCount++;
            homePageFragment = this.outer.fragment;
            // The modulo wraps the index. With four groups, errorCount 3 becomes 4 and then 0.
            homePageFragment.errorCount %= this.outer.fragment.couponItems.size();
            // default_image fills each view while its image loads and if the load fails.
            ImageListener listener = ImageLoader.getImageListener(this.outer.fragment.floorImage8, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.couponItems.get(this.outer.fragment.errorCount)).getFirstItem().getImageUrl(), listener);
            listener = ImageLoader.getImageListener(this.outer.fragment.floorImage9, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.couponItems.get(this.outer.fragment.errorCount)).getSecondItem().getImageUrl(), listener);
            listener = ImageLoader.getImageListener(this.outer.fragment.floorImage10, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.couponItems.get(this.outer.fragment.errorCount)).getThirdItem().getImageUrl(), listener);
        }
    }
}
