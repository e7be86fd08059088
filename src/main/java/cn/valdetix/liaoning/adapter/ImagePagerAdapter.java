/*
 * Pages through a list of drawable resource IDs, one CENTER_CROP ImageView per page, reusing
 * recycled views through the ImageHolder stored as their tag. The constructor sets infinite to
 * false and no method here changes it, so getCount is the list size from ListUtils. setPrimaryItem
 * records the page currently in front.
 */
package cn.valdetix.liaoning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.trinea.android.common.util.ListUtils;

import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends RecyclingPagerAdapter {

	private Context context;
	private List images;
	private int realCount;
	private boolean infinite;
	private View currentView;

	@Override
	public int getCount() {
		return infinite ? Integer.MAX_VALUE : ListUtils.getSize(images);
	}

	public ImagePagerAdapter(Context context, List images) {
		this.context = context;
		this.images = images;
		infinite = false;
	}

	private int toRealPosition(int position) {
		position = infinite ? position % realCount : position;
		return position;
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

		// Elements must be Integer resource IDs; the cast unboxes each one for setImageResource.
		holder.image.setImageResource((Integer) images
				.get(toRealPosition(position)));
		return view;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		currentView = (View) object;
	}

}
