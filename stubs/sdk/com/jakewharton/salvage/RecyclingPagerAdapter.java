// Stand-in for Salvage (com.jakewharton.salvage), which no Maven registry serves as a plain jar: a
// PagerAdapter whose pages come from getView(position, convertView, container), where convertView
// is a page view removed earlier (or null), as a ListView adapter reuses its rows.
package com.jakewharton.salvage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
	/**
	 * One scrap pool for every page; the real adapter keeps one per item view type.
	 */
	private final List<View> scrap = new ArrayList<View>();

	public abstract View getView(int position, View convertView, ViewGroup container);

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(position, scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1), container);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View view = (View) object;
		container.removeView(view);
		scrap.add(view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
