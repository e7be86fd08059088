/*
 * Pages through banner entries, loading each BannerItem's getImageUrl() into a recycled
 * CENTER_CROP ImageView through the shared Volley ImageLoader, with load_failed shown while
 * loading and on error. Each bind attaches a fresh ImagePagerClickListener carrying the adapter
 * and the position. setPrimaryItem records the front page for getPrimaryView.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.model.BannerItem;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;

public class ImagePagerAdapter3 extends RecyclingPagerAdapter {

	Context context;
	ArrayList images;
	private boolean infinite;
	private View primaryView;

	@Override
	public int getCount() {
		return infinite ? Integer.MAX_VALUE : images.size();
	}

	public ImagePagerAdapter3(Context context, ArrayList images) {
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
		// Set on every bind, not only when the view is created, so a recycled view points at its
		// new position rather than the last one it showed.
		holder.image.setOnClickListener(new ImagePagerClickListener(this, position));
		ImageLoader.ImageListener imagelistener = ImageLoader.getImageListener(
				holder.image, R.drawable.load_failed, R.drawable.load_failed);
		// The position is used unwrapped, so it must be a valid index into images.
		NWApplication.getInstance().getImageLoader()
				.get(((BannerItem) images.get(position)).getImageUrl(), imagelistener);
		return view;
	}

	public ImagePagerAdapter3 setInfinite(boolean infinite) {
		this.infinite = infinite;
		return this;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		primaryView = (View) object;
	}

	public View getPrimaryView() {
		return primaryView;
	}
}
