/*
 * Binds the comment rows of CommodityEvaluationActivity from its shared items list, which
 * CommodityEvaluationListener fills. Each row shows nickname, star score and text, though not the
 * comment time, plus thumbnails loaded through the app's Volley ImageLoader. Tapping a thumbnail
 * opens the activity's image popup at that picture. Binding the last row triggers loading of the
 * next page while pages remain.
 */
package cn.valdetix.liaoning;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.StarsView;
import cn.valdetix.liaoning.model.CommodityComment;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class CommodityEvaluationAdapter extends BaseAdapter {
	final CommodityEvaluationActivity activity;

	CommodityEvaluationAdapter(CommodityEvaluationActivity commodityEvaluationActivity) {
		this.activity = commodityEvaluationActivity;
	}

	/**
	 * The count follows items directly, so rows appear only after the listener appends and
	 * notifies.
	 */
	public int getCount() {
		return this.activity.items.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	public View getView(int i, View view, ViewGroup viewGroup) {
		CommodityEvaluationViewHolder commodityEvaluationViewHolder;
		// A row is inflated only without a recycled view. The holder rides in the view's tag, so
		// rebinding skips the findViewById lookups.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
			commodityEvaluationViewHolder = new CommodityEvaluationViewHolder(this);
			view = inflater.inflate(R.layout.commodity_evaluation_list_item, null);
			commodityEvaluationViewHolder.comment = (TextView) view.findViewById(R.id.comment);
			commodityEvaluationViewHolder.nickName = (TextView) view.findViewById(R.id.nickName);
			commodityEvaluationViewHolder.ratingStars = (StarsView) view.findViewById(R.id.ratingStars);
			commodityEvaluationViewHolder.picturesLayout = (LinearLayout) view.findViewById(R.id.picturesLayout);
			view.setTag(commodityEvaluationViewHolder);
		} else {
			commodityEvaluationViewHolder = (CommodityEvaluationViewHolder) view.getTag();
		}
		commodityEvaluationViewHolder.nickName.setText(((CommodityComment) this.activity.items.get(i)).getNickName());
		commodityEvaluationViewHolder.ratingStars.setNumber(((CommodityComment) this.activity.items.get(i)).getScore());
		commodityEvaluationViewHolder.comment.setText(((CommodityComment) this.activity.items.get(i)).getComment());
		// Clearing the strip first drops thumbnails left by the comment this recycled row showed
		// before. A comment without pictures hides the strip instead.
		if (((CommodityComment) this.activity.items.get(i)).getPictures().size() > 0) {
			commodityEvaluationViewHolder.picturesLayout.removeAllViews();
			commodityEvaluationViewHolder.picturesLayout.setVisibility(View.VISIBLE);
			for (int i2 = 0; i2 < ((CommodityComment) this.activity.items.get(i)).getPictures().size(); i2++) {
				ImageView imageView = new ImageView(this.activity);
				imageView.setBackgroundResource(R.drawable.shadow_image_background);
				imageView.setPadding(1, 1, 1, 1);
				imageView.setScaleType(ScaleType.FIT_CENTER);
				commodityEvaluationViewHolder.picturesLayout.addView(imageView);
				// Thumbnails here request 100 by 100 through NWApplication's layout helper,
				// smaller than the 160 by 160 in CommodityEvaluationActivity2Adapter.
				LayoutParams createLinearLayoutParams = NWApplication.getInstance().createLinearLayoutParams(100, 100);
				createLinearLayoutParams.gravity = 16;
				createLinearLayoutParams.rightMargin = NWApplication.getInstance().scaleHeight(16);
				imageView.setLayoutParams(createLinearLayoutParams);
				// Row position and picture index are captured, so the popup starts on the tapped
				// picture.
				imageView.setOnClickListener(new CommodityEvaluationImageClickListener(this, i, i2));
				ImageListener imageListener = ImageLoader.getImageListener(imageView, R.drawable.default_image, R.drawable.default_image);
				NWApplication.getInstance().getImageLoader().get("http://data.m.valdetix.cn" + ((String) ((CommodityComment) this.activity.items.get(i)).getPictures().get(i2)), imageListener);
			}
		} else {
			commodityEvaluationViewHolder.picturesLayout.setVisibility(View.GONE);
		}
		// Load the next page once the last item is shown
		if (i == this.activity.items.size() - 1 && this.activity.page <= this.activity.pageSize) {
			// page advances only after a successful load, and pageSize comes from page_count. With
			// page_count 2, loading page 2 makes page 3 and stops further loads.
			this.activity.loadEvaluations();
		}
		return view;
	}
}
