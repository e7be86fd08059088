/*
 * Holds the views of one CommodityEvaluationActivity comment row, so a recycled row is rebound
 * without new lookups. The adapter sets every view field right after inflation.
 */
package cn.valdetix.liaoning;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.StarsView;

class CommodityEvaluationViewHolder {
	final CommodityEvaluationAdapter adapter;
	TextView comment;
	TextView nickName;
	LinearLayout picturesLayout;
	StarsView ratingStars;

	CommodityEvaluationViewHolder(CommodityEvaluationAdapter commodityEvaluationAdapter) {
		this.adapter = commodityEvaluationAdapter;
	}
}
