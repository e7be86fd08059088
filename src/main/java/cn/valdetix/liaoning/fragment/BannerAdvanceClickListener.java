/*
 * Advances a page index over the fragment's shelf groups on each click and reloads the four floor
 * images for the group it now points at. The index is the fragment's loadCount field. The four
 * banner slot listeners read that same field, so after a click their taps go to the group whose
 * images are now shown.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.ItemGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class BannerAdvanceClickListener implements View.OnClickListener {
    final HomeDataListener outer;

    BannerAdvanceClickListener(HomeDataListener homeDataListener) {
        this.outer = homeDataListener;
    }

    public void onClick(View v) {
        // With fewer than two groups there is nothing to cycle to, so loadCount and the images are
        // left as they are.
        if (this.outer.fragment.shelfItems.size() > 1) {
            HomePageFragment homePageFragment = this.outer.fragment;
            homePageFragment.loadCount++;
            homePageFragment = this.outer.fragment;
            // The modulo wraps the index back to the start. With three groups and loadCount at 2,
            // the increment gives 3, and 3 % 3 gives 0.
            homePageFragment.loadCount %= this.outer.fragment.shelfItems.size();
            // Each Volley image listener shows default_image while its image loads and again if
            // the load fails.
            ImageListener listener = ImageLoader.getImageListener(this.outer.fragment.floorImage4, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFirstItem().getImageUrl(), listener);
            listener = ImageLoader.getImageListener(this.outer.fragment.floorImage5, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getSecondItem().getImageUrl(), listener);
            listener = ImageLoader.getImageListener(this.outer.fragment.floorImage6, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getThirdItem().getImageUrl(), listener);
            listener = ImageLoader.getImageListener(this.outer.fragment.floorImage7, R.drawable.default_image, R.drawable.default_image);
            NWApplication.getInstance().getImageLoader().get(((ItemGroup) this.outer.fragment.shelfItems.get(this.outer.fragment.loadCount)).getFourthItem().getImageUrl(), listener);
        }
    }
}
