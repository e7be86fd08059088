/*
 * Bare field holder with no logic; callers set and read the ImageView.
 */
package cn.valdetix.liaoning.adapter;

import android.widget.ImageView;

/**
 * View holder for one page of ImagePagerAdapter and ImagePagerAdapter2: the page's picture.
 */
class ImageHolder {

	ImageView image;

}
