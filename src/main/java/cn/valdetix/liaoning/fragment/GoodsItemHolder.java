package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

/**
 * Holds the views of one order row and applies button sizes in code, so the layout file's sizes
 * for the two buttons are replaced.
 */
class GoodsItemHolder {
	final OrderListAdapter adapter;
	LinearLayout goodsLayout;
	LinearLayout detailLayout;
	TextView orderNoText;
	TextView totalText;
	TextView typeText;
	TextView actionText;
	TextView cancelText;

	public GoodsItemHolder(OrderListAdapter adapter, View view) {
		this.adapter = adapter;
		detailLayout = (LinearLayout) view
				.findViewById(R.id.root);
		goodsLayout = (LinearLayout) view
				.findViewById(R.id.ly_price_container);
		orderNoText = (TextView) view.findViewById(R.id.tv_item_name);
		totalText = (TextView) view.findViewById(R.id.content);
		typeText = (TextView) view.findViewById(R.id.tv_item_score);

		cancelText = (TextView) view.findViewById(R.id.cancel);
		// Fixed 160x58 size, anchored to the parent's right edge; actionText is positioned relative
		// to this view's id.
		RelativeLayout.LayoutParams btnParams = NWApplication.getInstance()
				.createRelativeLayoutParams(160, 58);
		btnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		cancelText.setLayoutParams(btnParams);

		actionText = (TextView) view.findViewById(R.id.tv_btn_left);
		// Same size as cancelText, placed to its left with a scaled 10-unit gap between them.
		RelativeLayout.LayoutParams leftParams = NWApplication.getInstance()
				.createRelativeLayoutParams(160, 58);
		leftParams.addRule(RelativeLayout.LEFT_OF, R.id.cancel);
		leftParams.rightMargin = NWApplication.getInstance().scaleWidth(10);
		actionText.setLayoutParams(leftParams);
		// Registers itself as the row's tag so recycled rows can reuse these lookups.
		view.setTag(this);
	}
}
