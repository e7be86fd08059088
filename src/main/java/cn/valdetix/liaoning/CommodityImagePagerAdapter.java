/*
 * Pages through the pictures of one comment in CommodityEvaluationActivity's image popup, one
 * zoomable image per page. Each page view is created on demand, added to the pager container and
 * returned as its own key. That is why isViewFromObject compares by identity and destroyItem
 * removes that same view.
 */
package cn.valdetix.liaoning;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.valdetix.liaoning.customview.ZoomImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

import java.util.ArrayList;

class CommodityImagePagerAdapter extends PagerAdapter {
	final CommodityEvaluationActivity activity;
	/**
	 * This is the caller's list itself, not a copy, so getCount and createPageView see its current
	 * contents.
	 */
	private ArrayList pictures;

	public Object instantiateItem(ViewGroup viewGroup, int i) {
		return createPageView(viewGroup, i);
	}

	public CommodityImagePagerAdapter(CommodityEvaluationActivity commodityEvaluationActivity, ArrayList arrayList) {
		this.activity = commodityEvaluationActivity;
		this.pictures = arrayList;
	}

	public View createPageView(ViewGroup viewGroup, int i) {
		ZoomImageView zoomImageView = null;
		// The stored path is appended to the fixed image host and loaded through Volley. The
		// default image shows while loading and on failure.
		if (this.pictures != null) {
			zoomImageView = new ZoomImageView(viewGroup.getContext());
			ImageListener imageListener = ImageLoader.getImageListener(zoomImageView, R.drawable.default_image, R.drawable.default_image);
			NWApplication.getInstance().getImageLoader().get("http://data.m.valdetix.cn" + ((String) this.pictures.get(i)), imageListener);
		}
		viewGroup.addView(zoomImageView, -1, -1);
		return zoomImageView;
	}

	public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
		viewGroup.removeView((View) obj);
	}

	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	/**
	 * The page count is the size of the picture list the popup was built with.
	 */
	public int getCount() {
		return this.pictures.size();
	}
}
