/*
 * Holds the views of one CommodityEvaluationActivity2 comment row, so the adapter can rebind a
 * recycled row without searching its layout. The adapter fills every view field right after
 * inflating the row.
 */
package cn.valdetix.liaoning;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.StarsView;

class CommodityEvaluationActivity2ViewHolder {
	final CommodityEvaluationActivity2Adapter adapter;
	TextView comment;
	TextView commentTime;
	TextView nickName;
	LinearLayout picturesLayout;
	StarsView ratingStars;

	CommodityEvaluationActivity2ViewHolder(CommodityEvaluationActivity2Adapter commodityEvaluationActivity2Adapter) {
		this.adapter = commodityEvaluationActivity2Adapter;
	}
}
