/*
 * Caches the views of one finished-order row so an adapter can reuse them. The constructor finds
 * each view by id. It gives the action and cancel labels fixed-size relative layout params that
 * place action at the right edge and cancel to its left. It then stores itself as the row's tag so
 * getTag can retrieve it.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

class FinishedViewHolder {

	final FinishedOrderAdapter owner;

	// UI控件
	LinearLayout goodsLayout;
	LinearLayout buttonLayout;

    TextView statusText;
	TextView orderNoText;
	TextView totalText;

	TextView cancelText;
	TextView actionText;

	public FinishedViewHolder(FinishedOrderAdapter adapter, View view) {
		owner = adapter;

		goodsLayout = (LinearLayout) view
				.findViewById(R.id.order_item_goods_layout);
		buttonLayout = (LinearLayout) view
				.findViewById(R.id.order_item_button_layout);

        statusText = (TextView) view
                .findViewById(R.id.finished_order_item_status);
		orderNoText = (TextView) view.findViewById(R.id.finished_order_item_no);
		totalText = (TextView) view
				.findViewById(R.id.finished_order_item_total);

		cancelText = (TextView) view
				.findViewById(R.id.finished_order_item_cancel);
		actionText = (TextView) view
				.findViewById(R.id.finished_order_item_action);
		RelativeLayout.LayoutParams params = NWApplication.getInstance()
				.createRelativeLayoutParams(160, 58);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		actionText.setLayoutParams(params);
		// A second params object is created for the cancel label because the first one already
		// carries ALIGN_PARENT_RIGHT and is set on actionText.
		params = NWApplication.getInstance().createRelativeLayoutParams(160,
				58);
		params.addRule(RelativeLayout.LEFT_OF,
                R.id.finished_order_item_action);
		params.rightMargin = NWApplication.getInstance().scaleWidth(10);
		cancelText.setLayoutParams(params);

		view.setTag(this);
	}
}
