/*
 * Binds the comment rows of CommodityEvaluationActivity2 from the activity's shared items list,
 * which the response listener fills. Each row shows nickname, star score, comment time and text,
 * plus a strip of thumbnails loaded through the app's Volley ImageLoader. Tapping a thumbnail
 * opens the activity's image popup at that picture. Binding the last row also drives paging by
 * asking the activity to load the next page.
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

class CommodityEvaluationActivity2Adapter extends BaseAdapter {
	final CommodityEvaluationActivity2 activity;

	CommodityEvaluationActivity2Adapter(CommodityEvaluationActivity2 commodityEvaluationActivity2) {
		this.activity = commodityEvaluationActivity2;
	}

	/**
	 * The row count follows items directly, so new rows appear only after the listener appends to
	 * items and calls notifyDataSetChanged.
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
		CommodityEvaluationActivity2ViewHolder commodityEvaluationActivity2ViewHolder;
		// A row is inflated only when no recycled view is offered. Its holder is stored in the
		// view's tag so later binds skip the findViewById lookups.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
			commodityEvaluationActivity2ViewHolder = new CommodityEvaluationActivity2ViewHolder(this);
			view = inflater.inflate(R.layout.commodity_evaluation_list_item2, null);
			commodityEvaluationActivity2ViewHolder.commentTime = (TextView) view.findViewById(R.id.commentTime);
			commodityEvaluationActivity2ViewHolder.comment = (TextView) view.findViewById(R.id.comment);
			commodityEvaluationActivity2ViewHolder.nickName = (TextView) view.findViewById(R.id.nickName);
			commodityEvaluationActivity2ViewHolder.ratingStars = (StarsView) view.findViewById(R.id.ratingStars);
			commodityEvaluationActivity2ViewHolder.picturesLayout = (LinearLayout) view.findViewById(R.id.picturesLayout);
			view.setTag(commodityEvaluationActivity2ViewHolder);
		} else {
			commodityEvaluationActivity2ViewHolder = (CommodityEvaluationActivity2ViewHolder) view.getTag();
		}
		commodityEvaluationActivity2ViewHolder.nickName.setText(((CommodityComment) this.activity.items.get(i)).getNickName());
		commodityEvaluationActivity2ViewHolder.ratingStars.setNumber(((CommodityComment) this.activity.items.get(i)).getScore());
		commodityEvaluationActivity2ViewHolder.commentTime.setText(((CommodityComment) this.activity.items.get(i)).getCommentTime());
		commodityEvaluationActivity2ViewHolder.comment.setText(((CommodityComment) this.activity.items.get(i)).getComment());
		// A recycled row may still hold an earlier comment's thumbnails, so the strip is cleared
		// before new images are added. With no pictures the strip is hidden instead.
		if (((CommodityComment) this.activity.items.get(i)).getPictures().size() > 0) {
			commodityEvaluationActivity2ViewHolder.picturesLayout.removeAllViews();
			commodityEvaluationActivity2ViewHolder.picturesLayout.setVisibility(View.VISIBLE);
			for (int i2 = 0; i2 < ((CommodityComment) this.activity.items.get(i)).getPictures().size(); i2++) {
				ImageView imageView = new ImageView(this.activity);
				imageView.setBackgroundResource(R.drawable.shadow_image_background);
				imageView.setPadding(1, 1, 1, 1);
				imageView.setScaleType(ScaleType.FIT_CENTER);
				commodityEvaluationActivity2ViewHolder.picturesLayout.addView(imageView);
				// Each thumbnail asks NWApplication's layout helper for 160 by 160, larger than
				// the 100 by 100 used by CommodityEvaluationAdapter.
				LayoutParams createLinearLayoutParams = NWApplication.getInstance().createLinearLayoutParams(160, 160);
				createLinearLayoutParams.gravity = 16;
				createLinearLayoutParams.rightMargin = NWApplication.getInstance().scaleHeight(16);
				imageView.setLayoutParams(createLinearLayoutParams);
				// The listener captures this row position and picture index, so the popup opens on
				// this exact picture.
				imageView.setOnClickListener(new CommodityEvaluationActivity2ImageClickListener(this, i, i2));
				// The default image shows while loading and on failure. The stored picture path is
				// appended to the fixed image host.
				ImageListener imageListener = ImageLoader.getImageListener(imageView, R.drawable.default_image, R.drawable.default_image);
				NWApplication.getInstance().getImageLoader().get("http://data.m.valdetix.cn" + ((String) ((CommodityComment) this.activity.items.get(i)).getPictures().get(i2)), imageListener);
			}
		} else {
			commodityEvaluationActivity2ViewHolder.picturesLayout.setVisibility(View.GONE);
		}
		// Load the next page once the last item is shown
		if (i == this.activity.items.size() - 1 && this.activity.page <= this.activity.pageSize) {
			// The response listener sets pageSize from page_count and advances page only after a
			// successful load. With page_count 3, loading page 3 makes page 4, so the check fails
			// and no further page is requested.
			this.activity.loadEvaluations();
		}
		return view;
	}
}
