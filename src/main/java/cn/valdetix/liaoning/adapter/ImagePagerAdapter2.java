/*
 * Pages through a list of image URL strings, loading each into a recycled CENTER_CROP ImageView
 * through the application's Volley ImageLoader. The load_failed drawable shows both while loading
 * and on error. setInfinite returns the adapter so it can be chained after construction, and
 * setPrimaryItem keeps the front page for getPrimaryView.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter2 extends RecyclingPagerAdapter {

	private Context context;
	private ArrayList images;
	private boolean infinite;
	private View primaryView;

	@Override
	public int getCount() {
		return infinite ? Integer.MAX_VALUE : images.size();
	}

	public ImagePagerAdapter2(Context context, ArrayList images) {
		this.context = context;
		this.images = images;
		infinite = false;
	}

	@Override
	public View getView(final int position, View view, ViewGroup container) {
		ImageHolder holder = null;
		if (view == null) {
			holder = new ImageHolder();
			view = new ImageView(context);
			holder.image = (ImageView) view;
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			view.setTag(holder);
		} else {
			holder = (ImageHolder) view.getTag();
		}
		ImageLoader.ImageListener imagelistener = ImageLoader.getImageListener(
				holder.image, R.drawable.load_failed, R.drawable.load_failed);
		// The raw position indexes images without wrapping, so it must stay below images.size(),
		// even when getCount reports Integer.MAX_VALUE.
		NWApplication.getInstance().getImageLoader()
				.get((String) images.get(position), imagelistener);
		
		return view;
	}

	/**
	 * @param infinite
	 *            The infinite value to set.
	 */
	public ImagePagerAdapter2 setInfinite(boolean infinite) {
		this.infinite = infinite;
		return this;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		primaryView = (View) object;
	}

	public View getPrimaryView() {
		// Null until the pager first calls setPrimaryItem.
		return primaryView;
	}
}
